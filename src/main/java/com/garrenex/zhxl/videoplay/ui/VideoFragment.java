package com.garrenex.zhxl.videoplay.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.ui.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.ImageGrid1Adapter;
import com.garrenex.zhxl.videoplay.adapter.MarginDecoration;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveCallBack;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.CustomDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoFragment extends Fragment {

	@BindView(R.layout.abc_action_menu_layout)
	LinearLayout mBackLl1;
	@BindView(R.layout.abc_action_mode_bar)
	LinearLayout mBackLl2;
	@BindView(R.layout.abc_action_mode_close_item_material)
	LinearLayout mBackLl3;
	@BindView(R.layout.abc_activity_chooser_view)
	LinearLayout mBackLl4;
	@BindView(R.layout.abc_screen_simple_overlay_action_mode)
	FrameLayout mFl;

	@BindView(com.raltaro.zhstz.R.layout.activity_setting)
	RelativeLayout mRv2;
	@BindView(com.raltaro.zhstz.R.layout.activity_display_image)
	ImageView mIvDirection5;
	@BindView(com.raltaro.zhstz.R.layout.common_navigation_bar)
	View view3;

	@BindView(com.raltaro.zhstz.R.layout.activity_tile_form_of_person_search)
	TextureView mSv1;
	@BindView(com.raltaro.zhstz.R.layout.activity_tile_form_of_venues)
	TextureView mSv2;
	@BindView(com.raltaro.zhstz.R.layout.activity_tile_login)
	TextureView mSv3;
	@BindView(com.raltaro.zhstz.R.layout.activity_tile_main)
	TextureView mSv4;

	@BindView(com.raltaro.zhstz.R.layout.activity_records_home)
	ProgressBar mPbLoading;
	@BindView(com.raltaro.zhstz.R.layout.activity_records_phone_list)
	ProgressBar mPbLoading1;
	@BindView(com.raltaro.zhstz.R.layout.activity_register)
	ProgressBar mPbLoading2;
	@BindView(com.raltaro.zhstz.R.layout.activity_report_edit)
	ProgressBar mPbLoading3;
	@BindView(com.raltaro.zhstz.R.layout.activity_self_handle)
	RelativeLayout mRv1;
	@BindView(com.raltaro.zhstz.R.layout.activity_single_call)
	RelativeLayout mRv3;
	@BindView(com.raltaro.zhstz.R.layout.activity_ssp_home)
	RelativeLayout mRv4;
	@BindView(com.raltaro.zhstz.R.layout.activity_coming_soon) ImageView mIvDirection11;
	@BindView(com.raltaro.zhstz.R.layout.activity_evaluate)
	ImageView mIvDirection9;
	@BindView(com.raltaro.zhstz.R.layout.activity_collect_path)
	ImageView mIvDirection10;
	@BindView(com.raltaro.zhstz.R.layout.activity_company_info) ImageView mIvDirection12;
	@BindView(com.raltaro.zhstz.R.layout.activity_endisable_service)
	ImageView mIvDirection8;
	@BindView(com.raltaro.zhstz.R.layout.activity_edit_street)
	ImageView mIvDirection7;
	@BindView(com.raltaro.zhstz.R.layout.activity_display_one_image)
	ImageView mIvDirection6;
	@BindView(com.raltaro.zhstz.R.layout.activity_case_detail_base)
	ImageView mIvDel1;
	@BindView(com.raltaro.zhstz.R.layout.activity_case_list)
	ImageView mIvDel2;
	@BindView(com.raltaro.zhstz.R.layout.activity_case_search)
	ImageView mIvDel3;
	@BindView(com.raltaro.zhstz.R.layout.activity_change_password)
	ImageView mIvDel4;
	@BindView(com.raltaro.zhstz.R.layout.activity_default)
	ImageView mIvDirection4;
	@BindView(com.raltaro.zhstz.R.layout.activity_conversation_tip)
	ImageView mIvDirection3;
	@BindView(com.raltaro.zhstz.R.layout.activity_complete_info)
	ImageView mIvDirection2;
	@BindView(com.raltaro.zhstz.R.layout.activity_change_phone_next) ImageView mIvDirection1;
	@BindView(com.raltaro.zhstz.R.layout.activity_bus_route)
	ImageView mIvCollection4;
	@BindView(com.raltaro.zhstz.R.layout.activity_bind_party_account)
	ImageView mIvCollection3;
	@BindView(com.raltaro.zhstz.R.layout.activity_bind_account)
	ImageView mIvCollection2;
	@BindView(com.raltaro.zhstz.R.layout.activity_base_toolbar)
	ImageView mIvCollection1;
	@BindView(com.raltaro.zhstz.R.layout.activity_banner)
	ImageView mIvAdd4;
	@BindView(com.raltaro.zhstz.R.layout.activity_auth_info)
	ImageView mIvAdd3;
	@BindView(com.raltaro.zhstz.R.layout.activity_approval_detail)
	ImageView mIvAdd2;
	@BindView(com.raltaro.zhstz.R.layout.activity_add_temporary_idcard)
	ImageView mIvAdd1;
	@BindView(com.raltaro.zhstz.R.layout.activity_add_records) ImageView mIv4;
	@BindView(com.raltaro.zhstz.R.layout.activity_add_quick_report) ImageView mIv3;

	@BindView(com.raltaro.zhstz.R.layout.activity_add_note) ImageView mIv2;
	@BindView(com.raltaro.zhstz.R.layout.activity_add_complaint_advice) ImageView mIv1;

	@BindView(com.raltaro.zhstz.R.layout.activity_laws_list)
	LinearLayout mLl1;
	@BindView(com.raltaro.zhstz.R.layout.activity_lawyer_main)
	LinearLayout mLl2;
	@BindView(com.raltaro.zhstz.R.layout.activity_lawyer_main2)
	LinearLayout mLl3;
	@BindView(com.raltaro.zhstz.R.layout.activity_lawyers_detaily)
	LinearLayout mLl4;
	@BindView(com.raltaro.zhstz.R.layout.activity_patrol_search)
	LinearLayout mLlVideoGrid;
	@BindView(com.raltaro.zhstz.R.layout.activity_select_location)
	RecyclerView mRv;

	@BindView(com.raltaro.zhstz.R.layout.brvah_quick_view_load_more)
	View view1;
	@BindView(com.raltaro.zhstz.R.layout.activity_webview_with_state_bar)
	TextView mTv3;
	@BindView(com.raltaro.zhstz.R.layout.activity_webview_nav)
	TextView mTv1;
	@BindView(com.raltaro.zhstz.R.layout.activity_wisdom_city_mag_home)
	TextView mTv4;
	@BindView(com.raltaro.zhstz.R.layout.activity_webview_tbs)
	TextView mTv2;
	@BindView(com.raltaro.zhstz.R.layout.activity_way_search_main)
	Toolbar mToolbar;
	@BindView(com.raltaro.zhstz.R.layout.common_progress_dialog)
	View view4;
	@BindDimen(R.drawable.abc_seekbar_thumb_material)
	int mImageSpacing;
	@BindView(com.raltaro.zhstz.R.layout.activity_lawyers_list)
	LinearLayout mLl5;
	@BindView(com.raltaro.zhstz.R.layout.cmp_customer_actionbar)
	View view2;
	@BindView(com.raltaro.zhstz.R.layout.activity_law_msg)
	LinearLayout mLl0;
	@BindView(com.raltaro.zhstz.R.layout.activity_line_detail)
	LinearLayout mLl6;
	private LiveControl mLiveControl1;
	private LiveControl mLiveControl2;
	private LiveControl mLiveControl3;
	private LiveControl mLiveControl4;
	private ChangeEvent changeEvent;
	private List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
	private ImageGrid1Adapter mAdapter;
	/**
	 * 最大销毁等待时间 （五分钟）
	 **/
	private static final int MAX_STOP_TIME = 60 * 1000 * 5;
	private CustomDialog dialog;
	private PopupWindow mPwMenu;
	private String mName1, mName2, mName3, mName4;
	private String mUrl1, mUrl2, mUrl3, mUrl4;
	private String mId1, mId2, mId3, mId4;
	/**
	 * mStopHandler is created on the thread that constructs the fragment, so the stop runnables
	 * posted to it run on that thread's looper.
	 */
	private Handler mStopHandler = new Handler();
	private Handler mMessageHandler = new MyHandler();
	private ArrayList<String> mSelectAvatarPath = new ArrayList<>();
	/**
	 * 状态 选择了 1
	 **/
	private static final int STATUS_SELECTED_1 = 1;
	private static final int STATUS_SELECTED_2 = 2;
	private static final int STATUS_SELECTED_3 = 3;
	private static final int STATUS_SELECTED_4 = 4;
	/**
	 * STATUS_UNSELECTED is -1 so that it never collides with the tile indexes 1 to 4 used by
	 * mStatus and startLive.
	 */
	private static final int STATUS_UNSELECTED = -1;
	/**
	 * Holds the index of the selected tile. initView sets it to STATUS_SELECTED_1, so a fresh view
	 * starts with the first tile selected.
	 */
	private int mStatus = STATUS_UNSELECTED;
	private String msg;
	private boolean mFlag = false;
	/** 是否 收藏 **/
	private boolean mCollect1 = false;
	private boolean mCollect2 = false;
	private boolean mCollect3 = false;
	private boolean mCollect4 = false;
	/** 是否 联动 **/
	private boolean mIsCasCade1 = false;
	private boolean mIsCasCade2 = false;
	private boolean mIsCasCade3 = false;
	private boolean mIsCasCade4 = false;
	private String code;
	private List<NewModuleResponse.BodyBean.ItemListBean> mImageList = new ArrayList<>();

	private String mFolderName = "";
	private String mFolderId = "";
	private String type = "";
	private String resCode = "";
	private String url = "";
	private String presetId = "";
	private String presetName = "";
	private String presetStatus = "";
	private String presetIndex = "1";
	private List<String> mPresetIdList = new ArrayList<>();
	private List<String> mPresetNameList = new ArrayList<>();
	private List<String> mPresetStatusList = new ArrayList<>();
	private List<String> mPresetIndexList = new ArrayList<>();

	/** 停止播放1回调 **/
	private Runnable mStopRunnable1 = new Runnable() {

		@Override
		public void run() {
			// 停止 切换提示底色 1
			changeStatus(false);
			closeLive(STATUS_SELECTED_1);
			// The dialogs are checked for null because this may run before either one has been
			// created.
			if(mBottomDialog!=null){
				mBottomDialog.dismiss();
			}
			if(dialog!=null){
				dialog.dismiss();
			}
			// The preset fields are cleared only when the popup was actually showing, so
			// selections held while it is closed are kept.
			if (mPwMenu != null && mPwMenu.isShowing()) {
				mPwMenu.dismiss();
				presetId = "";
				presetName = "";
				presetStatus = "";
			}
		}
	};

	/** 停止播放2回调 **/
	private Runnable mStopRunnable2 = new Runnable() {

		@Override
		public void run() {
			// 停止 切换提示底色 2
			changeStatus(false);
			closeLive(STATUS_SELECTED_2);
			if(mBottomDialog!=null){
				mBottomDialog.dismiss();
			}
			if(dialog!=null){
				dialog.dismiss();
			}
		}
	};

	/** 停止播放3回调 **/
	private Runnable mStopRunnable3 = new Runnable() {

		@Override
		public void run() {
			// 停止 切换提示底色 3
			changeStatus(false);
			closeLive(STATUS_SELECTED_3);
			if(mBottomDialog!=null){
				mBottomDialog.dismiss();
			}
			if(dialog!=null){
				dialog.dismiss();
			}
		}
	};

	/** 停止播放4回调 **/
	private Runnable mStopRunnable4 = new Runnable() {

		@Override
		public void run() {
			// 停止 切换提示底色4
			changeStatus(false);
			closeLive(STATUS_SELECTED_4);
			if(mBottomDialog!=null){
				mBottomDialog.dismiss();
			}
			if(dialog!=null){
				dialog.dismiss();
			}
		}
	};

	public String userInfoId = "";
	protected ProgressDialog mProgDialog;

	/**
	 * The type is passed through the arguments Bundle rather than a constructor, because the
	 * framework recreates fragments with the no-argument constructor and restores only the
	 * arguments.
	 */
	public static VideoFragment newInstance(String type) {
		VideoFragment topFragment = new VideoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		topFragment.setArguments(bundle);
		return topFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.garrenex.zhxl.videoplay.R.layout.fragment_surface_video, container, false);
		// The views must be bound before initView runs, because initView dereferences mIv4,
		// mLlVideoGrid and mRv right away.
		ButterKnife.bind(this, rootView);
		// The isRegistered check avoids registering twice when the view is recreated while the
		// fragment instance survives, because EventBus throws on a duplicate registration.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initView();
		return rootView;
	}

	/**
	 * 切换 到全屏模式
	 * */
	private void switchFullScreen(String resCode, String url, String collect, String name, boolean cascade) {
		// Shows a toast and returns without starting the player when this check passes. Otherwise
		// the player activity is always launched.
		if ("null".equals(resCode) && TextUtils.isEmpty(resCode)
				&& TextUtils.isEmpty(mId1)
				&& TextUtils.isEmpty(mId2)
				&& TextUtils.isEmpty(mId3)
				&& TextUtils.isEmpty(mId4)) {
			Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent(getActivity(), RtspPlayerActivity.class);

		// The selected tile's id takes priority over the resCode argument. resCode is sent only
		// while mStatus is STATUS_UNSELECTED or some other value outside 1 to 4.
		if (mStatus == STATUS_SELECTED_1) {
			intent.putExtra("code", mId1);
		} else if (mStatus == STATUS_SELECTED_2) {
			intent.putExtra("code", mId2);
		} else if (mStatus == STATUS_SELECTED_3) {
			intent.putExtra("code", mId3);
		} else if (mStatus == STATUS_SELECTED_4) {
			intent.putExtra("code", mId4);
		} else {
			intent.putExtra("code", resCode);
		}
		// The collect flag accepts either "Y"/"N" or "true"/"false". Any other value, including
		// null, leaves the extra unset, so the receiving activity falls back to its own default.
		if ("Y".equals(collect)) {
			intent.putExtra("collect", true);
		} else if("N".equals(collect)){
			intent.putExtra("collect", false);
		}else if("true".equals(collect)){
			intent.putExtra("collect", true);
		}else if("false".equals(collect)){
			intent.putExtra("collect", false);
		}
		intent.putExtra("cascade", cascade);
		intent.putExtra("name", name);
		intent.putExtra("extra_url", url);
		intent.putExtra("userId", getUserInfoId());
		startActivity(intent);
	}

	/***
	 * 浏览记录
	 *
	 * */
	private void getHistoryList() {
		Map<String, String> map = new HashMap<>();
		map.put("APP_USER_ID", getUserInfoId());
		// The request needs only the user id. On success the adapter's list is replaced wholesale
		// instead of appended to, so repeated loads never duplicate entries.
		HttpUtil.post(this, ServerAddress.GET_HISTORY, map, new ResultCallback<NewModuleResponse>() {
			@Override
			public void onDataReceived(NewModuleResponse response) {
				// The progress dialog is dismissed on both the success and the error path, so it
				// never stays up once a response or failure has arrived.
				dissmissProgressDialog();
				// Any status other than 200 shows the server's exception text. If that text is
				// null, the message displayed is "null".
				if (response.getStatus() == 200) {
					mImageList.clear();
					mImageList.addAll(response.getBody().getJkinfohistoryList());
					mAdapter.setData(mImageList);
				} else {
					Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(int error) {
				super.onError(error);
				dissmissProgressDialog();
				// A transport failure shows a fixed network-error toast and leaves the existing
				// list unchanged.
				Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void initView() {

		mIv4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_change);

		// Each LiveControl reports back with its own fixed tile index, so sendMessageCase can tell
		// the four streams apart even though they share one callback shape.
		mLiveControl1 = new LiveControl();
		mLiveControl1.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int msg1) {
				sendMessageCase(what, msg1, STATUS_SELECTED_1);
			}
		});

		mLiveControl2 = new LiveControl();
		mLiveControl2.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int msg1) {
				sendMessageCase(what, msg1, STATUS_SELECTED_2);
			}
		});

		mLiveControl3 = new LiveControl();
		mLiveControl3.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int msg1) {
				sendMessageCase(what, msg1, STATUS_SELECTED_3);
			}
		});

		mLiveControl4 = new LiveControl();
		mLiveControl4.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int msg1) {
				sendMessageCase(what, msg1, STATUS_SELECTED_4);
			}
		});

		/** 关闭预置位弹窗 **/
		mLlVideoGrid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPwMenu.isShowing()) {
					mPwMenu.dismiss();
					presetId = "";
					presetName = "";
					presetStatus = "";
				}
			}
		});

		// The history strip scrolls horizontally. The orientation given to the constructor and the
		// one set afterwards are the same.
		LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);//第一个参数是上下文对象，第二个是这个线性布局的方向（竖直还是水平那么）
		linerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//创建时设置方向也街可以后来set
		mAdapter = new ImageGrid1Adapter(getActivity());
		mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// A history entry whose CODE is the literal string "null" is rejected with a toast
				// and is not played.
				if ("null".equals(mImageList.get(position).getCODE())) {
					Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// The history row is copied into the channel-list item type so that history clicks
				// go through the same getVideoPlay path as items picked from the channel list.
				DialogListItem.BodyBean.ChannelListBean item = new DialogListItem.BodyBean.ChannelListBean();
				item.setIS_COLLECTION(mImageList.get(position).getIS_COLLECTION());
				item.setNAME(mImageList.get(position).getNAME());
				item.setCODE(mImageList.get(position).getCODE());
				item.setSOURCE_TYPE(mImageList.get(position).getSOURCE_TYPE());
				item.setPREVIEW_URL(mImageList.get(position).getPREVIEW_URL());
				getVideoPlay(item);
			}
		});
		mRv.setLayoutManager(linerLayoutManager);
		mRv.setAdapter(mAdapter);
		// The same spacing dimension is used for both margins of every item.
		mRv.addItemDecoration(new MarginDecoration(mImageSpacing, mImageSpacing));

		/** 设置 模块 切换 默认为 该模块图片 选中状态**/
		mStatus = STATUS_SELECTED_1;
		setLine();

		changeStatus(false);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 展示弹窗
	 * */
	private BottomDialog mBottomDialog;

	/**
	 * Each tile is stopped before its URL is set and playback restarts, so calling this again for
	 * a tile that is already playing replaces the stream instead of running a second one. An index
	 * outside 1 to 4 does nothing.
	 */
	private void startLive(int index) {
		if (index == 1) {
			mLiveControl1.stop();
			// The loading spinner is shown before playback starts. The tile's add icon is hidden
			// so the TextureView is what the user sees.
			mPbLoading.setVisibility(View.VISIBLE);
			mLiveControl1.setLiveParams(mUrl1);// 传入视频url
			mSv1.setVisibility(View.VISIBLE);
			mIvAdd1.setVisibility(View.GONE);
			mLiveControl1.startLive(mSv1);// 开始视频直播
		}

		if (index == 2) {
			mLiveControl2.stop();
			mPbLoading1.setVisibility(View.VISIBLE);
			mLiveControl2.setLiveParams(mUrl2);// 传入视频url
			mSv2.setVisibility(View.VISIBLE);
			mIvAdd2.setVisibility(View.GONE);
			mLiveControl2.startLive(mSv2);// 开始视频直播
		}

		if (index == 3) {
			mLiveControl3.stop();
			mPbLoading2.setVisibility(View.VISIBLE);
			mLiveControl3.setLiveParams(mUrl3);// 传入视频url
			mSv3.setVisibility(View.VISIBLE);
			mIvAdd3.setVisibility(View.GONE);
			mLiveControl3.startLive(mSv3);// 开始视频直播
		}

		if (index == 4) {
			mLiveControl4.stop();
			mPbLoading3.setVisibility(View.VISIBLE);
			mLiveControl4.setLiveParams(mUrl4);// 传入视频url
			mSv4.setVisibility(View.VISIBLE);
			mIvAdd4.setVisibility(View.GONE);
			mLiveControl4.startLive(mSv4);// 开始视频直播
		}
	}

}
