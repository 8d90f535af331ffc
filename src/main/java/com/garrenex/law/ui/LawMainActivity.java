/*
 * Runs a home screen for a legal-services section: an auto-advancing banner of three built-in
 * images with indicator dots, two grids filled from server responses, and a category picker that
 * opens a lawyer list. onCreate binds the views, init wires the pager listeners, fires two POST
 * requests whose callbacks fill adaper1 and adaper2, and attaches both grids, and then loadBanner
 * builds the dots, attaches the pager adapter and starts the timer. The timer thread and the page
 * listener both write mBannerPosition, touches on the pager stop and restart the timer, and
 * onDestroy stops it. The caller's "mPhoneNumber" intent extra is passed to both adapters and to
 * every LawyersListActivity launched here.
 */
package com.garrenex.law.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.law.R2;
import com.garrenex.law.adapter.HomeBannerPagerAdapter;
import com.garrenex.law.adapter.LawMainAdapter;
import com.garrenex.law.adapter.LawyersMainAdapter;
import com.garrenex.law.entity.BannersBean;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.utils.BottomDialog;
import com.garrenex.law.utils.DialogListItem;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.law.utils.OnItemClickListener1;
import com.garrenex.law.utils.ResultCallback;
import com.garrenex.law.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Relies on BaseActivity to call getLayoutResId; everything else on this screen is set up from
 * onCreate.
 */
public class LawMainActivity extends BaseActivity {


    @BindView(R2.id.back)
    ImageView ivBack;

    /**
     * Holds one dot ImageView per banner image; loadBanner adds them in banner order.
     */
    @BindView(R2.id.ll_dot)
    LinearLayout mLayoutDot;

    /**
     * Category grid with four columns, fed by adaper1 from the channel-list request in init.
     */
    @BindView(R2.id.rv1)
    RecyclerView mRv1;

    /**
     * Lawyer grid with two columns, fed by adaper2 from the LAWYER_HOME_LIST request in init.
     */
    @BindView(R2.id.rv2)
    RecyclerView mRv2;

    /**
     * Created in init before its request is sent, so the response callback always has an adapter
     * to fill.
     */
    LawMainAdapter adaper1;


    /**
     * Same pattern as adaper1, for the second request and the two-column grid.
     */
    LawyersMainAdapter adaper2;

    /**
     * Rebuilt from scratch on every successful btn_more1 response; the previous dialog object is
     * simply replaced.
     */
    private BottomDialog bd1;
    /**
     * Gets one wrapper object per channel on each btn_more1 response; it is cleared together with
     * list so taps do not pile up entries.
     */
    private List<DialogListItem> mList = new ArrayList<>();

    /**
     * Flat copies of the channels from the latest btn_more1 response; this exact list is handed to
     * the bottom dialog.
     */
    private ArrayList<DialogListItem.BodyBean.ChannelListBean> list = new ArrayList<>();

    /**
     * Shows the banner pages; its adapter is set in loadBanner, after init has already registered
     * the listeners.
     */
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    /**
     * Number of real banner images, 3 after loadBanner; it must be non-zero before any page is
     * selected, because onPageSelected divides by it.
     */
    private int mBannerSize;
    /**
     * Both timer fields are null whenever auto-scrolling is stopped; startTimer always replaces
     * them with new objects.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Current pager index, written on the UI thread by onPageSelected and on the timer thread by
     * each tick.
     */
    private int mBannerPosition = 0;
    /**
     * Page count handed to the pager adapter and modulus for the timer counter, so auto-scroll
     * indices stay in 0 to 99.
     */
    private final int FAKE_BANNER_SIZE = 100;
    /**
     * Parallel to the banner list: entry j is the dot for image j, which onPageSelected re-tints.
     */
    private List<ImageView> dotImageList = new ArrayList<>();

    /**
     * The order matters: ButterKnife.bind must run before init, because init calls methods on the
     * bound mViewPager, mRv1 and mRv2, which are null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
        // Runs after init so the page-change listener is already registered when the banner
        // adapter is attached and the timer begins.
        loadBanner();

    }

    @Override
    protected int getLayoutResId() {
        return com.garrenex.law.R.layout.activity_law_main;
    }

    /**
     * Creates the adapters, registers the pager listeners, sends the two list requests, and
     * attaches the grids; the callbacks write into the same adapter objects attached here, so data
     * lands in the visible lists whenever it arrives.
     */
    private void init() {
        adaper1 = new LawMainAdapter(LawMainActivity.this);
        adaper2 = new LawyersMainAdapter(LawMainActivity.this);

        // Only onPageSelected does work; the scroll callbacks are empty.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping the timer counter in step with the page actually shown means a manual
                // swipe makes the next tick continue from the swiped page.
                mBannerPosition = position;
                // Maps a pager index to a real banner index. Example: with 3 banners, page 7 gives
                // 7 % 3 = 1, so the second dot turns to ic_pic_3 and the others to ic_pic_4.
                int i = position % mBannerSize;
                // Every dot is rewritten on each selection, so exactly one dot shows the selected
                // image afterwards.
                for (int j = 0; j < dotImageList.size(); j++) {
                    if (j == i) {
                        dotImageList.get(j).setImageResource(com.garrenex.law.R.drawable.ic_pic_3);
                    } else {
                        dotImageList.get(j).setImageResource(com.garrenex.law.R.drawable.ic_pic_4);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // pause the automatic banner scrolling while the user touches the pager
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and MOVE both stop the timer; stopTimer is harmless when it is already
                // stopped, so the repeated MOVE events are safe.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stopTimer();
                        break;

                    // Only ACTION_UP restarts auto-scrolling, with a fresh 5-second delay before
                    // the next tick.
                    case MotionEvent.ACTION_UP:
                        startTimer();
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still receives it
                // and the user can swipe normally.
                return false;
            }
        });


        // Request body for the category grid; the same SERVICE_TYPE value is sent again by the
        // btn_more1 request.
        Map<String, String> map1 = new HashMap<>();
        map1.put("SERVICE_TYPE", "FWLB_004");
        HttpUtil.post(LawMainActivity.this, ServerAddress.HOME_PAGE_CHANNELLIST1, map1, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean bean) {
                // Only status 200 fills the grid; any other status leaves it as it was, without a
                // message.
                if (bean.getStatus() == 200) {
                    // The empty second argument and the caller's phone number are passed through
                    // as given; getStringExtra yields null when the intent has no "mPhoneNumber".
                    adaper1.setData(bean, "", getIntent().getStringExtra("mPhoneNumber"));
                }
            }

            @Override
            public void onError(int statusCode) {
                // The base callback runs first, then a short toast reporting a network connection
                // failure is shown.
                super.onError(statusCode);
                Toast.makeText(LawMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

        // This request sends null as its parameter map, unlike the channel-list request above.
        HttpUtil.post(LawMainActivity.this, ServerAddress.LAWYER_HOME_LIST, null, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean bean) {
                if (bean.getStatus() == 200) {
                    adaper2.setData(bean, "", getIntent().getStringExtra("mPhoneNumber"));
                }
            }

            @Override
            public void onError(int statusCode) {
                super.onError(statusCode);
                Toast.makeText(LawMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

        // Four columns for categories; the lawyer grid below uses two.
        mRv1.setLayoutManager(new GridLayoutManager(LawMainActivity.this, 4));
        mRv1.setAdapter(adaper1);
        // Nested scrolling is turned off on both grids, so they scroll with their parent rather
        // than on their own.
        mRv1.setNestedScrollingEnabled(false);

        mRv2.setLayoutManager(new GridLayoutManager(LawMainActivity.this, 2));
        mRv2.setAdapter(adaper2);
        mRv2.setNestedScrollingEnabled(false);
        // Runs right after attaching; the data itself comes from the setData calls in the response
        // callbacks.
        adaper1.notifyDataSetChanged();
        adaper2.notifyDataSetChanged();


    }


    /**
     * One handler serves four ids and branches on the clicked view's id.
     */
    @OnClick({R2.id.back, R2.id.tv_msg, R2.id.btn_more1, R2.id.btn_more2})
    void onClick(View v) {
        if (v.getId() == com.garrenex.law.R.id.back) {
            finish();
        } else if (v.getId() == com.garrenex.law.R.id.tv_msg) {
            // Opens the message screen without passing any extras.
            startActivity(new Intent(LawMainActivity.this, LawMessageActivity.class));
        } else if (v.getId() == com.garrenex.law.R.id.btn_more1) {
            // The progress dialog stays up until the answer arrives or the request fails in
            // onError.
            showProgressDialog("");
            // Same request body as the category grid in init, sent to a different address for the
            // picker's data.
            Map<String, String> map1 = new HashMap<>();
            map1.put("SERVICE_TYPE", "FWLB_004");
            HttpUtil.post(LawMainActivity.this, ServerAddress.SERVICE_PAGE_CHANNELLIST1, map1, new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem result) {
                    // With any status other than 200, no dialog is built, but the progress dialog
                    // is still dismissed below.
                    if (result.getStatus() == 200) {
                        // Clearing both lists first keeps a second tap from adding the channels
                        // twice.
                        mList.clear();
                        list.clear();
                        // Copies each received channel field by field into a new bean, so the
                        // dialog holds its own objects rather than the response's. An empty
                        // channel list skips the loop and leads to a dialog with no items.
                        for (int i = 0; i < result.getBody().getChannelList().size(); i++) {
                            DialogListItem.BodyBean.ChannelListBean channelListBean = new DialogListItem.BodyBean.ChannelListBean();
                            channelListBean.setId(result.getBody().getChannelList().get(i).getId());
                            channelListBean.setLink_type(result.getBody().getChannelList().get(i).getLink_type());
                            channelListBean.setName(result.getBody().getChannelList().get(i).getName());
                            channelListBean.setSort(result.getBody().getChannelList().get(i).getSort());
                            channelListBean.setIcon(result.getBody().getChannelList().get(i).getIcon());
                            channelListBean.setLink_url(result.getBody().getChannelList().get(i).getLink_url());
                            channelListBean.setRemark(result.getBody().getChannelList().get(i).getRemark());
                            channelListBean.setCode(result.getBody().getChannelList().get(i).getCode());
                            channelListBean.setRequired_login(result.getBody().getChannelList().get(i).getRequired_login());
                            channelListBean.setNeed_right(result.getBody().getChannelList().get(i).getNeed_right());

                            // Each pass wraps the shared list in a new BodyBean and
                            // DialogListItem; every wrapper in mList therefore refers to the same
                            // list object and sees all channels once the loop ends.
                            DialogListItem.BodyBean bean = new DialogListItem.BodyBean();
                            list.add(channelListBean);
                            bean.setChannelList(list);
                            DialogListItem bean2 = new DialogListItem();
                            bean2.setBody(bean);
                            mList.add(bean2);
                        }
                        // The dialog is built only after the loop, so it receives the complete
                        // list; the constructor's numeric arguments are passed as they stand.
                        bd1 = new BottomDialog(LawMainActivity.this, 1, 0)
                                .title("请选择分类")
                                .addItems(list)
                                .itemClick1(new OnItemClickListener1() {
                                    @Override
                                    public void click(DialogListItem.BodyBean.ChannelListBean channelListBean) {
                                        // Routes on the channel's code, which must not be null,
                                        // since a switch on a null String throws
                                        // NullPointerException. Codes ZHSF_001 through ZHSF_038
                                        // all do the same thing; any other code does nothing.
                                        switch (channelListBean.getCode()) {
                                            // Each case opens LawyersListActivity with three
                                            // extras: the channel name as "title", its id as "id",
                                            // and the caller's phone number as "userId", which may
                                            // be null.
                                            case "ZHSF_001":
                                                Intent in1 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in1.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in1.putExtra("title", channelListBean.getName());
                                                in1.putExtra("id", channelListBean.getId());
                                                startActivity(in1);
                                                break;
                                            case "ZHSF_002":
                                                Intent in2 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in2.putExtra("title", channelListBean.getName());
                                                in2.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in2.putExtra("id", channelListBean.getId());
                                                startActivity(in2);
                                                break;
                                            case "ZHSF_003":
                                                Intent in3 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in3.putExtra("title", channelListBean.getName());
                                                in3.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in3.putExtra("id", channelListBean.getId());
                                                startActivity(in3);
                                                break;
                                            case "ZHSF_004":
                                                Intent in4 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in4.putExtra("title", channelListBean.getName());
                                                in4.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in4.putExtra("id", channelListBean.getId());
                                                startActivity(in4);
                                                break;
                                            case "ZHSF_005":
                                                Intent in5 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in5.putExtra("title", channelListBean.getName());
                                                in5.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in5.putExtra("id", channelListBean.getId());
                                                startActivity(in5);
                                                break;
                                            case "ZHSF_006":
                                                Intent in6 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in6.putExtra("title", channelListBean.getName());
                                                in6.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in6.putExtra("id", channelListBean.getId());
                                                startActivity(in6);
                                                break;
                                            case "ZHSF_007":
                                                Intent in7 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in7.putExtra("title", channelListBean.getName());
                                                in7.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in7.putExtra("id", channelListBean.getId());
                                                startActivity(in7);
                                                break;

                                            case "ZHSF_008":
                                                Intent in8 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in8.putExtra("title", channelListBean.getName());
                                                in8.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in8.putExtra("id", channelListBean.getId());
                                                startActivity(in8);
                                                break;
                                            case "ZHSF_009":
                                                Intent in9 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in9.putExtra("title", channelListBean.getName());
                                                in9.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in9.putExtra("id", channelListBean.getId());
                                                startActivity(in9);
                                                break;
                                            case "ZHSF_010":
                                                Intent in10 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in10.putExtra("title", channelListBean.getName());
                                                in10.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in10.putExtra("id", channelListBean.getId());
                                                startActivity(in10);
                                                break;
                                            case "ZHSF_011":
                                                Intent in11 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in11.putExtra("title", channelListBean.getName());
                                                in11.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in11.putExtra("id", channelListBean.getId());
                                                startActivity(in11);
                                                break;
                                            case "ZHSF_012":
                                                Intent in12 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in12.putExtra("title", channelListBean.getName());
                                                in12.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in12.putExtra("id", channelListBean.getId());
                                                startActivity(in12);
                                                break;
                                            case "ZHSF_013":
                                                Intent in13 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in13.putExtra("title", channelListBean.getName());
                                                in13.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in13.putExtra("id", channelListBean.getId());
                                                startActivity(in13);
                                                break;
                                            case "ZHSF_014":
                                                Intent in14 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in14.putExtra("title", channelListBean.getName());
                                                in14.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in14.putExtra("id", channelListBean.getId());
                                                startActivity(in14);
                                                break;
                                            case "ZHSF_015":
                                                Intent in15 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in15.putExtra("title", channelListBean.getName());
                                                in15.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in15.putExtra("id", channelListBean.getId());
                                                startActivity(in15);
                                                break;
                                            case "ZHSF_016":
                                                Intent in16 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in16.putExtra("title", channelListBean.getName());
                                                in16.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in16.putExtra("id", channelListBean.getId());
                                                startActivity(in16);
                                                break;
                                            case "ZHSF_017":
                                                Intent in17 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in17.putExtra("title", channelListBean.getName());
                                                in17.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in17.putExtra("id", channelListBean.getId());
                                                startActivity(in17);
                                                break;
                                            case "ZHSF_018":
                                                Intent in18 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in18.putExtra("title", channelListBean.getName());
                                                in18.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in18.putExtra("id", channelListBean.getId());
                                                startActivity(in18);
                                                break;
                                            case "ZHSF_019":
                                                Intent in19 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in19.putExtra("title", channelListBean.getName());
                                                in19.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in19.putExtra("id", channelListBean.getId());
                                                startActivity(in19);
                                                break;
                                            case "ZHSF_020":
                                                Intent in20 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in20.putExtra("title", channelListBean.getName());
                                                in20.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in20.putExtra("id", channelListBean.getId());
                                                startActivity(in20);
                                                break;
                                            case "ZHSF_021":
                                                Intent in21 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in21.putExtra("title", channelListBean.getName());
                                                in21.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in21.putExtra("id", channelListBean.getId());
                                                startActivity(in21);
                                                break;
                                            case "ZHSF_022":
                                                Intent in22 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in22.putExtra("title", channelListBean.getName());
                                                in22.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in22.putExtra("id", channelListBean.getId());
                                                startActivity(in22);
                                                break;
                                            case "ZHSF_023":
                                                Intent in23 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in23.putExtra("title", channelListBean.getName());
                                                in23.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in23.putExtra("id", channelListBean.getId());
                                                startActivity(in23);
                                                break;
                                            case "ZHSF_024":
                                                Intent in24 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in24.putExtra("title", channelListBean.getName());
                                                in24.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in24.putExtra("id", channelListBean.getId());
                                                startActivity(in24);
                                                break;
                                            case "ZHSF_025":
                                                Intent in25 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in25.putExtra("title", channelListBean.getName());
                                                in25.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in25.putExtra("id", channelListBean.getId());
                                                startActivity(in25);
                                                break;
                                            case "ZHSF_026":
                                                Intent in26 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in26.putExtra("title", channelListBean.getName());
                                                in26.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in26.putExtra("id", channelListBean.getId());
                                                startActivity(in26);
                                                break;
                                            case "ZHSF_027":
                                                Intent in27 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in27.putExtra("title", channelListBean.getName());
                                                in27.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in27.putExtra("id", channelListBean.getId());
                                                startActivity(in27);
                                                break;
                                            case "ZHSF_028":
                                                Intent in28 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in28.putExtra("title", channelListBean.getName());
                                                in28.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in28.putExtra("id", channelListBean.getId());
                                                startActivity(in28);
                                                break;
                                            case "ZHSF_029":
                                                Intent in29 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in29.putExtra("title", channelListBean.getName());
                                                in29.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in29.putExtra("id", channelListBean.getId());
                                                startActivity(in29);
                                                break;
                                            case "ZHSF_030":
                                                Intent in30 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in30.putExtra("title", channelListBean.getName());
                                                in30.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in30.putExtra("id", channelListBean.getId());
                                                startActivity(in30);
                                                break;
                                            case "ZHSF_031":
                                                Intent in31 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in31.putExtra("title", channelListBean.getName());
                                                in31.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in31.putExtra("id", channelListBean.getId());
                                                startActivity(in31);
                                                break;
                                            case "ZHSF_032":
                                                Intent in32 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in32.putExtra("title", channelListBean.getName());
                                                in32.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in32.putExtra("id", channelListBean.getId());
                                                startActivity(in32);
                                                break;
                                            case "ZHSF_033":
                                                Intent in33 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in33.putExtra("title", channelListBean.getName());
                                                in33.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in33.putExtra("id", channelListBean.getId());
                                                startActivity(in33);
                                                break;
                                            case "ZHSF_034":
                                                Intent in34 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in34.putExtra("title", channelListBean.getName());
                                                in34.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in34.putExtra("id", channelListBean.getId());
                                                startActivity(in34);
                                                break;
                                            case "ZHSF_035":
                                                Intent in35 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in35.putExtra("title", channelListBean.getName());
                                                in35.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in35.putExtra("id", channelListBean.getId());
                                                startActivity(in35);
                                                break;
                                            case "ZHSF_036":
                                                Intent in36 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in36.putExtra("title", channelListBean.getName());
                                                in36.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in36.putExtra("id", channelListBean.getId());
                                                startActivity(in36);
                                                break;
                                            case "ZHSF_037":
                                                Intent in37 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in37.putExtra("title", channelListBean.getName());
                                                in37.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in37.putExtra("id", channelListBean.getId());
                                                startActivity(in37);
                                                break;
                                            // ZHSF_038 is the last code handled; like every case
                                            // before it, it puts the same three extras, in a
                                            // different order, which makes no difference to the
                                            // Intent.
                                            case "ZHSF_038":
                                                Intent in38 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                                in38.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
                                                in38.putExtra("title", channelListBean.getName());
                                                in38.putExtra("id", channelListBean.getId());
                                                startActivity(in38);
                                                break;
                                        }

                                    }
                                });
                        // Shown before the progress dialog is dismissed just below, within the
                        // same callback.
                        bd1.show();
                    }
                    // The progress dialog is dismissed here, whatever the status, and also in
                    // onError.
                    dissmissProgressDialog();
                }

                // A failed request never shows the picker; the progress dialog is closed and a
                // short data-error toast appears.
                @Override
                public void onError(int statusCode) {
                    super.onError(statusCode);
                    dissmissProgressDialog();
                    Toast.makeText(LawMainActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (v.getId() == com.garrenex.law.R.id.btn_more2) {
            // Unlike the picker cases, this launch passes no "id" extra, only a fixed "title"
            // meaning recommended lawyers and the caller's phone number.
            Intent in = new Intent(LawMainActivity.this, LawyersListActivity.class);
            in.putExtra("userId",getIntent().getStringExtra("mPhoneNumber"));
            in.putExtra("title", "推荐律师");
            startActivity(in);
        }
    }

    /**
     * Builds the banner from three drawables bundled with the app, not from the network, then
     * creates the dots, attaches the pager adapter and starts auto-scrolling.
     */
    private void loadBanner() {
        List<BannersBean.BodyBean.BannerListBean> bannerList = new ArrayList<>();
        BannersBean.BodyBean.BannerListBean bean1 = new BannersBean.BodyBean.BannerListBean();
        // The picture field holds the drawable's resource id written out as decimal text; how the
        // pager adapter reads it back depends on HomeBannerPagerAdapter.
        bean1.setPicture(String.valueOf(com.garrenex.law.R.drawable.lvshi01));
        bannerList.add(bean1);

        BannersBean.BodyBean.BannerListBean bean2 = new BannersBean.BodyBean.BannerListBean();
        bean2.setPicture(String.valueOf(com.garrenex.law.R.drawable.lvshi02));
        bannerList.add(bean2);

        BannersBean.BodyBean.BannerListBean bean3 = new BannersBean.BodyBean.BannerListBean();
        bean3.setPicture(String.valueOf(com.garrenex.law.R.drawable.lvshi03));
        bannerList.add(bean3);

        // Set before the dots and the adapter are created, so onPageSelected never divides by zero
        // once pages exist.
        mBannerSize = bannerList.size();
        for (int i = 0; i < mBannerSize; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 80 by 60 pixels with 10 pixels on each side; LinearLayout.LayoutParams
            // takes raw pixels, not density-independent units.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(80, 60);
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            imageView.setLayoutParams(layoutParams);
            dotImageList.add(imageView);
            // The first dot starts out selected to match page 0; this uses the same two drawables
            // that onPageSelected switches between.
            if (i == 0) {
                imageView.setImageResource(com.garrenex.law.R.drawable.ic_pic_3);
            } else {
                imageView.setImageResource(com.garrenex.law.R.drawable.ic_pic_4);
            }
            mLayoutDot.addView(imageView);

        }
        // The adapter is given the real banner count and a page count of FAKE_BANNER_SIZE, which
        // is also the timer's modulus.
        HomeBannerPagerAdapter pagerAdapter = new HomeBannerPagerAdapter(this, bannerList,
                mViewPager, mBannerSize, FAKE_BANNER_SIZE);
        mViewPager.setAdapter(pagerAdapter);
        startTimer();
    }

    /**
     * Every call creates a new Timer and TimerTask. A cancelled java.util.Timer cannot take new
     * tasks, so stopTimer throws both away and this method rebuilds them.
     */
    private void startTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer keeps its own page counter in the range 0 to 99, one step per tick.
                // The modulus FAKE_BANNER_SIZE is the page count given to the pager adapter in
                // loadBanner. Example: 97 becomes 98 on the next tick, and 98 becomes 99.
                mBannerPosition = (mBannerPosition + 1) % FAKE_BANNER_SIZE;
                // TimerTask.run runs on the Timer's background thread, while ViewPager must be
                // changed on the main thread, so the page change is posted there; the runnable
                // reads mBannerPosition when it runs, not at the tick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At counter 99 the pager jumps, without animation, to page mBannerSize -
                        // 1, which is 2 with three banners. If the page changes, onPageSelected
                        // resets mBannerPosition to 2, so the next tick moves on to page 3. All
                        // other values scroll there smoothly.
                        if (mBannerPosition == 99) {
                            mViewPager.setCurrentItem(mBannerSize - 1, false);
                        } else {
                            mViewPager.setCurrentItem(mBannerPosition);
                        }
                    }
                });

            }
        };
        // First tick after 5000 ms, then one every 5000 ms, measured from when each run starts;
        // every restart from ACTION_UP waits the full 5 seconds again.
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 5000, 5000);
    }

    /**
     * Safe to call repeatedly or before startTimer; fields that are already null are skipped.
     */
    private void stopTimer() {
        // Timer.cancel drops pending ticks and ends the timer thread; nulling the field marks the
        // stopped state.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The task is cancelled as well, so a task that is not yet running will not run.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Stopping the timer ends its thread, so it no longer posts page changes to the finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so no further ticks are scheduled once teardown begins.
        stopTimer();
        super.onDestroy();
    }
}
