package com.youth.banner;

/**
 * Stand-in for the Banner 1.4 library (not served by any registry): the constant its callers use.
 */
public class BannerConfig {
    /** Banner style: a row of dots, the current one filled. */
    public static final int CIRCLE_INDICATOR = 1;
}
