/*
 * Draws one tile of a colored grid from a FirstPageListBean: a name label, a count and sometimes a
 * second count. The wording depends on the page type given at construction. bindViews must run
 * before handleData, because it stores the context and binds the views that handleData writes to.
 * Background colors cycle through a fixed palette by position.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.FirstPageListBean;

public class NineSmallItem implements AdapterItem<FirstPageListBean> {
    private Context context;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.numberLabelTv)
    TextView numberLabelTv;
    @BindView(2131493601)
    TextView typeNumberTv;
    @BindView(R.id.dataNumberTv)
    TextView dataNumberTv;
    private String pageType;
    /**
     * Nine color resource ids, so tile backgrounds repeat every nine positions.
     */
    private int[] colors = {R.color.color_BDC1FF, R.color.color_FEBCBB, R.color.color_F9BA7C, R.color.color_DFB4E8,
            R.color.color_BFEEFF, R.color.color_BFFFCE, R.color.color_FFF6BF, R.color.color_A2E6E7, R.color.color_D9FFBF};

    public NineSmallItem(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_nine_small;
    }

    @Override
    public void bindViews(View root) {
        context = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void handleData(FirstPageListBean data, int position) {

        String ty = data.getTYPE();
        numberLabelTv.setText(data.getNAME());
        int number = data.getNUMBER();
        // On mainPage, a non-empty TYPE shows NUMBER as a headcount and hides the second count. An
        // empty or null TYPE shows NUMBER as a category count, with DATA_NUMBER below it.
        if ("mainPage".equals(pageType)) {
            if (!TextUtils.isEmpty(ty)) {
                dataNumberTv.setVisibility(View.GONE);
                typeNumberTv.setText(number + "人");
            } else {
                typeNumberTv.setText(number + "类");
                dataNumberTv.setVisibility(View.VISIBLE);
                dataNumberTv.setText(data.getDATA_NUMBER() + "条");
            }
        } else if ("subPage".equals(pageType)) {
            typeNumberTv.setVisibility(View.VISIBLE);
            dataNumberTv.setVisibility(View.GONE);
            typeNumberTv.setText(data.getDATA_NUMBER() + "条");
        }
        // For example, position 10 gives 10 % 9 = 1, the second color in the palette.
        int index = position % colors.length;
        Log.e("mating", "index = " + index);
        // colors holds resource ids, so each one is turned into a color value through the context
        // saved in bindViews.
        ll.setBackgroundColor(context.getResources().getColor(colors[index]));
    }


    @Override
    public void setViews() {

    }
}
