// Stand-in for AndEngine's region factory: reads the size in the PNG header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TextureRegion createFromAsset(Context pContext, String pAssetPath) {
        try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
            in.skipBytes(16); // signature, IHDR length and type
            return new TextureRegion(in.readInt(), in.readInt());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to load " + pAssetPath, e);
        }
    }
}
