/*
 * Builds the main screen from four fragments. addPage puts each page in mPages and its tab in the
 * bottom bar in the same order, so a list index and a tab position always name the same page. The
 * pager and the bar follow each other: a swipe selects the matching tab without firing the tab
 * listener, and a tab tap moves the pager. The toolbar's notepad icon opens NotepadTileActivity
 * and its back icon closes the screen.
 */
package com.caldedex.android.daliandong.functions.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.mine.MineTileFragment;
import com.caldedex.android.daliandong.functions.datacollect.DataCollectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen of the grid app: its pages in a pager, switched by the bottom navigation bar, and a
 * toolbar with the notepad.
 */
public class MainTileActivity extends BaseTileActivity<ViewModel> {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.navigationbar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * Pages in tab order, so a pager position indexes this list directly.
     */
    private final List<Fragment> mPages = new ArrayList<>();

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        // No view model class is given for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tile_main;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Binding comes first because addPage already uses bottomNavigationBar.
        ButterKnife.bind(this);
        // The order of these calls fixes both the pager order and the tab order.
        addPage(new WorkTileFragment(), R.drawable.ic_tab_work, "工作");
        addPage(new DataCollectFragment(), R.drawable.tile_ic_data_collect, "数据采集");
        addPage(new ProgressTileFragment(), R.drawable.ic_tab_progress, "进度");
        addPage(new MineTileFragment(), R.drawable.ic_tab_mine, "我的");

        // With this behavior only the visible page reaches the resumed state; the other pages go
        // no further than started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Hands out the same fragment instances that addPage stored.
                return mPages.get(position);
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Passing false selects the tab without calling onTabSelected, so the bar does not
                // call setCurrentItem back on the pager.
                bottomNavigationBar.selectTab(position, false);
            }
        });
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Called after all four addItem calls, so the bar is drawn with every tab.
        bottomNavigationBar.initialise();
    }

    /**
     * Adds the page and its tab together so the two lists never drift out of step.
     */
    private void addPage(Fragment page, int icon, String title) {
        mPages.add(page);
        bottomNavigationBar.addItem(new BottomNavigationItem(icon, title));
    }

    @OnClick({R.id.notepadImg, R.id.backImg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.notepadImg:
                startActivity(new Intent(this, NotepadTileActivity.class));
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }
}
