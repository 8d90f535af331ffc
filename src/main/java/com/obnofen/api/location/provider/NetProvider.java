/*
 * Resolves the device position by sending cell and Wi-Fi information to a server, and reuses the
 * last good result when little has changed. startLocation either passes a synchronous snapshot
 * straight to normalLocate or requests a scan whose result arrives in onWifiChanged. normalLocate
 * either reuses the cache or runs executeLocaiton, whose NetLocationTask returns its result to
 * onLocationChanged. There a successful result is converted from WGS-84 to GCJ-02 and cached.
 * Results are reported only when the stored GPS fix is older than the option's interval.
 */
package com.obnofen.api.location.provider;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.obnofen.api.bean.NetInfo;
import com.obnofen.api.database.GPSDataManager;
import com.obnofen.api.database.PositionDBManger;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationListener;
import com.obnofen.api.location.CmccLocationQualityReport;
import com.obnofen.api.location.option.NetOption;
import com.obnofen.api.requester.request.JsonHttpTask;
import com.obnofen.api.requester.response.DataResponse;
import com.obnofen.api.service.LocationServcie;
import com.obnofen.api.util.DataConverter;
import com.obnofen.api.util.DeviceInfoUtil;
import com.obnofen.api.util.ErrorInfoUtil;
import com.obnofen.api.util.NetInfoUtil;
import com.obnofen.api.util.ResultConverter;
import com.obnofen.api.util.SensorUtil;
import com.loc.fence.GeoFenceConstant;
import com.loc.utils.PositionUtil;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class NetProvider extends BaseContextProvider implements CmccLocationListener, NetInfoUtil.OnWifiChangedCallback{
	private final NetOption DEF_OPTION = new NetOption();
	private NetOption mOption = DEF_OPTION;
	AsyncTask mLocationTask = null;
	SensorUtil sensor ;
	private double speed;
	/**
	 * Network info behind the most recent server request. It is set only in executeLocaiton, so
	 * reusing a cached result leaves it unchanged and later scans are compared against it.
	 */
	private NetInfo mNetInfo;
	
	private CmccLocation mLocation;

	public NetProvider(Context context) {
		super(context);
		sensor = new SensorUtil(mContext);
		speed = 0.0;
		mNetInfo = null;
		mLocation = null;
		if (sensor != null){
			sensor.initListener();	
		}
	}

	@Override
	public void startLocation() {
		// The asynchronous scan is used whenever once-latest is set, or when caching is on and an
		// earlier request's info exists; every other case takes a synchronous snapshot and locates
		// at once.
		if (mOption.isLocationCacheEnable()) {
			if (mNetInfo != null) {
				NetInfoUtil.getNetInfo(mContext, mOption.isWifiScan(), mOption.isOnceLocationLatest(), new Handler(), true);
				NetInfoUtil.setmOnWifiChangedCallback(this);
			}else if (!mOption.isOnceLocationLatest()) {
				mNetInfo = NetInfoUtil.getNomarInfo(mContext, mOption.isWifiScan());
				normalLocate(mNetInfo);
			}else{
				NetInfoUtil.getNetInfo(mContext, mOption.isWifiScan(), mOption.isOnceLocationLatest(), new Handler(), true);
				NetInfoUtil.setmOnWifiChangedCallback(this);
			}
		}else if (mOption.isOnceLocationLatest()) {
			NetInfoUtil.getNetInfo(mContext, mOption.isWifiScan(), mOption.isOnceLocationLatest() , new Handler(), true);
			NetInfoUtil.setmOnWifiChangedCallback(this);
		}else{
			mNetInfo = NetInfoUtil.getNomarInfo(mContext, mOption.isWifiScan());
			normalLocate(mNetInfo);
		}
	}

    // 判断基站是否相同
	private  boolean compareCellInfo(NetInfo lastInfo,NetInfo newInfo){
		// Only the first cell of each list is compared, by MNC, LAC and CID; if either list is
		// empty the cells count as different.
		if(lastInfo.getCellItems().size()!=0&&newInfo.getCellItems().size()!=0){
			NetInfo.CellItem lastCell = lastInfo.getCellItems().get(0);
			NetInfo.CellItem newCell = newInfo.getCellItems().get(0);
			if(lastCell.getMnc()==newCell.getMnc()
					&&lastCell.getLac()==newCell.getLac()
					&&lastCell.getCid()==newCell.getCid()){
				Log.i("NetProvider:", "true");
				return true;
			}
		}
		return false;
	}

	@Override
	public void stopLocation() {
		if (mLocationTask != null) {
			// cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, which aborts
			// the HTTP request, so the listener gets no result.
			mLocationTask.cancel(true);
		}
	}

	@Override
	public void destory() {
		if (sensor != null) {
			sensor.clear();
		}
		stopLocation();
	}

	public NetOption getOption() {
		return mOption;
	}

	public void setOption(NetOption option) {
		if (option == null) {
			mOption = DEF_OPTION;
		} else {
			mOption = option;
		}
	}

	/**
	 * Static nested task, so it holds no reference to the provider beyond the listener passed in.
	 */
	private static final class NetLocationTask extends
			AsyncTask<Void, Void, CmccLocation> {
		JsonHttpTask mLocationTask = null;
		CmccLocationListener mListener = null;
		Context mContext = null;
		PositionDBManger manger = null;
		CmccLocation mLocation = null;
		
		public NetLocationTask(JsonHttpTask task,
				CmccLocationListener listener, Context context, CmccLocation location) {
			mLocationTask = task;
			mListener = listener;
			mContext = context;
			mLocation = location;
		}

		@Override
		protected void onCancelled(CmccLocation cmccLocation) {
			super.onCancelled(cmccLocation);
			mLocationTask.abort();
		}

		@Override
		protected CmccLocation doInBackground(Void... params) {
			DataResponse<JSONObject> response = mLocationTask.request();
			// HTTP 200 fills the prepared location from the JSON reply; any other response code
			// marks it with error 6.
			if (response.getRespCode() == HttpURLConnection.HTTP_OK) {
				ResultConverter.netResultToCmccLocation(
						response.getResultData(), mLocation);
			} else {
				mLocation.setErrorCode(6);
				mLocation.setErrorInfo(ErrorInfoUtil
						.codeToInfo(6));
			}

			return mLocation;
		}

		@Override
		protected void onPostExecute(CmccLocation cmccLocation) {
			super.onPostExecute(cmccLocation);
			this.isCancelled();
			// Runs on the main thread; executeLocaiton passes the provider itself as listener, so
			// the result goes through its onLocationChanged.
			if (mListener != null) {
				mListener.onLocationChanged(cmccLocation);
			}
		}
	}

	@Override
	public void onLocationChanged(CmccLocation location) {
		if (location.getErrorCode() == 0){
			location = PositionUtil.gps84_To_Gcj02(location);
		}
		// Only a successful result is kept for reuse; after a failure the next locate asks again.
		mLocation = location.getErrorCode() == 0 ? location : null;
		CmccLocation gpsLocation = GPSDataManager.getInstance(mContext).getLocation();
		// Example: with interval 5000, a result that arrives when the stored GPS fix is 8000 ms
		// old is reported, while one that arrives 3000 ms after a fix is only cached.
		if(System.currentTimeMillis()- gpsLocation.getTime() > getOption().getInterval()){
			notifyLocationChange(location);
		}
	}

	@Override
	public void onWifiChanged(NetInfo netInfo) {
		// A previous request, a cached result and the same serving cell let the cached location be
		// reported again without a request. Other cases go to normalLocate, which may still reuse
		// the cache.
		if(mNetInfo != null){
			if(mLocation != null && compareCellInfo(mNetInfo, netInfo)){
				CmccLocation gpsLocation = GPSDataManager.getInstance(mContext).getLocation();
				if(System.currentTimeMillis() - gpsLocation.getTime() > getOption().getInterval()){
					notifyLocationChange(mLocation);
				}
			}else{
				normalLocate(netInfo);
			}
		}else{
			normalLocate(netInfo);
		}
	}
	
	private void normalLocate(NetInfo netInfo){
		if (sensor == null){
			sensor = new SensorUtil(mContext);
		}
		
		// Below 0.1 the cached result is relabelled type 2 and refreshed with sensor values if
		// enabled, then reported again when GPS is stale, without a server request. With no cache
		// or a higher speed, a request is made.
		if(sensor.getSpeed() < 0.1){
			if(mLocation != null){
				mLocation.setLocationType(2);
				if(mOption.isSensorEnable()){
					mLocation.setSpeed((int)sensor.getSpeed());
					mLocation.setAltitude((int)sensor.getAltitude());
					mLocation.setBearing(sensor.getBearing());
				}
				CmccLocation gpsLocation = GPSDataManager.getInstance(mContext).getLocation();
				if(System.currentTimeMillis() - gpsLocation.getTime() > getOption().getInterval()){
					notifyLocationChange(mLocation);
				}
				
			}else{
				executeLocaiton(netInfo);
			}
		}else  {
			executeLocaiton(netInfo);
		}
	}
	
	private void executeLocaiton(NetInfo netInfo){
		mNetInfo = netInfo;
		JsonHttpTask task = LocationServcie.netLocation(netInfo,
				DeviceInfoUtil.getDeviceInfo(mContext), mOption, 
				NetInfoUtil.getLocalMacAddressFromIp());
		CmccLocation location = new CmccLocation();
		CmccLocationQualityReport report = new CmccLocationQualityReport();
		// wifi connected
		report.setWifiAble(DataConverter.isWifiConnected(mContext));
		// mobile network type
		report.setNetType(NetInfoUtil.getNetworkMainType(mContext));

		if (mOption.getLocationMode().ordinal() != 0) {
			report.setGPSStatus(DataConverter
					.isGpsOpen(mContext, false));
		} else {
			report.setGPSStatus(DataConverter
					.isGpsOpen(mContext, true));
		}

		if (mOption.isSensorEnable()) {
			location.setSpeed((int) sensor.getSpeed());
			location.setAltitude((int) sensor.getAltitude());
			location.setBearing(sensor.getBearing());
		}
		// Type 4 when the request includes Wi-Fi access points, type 1 when it has none.
		if (mNetInfo.getWifiItems().size() != 0) {
			location.setLocationType(4);
		} else
			location.setLocationType(1);

		report.setGPSSatellites(GeoFenceConstant.GPSCount);
		location.setSatellites(DataConverter.strongGpsCount);
		location.setLocationQualityReport(report);
		// Stamped when the request is prepared; the stored task handle lets stopLocation cancel
		// it.
		location.setTime(System.currentTimeMillis());
		mLocationTask = new NetLocationTask(task, this, mContext, location)
				.execute((Void) null);
	}

}
