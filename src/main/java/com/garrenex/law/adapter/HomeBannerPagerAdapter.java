/*
 * Feeds a ViewPager a fresh ImageView for each page. The picture is chosen by wrapping the page
 * index around the real picture count, so a large page count loops many times over a few pictures.
 */
package com.garrenex.law.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.law.entity.BannersBean;

import java.util.List;

/**
 * Shows the banner pictures round and round: page i shows picture i % realCount, over pageCount
 * pages. Each picture is the text of a drawable id.
 */
public class HomeBannerPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<BannersBean.BodyBean.BannerListBean> mList;
    private int mRealCount;
    private int mPageCount;

    public HomeBannerPagerAdapter(Context context, List<BannersBean.BodyBean.BannerListBean> list, ViewPager viewPager,
                                  int realCount, int pageCount) {
        mContext = context;
        mList = list;
        mRealCount = realCount;
        mPageCount = pageCount;
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so key and view are
        // compared directly.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Example: with realCount 3, page 7 shows picture 1. realCount must be above zero, and
        // each picture text must be a whole number or parseInt throws.
        imageView.setImageResource(Integer.parseInt(mList.get(position % mRealCount).getPicture()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
