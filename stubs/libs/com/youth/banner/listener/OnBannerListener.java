package com.youth.banner.listener;

/**
 * Stand-in for the Banner 1.4 library: a tap on the picture at a position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
