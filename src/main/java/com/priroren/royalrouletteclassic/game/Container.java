/*
 * Builds the roulette table as 49 tap buttons, keeps one stake per spot plus the bank, and settles
 * spins. Each tap moves a 10 chip from the bank into that spot's stake and shows it. spin draws a
 * number from 0 to 36, sums payout over every spot, clears all stakes and sets the new bank. Every
 * bank change goes through setBank, which saves the bank through the scene's DataManager and
 * redraws the bank label.
 */
package com.priroren.royalrouletteclassic.game;

import android.app.AlertDialog;

import com.priroren.royalrouletteclassic.manager.TextureManager;
import com.priroren.royalrouletteclassic.scenes.BaseScene;

import java.util.Arrays;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

/** The table, its bets and the bank. Spots: 0-36, the dozens, the columns, 1-18, EVEN, RED, BLACK, ODD, 19-36. */
public class Container extends Entity {

    /**
     * Index bounds: 37-39 are the dozens, 40-42 the columns, and 43-48 the six even-money spots
     * starting at LOW; RED and BLACK are 45 and 46.
     */
    private static final int SPOTS = 49, DOZEN = 37, COLUMN = 40, LOW = 43, RED = 45, BLACK = 46;
    private static final String[] OUTSIDE_NAMES = {"1st 12", "2nd 12", "3rd 12", "Col 1", "Col 2", "Col 3", "1-18", "EVEN", "RED", "BLACK", "ODD", "19-36"};
    /**
     * Must stay sorted ascending, because isRed finds numbers by binary search.
     */
    private static final int[] RED_NUMBERS = {1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36};
    private static final long CHIP = 10L;

    private final BaseScene scene;
    private final Random random = new Random();
    /**
     * Stake per spot, indexed like the spots; always a multiple of CHIP, since placeBet is the
     * only code that adds to it.
     */
    private final long[] bets = new long[SPOTS];
    private final Text[] betTexts = new Text[SPOTS];
    private final Text bankText, numberText;
    private long bank;

    public Container(BaseScene scene) {
        this.scene = scene;
        for (int spot = 0; spot < SPOTS; spot++) {
            addSpot(spot);
        }
        bankText = new Text(20, 260, "");
        numberText = new Text(340, 260, "Number: -");
        attachChild(bankText);
        attachChild(numberText);
        setBank(scene.dataManager.getBank());
    }

    private void addSpot(int spot) {
        TextureManager textures = scene.textureManager;
        boolean number = spot > 0 && spot < DOZEN;
        // Lays out 13 spots per row on a 60 by 55 grid: spot 14 goes to x 80, y 75, and spot 48 to
        // x 560, y 185.
        float x = 20 + spot % 13 * 60, y = 20 + spot / 13 * 55;
        // Red texture for the RED spot or a red number, black for BLACK or any other number from 1
        // to 36, and green for 0 and the remaining outside spots.
        scene.createButton(this, x, y, spot == RED || number && isRed(spot) ? textures.redRegion : spot == BLACK || number ? textures.blackRegion
                : textures.greenRegion, spot < DOZEN ? String.valueOf(spot) : OUTSIDE_NAMES[spot - DOZEN], () -> placeBet(spot));
        attachChild(betTexts[spot] = new Text(x + 26, y + 20, ""));
    }

    private static boolean isRed(int number) {
        return Arrays.binarySearch(RED_NUMBERS, number) >= 0;
    }

    private static boolean covers(int spot, int number) {
        // Zero is covered only by its own spot, so every outside bet loses on 0.
        if (spot < DOZEN || number == 0) {
            return spot == number;
        }
        if (spot < COLUMN) {
            // Dozens: 24 gives 23 / 12 = 1, which is spot 38, the 2nd 12.
            return (number - 1) / 12 == spot - DOZEN;
        }
        if (spot < LOW) {
            // Columns: 34 gives 33 % 3 = 0, which is column 1 at spot 40.
            return (number - 1) % 3 == spot - COLUMN;
        }
        boolean[] outside = {number <= 18, number % 2 == 0, isRed(number), !isRed(number), number % 2 == 1, number >= 19};
        return outside[spot - LOW];
    }

    /** A winning stake returns stake * 36 / numbers covered. */
    public static long payout(int spot, long stake, int number) {
        // Counts the numbers the spot covers: 1 for a single number, 12 for a dozen or a column,
        // and 18 for each even-money spot.
        int covered = 0;
        for (int n = 0; n <= 36; n++) {
            covered += covers(spot, n) ? 1 : 0;
        }
        // The result includes the stake: 10 on RED pays 20, 10 on 17 pays 360, and a zero stake
        // pays 0.
        return covers(spot, number) ? stake * 36 / covered : 0;
    }

    private void placeBet(int spot) {
        if (bank >= CHIP) {
            bets[spot] += CHIP;
            showBet(spot);
            setBank(bank - CHIP);
        }
    }

    private void showBet(int spot) {
        betTexts[spot].setText(bets[spot] > 0 ? "$" + bets[spot] : "");
    }

    private void setBank(long bank) {
        this.bank = bank;
        scene.dataManager.setBank(bank);
        bankText.setText("Bank: $" + bank);
    }

    public void spin() {
        int number = random.nextInt(37);
        long win = 0;
        for (int spot = 0; spot < SPOTS; spot++) {
            win += payout(spot, bets[spot], number);
        }
        // Stakes already left the bank when they were placed, so only the payouts are added before
        // the stakes are cleared.
        resetBankAndUpdateUI(bank + win);
        String result = number + (number == 0 ? " GREEN" : isRed(number) ? " RED" : " BLACK");
        numberText.setText("Number: " + result);
        String message = "The number is " + result + ". You win $" + win + ".";
        // Posted to the Android UI thread, because spin can also run from engine timer callbacks.
        scene.activity.runOnUiThread(() -> new AlertDialog.Builder(scene.activity).setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> scene.activity.increaseAndCheckToShowInterstitialAdsAtConfirmDialog())
                .show());
    }

    public void addChips(long chips) {
        setBank(bank + chips);
    }

    public void resetBankAndUpdateUI(long newBank) {
        Arrays.fill(bets, 0);
        for (int spot = 0; spot < SPOTS; spot++) {
            showBet(spot);
        }
        setBank(newBank);
    }
}
