/*
 * Runs a four-cell live camera screen: each cell plays one stream through its own LiveControl onto
 * a TextureView, and a shared toolbar captures frames, opens camera control and preset dialogs,
 * goes full screen, and switches between showing every cell and only the selected one. mStatus
 * names the selected cell, and filling a cell, full screen and camera control all act on it.
 * Bottom dialogs for resources and collections report back through EventBus ChangeEvents, which
 * onChangeEvent dispatches by message text to the HTTP helpers. Player callbacks reach MyHandler
 * through sendMessageCase, which records viewing history and arms a per-cell timer that later
 * closes the cell.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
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
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.ImageGrid1Adapter;
import com.garrenex.zhxl.videoplay.adapter.MarginDecoration;
import com.garrenex.zhxl.videoplay.adapter.VideoFolderAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DateUtil;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.FlashHelper;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveCallBack;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener1;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener2;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener3;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener4;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.CustomDialog;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Hosts four video slots in fixed positions. Slot n uses mIdn, mNamen, mUrln, mLiveControln, and
 * its own views: the n-suffixed ones, except that slot 1's loading bar is mPbLoading and slot n's
 * is mPbLoading(n-1) for n from 2 to 4. Keep this mapping in step when adding or renaming fields.
 *
 * Fragment that mirrors the collected state of up to four channel slots; each slot has an icon
 * view, a boolean collected flag and the channel code it shows (mIdN).
 *
 * Holds twelve arrow images over the video; each direction command flashes some arrows and hides
 * the rest, so at most one direction's arrows flash at a time.
 */
public class VideoFragment extends Fragment {

	/**
	 * Back overlay of cell 1. setToolbar shows it only while slot 1 is selected, its player
	 * reports state 2 and no bottom dialog is showing; closeLive and the two list buttons hide it.
	 * mBackLl2 to mBackLl4 follow the same rules for slots 2 to 4, always together with that
	 * slot's delete and collect icons.
	 */
	@BindView(R2.id.backll1)
	LinearLayout mBackLl1;
	@BindView(R2.id.backll2)
	LinearLayout mBackLl2;
	@BindView(R2.id.backll3)
	LinearLayout mBackLl3;
	@BindView(R2.id.backll4)
	LinearLayout mBackLl4;
	@BindView(R2.id.fl)
	FrameLayout mFl;

	/**
	 * Container of cell 2: tapping it selects slot 2 unless single-cell mode is on, changeVideo
	 * hides it while another slot is enlarged, and closeLive paints its background back to the
	 * fixed empty-cell color.
	 */
	@BindView(R2.id.rv2)
	RelativeLayout mRv2;
	/**
	 * Arrow for DOWN: showAnimationDirection rotates it to 270 degrees and flashes it while a DOWN
	 * command is held.
	 */
	@BindView(R2.id.iv_direction5)
	ImageView mIvDirection5;
	/**
	 * Divider that setLine paints red when slot 1 or 2 is selected and black otherwise;
	 * changeVideo blacks it out in single-cell mode.
	 */
	@BindView(R2.id.view3)
	View view3;

	/**
	 * Surfaces the four players draw on. startLive makes one visible before handing it to
	 * LiveControl.startLive, while closeLive and changeVideo use INVISIBLE rather than GONE, so a
	 * surface keeps its place in the layout. Taps on a surface go to the same selection code as
	 * taps on its container.
	 */
	@BindView(R2.id.sv1)
	TextureView mSv1;
	@BindView(R2.id.sv2)
	TextureView mSv2;
	@BindView(R2.id.sv3)
	TextureView mSv3;
	@BindView(R2.id.sv4)
	TextureView mSv4;

	/**
	 * Loading bars, shown by startLive and hidden either when MyHandler sees message code 2 for
	 * the slot or when closeLive tears the slot down.
	 */
	@BindView(R2.id.pb_loading)
	ProgressBar mPbLoading;
	@BindView(R2.id.pb_loading1)
	ProgressBar mPbLoading1;
	@BindView(R2.id.pb_loading2)
	ProgressBar mPbLoading2;
	@BindView(R2.id.pb_loading3)
	ProgressBar mPbLoading3;
	/**
	 * Containers of cells 1, 3 and 4; each gets the same treatment as mRv2 for its own slot
	 * number.
	 */
	@BindView(R2.id.rv1)
	RelativeLayout mRv1;
	@BindView(R2.id.rv3)
	RelativeLayout mRv3;
	@BindView(R2.id.rv4)
	RelativeLayout mRv4;
	/**
	 * mIvDirection9 to mIvDirection12 are the zoom arrows. showAnimationDirection shows and
	 * flashes all four together and gives each a rotation that differs by 180 degrees between
	 * ZOOM_IN and ZOOM_OUT, e.g. mIvDirection9 at 45 for ZOOM_IN and 225 for ZOOM_OUT.
	 */
	@BindView(R2.id.iv_direction11) ImageView mIvDirection11;
	@BindView(R2.id.iv_direction9)
	ImageView mIvDirection9;
	@BindView(R2.id.iv_direction10)
	ImageView mIvDirection10;
	@BindView(R2.id.iv_direction12) ImageView mIvDirection12;
	/**
	 * Arrow for RIGHT, rotated to 180 degrees.
	 */
	@BindView(R2.id.iv_direction8)
	ImageView mIvDirection8;
	/**
	 * Arrow for LEFT, rotated to 0 degrees.
	 */
	@BindView(R2.id.iv_direction7)
	ImageView mIvDirection7;
	/**
	 * Arrow for RIGHT_DOWN, rotated to 225 degrees.
	 */
	@BindView(R2.id.iv_direction6)
	ImageView mIvDirection6;
	/**
	 * Delete icons; a tap calls closeLive with the icon's slot number, which also tears down the
	 * selected slot when that is a different one.
	 */
	@BindView(R2.id.iv_del1)
	ImageView mIvDel1;
	@BindView(R2.id.iv_del2)
	ImageView mIvDel2;
	@BindView(R2.id.iv_del3)
	ImageView mIvDel3;
	@BindView(R2.id.iv_del4)
	ImageView mIvDel4;
	/**
	 * Arrow for LEFT_DOWN, rotated to 315 degrees.
	 */
	@BindView(R2.id.iv_direction4)
	ImageView mIvDirection4;
	/**
	 * Arrow for RIGHT_UP, rotated to 135 degrees.
	 */
	@BindView(R2.id.iv_direction3)
	ImageView mIvDirection3;
	/**
	 * Arrow for UP, rotated to 90 degrees.
	 */
	@BindView(R2.id.iv_direction2)
	ImageView mIvDirection2;
	/**
	 * Arrow for LEFT_UP, rotated to 45 degrees. closeLive stops and hides all twelve arrows
	 * whichever slot it closes.
	 */
	@BindView(R2.id.iv_direction1) ImageView mIvDirection1;
	/**
	 * Collect icons. Each image change is paired with its mCollectN flag, ic_collected1 with true
	 * and ic_collection1 with false, because onClick decides from the flag alone whether to open
	 * the folder screen or cancel the collection.
	 */
	@BindView(R2.id.iv_collect4)
	ImageView mIvCollection4;
	@BindView(R2.id.iv_collect3)
	ImageView mIvCollection3;
	@BindView(R2.id.iv_collect2)
	ImageView mIvCollection2;
	@BindView(R2.id.iv_collect1)
	ImageView mIvCollection1;
	/**
	 * Add buttons, visible while a slot is empty: startLive hides the slot's button and closeLive
	 * shows it again. A tap selects that slot and opens the resource list at the root code.
	 */
	@BindView(R2.id.iv_add4)
	ImageView mIvAdd4;
	@BindView(R2.id.iv_add3)
	ImageView mIvAdd3;
	@BindView(R2.id.iv_add2)
	ImageView mIvAdd2;
	@BindView(R2.id.iv_add1)
	ImageView mIvAdd1;
	/**
	 * mIv4 gets its image once in initView; mIv1 to mIv3 are the capture, control and full-screen
	 * icons that changeStatus swaps between its two drawable sets.
	 */
	@BindView(R2.id.iv4) ImageView mIv4;
	@BindView(R2.id.iv3) ImageView mIv3;

	@BindView(R2.id.iv2) ImageView mIv2;
	@BindView(R2.id.iv1) ImageView mIv1;

	/**
	 * Row containers: changeVideo keeps mLl1 when slot 1 or 2 is selected and mLl2 when slot 3 or
	 * 4 is, and shows both while all cells are displayed.
	 */
	@BindView(R2.id.ll1)
	LinearLayout mLl1;
	@BindView(R2.id.ll2)
	LinearLayout mLl2;
	/**
	 * mLl3, mLl4 and mLl5 are the capture, control and full-screen buttons whose clickability
	 * changeStatus switches; changeStatus leaves the view-switch button mLl6 alone.
	 */
	@BindView(R2.id.ll3)
	LinearLayout mLl3;
	@BindView(R2.id.ll4)
	LinearLayout mLl4;
	/**
	 * Grid holding the four cells. Its click closes the preset popup, its bottom is added to the
	 * toolbar's bottom as an argument of every BottomDialog, and its height positions the preset
	 * wheel.
	 */
	@BindView(R2.id.ll_video_grid)
	LinearLayout mLlVideoGrid;
	/**
	 * Horizontal history list fed by getHistoryList through mAdapter.
	 */
	@BindView(R2.id.rv)
	RecyclerView mRv;

	/**
	 * Divider painted red by setLine for slots 1 and 3.
	 */
	@BindView(R2.id.view1)
	View view1;
	@BindView(R2.id.tv3)
	TextView mTv3;
	@BindView(R2.id.tv1)
	TextView mTv1;
	/**
	 * Label of the view-switch button, rewritten by changeVideo before mFlag flips.
	 */
	@BindView(R2.id.tv4)
	TextView mTv4;
	@BindView(R2.id.tv2)
	TextView mTv2;
	@BindView(R2.id.toolbar)
	Toolbar mToolbar;
	/**
	 * Divider painted red by setLine for slots 3 and 4.
	 */
	@BindView(R2.id.view4)
	View view4;
	/**
	 * Spacing from resources, passed as both arguments of the MarginDecoration on the history
	 * list.
	 */
	@BindDimen(R2.dimen.image_thumbnail_spacing)
	int mImageSpacing;
	@BindView(R2.id.ll5)
	LinearLayout mLl5;
	/**
	 * Divider painted red by setLine for slots 2 and 4.
	 */
	@BindView(R2.id.view2)
	View view2;
	/**
	 * Anchor below which showDashboard drops its control popup.
	 */
	@BindView(R2.id.ll0)
	LinearLayout mLl0;
	@BindView(R2.id.ll6)
	LinearLayout mLl6;
	/**
	 * One player per slot, created in initView with a callback that tags each message with the
	 * slot number; startLive, closeLive and onStop need initView to have run first.
	 */
	private LiveControl mLiveControl1;
	private LiveControl mLiveControl2;
	private LiveControl mLiveControl3;
	private LiveControl mLiveControl4;
	/**
	 * Last ChangeEvent that carried a non-empty message. It is kept after handling, so setToolbar,
	 * onResume and the collect and cancel callbacks still read it later and can act on a message
	 * several steps old.
	 */
	private ChangeEvent changeEvent;
	/**
	 * Folders shown by showCollectFolder; getFolderList clears and refills it, and adapter
	 * positions index straight into it.
	 */
	private List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
	/**
	 * Adapter for history thumbnails; its item click copies an entry and plays it in the selected
	 * slot.
	 */
	private ImageGrid1Adapter mAdapter;
	/**
	 * 最大销毁等待时间 （五分钟）
	 **/
	private static final int MAX_STOP_TIME = 60 * 1000 * 5;
	/**
	 * Shared CustomDialog field. changeCollectFolder, deleteCollectVideo, showCollectFolder and
	 * newCollectFolder each replace it and their buttons read the field, so they act on the most
	 * recent dialog; the stop timers dismiss whatever it holds.
	 */
	private CustomDialog dialog;
	/**
	 * Shared popup field used by both showDashboard and the preset wheel built on flagUp; each
	 * path that closes it for the wheel also clears presetId, presetName and presetStatus.
	 */
	private PopupWindow mPwMenu;
	/**
	 * Display names per slot, built in getVideoPlay and sent to the full-screen and folder
	 * screens; closeLive empties them.
	 */
	private String mName1, mName2, mName3, mName4;
	/**
	 * Stream URLs per slot; a non-empty value is what reloadVideo and changeVideo treat as an
	 * occupied slot.
	 */
	private String mUrl1, mUrl2, mUrl3, mUrl4;
	/**
	 * Camera codes per slot. An empty code marks a free slot, and every collection update compares
	 * its code against these four.
	 */
	private String mId1, mId2, mId3, mId4;
	/**
	 * Runs the four auto-close timers; MyHandler removes a slot's runnable before posting it
	 * again, so each slot has at most one pending timer.
	 */
	private Handler mStopHandler = new Handler();
	/**
	 * Receives player callbacks packed by sendMessageCase; being created with the fragment, it
	 * uses the looper of the thread that constructed the fragment.
	 */
	private Handler mMessageHandler = new MyHandler();
	/**
	 * Paths to compress for a history entry; insertHistory clears it and adds exactly one path per
	 * call.
	 */
	private ArrayList<String> mSelectAvatarPath = new ArrayList<>();
	/**
	 * 状态 选择了 1
	 **/
	private static final int STATUS_SELECTED_1 = 1;
	/**
	 * Slot numbers 2 to 4. Much of the code compares mStatus with the bare literals 1 to 4
	 * instead, so these values must stay equal to their slot numbers.
	 */
	private static final int STATUS_SELECTED_2 = 2;
	private static final int STATUS_SELECTED_3 = 3;
	private static final int STATUS_SELECTED_4 = 4;
	/**
	 * No slot selected; the capture, control and full-screen tests pair it with a non-empty slot
	 * id and mFlag.
	 */
	private static final int STATUS_UNSELECTED = -1;
	/**
	 * Starts unselected, but initView sets it to slot 1; taps, add buttons and selectN events then
	 * move it between 1 and 4.
	 */
	private int mStatus = STATUS_UNSELECTED;
	/**
	 * Copy of the last non-empty event message, compared by the dispatch chain in onChangeEvent.
	 */
	private String msg;
	/**
	 * Single-cell mode flag. Each changeVideo call flips it, so after an odd number of calls only
	 * the selected cell shows; while it is true, taps on cells and selectN events leave the
	 * selection alone.
	 */
	private boolean mFlag = false;
	/** 是否 收藏 **/
	private boolean mCollect1 = false;
	private boolean mCollect2 = false;
	private boolean mCollect3 = false;
	private boolean mCollect4 = false;
	/** 是否 联动 **/
	private boolean mIsCasCade1 = false;
	/**
	 * Cascade flags for slots 2 to 4, like mIsCasCade1: getVideoPlay sets a flag true for
	 * SOURCE_TYPE cascade and false for self. A true flag makes the control button refuse the slot
	 * and makes MyHandler attach a captured frame to the history entry.
	 */
	private boolean mIsCasCade2 = false;
	private boolean mIsCasCade3 = false;
	private boolean mIsCasCade4 = false;
	/**
	 * Camera code captured when the control dialog opens from the ll4 button. Direction, preset
	 * and playback requests sent from events use it, so they keep targeting that camera even after
	 * another slot is selected.
	 */
	private String code;
	/**
	 * History entries shown by mAdapter, replaced in place on each successful fetch.
	 */
	private List<NewModuleResponse.BodyBean.ItemListBean> mImageList = new ArrayList<>();
	/**
	 * Last folder or category opened in a bottom dialog, remembered so the collect and cancel
	 * callbacks can reload the same list.
	 */
	private DialogListItem.BodyBean.ChannelListBean mChannelListBean;

	/**
	 * Folder picked in showCollectFolder, defaulting to the first one returned; mFolderId is sent
	 * as TYPE when a collection is added.
	 */
	private String mFolderName = "";
	private String mFolderId = "";
	/**
	 * Current collection category id, empty for the top level. loadCollectionList sets it,
	 * showCollectionList clears it, and a back event closes the dialog at the top level or returns
	 * to the top level from a category.
	 */
	private String type = "";
	/**
	 * Resource folder code shown in the resource dialog, reused by compareCollection and the
	 * cancel callbacks to reload that folder.
	 */
	private String resCode = "";
	/**
	 * Stream URL captured together with code when the control dialog opens; playback on playUp
	 * runs only while it is non-empty.
	 */
	private String url = "";
	/**
	 * Preset selected on the wheel: presetStatus Y enables the call and delete buttons and N greys
	 * them out.
	 */
	private String presetId = "";
	private String presetName = "";
	private String presetStatus = "";
	/**
	 * One-based wheel position as text, so row 0 gives "1"; the call button subtracts one again to
	 * index mPresetIdList.
	 */
	private String presetIndex = "1";
	/**
	 * Four parallel lists with one entry per wheel row, aligned by index; each refresh clears all
	 * four and refills them in the same order from one response.
	 */
	private List<String> mPresetIdList = new ArrayList<>();
	private List<String> mPresetNameList = new ArrayList<>();
	private List<String> mPresetStatusList = new ArrayList<>();
	private List<String> mPresetIndexList = new ArrayList<>();

	/** 停止播放1回调 **/
	private Runnable mStopRunnable1 = new Runnable() {

		// Fires MAX_STOP_TIME, 60 * 1000 * 5 = 300000 ms, after slot 1 last reported message code
		// 2. closeLive(1) also closes the selected slot if that is another one, and the bottom
		// dialog and custom dialog are dismissed with it. Only this timer also closes the shared
		// popup and clears the preset selection.
		@Override
		public void run() {
			// 停止 切换提示底色 1
			changeStatus(false);
			closeLive(STATUS_SELECTED_1);
			if(mBottomDialog!=null){
				mBottomDialog.dismiss();
			}
			if(dialog!=null){
				dialog.dismiss();
			}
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

		// Slot 2 timer: the same steps as slot 1's with closeLive(2), but it leaves the shared
		// popup open; the slot 3 and slot 4 timers below match it.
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

	/**
	 * User id sent as APP_USER_ID in requests, as phone in the permission check and as the userId
	 * extra of launched screens; it stays empty until setUserInfoId is called.
	 */
	public String userInfoId = "";
	/**
	 * One progress dialog shared by every request; showProgressDialog explains how overlapping
	 * requests share it.
	 */
	protected ProgressDialog mProgDialog;

	/**
	 * Builds the fragment with the given text stored under the key type in its arguments.
	 */
	public static VideoFragment newInstance(String type) {
		VideoFragment topFragment = new VideoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		topFragment.setArguments(bundle);
		return topFragment;
	}

	/**
	 * ButterKnife.bind has to run before initView, which reads the bound views. The EventBus
	 * registration is guarded so a second view creation on the same instance does not register
	 * twice; onDestroy unregisters.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.garrenex.zhxl.videoplay.R.layout.fragment_surface_video, container, false);
		ButterKnife.bind(this, rootView);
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
		if ("null".equals(resCode) && TextUtils.isEmpty(resCode)
				&& TextUtils.isEmpty(mId1)
				&& TextUtils.isEmpty(mId2)
				&& TextUtils.isEmpty(mId3)
				&& TextUtils.isEmpty(mId4)) {
			Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
			return;
		}

		// The code extra follows the selected slot: with mStatus 2 it is mId2 whatever resCode
		// holds, and resCode is used only when no slot is selected.
		Intent intent = new Intent(getActivity(), RtspPlayerActivity.class);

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
		// Accepts both Y/N and true/false, because the full-screen button passes String.valueOf of
		// the boolean flag; any other text leaves the collect extra out.
		if ("Y".equals(collect)) {
			intent.putExtra("collect", true);
		} else if("N".equals(collect)){
			intent.putExtra("collect", false);
		}else if("true".equals(collect)){
			intent.putExtra("collect", true);
		}else if("false".equals(collect)){
			intent.putExtra("collect", false);
		}
		// The player screen also gets the cascade flag, display name, stream URL and user id.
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
		// Fetches viewing history for the user. On status 200 the list is replaced in place and
		// handed to the adapter, otherwise the server's exception text is shown. It runs on every
		// resume, after each history insert and on a refresh value in msg3.
		Map<String, String> map = new HashMap<>();
		map.put("APP_USER_ID", getUserInfoId());
		HttpUtil.post(this, ServerAddress.GET_HISTORY, map, new ResultCallback<NewModuleResponse>() {
			@Override
			public void onDataReceived(NewModuleResponse response) {
				dissmissProgressDialog();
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
				Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Wires the four players, the history list and the initial selection. Each player's callback
	 * goes through sendMessageCase with its own slot number, which is how MyHandler knows which
	 * cell a message belongs to.
	 */
	private void initView() {

		mIv4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_change);

		mLiveControl1 = new LiveControl();
		mLiveControl1.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int errCode) {
				sendMessageCase(what, errCode, STATUS_SELECTED_1);
			}
		});

		mLiveControl2 = new LiveControl();
		mLiveControl2.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int errCode) {
				sendMessageCase(what, errCode, STATUS_SELECTED_2);
			}
		});

		mLiveControl3 = new LiveControl();
		mLiveControl3.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int errCode) {
				sendMessageCase(what, errCode, STATUS_SELECTED_3);
			}
		});

		mLiveControl4 = new LiveControl();
		mLiveControl4.setLiveCallBack(new LiveCallBack() {
			@Override
			public void onMessageCallback(int what, int errCode) {
				sendMessageCase(what, errCode, STATUS_SELECTED_4);
			}
		});

		/** 关闭预置位弹窗 **/
		mLlVideoGrid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on the grid background closes an open preset popup and forgets the
				// selected preset.
				if (mPwMenu != null && mPwMenu.isShowing()) {
					mPwMenu.dismiss();
					presetId = "";
					presetName = "";
					presetStatus = "";
				}
			}
		});

		LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);//第一个参数是上下文对象，第二个是这个线性布局的方向（竖直还是水平那么）
		linerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//创建时设置方向也街可以后来set
		mAdapter = new ImageGrid1Adapter(getActivity());
		mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// A history entry whose code is the literal text null is refused before any
				// request; other entries are copied into a ChannelListBean so getVideoPlay can
				// treat them like dialog items.
				if ("null".equals(mImageList.get(position).getCODE())) {
					Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
					return;
				}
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
		mRv.addItemDecoration(new MarginDecoration(mImageSpacing, mImageSpacing));

		/** 设置 模块 切换 默认为 该模块图片 选中状态**/
		mStatus = STATUS_SELECTED_1;
		// Slot 1 starts selected; changeStatus(false) then greys out capture, control and full
		// screen until a player reports message code 2.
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
	 * Starts the stream of slot index: the old stream is stopped first, the URL must already be in
	 * mUrlN, and the loading bar stays visible until MyHandler or closeLive hides it. Values
	 * outside 1 to 4 do nothing.
	 */
	private void startLive(int index) {
		if (index == 1) {
			mLiveControl1.stop();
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


    /**
     * 关闭播放器
     */
    private void closeLive(int channel) {
        // 关闭指定通道以及当前选中通道的直播
        if ((channel == 1) || mStatus == 1) {
            // Slot 1 teardown runs when channel is 1 or slot 1 is selected: closeLive(3) with
            // mStatus 1 resets slots 1 and 3, while closeLive(1) with mStatus 1 resets only slot
            // 1.
            mLiveControl1.stop();
            mPbLoading.setVisibility(View.GONE);
            mRv1.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd1.setVisibility(View.VISIBLE);
            mIvDel1.setVisibility(View.GONE);
            mSv1.setVisibility(View.INVISIBLE);
            mIvCollection1.setVisibility(View.GONE);
            mBackLl1.setVisibility(View.GONE);

            // Each teardown branch stops and hides all twelve arrows, since the arrows are shared
            // by all slots rather than kept per slot.
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            // Emptying the id and URL marks the slot free for reloadVideo, changeVideo and the
            // collection checks; mCollectN and mIsCasCadeN keep their values until the slot is
            // filled again.
            mId1 = "";
            mUrl1 = "";
            mName1 = "";
        }
        // Same teardown for slot 2, taken when channel is 2 or slot 2 is selected; its loading bar
        // is mPbLoading1.
        if ((channel == 2) || mStatus == 2) {
            mLiveControl2.stop();
            mPbLoading1.setVisibility(View.GONE);
            mRv2.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd2.setVisibility(View.VISIBLE);
            mIvDel2.setVisibility(View.GONE);
            mSv2.setVisibility(View.INVISIBLE);
            mIvCollection2.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);

            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId2 = "";
            mUrl2 = "";
            mName2 = "";
        }
        if ((channel == 3) || mStatus == 3) {
            mLiveControl3.stop();
            mPbLoading2.setVisibility(View.GONE);
            mRv3.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd3.setVisibility(View.VISIBLE);
            mIvDel3.setVisibility(View.GONE);
            mSv3.setVisibility(View.INVISIBLE);
            mIvCollection3.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);

            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId3 = "";
            mUrl3 = "";
            mName3 = "";
        }
        if ((channel == 4) || mStatus == 4) {
            mLiveControl4.stop();
            mPbLoading3.setVisibility(View.GONE);
            mRv4.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd4.setVisibility(View.VISIBLE);
            mIvDel4.setVisibility(View.GONE);
            mSv4.setVisibility(View.INVISIBLE);
            mIvCollection4.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);

            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId4 = "";
            mUrl4 = "";
            mName4 = "";
        }

        // Runs in every case, so the toolbar buttons are greyed out even when the selected slot
        // was not among those closed.
        changeStatus(false);
    }

    /**
     * 视频预览接口
     */
    private void getVideoPlay(DialogListItem.BodyBean.ChannelListBean item) {
        // Loads a camera into the selected slot in two steps: PREVIEW_URL returns the stream
        // address, then GET_JK_ROLE decides whether this user may watch. The slot is taken from
        // mStatus when the second reply arrives, so changing the selection in between sends the
        // camera to the new slot.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("code", item.getCODE());
        HttpUtil.post(this, ServerAddress.PREVIEW_URL, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    // An empty preview URL stops here, before the permission check and without
                    // touching any slot.
                    if (TextUtils.isEmpty(data.getBody().getPREVIEW_URL())) {
                        Toast.makeText(getActivity(), "视频播放链接不存在", Toast
                                .LENGTH_SHORT).show();
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("code", item.getCODE());
                    map.put("phone",getUserInfoId());
                    // Runs only after the preview URL is known to be non-empty. It asks whether
                    // this user may watch the camera, keyed by the same code plus the user id. The
                    // progress dialog was already dismissed above, so this request runs
                    // without one.
                    HttpUtil.post(this, ServerAddress.GET_JK_ROLE, map, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem item1) {
                            if (item1.getStatus() == 200) {
                                if (item1.getBody().isIS_CAN_LOOKJK()) {
                                    // Each block below fills one slot; they run one after another,
                                    // but mStatus matches at most one of them.
                                    if (mStatus == 1) {
                                        mUrl1 = data.getBody().getPREVIEW_URL();
                                        mId1 = item.getCODE();
                                        // The display name is NAME, a full-width colon and
                                        // CAMERA_TYPE_NAME when the type name is non-empty, e.g.
                                        // Gate and Dome give Gate：Dome; otherwise it is just NAME.
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            mName1 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName1 = item.getNAME();
                                        }
                                        // SOURCE_TYPE cascade sets the flag and self clears it;
                                        // any other value keeps the flag left by the slot's
                                        // previous camera.
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade1 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade1 = false;
                                        }
                                        // The stream starts before the collect icon is set. The
                                        // icon first goes to the uncollected image, then
                                        // IS_COLLECTION Y or N sets image and flag together, and a
                                        // missing value leaves the slot uncollected.
                                        startLive(1);
                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            //如果当前再点击屏幕（也就是再次点击同一个播放框），并不会重新弹框，依然同一个收藏图标状态。所以要判断是否操作是不是同一个播放对象
                                            if (item.getCODE().equals(mId1)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect1 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect1 = true;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(mId1)) {//说明当前位置之前没点击过（没操作过），说明是第一次点击
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect1 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect1 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect1 = false;
                                        }
                                    }
                                    // Same filling for slot 2, whose loading bar inside startLive
                                    // is mPbLoading1.
                                    if (mStatus == 2) {
                                        mUrl2 = data.getBody().getPREVIEW_URL();
                                        mId2 = item.getCODE();
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            mName2 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName2 = item.getNAME();
                                        }
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade2 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade2 = false;
                                        }
                                        startLive(2);
                                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            if (item.getCODE().equals(mId2)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect2 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect2 = true;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(mId2)) {
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect2 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect2 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect2 = false;
                                        }
                                    }
                                    if (mStatus == 3) {
                                        mUrl3 = data.getBody().getPREVIEW_URL();
                                        mId3 = item.getCODE();
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            mName3 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName3 = item.getNAME();
                                        }
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade3 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade3 = false;
                                        }
                                        startLive(3);
                                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            if (item.getCODE().equals(mId3)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect3 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect3 = true;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(mId3)) {
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect3 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect3 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect3 = false;
                                        }
                                    }
                                    if (mStatus == 4) {
                                        mUrl4 = data.getBody().getPREVIEW_URL();
                                        mId4 = item.getCODE();
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            mName4 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName4 = item.getNAME();
                                        }
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade4 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade4 = false;
                                        }
                                        startLive(4);
                                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            if (item.getCODE().equals(mId4)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect4 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect4 = true;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(mId4)) {
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect4 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect4 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect4 = false;
                                        }
                                    }
                                } else {
                                    // Permission denied: nothing in the slot changes and any
                                    // stream already there keeps playing.
                                    Toast.makeText(getActivity(), "您暂无权限观看此视频", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "" + item1.getException(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                } else {
                    // A non-200 preview reply shows the server's exception text; the progress
                    // dialog was already dismissed at the top of this callback.
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast
                        .LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 加载资源目录列表
     */
    private void loadResourceList(String code) {
        // Loads the children of a resource folder into the bottom dialog. mBottomDialog must
        // already exist, which showResourceList ensures by assigning it before its first call
        // here; is_show_all is always N.
        resCode = code;
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("is_show_all", "N");
        map.put("pcode", code);
        map.put("APP_USER_ID",getUserInfoId());
        HttpUtil.post(this, ServerAddress.GET_VIDEO_ITEM_LIST, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    // The list is handed over together with the current collection type.
                    mBottomDialog.setData(data.getBody().getItemList(), type);
                } else {
                    // The dialog was already dismissed above, so this call repeats it.
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast
                        .LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示资源目录列表对话框
     */
    private void showResourceList(String code) {
        (mBottomDialog = new BottomDialog(getActivity(), 3, mLlVideoGrid.getBottom() + mToolbar.getBottom(),
                mLlVideoGrid, mToolbar).title("资源列表")
                .addItems(new ArrayList<>())
                .itemClick3(new OnItemClickListener3() {
                    // Drilling into a folder remembers it in mChannelListBean, so later cancel and
                    // collect callbacks can reload that folder.
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean bean) {
                        mChannelListBean = bean;
                        resCode = bean.getCODE();
                        loadResourceList(bean.getCODE());
                    }
                })
                .itemClick2(new OnItemClickListener2() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean bean) {
                        // Choosing a camera plays it in whichever slot is selected when the
                        // permission reply arrives.
                        getVideoPlay(bean);
                    }
                })
                .itemClick4(new OnItemClickListener4() {
                    @Override
                    public void click() {
                        // Going back jumps straight to the root code rather than one level up.
                        resCode = "root000000";
                        loadResourceList("root000000");
                    }
                }))
                .show();
        // mBottomDialog was assigned inside the parentheses before show(), so loadResourceList can
        // fill it when the reply arrives. The third constructor argument is grid bottom plus
        // toolbar bottom, e.g. 800 and 120 give 920.
        resCode = code;
        loadResourceList(code);
    }

    /**
     * 查询收藏列表
     *
     * @param id 当前收藏记录的id
     */
    private void loadCollectionList(String id) {
        // Loads the entries of category id, or of the top level when id is empty, into the open
        // bottom dialog. Only the first page of up to 500 entries is requested, and type records
        // the category for later reloads.
        showProgressDialog("");
        type = id;

        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("showCount", "500");
        map.put("APP_USER_ID",getUserInfoId());
        map.put("TYPE", id);
        HttpUtil.post(this, ServerAddress.COLLECTION_LIST_PAGE, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    // The category id goes along so the dialog knows which level it now shows.
                    mBottomDialog.setData(data.getBody().getJkinfocollectionList(), id);
                } else {
                    // The dialog was already dismissed above, so this call repeats it.
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast
                        .LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示收藏列表对话框
     */
    private void showCollectionList(String id) {
        // type is cleared on opening the collection dialog and set again by loadCollectionList.
        type = "";
        (mBottomDialog = new BottomDialog(getActivity(), 4, mLlVideoGrid.getBottom() + mToolbar.getBottom(),
                mLlVideoGrid, mToolbar).title("收藏列表")
                .addItems(new ArrayList<>())
                .itemClick1(new OnItemClickListener1() {
                    // Choosing a collected camera first fetches its preview URL, then marks the
                    // item collected, enables the toolbar and hands it to getVideoPlay, which
                    // fetches the URL again and checks permission before filling the selected
                    // slot.
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean item) {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", item.getCODE() + "");
                        HttpUtil.post(this, ServerAddress.PREVIEW_URL, map, new ResultCallback<DialogListItem>() 
{
                            @Override
                            public void onDataReceived(DialogListItem data) {
                                dissmissProgressDialog();
                                if (data.getStatus() == 200) {
                                    // This compares with the literal text "null". That text is
                                    // what the request above sends when the code is null, because of the
                                    // concatenation with "". The check runs only after the preview
                                    // request has returned.
                                    if ("null".equals(item.getCODE())) {
                                        Toast.makeText(getActivity(), "视频code为空", Toast
                                                .LENGTH_SHORT).show();
                                        return;
                                    }
                                    changeStatus(true);
                                    item.setPREVIEW_URL(data.getBody().getPREVIEW_URL());
                                    item.setIS_COLLECTION("Y");
                                    getVideoPlay(item);
                                } else {
                                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                                            .LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                super.onError(errorCode);
                                dissmissProgressDialog();
                                Toast.makeText(getActivity(), "网络连接失败", Toast
                                        .LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .itemClick3(new OnItemClickListener3() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean bean) {
                        // Opening a category remembers it and reloads the dialog with that
                        // category's entries.
                        mChannelListBean = bean;
                        loadCollectionList(bean.getID());
                    }
                }))
                .show();
        // type was cleared above, and loadCollectionList sets it again to id before the reply
        // arrives.
        loadCollectionList(id);
    }

    /**
     * 调用设备控制接口
     */
    private void controlCamera(String code, String command, int time) {
        // Timed camera move: sends action 0 for command at speed 30, and once the server replies,
        // sends action 1 for the same command time milliseconds later. showDashboard passes 8000
        // for directions, focus and iris and 1500 for zoom. If the first request fails on the
        // network, no stop is sent.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("action", 0 + "");
        map.put("command", command);
        map.put("speed", 30 + "");
        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                // A non-200 reply is reported, but the stop below is still scheduled.
                if (data.getStatus() != 200) {
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
                // 延时后发送停止指令
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed stop repeats code, command and speed with action 1; its
                        // Handler uses the looper of the thread running this callback.
                        Map<String, String> map = new HashMap<>();
                        map.put("code", code);
                        map.put("action", 1 + "");
                        map.put("command", command);
                        map.put("speed", 30 + "");
                        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
                            @Override
                            public void onDataReceived(DialogListItem data) {
                                if (data.getStatus() != 200) {
                                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                                            .LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                super.onError(errorCode);
                                Toast.makeText(getActivity(), "网络连接失败", Toast
                                        .LENGTH_SHORT).show();
                            }
                        });
                    }
                }, time);

            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the server to take a snapshot of the camera; a non-empty picture URL from a 200 reply
     * goes to PhotoSave.saveImageToGallery, an empty one is reported as a failed capture.
     */
    private void capturePictures(String code) {
        showProgressDialog("正在抓取图片");
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtil.post(this, ServerAddress.CAPTURE_PICTURES, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse fromJson) {
                dissmissProgressDialog();
                if (fromJson.getStatus() == 200) {
                    if (TextUtils.isEmpty(fromJson.getBody().getPicUrl())) {
                        Toast.makeText(getActivity(), "抓取失败,获取的抓取图片地址为空", Toast.LENGTH_SHORT).show();
                    } else {
                        PhotoSave.saveImageToGallery(getActivity(), fromJson.getBody().getPicUrl());
                    }
                } else {
                    Toast.makeText(getActivity(), fromJson.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes code from the user's collection. On success each slot whose id equals code, and also
     * each empty slot, gets the uncollected icon and flag: slots holding A, empty, B, A with code
     * A reset slots 1, 2 and 4. Then the list named by the last event is reloaded.
     */
    private void cancelCollectVideo(final String code, final boolean collect) {
        showProgressDialog("正在取消收藏");
        Map<String, String> params = new HashMap<>();
        params.put("CODE", code);
        params.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.DELECT_COLLECTION, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse fromJson) {
                dissmissProgressDialog();
                if (fromJson.getStatus() == 200) {
                    Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    if (code.equals(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    } else {
                        if (TextUtils.isEmpty(mId1)) {
                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect1 = false;
                        }
                    }
                    if (code.equals(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    } else {
                        if (TextUtils.isEmpty(mId2)) {
                            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect2 = false;
                        }
                    }
                    if (code.equals(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    } else {
                        if (TextUtils.isEmpty(mId3)) {
                            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect3 = false;
                        }
                    }
                    if (code.equals(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    } else {
                        if (TextUtils.isEmpty(mId4)) {
                            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect4 = false;
                        }
                    }
                    // A last event of resource1 reloads the resource folder in mChannelListBean;
                    // collect or deleteCollectItem reloads that category by ID, or the top level
                    // when none was opened.
                    if (changeEvent != null) {
                        if ("resource1".equals(changeEvent.getMsg())) {
                            resCode = mChannelListBean.getCODE();
                            loadResourceList(mChannelListBean.getCODE());
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            if (mChannelListBean != null) {
                                loadCollectionList(mChannelListBean.getID());
                            } else {
                                loadCollectionList("");
                            }
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), fromJson.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same removal as cancelCollectVideo, taking the code from channelListBean; afterwards collect
     * and deleteCollectItem reload the category held in type instead of the one in
     * mChannelListBean.
     */
    private void cancelCollectVideo1(final DialogListItem.BodyBean.ChannelListBean channelListBean, final boolean collect) {
        showProgressDialog("正在取消收藏");
        Map<String, String> params = new HashMap<>();
        params.put("CODE", channelListBean.getCODE());
        params.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.DELECT_COLLECTION, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse fromJson) {
                dissmissProgressDialog();
                if (fromJson.getStatus() == 200) {
                    Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    if (channelListBean.getCODE().equals(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    } else {
                        if (TextUtils.isEmpty(mId1)) {
                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect1 = false;
                        }
                    }
                    if (channelListBean.getCODE().equals(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    } else {
                        if (TextUtils.isEmpty(mId2)) {
                            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect2 = false;
                        }
                    }
                    if (channelListBean.getCODE().equals(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    } else {
                        if (TextUtils.isEmpty(mId3)) {
                            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect3 = false;
                        }
                    }
                    if (channelListBean.getCODE().equals(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    } else {
                        if (TextUtils.isEmpty(mId4)) {
                            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect4 = false;
                        }
                    }
                    if (changeEvent != null) {
                        if ("resource1".equals(changeEvent.getMsg())) {
                            resCode = mChannelListBean.getCODE();
                            loadResourceList(mChannelListBean.getCODE());
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            // A non-empty type reloads that category; an empty type reloads
                            // everything. The channelListBean check cannot fail once its code has
                            // been read for the request above.
                            if (!TextUtils.isEmpty(type) && channelListBean != null) {
                                loadCollectionList(type);
                            } else if (TextUtils.isEmpty(type)) {
                                loadCollectionList("");
                            }
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), fromJson.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One handler for every bound button. The capture, control and full-screen branches act on the
     * selected slot, and also on any occupied slot when mStatus is unselected and single-cell mode
     * is on.
     */
    @OnClick({R2.id.back,
            R2.id.iv_collect1, R2.id.iv_collect2, R2.id.iv_collect3, R2.id.iv_collect4,
            R2.id.ll7, R2.id.ll8, R2.id.ll9,
            R2.id.ll3, R2.id.ll4, R2.id.ll5, R2.id.ll6,
            R2.id.iv_del1, R2.id.iv_del2, R2.id.iv_del3, R2.id.iv_del4,
            R2.id.sv1, R2.id.sv2, R2.id.sv3,R2.id.sv4,
            R2.id.rv1, R2.id.rv2, R2.id.rv3,R2.id.rv4,
            R2.id.iv_add1, R2.id.iv_add2, R2.id.iv_add3,R2.id.iv_add4})
    void onClick(View view) {
        // Back finishes the hosting activity.
        if (view.getId() == R.id.back) {
            getActivity().finish();

        } else if (view.getId() == R.id.iv_del1) {
            closeLive(1);
        } else if (view.getId() == R.id.iv_del2) {
            closeLive(2);
        } else if (view.getId() == R.id.iv_del3) {
            closeLive(3);
        } else if (view.getId() == R.id.iv_del4) {
            closeLive(4);
        }
        //收藏 1
        else if (view.getId() == R.id.iv_collect1) {
            // An uncollected slot opens VideoCollectionPathActiviy with type collect to pick a
            // folder; a collected one is removed at once through cancelCollectVideo.
            if (!mCollect1) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId1);
                intent.putExtra("name", mName1);
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId1, false);
            }
        }
        //收藏 2
        else if (view.getId() == R.id.iv_collect2) {
            if (!mCollect2) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId2);
                intent.putExtra("name", mName2);
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId2, false);
            }
        }
        //收藏 3
        else if (view.getId() == R.id.iv_collect3) {
            if (!mCollect3) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId3);
                intent.putExtra("name", mName3);
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId3, false);
            }
        }
        //收藏 4
        else if (view.getId() == R.id.iv_collect4) {
            if (!mCollect4) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId4);
                intent.putExtra("name", mName4);
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId4, false);
            }
        }
        //抓拍
        else if (view.getId() == R.id.ll3) {
            // && binds tighter than ||, so each test reads (unselected and id set and single-cell
            // mode) or slot selected. The frame goes to the path returned by
            // PhotoSave.saveImageToGallery1.
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId1) && mFlag || mStatus == 1) {
                mLiveControl1.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId2) && mFlag || mStatus == 2) {
                mLiveControl2.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId3) && mFlag || mStatus == 3) {
                mLiveControl3.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId4) && mFlag || mStatus == 4) {
                mLiveControl4.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
        }
        //预置位
        else if (view.getId() == R.id.ll4) {
            // A tap while the preset popup is open only closes it and forgets the preset.
            if (mPwMenu != null && mPwMenu.isShowing()) {
                mPwMenu.dismiss();
                presetId = "";
                presetName = "";
                presetStatus = "";
                return;
            }

            // Cascade cameras are refused before anything changes.
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId1) && mFlag || mStatus == 1) {
                if (mIsCasCade1) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Forcing mFlag false makes changeVideo enlarge the selected cell and set mFlag
                // true, so opening control always ends in single-cell mode, even when the cell was
                // already enlarged.
                mFlag = false;
                changeVideo();
                code = mId1;
                url = mUrl1;
                // code and url capture this slot for the control events that follow; the slot's
                // overlays are then hidden while the dialog is up.
                showDashboardDialog(code);

                mBackLl1.setVisibility(View.GONE);
                mIvCollection1.setVisibility(View.GONE);
                mIvDel1.setVisibility(View.GONE);
            }

            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId2) && mFlag || mStatus == 2) {
                if (mIsCasCade2) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFlag = false;
                changeVideo();
                code = mId2;
                url = mUrl2;
                showDashboardDialog(code);

                mBackLl2.setVisibility(View.GONE);
                mIvCollection2.setVisibility(View.GONE);
                mIvDel2.setVisibility(View.GONE);
            }

            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId3) && mFlag || mStatus == 3) {
                if (mIsCasCade3) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFlag = false;
                changeVideo();
                code = mId3;
                url = mUrl3;
                showDashboardDialog(code);

                mBackLl3.setVisibility(View.GONE);
                mIvCollection3.setVisibility(View.GONE);
                mIvDel3.setVisibility(View.GONE);
            }

            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId4) && mFlag || mStatus == 4) {
                if (mIsCasCade4) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFlag = false;
                changeVideo();
                code = mId4;
                url = mUrl4;
                showDashboardDialog(code);

                mBackLl4.setVisibility(View.GONE);
                mIvCollection4.setVisibility(View.GONE);
                mIvDel4.setVisibility(View.GONE);
            }

        }
        //视频切换
        else if (view.getId() == R.id.ll6) {
            // The switch proceeds only when DateUtil.isFastClick1 returns true; otherwise a
            // too-fast message is shown.
            if (!DateUtil.isFastClick1()) {
                Toast.makeText(getActivity(), "点击过快，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            changeVideo();
        }
        //全屏
        else if (view.getId() == R.id.ll5) {
            // Same slot test as capture; the slot's code, URL, collect flag as text, name and
            // cascade flag go to switchFullScreen.
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId1) && mFlag || mStatus == 1) {
                switchFullScreen(mId1, mUrl1, String.valueOf(mCollect1), mName1, mIsCasCade1);
            }
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId2) && mFlag || mStatus == 2) {
                switchFullScreen(mId2, mUrl2, String.valueOf(mCollect2), mName2, mIsCasCade2);
            }
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId3) && mFlag || mStatus == 3) {
                switchFullScreen(mId3, mUrl3, String.valueOf(mCollect3), mName3, mIsCasCade3);
            }
            if (mStatus == STATUS_UNSELECTED && !TextUtils.isEmpty(mId4) && mFlag || mStatus == 4) {
                switchFullScreen(mId4, mUrl4, String.valueOf(mCollect4), mName4, mIsCasCade4);
            }
        }
        else if (view.getId() == R.id.ll7) {
            // 无操作
        }
        //收藏
        else if (view.getId() == R.id.ll8) {
            // The list buttons open their dialog and hide the overlays of all four slots, so no
            // slot overlay stays visible above the list.
            showCollectionList("");
            mBackLl1.setVisibility(View.GONE);
            mIvCollection1.setVisibility(View.GONE);
            mIvDel1.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);
            mIvCollection2.setVisibility(View.GONE);
            mIvDel2.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);
            mIvCollection3.setVisibility(View.GONE);
            mIvDel3.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);
            mIvCollection4.setVisibility(View.GONE);
            mIvDel4.setVisibility(View.GONE);
        }
        //资源列表
        else if (view.getId() == R.id.ll9) {
            showResourceList("root000000");
            mBackLl1.setVisibility(View.GONE);
            mIvCollection1.setVisibility(View.GONE);
            mIvDel1.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);
            mIvCollection2.setVisibility(View.GONE);
            mIvDel2.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);
            mIvCollection3.setVisibility(View.GONE);
            mIvDel3.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);
            mIvCollection4.setVisibility(View.GONE);
            mIvDel4.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_add1) {
            // The add button selects its slot before the resource list opens, so a camera picked
            // from the list lands in this slot.
            mStatus = 1;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.iv_add2) {
            mStatus = 2;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.iv_add3) {
            mStatus = 3;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.iv_add4) {
            mStatus = 4;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.sv1 || view.getId() == R.id.rv1) {
            // In single-cell mode taps on a cell are ignored, keeping the enlarged cell selected.
            if (mFlag) {
                return;
            }
            mStatus = 1;
            setLine();
            // The toolbar is enabled only when this slot's player reports state 2.
            changeStatus(mLiveControl1.getLiveState() == 2);
        } else if (view.getId() == R.id.sv2 || view.getId() == R.id.rv2) {
            if (mFlag) {
                return;
            }
            mStatus = 2;
            setLine();
            changeStatus(mLiveControl2.getLiveState() == 2);
        } else if (view.getId() == R.id.sv3 || view.getId() == R.id.rv3) {
            if (mFlag) {
                return;
            }
            mStatus = 3;
            setLine();
            changeStatus(mLiveControl3.getLiveState() == 2);
        }else if (view.getId() == R.id.sv4 || view.getId() == R.id.rv4) {
            if (mFlag) {
                return;
            }
            mStatus = 4;
            setLine();
            changeStatus(mLiveControl4.getLiveState() == 2);
        }
    }

    /**
     * Opens the camera control bottom dialog in mode 5, built with the same grid and toolbar
     * arguments as the list dialogs, and makes it the current mBottomDialog.
     */
    private void showDashboardDialog(String code) {
        mBottomDialog = new BottomDialog(getActivity(), 5, mLlVideoGrid.getBottom()+mToolbar.getBottom(), mLlVideoGrid, mToolbar)
                .title("云台控制")
                .addItems(new ArrayList<>());
        mBottomDialog.show();
    }


    /**
     * Paints two of the four dividers red to mark the selected slot: view3 for slots 1 and 2,
     * view4 for 3 and 4, view1 for 1 and 3, view2 for 2 and 4. Slot 4, for example, turns view2
     * and view4 red and the other two black.
     */
    private void setLine() {
        if (mStatus == 1) {
            view1.setBackgroundColor(Color.RED);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.RED);
            view4.setBackgroundColor(Color.BLACK);
        }
        if (mStatus == 2) {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.RED);
            view3.setBackgroundColor(Color.RED);
            view4.setBackgroundColor(Color.BLACK);
        }
        if (mStatus == 3) {
            view1.setBackgroundColor(Color.RED);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.RED);
        }
        if (mStatus == 4) {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.RED);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.RED);
        }
    }
    /**
     * Hides the back, delete and collect overlays of every slot, then shows them again for the
     * selected slot only if its player reports state 2, the last event is not that slot's selectN
     * message, and no bottom dialog is showing.
     */
    private void setToolbar() {
        mIvDel4.setVisibility(View.GONE);
        mIvDel3.setVisibility(View.GONE);
        mIvDel1.setVisibility(View.GONE);
        mIvDel2.setVisibility(View.GONE);

        mIvCollection1.setVisibility(View.GONE);
        mIvCollection2.setVisibility(View.GONE);
        mIvCollection3.setVisibility(View.GONE);
        mIvCollection4.setVisibility(View.GONE);

        mBackLl1.setVisibility(View.GONE);
        mBackLl2.setVisibility(View.GONE);
        mBackLl3.setVisibility(View.GONE);
        mBackLl4.setVisibility(View.GONE);

        if (mStatus == 1 && mLiveControl1.getLiveState() == 2) {
            // A selectN event for this same slot keeps the overlays hidden; changeEvent stays set,
            // so this holds until a different event arrives.
            if (changeEvent == null || !"select1".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                mBackLl1.setVisibility(View.VISIBLE);
                mIvDel1.setVisibility(View.VISIBLE);
                mIvCollection1.setVisibility(View.VISIBLE);
                } else {
                    mBackLl1.setVisibility(View.GONE);
                    mIvDel1.setVisibility(View.GONE);
                    mIvCollection1.setVisibility(View.GONE);
                }
            } else {
                mBackLl1.setVisibility(View.GONE);
                mIvDel1.setVisibility(View.GONE);
                mIvCollection1.setVisibility(View.GONE);
            }
        }
        if (mStatus == 2 && mLiveControl2.getLiveState() == 2) {
            if (changeEvent == null || !"select2".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                mBackLl2.setVisibility(View.VISIBLE);
                mIvDel2.setVisibility(View.VISIBLE);
                mIvCollection2.setVisibility(View.VISIBLE);
                } else {
                    mBackLl2.setVisibility(View.GONE);
                    mIvDel2.setVisibility(View.GONE);
                    mIvCollection2.setVisibility(View.GONE);
                }
            } else {
                mBackLl2.setVisibility(View.GONE);
                mIvDel2.setVisibility(View.GONE);
                mIvCollection2.setVisibility(View.GONE);
            }
        }
        if (mStatus == 3 && mLiveControl3.getLiveState() == 2) {
            if (changeEvent == null || !"select3".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                mBackLl3.setVisibility(View.VISIBLE);
                mIvDel3.setVisibility(View.VISIBLE);
                mIvCollection3.setVisibility(View.VISIBLE);
                } else {
                    mBackLl3.setVisibility(View.GONE);
                    mIvDel3.setVisibility(View.GONE);
                    mIvCollection3.setVisibility(View.GONE);
                }
            } else {
                mBackLl3.setVisibility(View.GONE);
                mIvDel3.setVisibility(View.GONE);
                mIvCollection3.setVisibility(View.GONE);
            }
        }
        if (mStatus == 4 && mLiveControl4.getLiveState() == 2) {
            if (changeEvent == null || !"select4".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                    mBackLl4.setVisibility(View.VISIBLE);
                    mIvDel4.setVisibility(View.VISIBLE);
                    mIvCollection4.setVisibility(View.VISIBLE);
                } else {
                    mBackLl4.setVisibility(View.GONE);
                    mIvDel4.setVisibility(View.GONE);
                    mIvCollection4.setVisibility(View.GONE);
                }
            } else {
                mBackLl4.setVisibility(View.GONE);
                mIvDel4.setVisibility(View.GONE);
                mIvCollection4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches between all four cells and only the selected one, deciding from mFlag before
     * flipping it. With mFlag false only the selected cell's row and container stay and the
     * dividers go black; with mFlag true all cells and the selection dividers return.
     */
    private void changeVideo() {
        mTv4.setText(mFlag ? "画面切换(1)" : "画面切换(4)");
        mSv1.setVisibility(View.INVISIBLE);
        mSv2.setVisibility(View.INVISIBLE);
        mSv3.setVisibility(View.INVISIBLE);
        mSv4.setVisibility(View.INVISIBLE);
        // With mStatus 3 and mFlag false, mLl2 and mRv3 stay visible while mLl1, mRv1, mRv2 and
        // mRv4 are hidden.
        mLl2.setVisibility(mFlag || mStatus == 3 || mStatus == 4 ? View.VISIBLE : View.GONE);
        mLl1.setVisibility(mFlag || mStatus == 1 || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv1.setVisibility(mFlag || mStatus == 1 ? View.VISIBLE : View.GONE);
        mRv2.setVisibility(mFlag || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv3.setVisibility(mFlag || mStatus == 3 ? View.VISIBLE : View.GONE);
        mRv4.setVisibility(mFlag || mStatus == 4 ? View.VISIBLE : View.GONE);
        // Surfaces were hidden above and come back only for slots that have a URL, and in
        // single-cell mode only for the selected slot.
        if (mFlag) {
            setLine();
            mSv1.setVisibility(!TextUtils.isEmpty(mUrl1) ? View.VISIBLE : View.INVISIBLE);
            mSv2.setVisibility(!TextUtils.isEmpty(mUrl2) ? View.VISIBLE : View.INVISIBLE);
            mSv3.setVisibility(!TextUtils.isEmpty(mUrl3) ? View.VISIBLE : View.INVISIBLE);
            mSv4.setVisibility(!TextUtils.isEmpty(mUrl4) ? View.VISIBLE : View.INVISIBLE);
        } else {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.BLACK);
            mSv1.setVisibility(!TextUtils.isEmpty(mUrl1) && mStatus == 1 ? View.VISIBLE : View.INVISIBLE);
            mSv2.setVisibility(!TextUtils.isEmpty(mUrl2) && mStatus == 2 ? View.VISIBLE : View.INVISIBLE);
            mSv3.setVisibility(!TextUtils.isEmpty(mUrl3) && mStatus == 3 ? View.VISIBLE : View.INVISIBLE);
            mSv4.setVisibility(!TextUtils.isEmpty(mUrl4) && mStatus == 4 ? View.VISIBLE : View.INVISIBLE);
        }
        // Flipped last, so the label and layout above were chosen from the old value.
        mFlag = !mFlag;

    }

    /**
     * 重新加载视频
     */
    private void reloadVideo(boolean isStart) {
        // Each slot with a URL is started or closed; empty slots are skipped.
        if (!TextUtils.isEmpty(mUrl1)) {
            startOrCloseLive(isStart, 1);
        }
        if (!TextUtils.isEmpty(mUrl2)) {
            startOrCloseLive(isStart, 2);
        }
        if (!TextUtils.isEmpty(mUrl3)) {
            startOrCloseLive(isStart, 3);
        }
        if (!TextUtils.isEmpty(mUrl4)) {
            startOrCloseLive(isStart, 4);
        }
    }

    /**
     * true goes to startLive and false to closeLive for slot status.
     */
    private void startOrCloseLive(boolean isStart, int status) {
        if (isStart) {
            startLive(status);
        } else {
            closeLive(status);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts every occupied slot after onStop stopped them, then refreshes history.
        reloadVideo(true);
        getHistoryList();
        // Applies the stored event: collect2 clears and collect1 sets the collect flag of each
        // slot whose id equals getMsg2. Because changeEvent is kept, every later resume repeats
        // this until another event replaces it.
        if (changeEvent != null && "collect2".equals(changeEvent.getMsg())) {//取消收藏
            if (changeEvent.getMsg2().equals(mId1)) {
                mCollect1 = false;
                mIvCollection1.setImageResource(R.drawable.ic_collection1);
            }
            if (changeEvent.getMsg2().equals(mId2)) {
                mCollect2 = false;
                mIvCollection2.setImageResource(R.drawable.ic_collection1);
            }
            if (changeEvent.getMsg2().equals(mId3)) {
                mCollect3 = false;
                mIvCollection3.setImageResource(R.drawable.ic_collection1);
            }
            if (changeEvent.getMsg2().equals(mId4)) {
                mCollect4 = false;
                mIvCollection4.setImageResource(R.drawable.ic_collection1);
            }
        } else if (changeEvent != null && "collect1".equals(changeEvent.getMsg())) {//添加收藏
            if (changeEvent.getMsg2().equals(mId1)) {
                mCollect1 = true;
                mIvCollection1.setImageResource(R.drawable.ic_collected1);
            }
            if (changeEvent.getMsg2().equals(mId2)) {
                mCollect2 = true;
                mIvCollection2.setImageResource(R.drawable.ic_collected1);
            }
            if (changeEvent.getMsg2().equals(mId3)) {
                mCollect3 = true;
                mIvCollection3.setImageResource(R.drawable.ic_collected1);
            }
            if (changeEvent.getMsg2().equals(mId4)) {
                mCollect4 = true;
                mIvCollection4.setImageResource(R.drawable.ic_collected1);
            }
        }
    }

    /**
     * Slot ids and URLs survive the stop, which is what lets onResume restart each occupied slot.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The streams stop while the screen is hidden; onResume starts them again.
        mLiveControl1.stop();
        mLiveControl2.stop();
        mLiveControl3.stop();
        mLiveControl4.stop();
    }

    /**
     * type=false 时禁用抓拍、云台和全屏按钮
     */
    private void changeStatus(boolean type) {
        // Sets the enabled drawables and clickability first, and the false branch then overrides
        // both, so icons and clickability always match after a call; it ends by recomputing the
        // slot overlays.
        mIv1.setImageResource(R.drawable.ic_catch_camera2);
        mIv2.setImageResource(R.drawable.ic_cloud2);
        mIv3.setImageResource(R.drawable.ic_all_screen);
        mLl3.setClickable(true);
        mLl4.setClickable(true);
        mLl5.setClickable(true);
        if (!type) {
            mLl3.setClickable(false);
            mLl4.setClickable(false);
            mLl5.setClickable(false);
            mIv1.setImageResource(R.drawable.ic_catch_camera0);
            mIv2.setImageResource(R.drawable.ic_cloud1);
            mIv3.setImageResource(R.drawable.ic_all_screen0);
        }
        setToolbar();
    }

    /**
     * 打印错误信息
     */
    private void printErrCode(int errCode) {
        // Shows errCode in hexadecimal, e.g. 255 as ff and -1 as ffffffff.
        Toast.makeText(getActivity(), MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(errCode)), Toast.LENGTH_SHORT).show();
    }

    /**
     * @param code        编码
     * @param content     内容
     * @param hasPicture  是否有图片
     * @param picturePath 图片路径
     */
    private void insertHistory(String code, String content, boolean hasPicture, String picturePath) {
        // Records that this user watched code under the name content. With hasPicture the picture
        // is compressed with Luban first and uploaded with the fields to INSERT_CADE_HISTORY;
        // without one the fields go to INSERT_HISTORY. Either way a 200 reply reloads the history
        // list.
        Map<String, String> params = new HashMap<>();
        params.put("CODE", code);
        params.put("NAME", content);
        params.put("APP_USER_ID", getUserInfoId());
        if (hasPicture) {
            // Compression tasks wait in taskList and run one after another on handler; newList
            // collects the compressed paths in order.
            final LinkedList<Runnable> taskList = new LinkedList<>();
            final ArrayList<String> newList = new ArrayList<>();
            final Handler handler = new Handler();
            // The list is rebuilt from picturePath alone, so exactly one task is queued, the queue
            // is empty when it succeeds, and the upload starts right after.
            mSelectAvatarPath.clear();
            mSelectAvatarPath.add(picturePath);
            for (String path : mSelectAvatarPath) {
                class CompressTask implements Runnable {
                    String path;

                    CompressTask(String path) {
                        this.path = path;
                    }

                    @Override
                    public void run() {
                        // THIRD_GEAR picks Luban's compression level; launch runs the compression
                        // and reports through the listener.
                        Luban.with(getActivity())
                                .load(new File(path))
                                .putGear(Luban.THIRD_GEAR)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(final File file) {
                                        newList.add(file.getPath());
                                        // Compressions run one at a time: each success posts the
                                        // next queued task, and only an empty queue starts the
                                        // upload. A compression error stops the chain and says so.
                                        if (!taskList.isEmpty()) {
                                            handler.post(taskList.pop());
                                        } else {
                                            final OnCompressListener listener = this;
                                            HttpUtil.postPicture(listener, ServerAddress.INSERT_CADE_HISTORY, params, newList.toArray(new String[newList.size()]), new ResultCallback<NewModuleResponse>() {
                                                @Override
                                                public void onDataReceived(NewModuleResponse data) {
                                                    dissmissProgressDialog();
                                                    if (data.getStatus() == 200) {
                                                        getHistoryList();
                                                        // After a successful upload the zhxly directory
                                                        // under external storage is deleted with its files.
                                                        File saveDir = new File(Environment.getExternalStorageDirectory(), "zhxly");
                                                        PhotoSave.deleteDirWihtFile(saveDir);
                                                    } else {
                                                        Toast.makeText(getActivity(), "" + data.getException(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(int error) {
                                                    super.onError(error);
                                                    dissmissProgressDialog();
                                                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.i("compressImage", e.getMessage() + "");
                                        dissmissProgressDialog();
                                        Toast.makeText(getActivity(), "图片压缩失败", Toast.LENGTH_SHORT).show();
                                    }
                                }).launch();
                    }
                }
                taskList.add(new CompressTask(path));
            }
            // Starts the chain with the first queued task.
            handler.post(taskList.pop());
        } else {
            HttpUtil.post(this, ServerAddress.INSERT_HISTORY, params, new ResultCallback<NewModuleResponse>() {
                @Override
                public void onDataReceived(NewModuleResponse data) {
                    dissmissProgressDialog();
                    if (data.getStatus() == 200) {
                        getHistoryList();
                    } else {
                        Toast.makeText(getActivity(), "" + data.getException(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int error) {
                    super.onError(error);
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Opens a popup of direction, zoom, focus and iris buttons, where type is the camera code
     * every button sends. Each button calls the timed controlCamera, which starts a move and stops
     * it by itself after the given delay. The popup goes into mPwMenu, the field the preset wheel
     * also uses.
     */
    public void showDashboard(final String type) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.pop_video_cloud, null);
        // Created non-focusable, then made focusable and outside-touchable with a transparent
        // background before showing, so a touch outside the popup can close it.
        mPwMenu = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPwMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPwMenu.setFocusable(true);
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setAnimationStyle(R.style.popwin_anim_style);
        //左
        LinearLayout ll_left = popupView.findViewById(R.id.ll_left);
        //右
        LinearLayout ll_right = popupView.findViewById(R.id.ll_right);
        //上
        LinearLayout ll_up = popupView.findViewById(R.id.ll_up);
        //下
        LinearLayout ll_down = popupView.findViewById(R.id.ll_down);
        LinearLayout ll_zoom_in = popupView.findViewById(R.id.ll_zoom_in);
        LinearLayout ll_zoom_out = popupView.findViewById(R.id.ll_zoom_out);

        //左上
        LinearLayout ll_left_up = popupView.findViewById(R.id.ll_left_up);
        //左下
        LinearLayout ll_left_down = popupView.findViewById(R.id.ll_left_down);
        //右上
        LinearLayout ll_right_up = popupView.findViewById(R.id.ll_right_up);
        //右下
        LinearLayout ll_right_down = popupView.findViewById(R.id.ll_right_down);
        //近
        LinearLayout ll_focus_near = popupView.findViewById(R.id.ll_focus_near);
        //远
        LinearLayout ll_focus_far = popupView.findViewById(R.id.ll_focus_far);

        LinearLayout ll_iris_enlarge = popupView.findViewById(R.id.ll_iris_enlarge);
        LinearLayout ll_iris_reduce = popupView.findViewById(R.id.ll_iris_reduce);


        // Direction, focus and iris moves run 8000 ms before the stop is sent.
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "LEFT", 8000);
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "RIGHT", 8000);
            }
        });
        ll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "DOWN", 8000);
            }
        });
        ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "UP", 8000);
            }
        });
        // Zoom moves run only 1500 ms before the stop is sent.
        ll_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "ZOOM_IN", 1500);
            }
        });
        ll_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "ZOOM_OUT", 1500);
            }
        });

        ll_left_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "LEFT_UP", 8000);
            }
        });
        ll_left_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "LEFT_DOWN", 8000);
            }
        });
        ll_right_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "RIGHT_UP", 8000);
            }
        });
        ll_right_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "RIGHT_DOWN", 8000);
            }
        });
        ll_focus_far.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "FOCUS_FAR", 8000);
            }
        });
        ll_focus_near.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "FOCUS_NEAR", 8000);
            }
        });
        ll_iris_enlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "IRIS_ENLARGE", 8000);
            }
        });
        ll_iris_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "IRIS_REDUCE", 8000);
            }
        });

        mPwMenu.showAsDropDown(mLl0);
    }

    /**
     * Shows and flashes ("0") or stops and hides ("1") the arrows for the given direction,
     * rotates them to point that way and hides the other arrows.
     */
    private void showAnimationDirection(String typeStr, String openStr)  {
        // Zoom arrows: 0 shows and flashes mIvDirection9 to 12 and hides the other eight, 1 stops
        // and hides all twelve. The rotation below is applied in both cases.
        if("ZOOM_OUT".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }
            // Each arrow turns around its centre; the pivot uses integer halves, e.g. a 45 px wide
            // arrow gets pivot x 22. These angles are the ZOOM_IN ones turned by 180 degrees.
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            mIvDirection9.setRotation(225);
            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(315);
            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(135);
            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(45);
        }else if ("ZOOM_IN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
            }
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            mIvDirection9.setRotation(45);
            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(135);
            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(315);
            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(225);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
        }else if ("LEFT".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection7.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection7);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
            }
            mIvDirection7.setPivotX(mIvDirection7.getWidth() / 2);
            mIvDirection7.setPivotY(mIvDirection7.getHeight() / 2);
            mIvDirection7.setRotation(0);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("RIGHT".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection8.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection8);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }
            mIvDirection8.setPivotX(mIvDirection8.getWidth() / 2);
            mIvDirection8.setPivotY(mIvDirection8.getHeight() / 2);
            mIvDirection8.setRotation(180);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("UP".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection2.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection2);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
            }
            mIvDirection2.setPivotX(mIvDirection2.getWidth() / 2);
            mIvDirection2.setPivotY(mIvDirection2.getHeight() / 2);
            mIvDirection2.setRotation(90);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("DOWN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection5.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection5);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
            }
            mIvDirection5.setPivotX(mIvDirection5.getWidth() / 2);
            mIvDirection5.setPivotY(mIvDirection5.getHeight() / 2);
            mIvDirection5.setRotation(270);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("RIGHT_UP".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection3.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection3);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
            }
            mIvDirection3.setPivotX(mIvDirection3.getWidth() / 2);
            mIvDirection3.setPivotY(mIvDirection3.getHeight() / 2);
            mIvDirection3.setRotation(135);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("RIGHT_DOWN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection6.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection6);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
            }
            mIvDirection6.setPivotX(mIvDirection6.getWidth() / 2);
            mIvDirection6.setPivotY(mIvDirection6.getHeight() / 2);
            mIvDirection6.setRotation(225);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("LEFT_UP".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection1.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection1);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
            }
            mIvDirection1.setPivotX(mIvDirection1.getWidth() / 2);
            mIvDirection1.setPivotY(mIvDirection1.getHeight() / 2);
            mIvDirection1.setRotation(45);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }else if ("LEFT_DOWN".equals(typeStr)){
            if ("0".equals(openStr)){
                mIvDirection4.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection4);
            }else if ("1".equals(openStr)){
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
            }
            mIvDirection4.setPivotX(mIvDirection4.getWidth() / 2);
            mIvDirection4.setPivotY(mIvDirection4.getHeight() / 2);
            mIvDirection4.setRotation(315);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Popup for naming the selected preset slot: OK saves the typed name at the wheel row's
     * one-based index, then refreshes the wheel from the server and enables the call and delete
     * buttons passed in.
     */
    private void addPresetFolder(String title, String category, View view, int layout, int event,
                                 LoopView loopView, TextView tvCall, TextView tvSave) {
        View popupView = getLayoutInflater().inflate(R.layout.edit_preset_name, null);
        //创建popWindow
        PopupWindow popupWindow = new PopupWindow(popupView, RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llOk;
        LinearLayout llCancel;
        EditText etFloder;
        llOk = popupView.findViewById(R.id.ll_ok);
        llCancel = popupView.findViewById(R.id.ll_cancel);
        etFloder = popupView.findViewById(R.id.et_folder);

        TextView tvTitle = popupView.findViewById(R.id.tv_title);
        tvTitle.setText("");

        // Pre-filled with the current name of the selected row, which needs a non-empty preset
        // list.
        etFloder.setText(mPresetNameList.get(loopView.getSelectedItem()));
        //显示PopupWindow
        popupWindow.showAsDropDown(view);

        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入预置点保存名称", Toast.LENGTH_SHORT).show();
                } else {
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("CODE", code);
                    // The index sent is one-based: wheel row 4 gives PRESET_INDEX 5.
                    map.put("PRESET_INDEX", "" + (loopView.getSelectedItem() + 1));
                    map.put("PRESET_NAME", etFloder.getText().toString());

                    HttpUtil.post(this, ServerAddress.INSERT_JKINFO_PRESET, map, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem dialogListItem) {
                            dissmissProgressDialog();
                            // Success is read from the body's success text, not the status code;
                            // anything but true shows the message.
                            if (dialogListItem.getBody().getSuccess().equals("true")) {
                                Map<String, String> map1 = new HashMap<>();
                                map1.put("CODE", code);

                                HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, map1, new ResultCallback<DialogListItem>() {
                                    @Override
                                    public void onDataReceived(DialogListItem dialogListItem) {
                                        dissmissProgressDialog();
                                        if (dialogListItem.getStatus() == 200) {
                                            // The refreshed list replaces all four parallel lists
                                            // before the saved row is patched.
                                            mPresetIdList.clear();
                                            mPresetNameList.clear();
                                            mPresetStatusList.clear();
                                            mPresetIndexList.clear();
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetIdList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getID());
                                            }
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetNameList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                                            }
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetStatusList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                                            }
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetIndexList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                                            }


                                            // The saved row then gets the typed name and status Y
                                            // locally, and the wheel is reloaded at the same
                                            // position.
                                            mPresetNameList.set(loopView.getSelectedItem(), etFloder.getText().toString());
                                            mPresetStatusList.set(loopView.getSelectedItem(), "Y");
                                            mPresetIndexList.set(loopView.getSelectedItem(), mPresetIndexList.get(loopView.getSelectedItem()));
                                            mPresetIdList.set(loopView.getSelectedItem(), mPresetIdList.get(Integer.parseInt(presetIndex) - 1));

                                            loopView.setItems(mPresetNameList);
                                            loopView.setItemsVisibleCount(7);
                                            loopView.setCurrentPosition(loopView.getSelectedItem());
                                            loopView.setInitPosition(loopView.getSelectedItem());

                                            // presetId is read at presetIndex minus one, and the
                                            // wheel listener keeps presetIndex one above the
                                            // selected row, e.g. row 2 with presetIndex 3 reads
                                            // entry 2.
                                            presetId = mPresetIdList.get(Integer.parseInt(presetIndex) - 1);
                                            presetName = etFloder.getText().toString();
                                            presetStatus = "Y";

                                            // A saved preset can be called and deleted, so both
                                            // buttons are enabled and turned white.
                                            tvCall.setEnabled(true);
                                            tvCall.setClickable(true);
                                            tvSave.setEnabled(true);
                                            tvSave.setClickable(true);
                                            tvCall.setTextColor(Color.WHITE);
                                            tvSave.setTextColor(Color.WHITE);
                                            popupWindow.dismiss();
                                        } else {
                                            Toast.makeText(getActivity(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        super.onError(errorCode);
                                        dissmissProgressDialog();
                                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), dialogListItem.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Deletes a collection category by id; on 200 the top-level list reloads, and other statuses
     * end without a message.
     */
    private void deleteCollectItem(String id) {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("APP_USER_ID", getUserInfoId());
        map.put("ID", id);
        HttpUtil.post(this, ServerAddress.DELETE_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean listItem) {
                dissmissProgressDialog();
                if (listItem.getStatus() == 200) {
                    Toast.makeText(getActivity(), "删除分类成功", Toast.LENGTH_SHORT).show();
                    // Reloading with an empty id also resets type, so the dialog returns to the
                    // top level.
                    loadCollectionList("");
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renames a category by id; on 200 the top-level list reloads.
     */
    private void changeCollectItem(String id, String name) {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("APP_USER_ID", getUserInfoId());
        map.put("ID", id);
        map.put("NAME", name);
        HttpUtil.post(this, ServerAddress.UPDATE_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean listItem) {
                dissmissProgressDialog();
                if (listItem.getStatus() == 200) {
                    Toast.makeText(getActivity(), "修改分类名称成功", Toast.LENGTH_SHORT).show();
                    loadCollectionList("");
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dialog that renames a category, pre-filled with name; OK closes it only when the rename
     * returns 200, while cancel closes it at once.
     */
    private void changeCollectFolder(String id, String name) {
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_new_folder);
        dialog.show();

        LinearLayout llOk;
        LinearLayout llCancel;
        EditText etFloder;
        llOk = dialog.findViewById(R.id.ll_ok);
        llCancel = dialog.findViewById(R.id.ll_cancel);
        etFloder = dialog.findViewById(R.id.et_folder);
        etFloder.setText(name);
        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                } else {
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("APP_USER_ID", getUserInfoId());
                    map.put("ID", id);
                    map.put("NAME", etFloder.getText().toString());
                    HttpUtil.post(this, ServerAddress.UPDATE_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean listItem) {
                            dissmissProgressDialog();
                            if (listItem.getStatus() == 200) {
                                Toast.makeText(getActivity(), "修改分类名称成功", Toast.LENGTH_SHORT).show();
                                loadCollectionList("");
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation before a delete: deleteCollectItem removes one collected camera through
     * cancelCollectVideo1, and deleteCollectFolder removes the category by its ID. Any other
     * category only closes the dialog.
     */
    public void deleteCollectVideo(DialogListItem.BodyBean.ChannelListBean channelListBean, String category) {
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.show();
        TextView tvTitle;
        LinearLayout tvOk;
        LinearLayout tvCancel;
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvOk = dialog.findViewById(R.id.tv_ok);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvTitle.setText("是否确认删除");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if ("deleteCollectItem".equals(category)) {
                    cancelCollectVideo1(channelListBean, false);
                } else if ("deleteCollectFolder".equals(category)) {
                    deleteCollectItem(channelListBean.getID());
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Marks each slot playing itemImageCode as collected and each empty slot as uncollected; slots
     * with other codes keep their state. With slots A, empty, B, A and code A, slots 1 and 4
     * become collected, slot 2 uncollected, slot 3 unchanged.
     */
    private void compareCollection(String itemImageCode) {
        if (itemImageCode.equals(mId1)) {
            mIvCollection1.setImageResource(R.drawable.ic_collected1);
            mCollect1 = true;
        } else if (TextUtils.isEmpty(mId1)) {
            mIvCollection1.setImageResource(R.drawable.ic_collection1);
            mCollect1 = false;
        }

        if (itemImageCode.equals(mId2)) {
            mIvCollection2.setImageResource(R.drawable.ic_collected1);
            mCollect2 = true;
        } else if (TextUtils.isEmpty(mId2)) {
            mIvCollection2.setImageResource(R.drawable.ic_collection1);
            mCollect2 = false;
        }

        if (itemImageCode.equals(mId3)) {
            mIvCollection3.setImageResource(R.drawable.ic_collected1);
            mCollect3 = true;
        } else if (TextUtils.isEmpty(mId3)) {
            mIvCollection3.setImageResource(R.drawable.ic_collection1);
            mCollect3 = false;
        }
        if (itemImageCode.equals(mId4)) {
            mIvCollection4.setImageResource(R.drawable.ic_collected1);
            mCollect4 = true;
        } else if (TextUtils.isEmpty(mId4)) {
            mIvCollection4.setImageResource(R.drawable.ic_collection1);
            mCollect4 = false;
        }

        // The resource folder reloads only when a bottom dialog was created earlier and resCode is
        // set.
        if (mBottomDialog != null && !TextUtils.isEmpty(resCode)) {
            loadResourceList(resCode);
        }
    }

    /**
     * EventBus delivers this on the main thread. A non-empty message is stored as changeEvent and
     * msg and then dispatched by exact text; the refresh check on msg3 at the end runs even when
     * msg is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ChangeEvent event) {
        Log.e("VideoFragment", "msg: " + event.getMsg());
        if (!TextUtils.isEmpty(event.getMsg())) {
            changeEvent = event;
            msg = event.getMsg();

            // hiddenSelect and backResource only recompute the slot overlays.
            if ("hiddenSelect".equals(msg)) {
                setToolbar();
            } else if ("backResource".equals(msg)) {
                setToolbar();
            } else if ("select1".equals(msg)) {
                // selectN mirrors a tap on cell N: ignored in single-cell mode, otherwise it
                // selects the slot and enables the toolbar if that player reports state 2.
                if (mFlag) {
                    return;
                }
                mStatus = 1;
                setLine();
                changeStatus(mLiveControl1.getLiveState() == 2);
            } else if ("select2".equals(msg)) {
                if (mFlag) {
                    return;
                }
                mStatus = 2;
                setLine();
                changeStatus(mLiveControl2.getLiveState() == 2);
            } else if ("select3".equals(msg)) {
                if (mFlag) {
                    return;
                }
                mStatus = 3;
                setLine();
                changeStatus(mLiveControl3.getLiveState() == 2);
            } else if ("select4".equals(msg)) {
                if (mFlag) {
                    return;
                }
                mStatus = 4;
                setLine();
                changeStatus(mLiveControl4.getLiveState() == 2);
            } else if ("refreshResource".equals(msg)) {
                if (mBottomDialog != null) {
                    loadCollectionList(type);
                }
            } else if ("changeCollectCategory".equals(msg)) {
                // changeCollectCategory opens the folder screen for the event's camera with type
                // change, where the collect buttons use type collect.
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", event.getChannelListBean().getCODE());
                intent.putExtra("name", event.getChannelListBean().getNAME());
                intent.putExtra("type", "change");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else if ("refreshCollection".equals(msg)) {
                // refreshCollection updates the collect icons for the code in getMsg1 and may
                // reload the resource folder.
                compareCollection(event.getMsg1());
            } else if ("deleteCollectItem".equals(msg)) {
                // Both delete messages go through a confirmation dialog before any request is
                // sent.
                deleteCollectVideo(changeEvent.getChannelListBean(), "deleteCollectItem");
            } else if ("deleteCollectFolder".equals(msg)) {
                deleteCollectVideo(changeEvent.getChannelListBean(), "deleteCollectFolder");
            } else if ("changeCollectFolder".equals(msg)) {
                changeCollectFolder(changeEvent.getChannelListBean().getID(), changeEvent.getChannelListBean().getNAME());
            } else if ("cameraPlay".equals(msg)) {
                // cameraPlay marks the bean collected, so its slot shows the collected icon once
                // it plays.
                changeEvent.getChannelListBean().setIS_COLLECTION("Y");
                getVideoPlay(changeEvent.getChannelListBean());
            } else if ("cameraList".equals(msg)) {
                // cameraList opens the bean's category, add opens the new-folder dialog, and
                // deleteItem and changeItem delete or rename the bean's category directly without
                // confirmation.
                loadCollectionList(changeEvent.getChannelListBean().getID());
            } else if ("add".equals(msg)) {
                newCollectFolder();
            } else if ("deleteItem".equals(msg)) {
                deleteCollectItem(event.getChannelListBean().getID());
            } else if ("changeItem".equals(msg)) {
                changeCollectItem(event.getChannelListBean().getID(), event.getMsg1());
            } else if ("back".equals(msg)) {
                if (TextUtils.isEmpty(type)) {
                    mBottomDialog.dismiss();
                    setToolbar();
                } else {
                    type = "";
                    loadCollectionList(type);
                }
            } else if ("collect".equals(msg)) {
                // collect and resource1 both remove the collection of getMsg2; the stored message
                // then decides which list reloads.
                cancelCollectVideo(event.getMsg2(), true);
            } else if ("resource".equals(event.getMsg())) {
                // resource opens the folder screen to collect the camera in getMsg2 under the name
                // in getMsg1.
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", event.getMsg2());
                intent.putExtra("name", event.getMsg1());
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else if ("resource1".equals(event.getMsg())) {
                cancelCollectVideo(event.getMsg2(), false);
            } else if ("other".equals(event.getMsg())) {
                // other opens SearchCameraActivity for this user.
                Intent intent = new Intent(getActivity(), SearchCameraActivity.class);
                intent.putExtra("userId", getUserInfoId());
                getActivity().startActivity(intent);
            } else if ("play".equals(event.getMsg())) {
                // play starts the event's bean in the selected slot when the event carries one.
                if (changeEvent.getChannelListBean() != null) {
                    getVideoPlay(changeEvent.getChannelListBean());
                }
            } else if ("leftDown".equals(event.getMsg())) {
                // Held control buttons: messages ending in Down send action 0, which also starts
                // the arrow flashing, and those ending in Up send action 1, which stops it. small
                // maps to ZOOM_OUT and large to ZOOM_IN, and every one uses the code field.
                controlCamera(code, "LEFT", "0");
            } else if ("leftUp".equals(event.getMsg())) {
                controlCamera(code, "LEFT", "1");
            } else if ("rightDown".equals(event.getMsg())) {
                controlCamera(code, "RIGHT", "0");
            } else if ("rightUp".equals(event.getMsg())) {
                controlCamera(code, "RIGHT", "1");
            } else if ("smallDown".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_OUT", "0");
            } else if ("smallUp".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_OUT", "1");
            } else if ("largeDown".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_IN", "0");
            } else if ("largeUp".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_IN", "1");
            } else if ("flagDown".equals(event.getMsg())) {

            } else if ("closeCloud".equals(event.getMsg())) {
                // closeCloud recomputes the overlays and closes the shared popup together with its
                // preset selection.
                setToolbar();
                if (mPwMenu != null && mPwMenu.isShowing()) {
                    mPwMenu.dismiss();
                    presetId = "";
                    presetName = "";
                    presetStatus = "";
                }
            } else if ("flagUp".equals(event.getMsg())) {
                //展示预置点
                View contentViewSure = getLayoutInflater().inflate(R.layout.dialog_wheel_view, null);
                // flagUp builds the preset wheel with call, save and delete buttons, loads the
                // presets of the code field and toggles the shared popup with them.
                TextView mTvDy = contentViewSure.findViewById(R.id.tv_dy);
                TextView mTvSz = contentViewSure.findViewById(R.id.tv_sz);
                TextView mTvSc = contentViewSure.findViewById(R.id.tv_sc);
                ImageView mIvDel = contentViewSure.findViewById(R.id.iv_del);
                final LoopView loopView = contentViewSure.findViewById(R.id.loopView);

                int[] position = new int[2];
                mLlVideoGrid.getLocationOnScreen(position); //视图的左上角在屏幕坐标系中的位置
                // The preset popup is created once and reused on later flagUp events, each time
                // with the newly inflated content. Its settings are applied only on that first
                // creation.
                if (mPwMenu == null) {
                    mPwMenu = new PopupWindow(contentViewSure, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    mPwMenu.setOutsideTouchable(false);
                    //设置popupwindow弹出和消失动画
                    mPwMenu.setAnimationStyle(R.style.popwin_anim_style);
                    //设置选择框宽高
                    mPwMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mPwMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPwMenu.setFocusable(false);
                    // 以上几个设置必须设置在show之前
                    //刷新popupWindow,代表popupWindow必须更新
                    mPwMenu.update();
                    //设置点击外部是否可见
                    mPwMenu.setBackgroundDrawable(new BitmapDrawable());
                } else {
                    mPwMenu.setContentView(contentViewSure);
                }
                // The lists are cleared before the code check, so an empty code leaves the wheel
                // with no presets.
                mPresetIdList.clear();
                mPresetNameList.clear();
                mPresetStatusList.clear();
                mPresetIndexList.clear();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getActivity(), "视频code不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showProgressDialog("");
                    Map<String, String> params = new HashMap<>();
                    params.put("CODE", code);
                    HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, params, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem response) {
                            dissmissProgressDialog();
                            if (response.getStatus() == 200) {
                                // All four lists are filled from the same response in the same
                                // order, keeping them aligned by row.
                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetIdList.add(response.getBody().getJkinfopresetList().get(i).getID());
                                }

                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetNameList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                                }

                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetStatusList.add(response.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                                }

                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetIndexList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                                }

                                // Call and delete start greyed out until the status of row 0
                                // decides.
                                loopView.setItems(mPresetNameList);
                                loopView.setItemsVisibleCount(7); //奇数
                                mTvDy.setEnabled(false);
                                mTvDy.setClickable(false);
                                mTvSc.setEnabled(false);
                                mTvSc.setClickable(false);
                                mTvDy.setTextColor(Color.GRAY);
                                mTvSc.setTextColor(Color.GRAY);

                                loopView.setCurrentPosition(0);
                                loopView.setInitPosition(0);

                                // After resetting to position 0, the first preset and its slot
                                // become the current selection, so a reopened wheel acts on the
                                // row it shows. This assumes the returned list is not empty.
                                presetId = mPresetIdList.get(loopView.getSelectedItem());
                                presetName = mPresetNameList.get(loopView.getSelectedItem());
                                presetStatus = mPresetStatusList.get(loopView.getSelectedItem());
                                presetIndex = "" + (loopView.getSelectedItem() + 1);
                                // Row 0 status N keeps both buttons grey, Y makes them white and
                                // clickable, and any other value leaves them grey.
                                if ("N".equals(presetStatus)) {
                                    mTvDy.setEnabled(false);
                                    mTvDy.setClickable(false);
                                    mTvSc.setEnabled(false);
                                    mTvSc.setClickable(false);
                                    mTvDy.setTextColor(Color.GRAY);
                                    mTvSc.setTextColor(Color.GRAY);
                                } else if ("Y".equals(presetStatus)) {
                                    mTvDy.setEnabled(true);
                                    mTvDy.setClickable(true);
                                    mTvSc.setEnabled(true);
                                    mTvSc.setClickable(true);
                                    mTvDy.setTextColor(Color.WHITE);
                                    mTvSc.setTextColor(Color.WHITE);
                                }

                                // A reply that arrives while the popup is already showing closes
                                // it instead, so a repeated flagUp works as a toggle.
                                if (mPwMenu.isShowing()) {
                                    mPwMenu.dismiss();
                                    presetId = "";
                                    presetName = "";
                                    presetStatus = "";
                                } else {
                                    // The y position is half the difference between grid height
                                    // and content height, e.g. 900 and 300 give 300.
                                    mPwMenu.showAtLocation(event.getView(), Gravity.NO_GRAVITY, 0, (mLlVideoGrid.getHeight() - contentViewSure.getHeight()) / 2);
                                }

                            } else {
                                Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // The close icon dismisses the popup and forgets the selected preset.
                mIvDel.setOnClickListener(v -> {
                    if (mPwMenu.isShowing()) {
                        mPwMenu.dismiss();
                        presetId = "";
                        presetName = "";
                        presetStatus = "";
                    }
                });

                //设置监听回调
                loopView.setListener(new OnItemSelectedListener() {
                    // Scrolling the wheel to row index copies that row's id, name and status and
                    // sets presetIndex to index plus one; status Y enables call and delete, N
                    // greys them, and an empty status changes nothing.
                    @Override
                    public void onItemSelected(int index) {
                        presetId = mPresetIdList.get(index);
                        presetName = mPresetNameList.get(index);
                        presetStatus = mPresetStatusList.get(index);
                        presetIndex = "" + (index + 1);

                        if (presetStatus != null && !TextUtils.isEmpty(presetStatus)) {
                            if ("N".equals(presetStatus)) {
                                mTvDy.setEnabled(false);
                                mTvDy.setClickable(false);
                                mTvSc.setEnabled(false);
                                mTvSc.setClickable(false);
                                mTvDy.setTextColor(Color.GRAY);
                                mTvSc.setTextColor(Color.GRAY);
                            } else if ("Y".equals(presetStatus)) {
                                mTvDy.setEnabled(true);
                                mTvDy.setClickable(true);
                                mTvSc.setEnabled(true);
                                mTvSc.setClickable(true);
                                mTvDy.setTextColor(Color.WHITE);
                                mTvSc.setTextColor(Color.WHITE);
                            }
                        }


                    }
                });

                mTvDy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("");

                        //点击调用
                        Map<String, String> params = new HashMap<>();
                        // Calls the preset at presetIndex minus one, e.g. presetIndex 3 sends the
                        // id of row 2; a 200 reply shows nothing.
                        params.put("PRESET_ID", mPresetIdList.get(Integer.parseInt(presetIndex) - 1));
                        HttpUtil.post(this, ServerAddress.GO_BACK_PRESET, params, new ResultCallback<DialogListItem>() {
                            @Override
                            public void onDataReceived(DialogListItem response) {
                                dissmissProgressDialog();
                                if (response.getStatus() == 200) {

                                } else {
                                    Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                super.onError(errorCode);
                                dissmissProgressDialog();
                                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                mTvSz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Save opens the naming popup below the wheel, passing the wheel and both
                        // buttons so a successful save can update them.
                        addPresetFolder(presetId, presetName, mPwMenu.getContentView(), 0, mLlVideoGrid.getHeight(), loopView, mTvDy, mTvSc);
                    }
                });

                mTvSc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除预置点确认弹框
                        View contentViewSure1 = getLayoutInflater().inflate(R.layout.delete_preset_name, null);
                        // Confirmation popup for deleting the selected preset, shown below the
                        // wheel.
                        PopupWindow mPwMenu1 = new PopupWindow(contentViewSure1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        mPwMenu1.setOutsideTouchable(true);
                        //设置popupwindow弹出和消失动画
                        mPwMenu1.setAnimationStyle(R.style.popwin_anim_style);
                        //设置选择框宽高
                        mPwMenu1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        mPwMenu1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        //设置弹框显示时可以获取焦点，这样键盘才可以正常输入。
                        mPwMenu1.setFocusable(true);
                        // 以上几个设置必须设置在show之前
                        //刷新popupWindow,代表popupWindow必须更新
                        mPwMenu1.update();
                        //设置点击外部是否可见
                        mPwMenu1.setBackgroundDrawable(new BitmapDrawable());

                        LinearLayout llOk = contentViewSure1.findViewById(R.id.ll_ok);
                        LinearLayout llCancel = contentViewSure1.findViewById(R.id.ll_cancel);

                        mPwMenu1.showAsDropDown(mPwMenu.getContentView());

                        llOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //删除预置点
                                showProgressDialog("");

                                Map<String, String> params = new HashMap<>();
                                // Deletes the preset whose id sits at the wheel's selected row.
                                params.put("PRESET_ID", mPresetIdList.get(loopView.getSelectedItem()));
                                HttpUtil.post(this, ServerAddress.DELETE_JKINFO_PRESET, params, new ResultCallback<DialogListItem>() {
                                    @Override
                                    public void onDataReceived(DialogListItem response) {
                                        dissmissProgressDialog();
                                        // After a successful delete the list is fetched again and
                                        // only then is the deleted row reset locally.
                                        if (response.getStatus() == 200) {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("CODE", code);
                                            HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, params, new ResultCallback<DialogListItem>() {
                                                @Override
                                                public void onDataReceived(DialogListItem response) {
                                                    dissmissProgressDialog();
                                                    if (response.getStatus() == 200) {
                                                        mPresetIdList.clear();
                                                        mPresetNameList.clear();
                                                        mPresetStatusList.clear();
                                                        mPresetIndexList.clear();

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetIdList.add(response.getBody().getJkinfopresetList().get(i).getID());
                                                        }

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetNameList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                                                        }

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetStatusList.add(response.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                                                        }

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetIndexList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                                                        }

                                                        // The deleted row gets the default label numbered
                                                        // from one, id 0 and status N; row 2, for example,
                                                        // gets the label ending in 3.
                                                        mPresetNameList.set(loopView.getSelectedItem(), "预置点" + (loopView.getSelectedItem() + 1));
                                                        mPresetStatusList.set(loopView.getSelectedItem(), "N");
                                                        mPresetIndexList.set(loopView.getSelectedItem(), mPresetIndexList.get(loopView.getSelectedItem()));
                                                        mPresetIdList.set(loopView.getSelectedItem(), "0");

                                                        loopView.setItems(mPresetNameList);
                                                        loopView.setItemsVisibleCount(7); //奇数

                                                        loopView.setCurrentPosition(loopView.getSelectedItem());
                                                        loopView.setInitPosition(loopView.getSelectedItem());

                                                        presetId = "0";
                                                        presetName = mPresetNameList.get(loopView.getSelectedItem());
                                                        presetStatus = "N";

                                                        mTvDy.setEnabled(false);
                                                        mTvDy.setClickable(false);
                                                        mTvSc.setEnabled(false);
                                                        mTvSc.setClickable(false);
                                                        mTvDy.setTextColor(Color.GRAY);
                                                        mTvSc.setTextColor(Color.GRAY);
                                                        mPwMenu1.dismiss();
                                                    } else {
                                                        Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(int errorCode) {
                                                    super.onError(errorCode);
                                                    dissmissProgressDialog();
                                                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        super.onError(errorCode);
                                        dissmissProgressDialog();
                                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });

                        llCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPwMenu1.dismiss();
                            }
                        });
                    }
                });
            } else if ("playDown".equals(event.getMsg())) {

            } else if ("playUp".equals(event.getMsg())) {
                //展示回看时间
                if (!TextUtils.isEmpty(url)) {
                    // playUp asks for playback of the code field from today with hour and minute
                    // set to 0 up to now, and only once the control dialog has stored a stream
                    // URL.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Both times are sent as yyyy-MM-dd HH:mm:ss text.
                    String startTime = sdf.format(new Date(calendar.getTimeInMillis()));
                    String endTime = sdf.format(new Date(System.currentTimeMillis()));
                    //播放回看视频
                    showProgressDialog("");
                    Map<String, String> params = new HashMap<>();
                    params.put("code", code);
                    params.put("beginTime", startTime);
                    params.put("endTime", endTime);
                    HttpUtil.post(this, ServerAddress.GET_PLAY_BACK_URL, params, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem response) {
                            dissmissProgressDialog();
                            if (response.getBody().getSuccess().equals("true")) {
                                // PlaybackActivity receives the URL, the start as the calendar's
                                // milliseconds and the end as a fresh currentTimeMillis reading.
                                Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                                intent.putExtra("url", "" + response.getBody().getPLAYBACK_URL());
                                intent.putExtra("startTime", calendar.getTimeInMillis());
                                intent.putExtra("endTime", System.currentTimeMillis());
                                intent.putExtra("userId", getUserInfoId());
                                intent.putExtra("code", code);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), "" + response.getBody().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else if ("leftUpUp".equals(event.getMsg())) {
                // Diagonal and vertical moves follow the same Up and Down action rule as left and
                // right.
                controlCamera(code, "LEFT_UP", "1");
            } else if ("leftUpDown".equals(event.getMsg())) {
                controlCamera(code, "LEFT_UP", "0");
            } else if ("rightUpUp".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_UP", "1");
            } else if ("rightUpDown".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_UP", "0");
            } else if ("leftDownUp".equals(event.getMsg())) {
                controlCamera(code, "LEFT_DOWN", "1");
            } else if ("leftDownDown".equals(event.getMsg())) {
                controlCamera(code, "LEFT_DOWN", "0");
            } else if ("rightDownUp".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_DOWN", "1");
            } else if ("rightDownDown".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_DOWN", "0");
            } else if ("downUp".equals(event.getMsg())) {
                controlCamera(code, "DOWN", "1");
            } else if ("upUp".equals(event.getMsg())) {
                controlCamera(code, "UP", "1");
            } else if ("downDown".equals(event.getMsg())) {
                controlCamera(code, "DOWN", "0");
            } else if ("upDown".equals(event.getMsg())) {
                controlCamera(code, "UP", "0");
            }
        }

        // A refresh value in msg3 reloads history independently of the main message.
        if (!TextUtils.isEmpty(event.getMsg3())) {
            if (event.getMsg3().equals("refresh")) {
                getHistoryList();
            }
        }
    }

    /**
     * Dismisses any bottom dialog and unregisters from EventBus, balancing the registration in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomDialog != null)
            mBottomDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Packs a player callback into a Bundle with message, errCode and pos and posts it to
     * mMessageHandler, so the view work in MyHandler runs on that handler's looper rather than on
     * the thread LiveControl calls back on.
     */
    private void sendMessageCase(int message, int errCode, int pos) {
        if (mMessageHandler == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putInt("message", message);
        b.putInt("errCode", errCode);
        b.putInt("pos", pos);
        Message msg = Message.obtain();
        msg.obj = b;
        mMessageHandler.sendMessage(msg);
    }

    /**
     * 摄像头控制
     *
     * @param code
     * @param command
     * @param action
     */
    private void controlCamera(String code, final String command, String action) {
        // Held control command: the arrow for command starts or stops at once according to action,
        // before the server replies, and a non-200 reply or network error stops it again.
        showAnimationDirection(command, action);
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("action", action);
        map.put("command", command);
        map.put("speed", "30");
        HttpUtil.post(VideoFragment.this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem mBean) {
                if (mBean.getStatus() != 200) {
                    showAnimationDirection(command, "1");
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                showAnimationDirection(command, "1");
            }
        });
    }

    /**
     * Dialog that adds camera code under name to a folder. The folder list loads on open with the
     * first folder checked, a typed name can create a new folder, and OK adds the collection to
     * the checked folder.
     */
    public void showCollectFolder(final String code, final String name) {
        dialog = new CustomDialog(getActivity());//显示dialog
        dialog.setContentView(R.layout.dialog_edit_catogry);
        dialog.show();
        final LinearLayout ll_ok = dialog.findViewById(R.id.ll_ok);
        LinearLayout ll_cancel = dialog.findViewById(R.id.ll_cancel);
        final EditText mEtFloder = dialog.findViewById(R.id.et_folder);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        RecyclerView rv = dialog.findViewById(R.id.rv);
        final VideoFolderAdapter adapter = new VideoFolderAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        getFolderList(adapter);

        //RecycleView添加收藏Item的点击事件
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a folder checks it in the adapter and makes it the target of OK.
                adapter.check(position);
                final NewModuleBean.BodyBean.ChannelListBean channelListBean = mFolderList.get(position);
                mFolderId = mFolderList.get(position).getID();
                mFolderName = mFolderList.get(position).getNAME();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新建收藏文件夹
                if (TextUtils.isEmpty(mEtFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Creating a folder reloads the folder list, which checks the first folder
                    // again.
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("APP_USER_ID", getUserInfoId());
                    map.put("NAME", mEtFloder.getText().toString());
                    HttpUtil.post(this, ServerAddress.INSERT_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean bean) {
                            dissmissProgressDialog();
                            if (bean.getStatus() == 200) {
                                Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                                getFolderList(adapter);
                            }
                        }

                        @Override
                        public void onError(int code) {
                            super.onError(code);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加收藏
                showProgressDialog("正在收藏");
                // The dialog is dismissed right after the request is sent, not when it succeeds.
                Map<String, String> map = new HashMap<>();
                map.put("CODE", code);
                map.put("NAME", name);
                // mFolderId is the checked folder, or whatever it held before when the list came
                // back empty.
                map.put("TYPE", mFolderId);
                map.put("APP_USER_ID", getUserInfoId());
                HttpUtil.post(this, ServerAddress.INSERT_COLLECTION, map, new ResultCallback<NewModuleResponse>() {
                    @Override
                    public void onDataReceived(NewModuleResponse newModuleResponse) {
                        dissmissProgressDialog();
                        if (newModuleResponse.getStatus() == 200) {
                            Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                            // After a 200, a last event of resource reloads the folder in
                            // mChannelListBean; then each slot whose id equals code, and each
                            // empty slot, is marked collected.
                            if (changeEvent != null && "resource".equals(changeEvent.getMsg())) {
                                resCode = mChannelListBean.getCODE();
                                loadResourceList(mChannelListBean.getCODE());
                            }
                            //判断code是否一致
                            if (code.equals(mId1)) {
                                mIvCollection1.setImageResource(R.drawable.ic_collected1);
                                mCollect1 = true;
                            } else {
                                if (TextUtils.isEmpty(mId1)) {
                                    mIvCollection1.setImageResource(R.drawable.ic_collected1);
                                    mCollect1 = true;
                                }
                            }

                            if (code.equals(mId2)) {
                                mIvCollection2.setImageResource(R.drawable.ic_collected1);
                                mCollect2 = true;
                            } else {
                                if (TextUtils.isEmpty(mId2)) {
                                    mIvCollection2.setImageResource(R.drawable.ic_collected1);
                                    mCollect2 = true;
                                }
                            }
                            if (code.equals(mId3)) {
                                mIvCollection3.setImageResource(R.drawable.ic_collected1);
                                mCollect3 = true;
                            } else {
                                if (TextUtils.isEmpty(mId3)) {
                                    mIvCollection3.setImageResource(R.drawable.ic_collected1);
                                    mCollect3 = true;
                                }
                            }
                            if (code.equals(mId4)) {
                                mIvCollection4.setImageResource(R.drawable.ic_collected1);
                                mCollect4 = true;
                            } else {
                                if (TextUtils.isEmpty(mId4)) {
                                    mIvCollection4.setImageResource(R.drawable.ic_collected1);
                                    mCollect4 = true;
                                }
                            }

                        } else {
                            Toast.makeText(getActivity(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        super.onError(code);
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.dismiss();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the user's folders into mFolderList and the adapter; when at least one exists, the
     * first is checked and becomes mFolderId and mFolderName.
     */
    private void getFolderList(final VideoFolderAdapter adapter) {
        mFolderList.clear();
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.COLLECTION_TYPE_LIST, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean bean) {
                dissmissProgressDialog();
                if (bean.getStatus() == 200) {
                    mFolderList.addAll(bean.getBody().getJkinfocollectiontypeList());
                    adapter.setData(mFolderList);
                    if (mFolderList.size() > 0) {
                        adapter.setDefaultCheckedItemPosition(0);
                        mFolderId = mFolderList.get(0).getID();
                        mFolderName = mFolderList.get(0).getNAME();
                    }
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dialog that creates a collection folder; it closes on any reply, and a 200 reloads the
     * current category.
     */
    public void newCollectFolder() {
        dialog = new CustomDialog(getActivity());//显示dialog
        dialog.setContentView(R.layout.dialog_new_folder);
        dialog.show();
        LinearLayout ll_ok = dialog.findViewById(R.id.ll_ok);
        LinearLayout ll_cancel = dialog.findViewById(R.id.ll_cancel);
        final EditText mEtFloder = dialog.findViewById(R.id.et_folder);
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新建收藏文件夹
                if (TextUtils.isEmpty(mEtFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("APP_USER_ID", getUserInfoId());
                    map.put("NAME", mEtFloder.getText().toString());
                    HttpUtil.post(this, ServerAddress.INSERT_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean bean) {
                            dissmissProgressDialog();
                            dialog.dismiss();
                            if (bean.getStatus() == 200) {
                                Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                                // Reloads with the current type, so the dialog stays on the level
                                // it showed.
                                loadCollectionList(type);
                            }
                        }

                        @Override
                        public void onError(int code) {
                            super.onError(code);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reacts to player messages by slot: message code 2 hides the slot's loading bar, enables the
     * toolbar whichever slot is selected, records history and rearms the auto-close timer; codes 4
     * and 5 show the error and close the slot.
     */
    private final class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // pos picks the slot and message the reaction, so one message touches only its own
            // slot's views.
            Bundle b = (Bundle) msg.obj;
            if (b.getInt("pos") == 1) {
                if (b.getInt("message") == 2) {
                    mPbLoading.setVisibility(View.GONE);
                    changeStatus(true);
                    // For cascade cameras a frame is captured to a path from
                    // PhotoSave.saveImageToGallery2 and sent with the history entry; other cameras
                    // record history without a picture.
                    if (mIsCasCade1) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl1.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId1, mName1, mIsCasCade1, path);
                    } else {
                        insertHistory(mId1, mName1, mIsCasCade1, "");
                    }
                    // Removing before posting keeps one pending timer per slot, and each code 2
                    // pushes the close back to 300000 ms from now.
                    mStopHandler.removeCallbacks(mStopRunnable1);
                    mStopHandler.postDelayed(mStopRunnable1, MAX_STOP_TIME);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(1);
                }
            }
            if (b.getInt("pos") == 2) {
                if (b.getInt("message") == 2) {
                    mPbLoading1.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade2) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl2.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId2, mName2, mIsCasCade2, path);
                    } else {
                        insertHistory(mId2, mName2, mIsCasCade2, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable2);
                    mStopHandler.postDelayed(mStopRunnable2, MAX_STOP_TIME);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(2);
                }
            }
            if (b.getInt("pos") == 3) {
                if (b.getInt("message") == 2) {
                    mPbLoading2.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade3) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl3.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId3, mName3, mIsCasCade3, path);
                    } else {
                        insertHistory(mId3, mName3, mIsCasCade3, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable3);
                    mStopHandler.postDelayed(mStopRunnable3, MAX_STOP_TIME);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(3);
                }
            }
            if (b.getInt("pos") == 4) {
                if (b.getInt("message") == 2) {
                    mPbLoading3.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade4) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl4.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId4, mName4, mIsCasCade4, path);
                    } else {
                        insertHistory(mId4, mName4, mIsCasCade4, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable4);
                    mStopHandler.postDelayed(mStopRunnable4, MAX_STOP_TIME);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(4);
                }
            }
        }
    }

    /**
     * Creates the dialog on first use; while it is showing only the message changes, so
     * overlapping requests share one dialog and the first dismissal closes it for all of them.
     */
    public void showProgressDialog(String mesg) {
        if (mProgDialog == null)
            mProgDialog = new ProgressDialog(getActivity());
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(mesg);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgDialog.setIndeterminate(false);
            mProgDialog.setMessage(mesg);
            mProgDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so callbacks can call
     * it more than once.
     */
    public void dissmissProgressDialog() {
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }

    /**
     * Returns the id given to setUserInfoId, or empty text if none was set.
     */
    public String getUserInfoId() {
        return userInfoId;
    }

    /**
     * Must be called before requests go out, since they read the id at the moment they are built.
     */
    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
}
