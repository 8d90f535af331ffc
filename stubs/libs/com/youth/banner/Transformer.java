package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the Banner 1.4 library: the page animations; Default is the pager's own slide.
 */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(android.view.View page, float position) {
        }
    }
}
