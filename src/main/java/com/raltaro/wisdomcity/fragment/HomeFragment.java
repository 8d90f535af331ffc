/*
 * Builds the home screen: a banner carousel, a notice ticker, a four-column grid of menu entries,
 * a two-column grid of four fixed shortcuts and up to three news titles, and turns taps on each
 * into activity launches. The top menu is cached in a greenDAO table. onResume shows the cached
 * rows when there are any and otherwise requests them from the server, and handlerUserMenu then
 * shows the reply and rewrites the cache. The banner and news requests start from onInitView and
 * onInitData, and their handlers fill the ticker and the title views. Every handler reads the
 * shared myMenuList and PublicVariable.USER_INFO at the moment it runs, and the views and dialogs
 * must be created in onInitView before any click can reach them.
 */
package com.raltaro.wisdomcity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrenex.job.ui.ResumeListActivity;
import com.garrenex.law.ui.LawMainActivity;
import com.garrenex.person.ui.PersonJobsActivity;
import com.garrenex.zhxl.common.ui.TravelWayActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.GlideImageLoader;
import com.raltaro.wisdomcity.adapter.common.HomeHorAdapter;
import com.raltaro.wisdomcity.adapter.common.HomeHorMenuAdapter;
import com.raltaro.wisdomcity.adapter.common.HomeTopHorAdapter1;
import com.raltaro.wisdomcity.adapter.common.MenuHorAdapter;
import com.raltaro.wisdomcity.adapter.moreMenu.MyMenuTBAdapter;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.banner.BannerBean;
import com.raltaro.wisdomcity.entity.common.Home;
import com.raltaro.wisdomcity.entity.common.HomeFactory;
import com.raltaro.wisdomcity.entity.common.MenuBean;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.greendao.MenuEntityDao;
import com.raltaro.wisdomcity.ui.activity.SSPActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsHomeActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardHomeActivity;
import com.raltaro.wisdomcity.ui.activity.jkVideo.JkVideoMainActivity;
import com.raltaro.wisdomcity.ui.activity.message.MessageListActivity;
import com.raltaro.wisdomcity.ui.activity.more.MoreMenuActivity;
import com.raltaro.wisdomcity.ui.activity.news.WxNewsListActivity;
import com.raltaro.wisdomcity.ui.activity.notice.NoticeListActivity;
import com.raltaro.wisdomcity.ui.activity.search.SearchMenuListActivity;
import com.raltaro.wisdomcity.ui.activity.service.ExpandActivity;
import com.raltaro.wisdomcity.ui.activity.setting.BindAccountActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SspHomeActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: a banner carousel, a notice marquee, a grid of server-driven menu entries cached in
 * the local database, four fixed "more" entries and up to three public-account news titles. Every
 * login check goes through isLoggedIn(); users who fail it are sent to LoginUserActivity.
 */
public class HomeFragment extends BaseFragment implements HomeTopHorAdapter1.OnItemClickListener, HomeHorAdapter.OnItemClickListener, MenuHorAdapter.OnItemClickListener, OnBannerListener {
    /**
     * ButterKnife injects these views in onInitView, and they stay null until then. onViewClicked
     * is bound to the same ids.
     */
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.llWxNews)
    LinearLayout llWxNews;
    @BindView(R.id.tvNewsTitle1)
    TextView tvNewsTitle1;
    @BindView(R.id.tvNewsTitle2)
    TextView tvNewsTitle2;
    @BindView(R.id.tvNewsTitle3)
    TextView tvNewsTitle3;

    /**
     * The banner response handler fills this ticker with notice titles, and initMessage can fill
     * it with a placeholder line.
     */
    private MarqueeView marqueeView;
    private HomeHorMenuAdapter moreMenuAdapter;
    /**
     * Filled once by initMoreMenu from the two constant lists below; nothing here clears it.
     */
    private List<Home> homeListMoreMenu = new ArrayList<>();
    private List<MenuBean> dataBeanListMoreMenu = new ArrayList<>();
    private RecyclerView recyclerViewMoreMenu;
    /**
     * Parallel lists: the entry at index i of the titles pairs with the code at index i, and
     * initMoreMenu's click switch relies on this order (0 jobs, 1 talent, 2 lawyer, 3 navigation).
     */
    public static final List<String> LIST_TITLE_MORE_MENU = Arrays.asList("找工作", "找人才","律师咨询","便民导航");
    public static final List<String> LIST_TITLE_MORE_MENU_CODE = Arrays.asList("work", "person","lszx", "bmdh");
    /**
     * Both lists are created afresh on each banner response and split the reply by group code:
     * notices go to noticeList and carousel entries go to bannerBeanList.
     */
    private List<BannerBean> bannerBeanList;
    private List<BannerBean> noticeList;
    private Banner banner;
    /**
     * Local drawable ids for the carousel; onInitView adds the one image it shows.
     */
    private ArrayList<Integer> images = new ArrayList<>();
    private MyMenuTBAdapter myMenuAdapter;
    private RecyclerView recyclerViewMy;
    /**
     * The list the top-menu adapter shows and the click listener indexes by position. It is
     * replaced from the database in onResume and from the server reply in handlerUserMenu, so both
     * must hand the same list to the adapter to keep positions aligned.
     */
    private List<MenuEntity> myMenuList = new ArrayList<>();
    /**
     * Taken from the application singleton's DaoSession when the fragment is constructed; its
     * table holds the last top menu received from the server.
     */
    private MenuEntityDao menuEntityDao = P2P.getInstance().getDaoSession().getMenuEntityDao();
    private WxPageNews wxNews = null;
    private List<WxPageNews> wxNewsList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
    @Override
    public void onInitView(View view) {
        // Binding has to run first so that the @BindView fields exist before the code below or any
        // click uses them.
        ButterKnife.bind(this, view);
        images.add(R.mipmap.banner_home1);
        banner = view.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        // Be used to set the duration of gallery move
        banner.setDelayTime(3000);
        // Be used to set display style
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setOnBannerListener(this);
        // The carousel starts with the single local image; the server request below does not
        // change it.
        banner.setImages(images);
        banner.start();
        getAppBannerData();
        marqueeView = view.findViewById(R.id.marqueeView);
        //top menu
        initTopMenu(view);
        //more menu
        initMoreMenu(view);
        // Both tip dialogs are built here, once per view creation. The top-menu clicks call
        // dialogTips.show(), so this has to run before the user can tap the grid.
        initTipsView();
        initJcWeiXinTipsView();
    }
    private void initTopMenu(View view){
        recyclerViewMy = view.findViewById(R.id.recyclerViewTopMenu);
        // Four columns: the server menu is trimmed to eight entries at most, so the grid is two
        // full rows at most.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL);
        //设置布局管理器
        recyclerViewMy.setLayoutManager(staggeredGridLayoutManager);
        //设置为瀑布流，高度不同
        //设置固定大小
        recyclerViewMy.setHasFixedSize(true);
        recyclerViewMy.setNestedScrollingEnabled(false);
        // Shows any cached rows at once. If the table is empty the list stays empty until onResume
        // fetches it from the server.
        QueryBuilder builder = menuEntityDao.queryBuilder();
        if (builder != null && builder.list().size() > 0) {
            myMenuList = builder.list();
        }
        myMenuAdapter= new MyMenuTBAdapter(getActivity(),myMenuList);
        recyclerViewMy.setAdapter(myMenuAdapter);
        // The listener looks up myMenuList when the tap happens, not when it is set, so it always
        // sees the list that was last loaded.
        myMenuAdapter.setmItemClickListener(new MyMenuTBAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                MenuEntity item=myMenuList.get(position);
                if (item != null) {
                    // Entries flagged as links need a login. A non-empty URL containing
                    // CODE.CODE_ALIPAY is handed to the system as a VIEW intent, and any other URL
                    // opens in the in-app web view with the user's three linked account
                    // references. If the URL is empty or null, nothing happens.
                    if (CODE.CUSTOM_TYPE_YES.equals(item.getIsLink())) {
                        if (isLoggedIn()) {
                            //非本地入口
                            if (item.getMuUrl() != null && !"".equals(item.getMuUrl())) {
                                if (item.getMuUrl().contains(CODE.CODE_ALIPAY)) {
                                    gotoAlipayMiniApp(item.getMuUrl());
                                }else{
                                    Utils.jumpWebView(getActivity(),item.getMuUrl(),PublicVariable.USER_INFO.getRefGovUser(),PublicVariable.USER_INFO.getRefEpUser(),PublicVariable.USER_INFO.getRefPartyUser());
                                }
                            }
                        }else{
                            gotoLogin();
                        }
                    }else if (CODE.MOBILE_MENU_SSP.equals(item.getMuCode())) {
                        if (isLoggedIn()) {
                            // Requires both an ID card number and a phone number on the profile.
                            // If either is null or empty, the tip dialog opens instead, and its
                            // confirm button leads to AuthInfoActivity.
                            if (PublicVariable.USER_INFO.getCardId() != null && !PublicVariable.USER_INFO.getCardId().isEmpty() && PublicVariable.USER_INFO.getPhone() != null && !PublicVariable.USER_INFO.getPhone().isEmpty()) {
                                startActivity(new Intent(getActivity(), SspHomeActivity.class));
                            }else{
                                dialogTips.show();
                            }
                        }else{
                            gotoLogin();
                        }
                    }else if (CODE.MOBILE_MENU_JG123.equals(item.getMuCode())) {
                        // Launches another installed app by package name through Utils. The menu
                        // name is passed along, presumably for its message when the app is
                        // missing.
                        Utils.doStartApplicationWithPackageName(getActivity(),CODE.APP_PACKAGE_JIAOGUAN,item.getMuName());
                    }else if (CODE.MOBILE_MENU_IDCARD.equals(item.getMuCode())) {
                        if (isLoggedIn()) {
                            if (PublicVariable.USER_INFO.getCardId() != null && !PublicVariable.USER_INFO.getCardId().isEmpty() && PublicVariable.USER_INFO.getPhone() != null && !PublicVariable.USER_INFO.getPhone().isEmpty()) {
                                startActivity(new Intent(getActivity(), IdcardHomeActivity.class));
                            }else{
                                dialogTips.show();
                            }
                        }else{
                            gotoLogin();
                        }
                    }else if (CODE.MOBILE_MENU_ACT_RECORDS.equals(item.getMuCode())) {
                        if (isLoggedIn()) {
                            if (PublicVariable.USER_INFO.getCardId() != null && !PublicVariable.USER_INFO.getCardId().isEmpty() && PublicVariable.USER_INFO.getPhone() != null && !PublicVariable.USER_INFO.getPhone().isEmpty()) {
                                startActivity(new Intent(getActivity(), ActivityRecordsHomeActivity.class));
                            }else{
                                dialogTips.show();
                            }
                        }else{
                            gotoLogin();
                        }
                    }else if (CODE.MOBILE_MENU_LST.equals(item.getMuCode())) {
                        Utils.doStartApplicationWithPackageName(getActivity(),CODE.APP_PACKAGE_LST,item.getMuName());
                    }else if (CODE.MOBILE_MENU_SPJK.equals(item.getMuCode())) {
                        if (isLoggedIn()) {
                            // Video surveillance opens only when the user's gov flag equals
                            // CODE.CUSTOM_TYPE_YES. Any other value, including null, shows a
                            // no-permission toast.
                            if (CODE.CUSTOM_TYPE_YES.equals(PublicVariable.USER_INFO.getGovEnabled())) {
                                startActivity(new Intent(getActivity(), JkVideoMainActivity.class));
                            }else{
                                Tips.show("暂无权限");
                            }
                        }else{
                            gotoLogin();
                        }
                    }else if (CODE.MOBILE_MENU_WGT.equals(item.getMuCode())) {
                        if (isLoggedIn()) {
                            // A new view model checks the session cookie, and its LiveData is
                            // observed with the hosting activity as the lifecycle owner. A false
                            // result logs out the UserCenter session (if one exists) and opens its
                            // login screen, and true opens its main screen. getActivity() must be
                            // an AppCompatActivity, or the cast fails.
                            LoginViewModel loginViewModel = new LoginViewModel();
                            loginViewModel.checkCookie();
                            loginViewModel.getCheckCookieLiveData().observe((AppCompatActivity)getActivity(), success -> {
                                if (!success) {
                                    if (UserCenter.get() != null) {
                                        UserCenter.get().logout();
                                    }
                                    Intent intent = new Intent(getActivity(), LoginTileTileActivity.class);
                                    getActivity().startActivity(intent);
                                } else {
                                    Intent intent= new Intent(getActivity(), MainTileActivity.class);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }else{
                            gotoLogin();
                        }
                    }else if (CODE.MOBILE_MENU_TRAVEL.equals(item.getMuCode())) {
                        Intent intent= new Intent(getActivity(), TravelWayActivity.class);
                        startActivity(intent);
                    }else if (CODE.MOBILE_MENU_PARTY_NEWS.equals(item.getMuCode())) {
                        Intent intent=new Intent(getActivity(), WxNewsListActivity.class);
                        // The news list is opened with the string extra "weekday" set to "4"; the
                        // value is passed as it stands.
                        intent.putExtra("weekday","4");
                        startActivity(intent);
                    }else if (CODE.CUSTOM_TYPE_MORE.equals(item.getMuCode())) {
                        if (isLoggedIn()) {
                            Intent intent=new Intent(getActivity(), MoreMenuActivity.class);
                            startActivity(intent);
                        }else{
                            gotoLogin();
                        }
                    }else {
                        // Any code not matched above only shows a coming-soon toast.
                        Tips.show("将请期待!");
                    }
                }
            }
        });
    }
    private void gotoLogin(){
        Intent intent = new Intent(getActivity(), LoginUserActivity.class);
        startActivity(intent);
    }
    /**
     * Asks the query-by-code endpoint for the app menu group. handlerUserMenu gets the reply.
     */
    public void getUserMenu(){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_Com_MENU);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handlerUserMenu), null);
    }
    /**
     * Parses the "data" array into MenuEntity rows. A JSONException only prints a stack trace, so
     * the shown and cached menu stay as they were.
     */
    private APIHelper.UIFragmentHandler handlerUserMenu = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int returnCode, Response response, Object requestExtend, String results, Map<String, Object> other) {

            try {
                JSONObject json = new JSONObject(results);
                String menu=json.getString("data");
                Gson gson=new Gson();
                // The old list is emptied before it is replaced. If Gson returns null or an empty
                // list, the block below is skipped and the adapter is not updated.
                if (myMenuList != null) {
                    myMenuList.clear();
                }
                myMenuList = gson.fromJson(menu, new TypeToken<List<MenuEntity>>(){}.getType());
                if (myMenuList != null && myMenuList.size() > 0) {
                    MenuEntity moreMenu=new MenuEntity();
                    moreMenu.setMuName("更多");
                    moreMenu.setIconUrl(CODE.CUSTOM_TYPE_MORE);
                    moreMenu.setMuCode(CODE.CUSTOM_TYPE_MORE);
                    // Keeps at most seven server entries and adds "更多". With 10 entries the result
                    // is subList(0,7) plus "更多", 8 items in two rows of four. With 3 entries it is
                    // 3 plus "更多", 4 items in one row.
                    final int size=myMenuList.size();
                    if (size > 7) {
                        myMenuList=myMenuList.subList(0,7);
                        myMenuList.add(moreMenu);
                    }else{
                        myMenuList.add(moreMenu);
                    }
                    // The adapter normally exists from initTopMenu, but it is created here if it
                    // is still null, so the reply is shown in either case.
                    if (myMenuAdapter == null) {
                        myMenuAdapter = new MyMenuTBAdapter(getActivity(), myMenuList);
                        recyclerViewMy.setAdapter(myMenuAdapter);
                    }else{
                        myMenuAdapter.setHomeList(myMenuList);
                    }
                    // The cache is replaced, not merged. All old rows are deleted and the trimmed
                    // list, including the synthetic "更多" row, is inserted in display order, so
                    // onResume later rebuilds exactly what was shown.
                    final int count=myMenuList.size();
                    QueryBuilder builder =menuEntityDao.queryBuilder();
                    if (builder != null && builder.list().size() > 0) {
                        menuEntityDao.deleteAll();
                    }
                    for (int mm = 0; mm < count; mm++) {
                        MenuEntity entity = myMenuList.get(mm);
                        menuEntityDao.insert(entity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Hands the URL to whichever installed app handles its scheme; no resolvability check is made
     * before startActivity.
     */
    private void gotoAlipayMiniApp(String url){
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(alipayIntent);
    }
    private void initMoreMenu(View view){
        recyclerViewMoreMenu = view.findViewById(R.id.recyclerViewMoreMenu);
        //设置固定大小
        recyclerViewMoreMenu.setHasFixedSize(true);
        recyclerViewMoreMenu.setNestedScrollingEnabled(false);
        // Pairs each title with its code by index. Both constant lists hold four entries, so four
        // beans are made.
        for(int i=0;i<LIST_TITLE_MORE_MENU.size();i++){
            //setting data for each item
            MenuBean dataBean = new MenuBean();
            dataBean.setText(LIST_TITLE_MORE_MENU.get(i));
            dataBean.setResourceCode(LIST_TITLE_MORE_MENU_CODE.get(i));
            dataBeanListMoreMenu.add(dataBean);
        }
        for(int i=0;i<dataBeanListMoreMenu.size();i++){
            // Icons come from HomeFactory by the same index, so that array needs at least as many
            // entries as the title list.
            int imageId = HomeFactory.imageUrlsMoreMenu[i];
            String text = dataBeanListMoreMenu.get(i).getText();
            String resourceCode=dataBeanListMoreMenu.get(i).getDes();
            String linkUrl = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";
            Home dataBean = new Home(imageId, text, linkUrl, resourceCode);
            //structure RecyclerView data
            homeListMoreMenu.add(dataBean);
        }
        // Two columns. The decoration adds 10 dp, converted to pixels, between items only, because
        // includeEdge is false and the outer edges get no spacing.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        recyclerViewMoreMenu.setLayoutManager(staggeredGridLayoutManager);
        //设置item之间的间隔
        int spanCount = 2;
        int spacing = ScreenUtils.dip2px(getActivity(),10);
        boolean includeEdge = false;
        recyclerViewMoreMenu.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        moreMenuAdapter = new HomeHorMenuAdapter(getContext(), homeListMoreMenu);
        recyclerViewMoreMenu.setAdapter(moreMenuAdapter);
        // The switch uses raw positions and follows the order of LIST_TITLE_MORE_MENU; reordering
        // that list without updating these cases would open the wrong screen.
        moreMenuAdapter.setmItemClickListener(new HomeHorMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position){
                    case 0:
                        Intent jobs = new Intent(getActivity(), PersonJobsActivity.class);
                        startActivity(jobs);
                        break;
                    case 1:
                         Intent resume=new Intent(getActivity(), ResumeListActivity.class);
                        startActivity(resume);
                        break;
                    case 2:
                        // Only the lawyer consultation entry needs a login, because it forwards
                        // the user's phone number as "mPhoneNumber".
                        if (!isLoggedIn()) {
                            gotoLogin();
                            break;
                        }
                        Intent law = new Intent(getActivity(), LawMainActivity.class);
                        law.putExtra("mPhoneNumber", PublicVariable.USER_INFO.getPhone());
                        startActivity(law);
                        break;
                    case 3:
                        Intent expandIntent = new Intent(getActivity(), ExpandActivity.class);
                        expandIntent.putExtra("title", "便民导航");
                        // The navigation screen gets a fixed title and a fixed category id.
                        expandIntent.putExtra("id", "5de78a1e6acf4cc5a8ba0e689f466a76");
                        startActivity(expandIntent);
                        break;
                }
            }
        });
    }
    @Override
    public void onInitData() {
        // The news request is sent once per view setup, not on each resume.
        getWxNews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty gov user reference selects the gov-version suffix for the title. Everyone
        // else, logged out users included, gets the citizen suffix.
        if (isLoggedIn()) {
            if (PublicVariable.USER_INFO.getRefGovUser() != null && !"".equals(PublicVariable.USER_INFO.getRefGovUser())) {
                tvAppName.setText(getString(R.string.app_name)+getString(R.string.govVersion));
            }else{
                tvAppName.setText(getString(R.string.app_name)+getString(R.string.citVersion));
            }
        }else{
            tvAppName.setText(getString(R.string.app_name)+getString(R.string.citVersion));
            // A logged-out user whose "config" preferences still have "login" set to true is sent
            // to the login screen on every resume until the flag or the session changes.
            SharedPreferences pf = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
            boolean log = pf.getBoolean("login", false);
            if (log){
                gotoLogin();
            }
        }
        // Cache first: rows in the table are shown and no request is made. The server is asked
        // only when the table is empty, so after the first successful reply later resumes read
        // from the database.
        QueryBuilder builder = menuEntityDao.queryBuilder();
        if (builder != null && builder.list().size() > 0) {
            //save local menu to mem.
            if (myMenuList != null) {
                myMenuList.clear();
            }
            myMenuList = builder.list();
            if (myMenuAdapter == null) {
                myMenuAdapter = new MyMenuTBAdapter(getActivity(), myMenuList);
                recyclerViewMy.setAdapter(myMenuAdapter);
            }else{
                myMenuAdapter.setHomeList(myMenuList);
            }
        }else{
            //download menu from server
            getUserMenu();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llOne:
                // Handles two layout ids that open the SSP screens; these ids are not among the
                // ones bound through @OnClick.
                Intent sspIntent=new Intent(getActivity(),SSPActivity.class);
                startActivity(sspIntent);
                break;
            case R.id.llTwo:
                Intent sspMessageIntent=new Intent(getActivity(),SspHomeActivity.class);
                startActivity(sspMessageIntent);
                break;
        }
    }

    private void getAppBannerData() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Same endpoint as the user menu, with the banner group code. Notices and carousel items
        // come back together in one list.
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_BANNER);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handlerAppBanner), null);
    }
    private APIHelper.UIFragmentHandler handlerAppBanner = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int returnCode, Response response, Object requestExtend, String results, Map<String, Object> other) {
            try {
                JSONObject json = new JSONObject(results);
                String resultsStr=json.getString("data");
                // Each response starts from empty lists, so repeated requests do not pile up
                // earlier entries.
                bannerBeanList =new ArrayList<>();
                noticeList =new ArrayList<>();
                Gson gson=new Gson();
                List<BannerBean> respList =gson.fromJson(resultsStr, new TypeToken<List<BannerBean>>(){}.getType());
                List<String> images = new ArrayList<>();
                List<String> infos = new ArrayList<>();
                if (respList != null && respList.size() > 0) {
                    // Each item goes to exactly one of the two lists, decided by its group code.
                    // Items with any other group code are dropped.
                    for(int i=0;i<respList.size();i++){
                        if (CODE.CODE_TYPE_NOTICE.equals(respList.get(i).getGroupCode())) {
                            infos.add(respList.get(i).getNeTitle());
                            noticeList.add(respList.get(i));
                        }else if (CODE.CODE_TYPE_BANNER.equals(respList.get(i).getGroupCode())) {
                            images.add(respList.get(i).getImagePath());
                            bannerBeanList.add(respList.get(i));
                        }
                    }
                }
                // startWithList runs twice; the second call uses the bottom-in/top-out animations.
                // Any ticker tap opens the notice list, whatever the position.
                if (infos.size() > 0) {
                    marqueeView.startWithList(infos);
                    marqueeView.startWithList(infos, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            Intent noticeListIntent=new Intent(getActivity(),NoticeListActivity.class);
                            startActivity(noticeListIntent);
                        }
                    });
                }else{
                    //默认的
                    infos.add("全新智慧双台子APP4.0上线了，更多功能敬请期待！");
                    marqueeView.startWithList(infos);
                    marqueeView.startWithList(infos, R.anim.anim_bottom_in, R.anim.anim_top_out);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and after a JSON error alike, so the wait dialog never stays
                // open after a response.
                hideWaitDialog();
            }
        }
    };
    private void getWxNews() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Requests up to four public-account items starting from offset 0.
        params.put("offset", "0");
        params.put("count", "4");
        params.put("dataSource", "GZH");
        new APIHelper().getJson(0, "1", APIConstant.API_PAGES_NEWS_WX, params, new APIHelper.CommonCallback(handlerWxNews), null);
    }

    private APIHelper.UIFragmentHandler handlerWxNews = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int returnCode, Response response, Object requestExtend, String results, Map<String, Object> other) {
            try {
                JSONObject json = new JSONObject(results);
                String resultsStr=json.getString("data");
                Gson gson=new Gson();
                // Only the first returned item is used; its content list supplies the titles.
                wxNewsList =gson.fromJson(resultsStr, new TypeToken<List<WxPageNews>>(){}.getType());
                if (wxNewsList != null && wxNewsList.size() > 0) {
                    List<WxPageNews.ContentBean> list=wxNewsList.get(0).getContent();
                    if (list != null && list.size() > 0) {
                        // Fills as many title views as there are entries, up to three. One entry
                        // sets title 1, two set titles 1 and 2, and five set titles 1–3 and ignore
                        // the rest. Views with no entry keep their layout text.
                        if (list.size() > 0 && list.size() < 2) {
                            tvNewsTitle1.setText(list.get(0).getTitle());
                            list.get(0).getTitle();
                        }else if (list.size() > 0 && list.size() < 3) {
                            tvNewsTitle1.setText(list.get(0).getTitle());
                            tvNewsTitle2.setText(list.get(1).getTitle());
                            list.get(0).getTitle();
                            list.get(1).getTitle();
                        }else if (list.size() > 2) {
                            tvNewsTitle1.setText(list.get(0).getTitle());
                            tvNewsTitle2.setText(list.get(1).getTitle());
                            tvNewsTitle3.setText(list.get(2).getTitle());
                            list.get(0).getTitle();
                            list.get(1).getTitle();
                            list.get(2).getTitle();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };
    /**
     * Fills the ticker with one placeholder line and a click listener that does nothing.
     */
    private void initMessage() {
        // add data
        List<String> infoList = new ArrayList<>();
        infoList.add("暂无公告内容，敬请期待...");
        marqueeView.startWithList(infoList);
        marqueeView.startWithList(infoList, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

            }
        });
    }

    /**
     * Uses the WeChat OpenSDK to ask WeChat to open the release build of the mini program whose
     * user name is id. The API object is registered under WXAppID.
     */
    private void launchWXMiniProgram(String WXAppID,String id){
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), WXAppID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * The search box and its container share one action, and so do the news block and its three
     * titles. Every news tap opens the public-account list.
     */
    @OnClick({R.id.ivMessage, R.id.et_content, R.id.ll_search, R.id.llWxNews, R.id.tvNewsTitle1, R.id.tvNewsTitle2, R.id.tvNewsTitle3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMessage:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                }else{
                    gotoLogin();
                }
                break;
            case R.id.et_content:
            case R.id.ll_search:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), SearchMenuListActivity.class));
                }else{
                    gotoLogin();
                }
                break;

            case R.id.llWxNews:
            case R.id.tvNewsTitle1:
            case R.id.tvNewsTitle2:
            case R.id.tvNewsTitle3:
                Intent intent=new Intent(getActivity(), WxNewsListActivity.class);
                intent.putExtra("type",CODE.CUSTOM_TYPE_GZH);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shared callback for the adapter listener interfaces this class implements; clicks that reach
     * it do nothing.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Dialog parts are created by initTipsView and initJcWeiXinTipsView and stay null until
     * onInitView has run.
     */
    private Dialog dialogTips;
    private Dialog dialogTipsJcWeixin;
    private View viewTips;
    private View viewTipsJcWeixin;
    private TextView tvSure;
    private TextView tvSureJcWeixin;
    private TextView tvCancel;
    private TextView tvCancelJcWeixin;
    private TextView tvNotice;
    private ImageView ivGB;
    private ImageView ivGBJcWeixin;
    /**
     * Builds the real-name tip dialog once and reuses it. Confirm opens AuthInfoActivity and then
     * dismisses; cancel and the close icon only dismiss.
     */
    private void initTipsView() {
        dialogTips = new Dialog(getContext());
        viewTips = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_tips, null);
        TextView title = viewTips.findViewById(R.id.tvTitle);
        tvSure = viewTips.findViewById(R.id.tvSure);
        tvCancel = viewTips.findViewById(R.id.tvCancel);
        ivGB = viewTips.findViewById(R.id.ivGB);
        //去掉背景
        dialogTips.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTips.setContentView(viewTips);
        // Not cancelable, so the back key and outside taps leave it open; only the three controls
        // below close it.
        dialogTips.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AuthInfoActivity.class));
                dialogTips.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTips.dismiss();
            }
        });

        ivGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTips.dismiss();
            }
        });
    }
    /**
     * Same pattern as initTipsView with a second layout; confirm leads to the account-binding
     * screen.
     */
    private void initJcWeiXinTipsView() {
        dialogTipsJcWeixin = new Dialog(getContext());
        viewTipsJcWeixin = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jc_weixin_tips, null);
        tvSureJcWeixin = viewTipsJcWeixin.findViewById(R.id.tvSure);
        tvCancelJcWeixin = viewTipsJcWeixin.findViewById(R.id.tvCancel);
        ivGBJcWeixin = viewTipsJcWeixin.findViewById(R.id.ivGB);
        //去掉背景
        dialogTipsJcWeixin.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTipsJcWeixin.setContentView(viewTipsJcWeixin);
        dialogTipsJcWeixin.setCancelable(false);
        tvSureJcWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BindAccountActivity.class));
                dialogTipsJcWeixin.dismiss();
            }
        });
        tvCancelJcWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTipsJcWeixin.dismiss();
            }
        });

        ivGBJcWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTipsJcWeixin.dismiss();
            }
        });
    }
    /**
     * Starts the package's launch intent when checkPackInfo finds it installed; otherwise it shows
     * a not-installed toast.
     */
    private void doStartApplicationWithPackageName(String packagename) {
        PackageManager packageManager=getActivity().getPackageManager();
        if (checkPackInfo(packagename)) {
            startActivity(packageManager.getLaunchIntentForPackage(packagename));
        }else{
            Tips.show("没有安装辽事通APP");
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. That is
     * caught, packageInfo stays null, and the method returns false.
     */
    private boolean checkPackInfo(String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
    /**
     * Carousel positions 0 to 2 all launch the same package; taps at other positions do nothing.
     */
    @Override
    public void OnBannerClick(int position) {
        switch (position) {
            case 0:
                doStartApplicationWithPackageName(CODE.APP_PACKAGE_LST);
                break;
            case 1:
                doStartApplicationWithPackageName(CODE.APP_PACKAGE_LST);
                break;
            case 2:
                doStartApplicationWithPackageName(CODE.APP_PACKAGE_LST);
                break;
        }
    }
    /**
     * Logged in means USER_INFO exists and has a non-null, non-empty user id. Null USER_INFO
     * returns false before any getter is called.
     */
    private boolean isLoggedIn(){
        return PublicVariable.USER_INFO != null && PublicVariable.USER_INFO.getUserId() != null && !"".equals(PublicVariable.USER_INFO.getUserId());
    }
}
