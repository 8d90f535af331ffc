/*
 * Builds a shared home page: an auto-playing image banner, the logged-in user's name and current
 * grid name, and a four-column grid of function tiles. onPageViewCreate looks up the views and
 * sets up the banner, the user info and the tile adapter. It then calls the subclass's initViews
 * last, so subclass code can fill the tiles through setRecyclerViewData once the adapter exists. A
 * tile click maps the tile's function name to an activity to launch, a logout confirmation or a
 * location check. The user and grid labels follow UserCenter's LiveData, and the grid-switch
 * dialog sits in a static field shared by every instance until a page is destroyed.
 */
package com.caldedex.android.daliandong.functions.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.caselist.CaseListTileActivity;
import com.caldedex.android.daliandong.functions.cases.caselist.TempStoreListTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.CaseSearchTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReportEditTileActivity;
import com.caldedex.android.daliandong.functions.main.adapter.FunctionAdapterItem;
import com.caldedex.android.daliandong.functions.mine.VersionCheckTileActivity;
import com.caldedex.android.daliandong.functions.mine.modifypwd.ModifyPasswordTileActivity;
import com.caldedex.android.daliandong.functions.mine.profile.MineProfileTileActivity;
import com.caldedex.android.daliandong.functions.patrol.manager.PatrolManagerTileActivity;
import com.caldedex.android.daliandong.functions.patrol.manager.PatrolSearchTileActivity;
import com.caldedex.android.daliandong.functions.patrol.record.PatrolRecordTileActivity;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.GlideImageLoader;
import com.caldedex.android.daliandong.utils.SystemUtil;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SelectableListDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 首页基类
 */
public abstract class HomeBaseTileFragment<T extends ViewModel> extends BaseTileFragment<T> {

    @BindView(R.id.banner_head)
    public Banner mBanner;
    //轮播图片集合
    private List<String> imgList;

    @BindView(R.id.loginNameTv)          public TextView mLoginNameTv;
    @BindView(R.id.tileNameTv)           public TextView mTileNameTv;
    @BindView(R.id.refreshImg)           public ImageView mRefreshImg;  //切换网格
    @BindView(R.id.func_recyclerView)    public RecyclerView mFuncRecyclerView;
    /**
     * Created in initFuncRecyclerView, so it is null until onPageViewCreate has run;
     * setRecyclerViewData depends on it.
     */
    public      CommAdapter<FuncItemBean>    mCommAdapter;
    /**
     * Owned by this fragment and handed to the adapter as-is, so a click position indexes the same
     * tile that is displayed.
     */
    private  List<FuncItemBean> funcItemList = new ArrayList<>();


    /**
     * Static, so one dialog is shared across every instance of every subclass; it is built on the
     * first switch-grid click and cleared only in onPageDestroy.
     */
    protected static SelectableListDialog mSwitchGridDialog;

    /**
     * Views are looked up directly with findViewById here. The init steps follow the lookups
     * because each one needs those views, and initViews comes last so subclass code can use
     * mCommAdapter.
     */
    @Override
    protected View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("mating"," HomeBaseTileFragment : onPageViewCreate()");
        View contentView = inflater.inflate(R.layout.layout_home_fragment,container,false);
        mBanner = contentView.findViewById(R.id.banner_head);
        mLoginNameTv = contentView.findViewById(R.id.loginNameTv);
        mTileNameTv = contentView.findViewById(R.id.tileNameTv);
        mRefreshImg = contentView.findViewById(R.id.refreshImg);
        mFuncRecyclerView = contentView.findViewById(R.id.func_recyclerView);
        initBanner();
        // container supplies the Context for the grid dialog, and this fragment is the lifecycle
        // owner, so the LiveData observers stop with it.
        initUserInfo(this, container.getContext(), mLoginNameTv, mTileNameTv, mRefreshImg);
        initFuncRecyclerView();
        initViews();
        return contentView;
    }

    /**
     * The primary and the secondary tile-name views both open the same dialog.
     */
    @OnClick({R.id.tileNameTv,R.id.tileNameTv2})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tileNameTv:
            case R.id.tileNameTv2:
                showSupportStaffDialog();
                break;
        }
    }
    /**
     * Hook called at the end of onPageViewCreate, after the banner, the user info and the tile
     * grid are ready.
     */
    protected abstract void initViews();

    //初始化banner
    private  void initBanner(){
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置轮播动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器的位置
        mBanner.setIndicatorGravity(6);
        // The banner image list is fixed: the same three addresses are set each time the page is
        // created.
        imgList = new ArrayList<>();
        imgList.add("http://banner.example:8082/nmp/common/images/district/xinglongtai/lunbo01.jpg");
        imgList.add("http://banner.example:8082/nmp/common/images/district/xinglongtai/lunbo02.jpg");
        imgList.add("http://banner.example:8082/nmp/common/images/district/xinglongtai/lunbo03.jpg");
        mBanner.setImages(imgList);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }


    /**
     *  显示用户信息
      */
    public static void initUserInfo(LifecycleOwner lifecycleOwner,Context context, TextView mLoginNameTv, TextView mTileNameTv, ImageView mRefreshImg) {

        // Each view is optional and a null one is skipped. A present view is filled at once from
        // UserCenter's cached value, then kept current through LiveData observed against
        // lifecycleOwner, so updates stop when that owner is destroyed.
        if (mLoginNameTv != null) {
            refreshLoginUserName(mLoginNameTv, UserCenter.get().getUserInfo());
            UserCenter.get().getUserInfoLiveData().observe(lifecycleOwner, userinfo ->
                    refreshLoginUserName(mLoginNameTv, userinfo));
        }
        // The grid is read once here, and the switcher's preselected row is computed from this
        // value, not from later grid changes.
        UserInfo.GirdBean grid = UserCenter.get().getGird();
        if (mTileNameTv != null) {
            refreshLoginUserGrid(mTileNameTv, grid);
            UserCenter.get().getGirdLiveData().observe(lifecycleOwner, grid1 ->
                    refreshLoginUserGrid(mTileNameTv, grid1));
        }
        if (mRefreshImg != null) {
            mRefreshImg.setOnClickListener(v -> {
                // Built only on the first click while the static field is empty; later clicks,
                // from any instance, reuse it with the list and context it was created with.
                if (mSwitchGridDialog == null) {
                    List<UserInfo.GirdBean> gridList = UserCenter.get().getGridList();
                    // Example: if the current grid's id matches the third entry, selectedIndex
                    // becomes 2; with no match, or a null list or grid, it stays -1.
                    int selectedIndex = -1;
                    if (gridList != null && grid != null) {
                        for (int i = 0; i < gridList.size(); i++) {
                            UserInfo.GirdBean g = gridList.get(i);
                            // TextUtils.equals treats two null ids as equal and a null against a
                            // non-null id as unequal.
                            if (TextUtils.equals(grid.getId(), g.getId())) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                    // On selection, the grid is taken from the dialog's selected position, not
                    // from the callback argument, and passed to UserCenter.setGrid.
                    mSwitchGridDialog = new SelectableListDialog(context, null, gridList, selectedIndex, position -> {
                        UserCenter.get().setGrid(gridList.get(mSwitchGridDialog.getSelectedPosition()));
                    });
                }
                mSwitchGridDialog.show();
            });
        }
    }

    /**
     * A null grid or an empty name shows an empty string, so earlier text is replaced.
     */
    private static void refreshLoginUserGrid(TextView mTileNameTv, UserInfo.GirdBean grid) {
        mTileNameTv.setText(grid != null && !TextUtils.isEmpty(grid.getName()) ? grid.getName() : "");
    }

    /**
     * Same fallback as the grid label: a null user or an empty name gives an empty string.
     */
    private static void refreshLoginUserName(TextView mLoginNameTv, UserInfo.UserinfoBean userinfo) {
        mLoginNameTv.setText(userinfo != null && !TextUtils.isEmpty(userinfo.getName()) ? userinfo.getName() : "");
    }

    //初始化RecyclerView
    private void initFuncRecyclerView() {
        // Create adapter.
        mCommAdapter = new CommAdapter<FuncItemBean>(null) {
            // Every item type uses the same FunctionAdapterItem layout.
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new FunctionAdapterItem();
            }
        };
        // Clicks are forwarded by position to handleItemClick, which looks the tile up in
        // funcItemList.
        mCommAdapter.setmOnItemClickListener(new CommAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                handleItemClick(position);
            }
        });
        // Four columns: for example, nine tiles lay out as rows of 4, 4 and 1.
        mFuncRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mFuncRecyclerView.setAdapter(mCommAdapter);
    }

    /**
     * Must run after onPageViewCreate, because mCommAdapter is created there. The incoming list is
     * copied into funcItemList, so later changes to the caller's list do not shift what click
     * positions refer to.
     */
    public void setRecyclerViewData(List<FuncItemBean> funcItemListVal){
        funcItemList.clear();
        funcItemList.addAll(funcItemListVal);
        mCommAdapter.setData(funcItemList);
    }

    /**
     * Dispatches on the tile's display name, so these names must match the FuncItemBean names
     * exactly; an unknown name does nothing. Most targets receive that name as the title extra.
     */
    private void handleItemClick(int position) {
        FragmentActivity context = getActivity();
        String funcName = funcItemList.get(position).getFuncName();
        switch (funcName) {
            case "修改密码":
                context.startActivity(new Intent(getContext(), ModifyPasswordTileActivity.class));
                break;
            case "个人信息":
                context.startActivity(new Intent(getContext(), MineProfileTileActivity.class));
                break;
            case "退出登录":
                // logout runs only from the positive button; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认退出么?")
                        .setPositiveButton("确认", (dialogInterface, i) -> {
                            logout();
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> {

                        })
                        .create()
                        .show();
                break;
            case "查看版本":
                Intent intent = new Intent(getContext(), VersionCheckTileActivity.class);
                getActivity().startActivity(intent);
                break;
            case "案件查询":
                Intent caseSearchIntent = new Intent(getContext(), CaseSearchTileActivity.class);
                caseSearchIntent.putExtra("title",funcName);
                context.startActivity(caseSearchIntent);
                break;
            case "暂存":
                Intent tempStoreListIntent = new Intent(getContext(), TempStoreListTileActivity.class);
                tempStoreListIntent.putExtra("title",funcName);
                context.startActivity(tempStoreListIntent);
                break;
            case "上报":
                Intent reportEdit = new Intent(getContext(), ReportEditTileActivity.class);
                reportEdit.putExtra("title",funcName);
                context.startActivity(reportEdit);
                break;
            case "巡查登记":
                // Patrol registration needs location. When no location provider is enabled, the
                // activity is not opened; instead a toast is shown and location permissions are
                // requested with code 100, which doNext handles.
                if (!SystemUtil.isLocationProviderEnabled(ContextHelper.getAppContext())) {
                    Toast.makeText(getActivity(), "请检查网络或GPS是否打开", Toast.LENGTH_LONG).show();
                    requestPermissions(new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                    },100);
                    break;
                }
                Intent patrolRecord = new Intent(getContext(), PatrolRecordTileActivity.class);
                patrolRecord.putExtra("title",funcName);
                context.startActivity(patrolRecord);
                break;
            case "巡查项管理":
                Intent patrolManager = new Intent(getContext(), PatrolManagerTileActivity.class);
                patrolManager.putExtra("title",funcName);
                context.startActivity(patrolManager);
                break;
            case "巡查情况查询":
                Intent patrolSearch = new Intent(getContext(), PatrolSearchTileActivity.class);
                patrolSearch.putExtra("title",funcName);
                context.startActivity(patrolSearch);
                break;
            // These five case actions all open the case list activity, differing only in the title
            // extra.
            case "重新处理":
            case "处理":
            case "下派":
            case "核实":
            case "核查":
                Intent caseListIntent = new Intent(getContext(), CaseListTileActivity.class);
                caseListIntent.putExtra("title",funcName);
                context.startActivity(caseListIntent);
                break;
            default:break;
        }
    }

    /**
     * Hands the result to doNext after the framework's own handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, permissions, grantResults);
    }

    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100, from patrol registration, is handled. The check rests on whether
        // a location provider is enabled now, not on grantResults, so the dialog still appears
        // after a grant while location is switched off.
        if (requestCode == 100) {
            if (!SystemUtil.isLocationProviderEnabled(ContextHelper.getAppContext())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("权限申明");
                builder.setMessage("系统检测到【智慧兴隆APP】没有进行“定位服务”设置，目前，不能始终保持巡查状态，会出现巡查闪退的情况，请到【设置】-【安全和隐私】-【定位服务】中进行设置。");
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system screen for location source settings.
                        Intent settingPermission = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(settingPermission, 0);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Not cancelable, so the user must pick one of the two buttons.
                builder.setCancelable(false);
                builder.create().show();
            }
        }
    }

    /**
     * Called after the logout confirmation; it is empty here, so logout has an effect only where a
     * subclass overrides it.
     */
    protected void logout() {
    }


    @Override
    protected void onPageDestroy() {
        // The static dialog is dismissed and cleared before the page goes away, so it does not
        // outlive this page's context, and the next page builds a new one from a fresh grid list.
        if (mSwitchGridDialog != null) {
            mSwitchGridDialog.dismiss();
            mSwitchGridDialog = null;
        }
        super.onPageDestroy();
    }
}
