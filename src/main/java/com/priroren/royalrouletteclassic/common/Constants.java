/*
 * Holds the camera size, 800 by 480 pixels, as shared constants.
 */
package com.priroren.royalrouletteclassic.common;

public class Constants {
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;
}
