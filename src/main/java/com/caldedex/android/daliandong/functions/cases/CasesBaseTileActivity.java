package com.caldedex.android.daliandong.functions.cases;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;

/**
 * Base of the case screens: a title bar whose back button closes the screen, above the screen's own
 * content layout. initView runs once the content is in place and mViewModel is set.
 */
public abstract class CasesBaseTileActivity<T extends ViewModel> extends BaseTileActivity<T> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_base;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Inflated into contentLayout before initView, so the subclass's views exist when it looks
        // them up.
        getLayoutInflater().inflate(getContentLayout(), (ViewGroup) findViewById(R.id.contentLayout));
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        // mViewModel is already set at this point, by BaseTileActivity.onCreate.
        initView();
    }

    protected abstract int getContentLayout();

    protected abstract void initView();

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
    }
}
