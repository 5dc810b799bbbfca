// Stand-in for AndEngine's text: keeps its string.
package org.andengine.entity.text;

import org.andengine.entity.Entity;

public class Text extends Entity {
    private CharSequence mText;

    public Text(float pX, float pY, CharSequence pText) {
        super(pX, pY);
        mText = pText;
    }

    public CharSequence getText() { return mText; }
    /**
     * Any length is accepted here, whereas AndEngine throws past the text's character capacity.
     */
    public void setText(CharSequence pText) { mText = pText; }
}
