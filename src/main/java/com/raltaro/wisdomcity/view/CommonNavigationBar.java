package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltaro.wisdomcity.R;

/**
 * The navigation bar at the top of a screen: a left icon, the title and a right icon. The screen
 * sets their images, text and click listeners itself.
 */
public class CommonNavigationBar extends RelativeLayout {
    public ImageView iv_left;
    public TextView tv_title;
    public ImageView iv_right;

    /**
     * Only the XML constructor exists, so the bar is built from a layout only.
     */
    public CommonNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view itself; the ids below are found only after this.
        LayoutInflater.from(context).inflate(R.layout.common_navigation_bar, this);
        // a <merge> root's own attributes are not applied: the bar's colour is set here
        setBackgroundResource(R.color.colorPrimary);
        // findViewById gives null if the layout lacks the id.
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        iv_right = findViewById(R.id.iv_right);
    }
}
