// Stand-in for Facebook's ad SDK.
package com.facebook.ads;

public enum AdSize { BANNER_320_50 }
