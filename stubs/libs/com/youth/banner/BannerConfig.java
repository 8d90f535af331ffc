package com.youth.banner;

/**
 * Stand-in for the Banner 1.4 library (not served by any registry): the constants its callers use.
 */
public class BannerConfig {
    /** Banner style: a row of dots, the current one filled. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = 6;
}
