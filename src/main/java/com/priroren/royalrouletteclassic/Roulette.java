/*
 * Runs a roulette game on AndEngine as a single activity and wraps it with ad, rating and reward
 * dialogs. The engine is built with a fixed-landscape camera, a second bounded camera and a
 * split-screen engine. The splash texture, audio and saved settings are loaded, and the game then
 * moves between splash, menu and game scenes through setScene. An AdMob banner sits over the
 * render surface at the bottom, and Facebook and AdMob interstitials reload themselves after being
 * closed. The dialog helpers store the caller's Container in mContainer, so later Vungle rewards
 * and bank resets reach the running game.
 */
package com.priroren.royalrouletteclassic;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.appbrain.AppBrain;
import com.priroren.royalrouletteclassic.common.Constants;
import com.priroren.royalrouletteclassic.game.Container;
import com.priroren.royalrouletteclassic.manager.AudioManager;
import com.priroren.royalrouletteclassic.manager.DataManager;
import com.priroren.royalrouletteclassic.manager.GameManager;
import com.priroren.royalrouletteclassic.manager.TextureManager;
import com.priroren.royalrouletteclassic.scenes.BaseScene;
import com.priroren.royalrouletteclassic.scenes.GameScene;
import com.priroren.royalrouletteclassic.scenes.MenuScene;
import com.priroren.royalrouletteclassic.scenes.SplashScene;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Roulette extends SimpleBaseGameActivity {

    /**
     * Set in onCreate so that ad listeners and other classes can call back into the live activity
     * without holding their own reference.
     */
    public static Roulette self;
    private static long lastTime = 0;
    public static boolean mPaused = false;
    
	public boolean  isPossibleShowBannerAds = true; 
	/**
	 * Controls the automatic show in the Facebook onAdLoaded callback: only the first interstitial
	 * that loads is shown on its own, and later loads wait for an explicit show call.
	 */
	public boolean isShowedFBInterstitialAtMenu = false;
	
	public int idTypeBannerAdsUse = -1;
	
	/**
	 * Counts OK presses on confirm dialogs. The limit below starts at 3 but onCreate replaces it
	 * with the integer from a string resource.
	 */
	public int countClickOKConfirmDialog = 0;
	public int NUM_CLICK_OK_TO_SHOW_ADS_CONFIRM_DIALOG = 3;
	
    /**
     * Created in onSetContentView and only touched by setShowHideBanner, which changes its
     * visibility along with the AdMob banner.
     */
    private AdView FBAdView; //Facebook AdView
    private com.google.android.gms.ads.AdView admobAdView; //Admob AdView
    
    private FrameLayout frameLayout;

    /**
     * Passed in the engine options and sized to the full CAMERA_WIDTH by CAMERA_HEIGHT area.
     */
    private Camera mCamera;
    /**
     * Passed to the split-screen engine as its second camera. It is bounded to the same area as
     * mCamera.
     */
    private Camera mChasingCamera;

    private AlertDialog exitalert;
    public AlertDialog.Builder exbuilder;

    /**
     * The scene now shown. onKeyDown reads its user data as the numeric scene id.
     */
    private BaseScene mScene;

    private TextureManager mTextureManager;
    private AudioManager mAudioManager;
    private DataManager mDataManager;

    public boolean isShowingFBInterstitialAds = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        self = this;

        AppBrain.init(this);

        vunglePub.init(this, getResources().getString(R.string.vungle_app_id));

        vunglePub.setEventListeners(vungleListener);

        exbuilder = new AlertDialog.Builder(this);

        exbuilder.setTitle("Confirm Exit");
        exbuilder.setMessage("Are you sure you want to quit the game?");
        exbuilder.setNeutralButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface p1, int p2) {
                p1.cancel();
            }
        });

        exbuilder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface p1, int p2) {
                finish();
            }
        });

        exitalert = exbuilder.create();

        // Integer.parseInt throws NumberFormatException if the resource text is not a plain
        // integer, which would stop onCreate.
        NUM_CLICK_OK_TO_SHOW_ADS_CONFIRM_DIALOG = Integer.parseInt(getResources().getString(R.string.num_click_ok_confirm_dialog_to_show_ads));
		
        Log.d("Yolo","Num show ads at confirm : " + NUM_CLICK_OK_TO_SHOW_ADS_CONFIRM_DIALOG);
        
    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);

        // Width and height are both 10% of CAMERA_WIDTH, with bounds 0..CAMERA_WIDTH and
        // 0..CAMERA_HEIGHT. If CAMERA_WIDTH were 800, this camera would be 80 by 80 and limited to
        // the full scene.
        mChasingCamera = new BoundCamera(0, 0, Constants.CAMERA_WIDTH * 0.1f, Constants.CAMERA_WIDTH * 0.1f,
                0, Constants.CAMERA_WIDTH, 0, Constants.CAMERA_HEIGHT);

        Display display = getWindowManager().getDefaultDisplay();

        // The ratio policy uses the device's own display width and height, so the surface keeps
        // the screen's aspect ratio and not the camera's.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
                display.getWidth(), display.getHeight()),
                mCamera);

        // Both music and sound must be enabled here, or the audio manager could not create its
        // music and sound objects.
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);

        engineOptions.getRenderOptions().setDithering(true);

        return engineOptions;
    }

    @Override
    public void onBackPressed() {
        // Shows the same exit confirmation that the back key opens in the menu scene.
        exitalert.show();
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new SingleSceneSplitScreenEngine(pEngineOptions, mChasingCamera);
    }

    @Override
    protected void onCreateResources() throws IOException {

        mTextureManager = new TextureManager(this);
        // Only the splash texture is loaded here, because onCreateScene builds SplashScene from it
        // straight away.
        mTextureManager.loadSplashTexture();

        mAudioManager = new AudioManager(this);

        mDataManager = new DataManager(mAudioManager, this);
        // Saved settings are copied into GameManager statics so that scenes and onResume/onPause
        // can read them without a DataManager.
        GameManager.isSoundEnable = mDataManager.isSoundEnable();
        GameManager.isTimeEnable = mDataManager.isTimerEnable();
        GameManager.hasGivenReview = mDataManager.hasGivenReview();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected Scene onCreateScene() {

        mScene = new SplashScene(mTextureManager, this);

        return mScene;
    }

    @Override
    protected void onDestroy() {
        System.exit(0);
        super.onDestroy();
    }

    /**
     * Clears the old scene before replacing it. Id 1 builds the menu and 3 builds the game. Any
     * other id leaves the cleared scene in mScene and hands it back to the engine.
     */
    public void setScene(int sceneId) {
        mScene.clearScene();
        switch (sceneId) {
            case 1:
                mScene = new MenuScene(mTextureManager, mAudioManager, mDataManager, this);
                break;
            case 3:
                mScene = new GameScene(mTextureManager, mAudioManager, mDataManager, this);
                break;
        }
        getEngine().setScene(mScene);
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Every scene must carry its id as user data. A null user data throws
            // NullPointerException, and non-numeric text throws NumberFormatException.
            int sceneId = Integer.parseInt(mScene.getUserData().toString());
            // If press back in menu --> Exit
            switch (sceneId) {
                case 1: {
                    exitalert.show();
                    break;
                }
                // Leaving a game goes back to the menu, hides the banner, then shows the Facebook
                // interstitial if it is loaded or starts a load if it is not.
                case 3: {
                    setScene(1);
                    setShowHideBanner(false);
                    showFBInterstitialAds();
                    break;
                }
                default:
                    break;
            }
            // The back key is consumed in every scene, including unknown ids, so the default back
            // handling never runs from here.
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onSetContentView() {

        // A FrameLayout replaces the default content view so that ad views can be stacked on top
        // of the render surface.
        frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);

        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        surfaceViewLayoutParams.gravity = Gravity.CENTER;

        frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);

        // A 320x50 Facebook banner, made from a string-resource placement id.
        FBAdView = new AdView(this, getString(R.string.BannerAd_unit_id), AdSize.BANNER_320_50);
            
        admobAdView = new com.google.android.gms.ads.AdView(this);
         
        //Admob banner ads
        admobAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        // Adds the AdMob view at the bottom centre of the frame and requests its first ad. Because
        // the view is added, this must run only once.
        showBanner();
        
        //Admob interstitial ads
        admobInterstitial();
       
        
        //Facebook interstitial ads
        FBInterstitialAd = new InterstitialAd(this, getString(R.string.InterstitialAd_unit_id));

        FBInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad arg0, AdError arg1) {
                Log.d("Yolo", "FB Interstitial failed !");
            }

            @Override
            public void onAdLoaded(Ad arg0) {
                Log.d("Yolo", "FB Interstitial loaded !");
                
                if(!isShowedFBInterstitialAtMenu){
                    FBInterstitialAd.show();
                    isShowedFBInterstitialAtMenu = true;
                }
            }

            @Override
            public void onAdClicked(Ad arg0) {
            }

            @Override
            public void onInterstitialDisplayed(Ad arg0) {
            }

            @Override
            public void onInterstitialDismissed(Ad arg0) {
                Log.d("Yolo", "onInterstitialDismissed");

                // Reloads straight after dismissal so a fresh ad is usually ready for the next
                // show call.
                self.requestNewFBInterstitial();
            }
        });
    }

    /**
     * Does nothing if an ad is already loaded. Otherwise it posts the load to the main looper
     * after 200 ms.
     */
    public void requestNewFBInterstitialHaveDelay() {
        if (!FBInterstitialAd.isAdLoaded()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                public void run() {
                    Log.d("Yolo", "Load ad requestNewFBInterstitialHaveDelay!");
                    FBInterstitialAd.loadAd();
                }
            }, 200);
        }
    }

    public void requestNewFBInterstitial() {

        Log.d("Yolo", "Request new FB interstitial");

        // The check runs on the caller's thread, but the load is posted to the UI thread whichever
        // thread calls this.
        if (!FBInterstitialAd.isAdLoaded()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    FBInterstitialAd.loadAd();
                }
            });
        }
    }
    
    /**
     * Prefers Facebook and falls back to AdMob, whose loaded check runs on the UI thread. If
     * neither is loaded, nothing is shown and no reload is requested.
     */
    public void showFBAndAdmobInterstitialAds(){
    	 if (FBInterstitialAd.isAdLoaded()) {
    		   FBInterstitialAd.show();
    	 }else{
    		 runOnUiThread(new Runnable() {
                 public void run() {
                	if (interstitial.isLoaded()) {
                    	interstitial.show();
                     }
                 }
             });
    		
         }
    }

    public void showFBInterstitialAds() {
        /**
         * Check status to show ads
         */
        Log.d("Yolo", "showFBInterstitialAds: isLoaded : " + FBInterstitialAd.isAdLoaded());
        
        // A load started here will only show by itself if isShowedFBInterstitialAtMenu is still
        // false. Otherwise it waits for the next call.
        if (FBInterstitialAd.isAdLoaded()) {
              FBInterstitialAd.show();
        } else {
            requestNewFBInterstitial();
        }

    }

    public void showBanner() {
        frameLayout.addView(admobAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        showAdmobBanner();
    }

    private InterstitialAd FBInterstitialAd;

    /**
     * The change runs on the UI thread because views may only be changed there. INVISIBLE keeps
     * the banners in the layout, so showing them again needs no new request.
     */
    public void setShowHideBanner(final boolean value) {
        
        runOnUiThread(new Runnable() {
            public void run() {
            		if (!value) {
            			admobAdView.setVisibility(View.INVISIBLE);
            			FBAdView.setVisibility(View.INVISIBLE);
            		} else {
            			admobAdView.setVisibility(View.VISIBLE);
            			FBAdView.setVisibility(View.VISIBLE);
            		}
            }
        });

    }

    
    //True when the screen is at least 720 pixels wide
    public boolean isScreenWidthAtLeast720(){
    	
    	// Measures the default display's current pixel width. For example, 1280 returns true and
    	// 480 returns false.
    	DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        
        Log.d("Yolo","Screen Width: " + screenWidth);
        
        if(screenWidth >= 720){
        	return true;
        }
        
    	return false;
    }
    
    public void showAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder()
        		.build();
        
        admobAdView.loadAd(adRequest);
    }
    
    /**
     * With a limit of 3, presses 1 and 2 do nothing and press 3 tries an interstitial. The counter
     * then resets to 0 even when no ad was loaded to show.
     */
    public void increaseAndCheckToShowInterstitialAdsAtConfirmDialog(){
    	countClickOKConfirmDialog++;
    	if(countClickOKConfirmDialog >= NUM_CLICK_OK_TO_SHOW_ADS_CONFIRM_DIALOG){
    		showFBAndAdmobInterstitialAds();
    		countClickOKConfirmDialog = 0;
    	}
    }

    /**
     * Public so that other classes can check or show the AdMob interstitial directly.
     */
    public com.google.android.gms.ads.InterstitialAd interstitial;
    
    /**
     * Builds a default request with no targeting and starts an AdMob interstitial load.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
        											.build();

        interstitial.loadAd(adRequest);
    }
    
    /**
     * Creates the AdMob interstitial and starts its first load at once. The listener reloads after
     * each close, so the fallback in showFBAndAdmobInterstitialAds usually has an ad ready.
     */
    private void admobInterstitial(){
    	// Create the interstitial.
    	interstitial = new com.google.android.gms.ads.InterstitialAd(this);
    	interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial));

    	// Create ad listener.
    	interstitial.setAdListener(new AdListener() {
    	  @Override
    	  public void onAdLoaded() {
    	  }

    	  @Override
    	  public void onAdClosed() {
    	    requestNewInterstitial();
    	  }
    	});

    	// Begin loading your interstitial.
    	requestNewInterstitial();
    }
    
   
    @Override
    protected void onResume() {

        super.onResume();
        // mScene stays null until onCreateScene runs, so an early resume skips music before the
        // audio manager exists. Music restarts from position 0, not from where it paused.
        if (mScene != null) {
            if (GameManager.isSoundEnable) {
                mAudioManager.gameBgMusic.seekTo(0);
                mAudioManager.gameBgMusic.play();
            }
        }
        vunglePub.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music pauses only when sound is enabled, matching the play condition in onResume.
        if (mScene != null) {
            if (GameManager.isSoundEnable) {
                mAudioManager.gameBgMusic.pause();
            }
        }
        // Vungle must be told of pause and resume so that it can follow the activity lifecycle.
        vunglePub.onPause();
    }

    /**
     * Set by the dialog helpers when they get a non-null container. A null argument keeps the
     * container from the previous call.
     */
    public Container mContainer;

    /**
     * Does nothing when no container has been stored yet, so a reward that arrives before any
     * dialog helper has run is dropped.
     */
    public void addChips(long chips) {
        if (mContainer != null) {
            mContainer.addChips(chips);
        }
    }

    /** Vungle ads */
    final VunglePub vunglePub = VunglePub.getInstance();

    /**
     * Rewards arrive here later, not as a return value of playAd. They reach the game only through
     * mContainer.
     */
    private final EventListener vungleListener = new EventListener() {
        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            // Called each time an ad completes.
            // isCompletedView is true if full video is watched.
            Log.d("Yolo", "onVideoView " + isCompletedView);

            // Grants the 200 chips offered in buyCoin only for a fully watched video.
            if (isCompletedView) {
                addChips(200L);
            }

        }

        @Override
        public void onAdStart() {
            // Called before playing an ad.
        }

        @Override
        public void onAdUnavailable(String arg0) {
            // Called when VunglePub.playAd() is called but no ad is available to be shown.
            Log.d("Yolo", "onAdUnavailable ");

            // The message is built inside runOnUiThread, because dialogs must be created and shown
            // on the UI thread.
            Roulette.self.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder alert = new AlertDialog.Builder(self);
                    alert.setMessage("No video is available right now, please check again later!");
                    alert.setPositiveButton("OK", null);
                    alert.show();

                }
            });

        }

        @Override
        public void onAdEnd(boolean arg0) {
            // Called after playing an ad.
            Log.d("Yolo", "onAdEnd ");
        }

        @Override
        public void onAdPlayableChanged(boolean arg0) {
            // Called when ad playability changes.
        }
    };

    public void showOfferWallAppBrain() {
        // Shows an AppBrain interstitial, using the SDK set up by AppBrain.init in onCreate.
        AppBrain.getAds().showInterstitial(this);
    }

    /**
     * Only stores the container. No sharing happens in this method.
     */
    public void shareFacebookWall(Container container) {
        if (container != null) {
            mContainer = container;
        }
    }

    /**
     * Opens the store page from the rating_url resource and records the review in DataManager only
     * when "Give Rating" is pressed. "Maybe Later" just cancels the dialog.
     */
    public void giveRating(Container container) {
        if (container != null) {
            mContainer = container;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("If you liked our game, please support us by leaving your review and comment on Google Play Store!")
                .setNeutralButton("Maybe Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface p1, int p2) {
                        p1.cancel();
                    }
                });

        builder.setNegativeButton("Give Rating", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface p1, int p2) {

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.rating_url))));
                mDataManager.setGivenReview(true);

            }
        });
        builder.show();
    }

    /**
     * Stores the container so that the 200-chip reward from vungleListener.onVideoView reaches
     * this game once the video has been fully watched.
     */
    public void buyCoin(Container container) {
        if (container != null) {
            mContainer = container;
        }

        // Vungle builder
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Get 200$ extra to your game balance FOR FREE, by watching a video!")
                .setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface p1, int p2) {
                    }
                });

        builder.setNegativeButton("Watch Video", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface p1, int p2) {

                // playAd is posted to the UI thread. If no ad is available, onAdUnavailable shows
                // the "no video" message.
                Roulette.self.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        vunglePub.playAd();

                    }
                });

            }
        });
        builder.show();

    }

    public void openMoreGame() {
        // Opens the more-games link from a string resource with ACTION_VIEW, leaving the choice of
        // app to the system.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.more_game_url_market)));
        startActivity(browserIntent);
    }

    /**
     * "Yes" resets the bank to 500 chips through mContainer. If this call passed null, that is the
     * container stored by an earlier call.
     */
    public void resetBank(Container container) {
        if (container != null) {
            mContainer = container;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Do you want reset your bank chips?")
                .setNeutralButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface p1, int p2) {
                    }
                });

        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface p1, int p2) {
                mContainer.resetBankAndUpdateUI(500L);
            }
        });
        builder.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only passes the result on to the base activity. This class handles no request codes
        // itself.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
