/*
 * Requests one video ad off the main thread and reports the outcome to a listener on the main
 * thread. AdRequestTask.run checks connectivity and the video activity, then fetchAd either parses
 * a preloaded response or builds and sends a request, refusing one made within 3000 ms of the
 * last. Each outcome goes through sendMessages to an AdResultHandler on the main looper, whose
 * message code picks the success callback or one of several failure callbacks. The AD_ACTION and
 * VIDEO_ADS constants double as those message codes.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jalnotra.ad.AdItem;
import com.jalnotra.collector.bean.AdBidInfo;
import com.jalnotra.collector.bean.ApplyBean;
import com.jalnotra.interfaces.NativeAdLoadListener2;
import com.jalnotra.utils.AdLogger;
import com.jalnotra.utils.SharedPrefUtils;
import com.kyview.AdViewVideoActivity;

import java.util.List;

import org.json.JSONObject;

/***
 * @description 本类用于进行网络请求，获取返回码，并将结果返回
 * 
 */
public class VideoAdHelper {
	
	public static final String AD = "ad";
	/**
	 * RESULT is the key isResultOk reads from the response JSON.
	 */
	public static final String RESULT = "res";

	public static final String ADID = "adi";
	public static final String ADCOUNT = "ac";
	public static final String ADTYPE = "at";
	public static final String ADSIZE = "as";
	public static final String VALIDCACHE = "vt";
	
	public static final String ADLINK = "al";
	public static final String ROUTE = "ro";
	public static final String XHTML = "xs";
	public static final String VIDEOSOURCE = "vs";
	
	public static final String DOWNAPPICON = "dai";
	public static final String DOWNAPPNAME = "dan";
	public static final String DOWNPACKAGENAME = "dpn";

	/**
	 * Besides naming ad types, these values serve as message codes: AD_ACTION_WEB means success,
	 * AD_ACTION_APP a failure with a message, VIDEO_ADS_NORMAL a missing video activity and
	 * VIDEO_ADS_PASTER no network.
	 */
	public static final int VIDEO_ADS_NORMAL = 6;
	public static final int VIDEO_ADS_PASTER = 7;
	public static final int AD_ACTION_WEB = 1;
	public static final int AD_ACTION_APP = 2;
	public static final int AD_ACTION_MAP = 4;
	public static final int AD_ACTION_SMS = 8;
	public static final int AD_ACTION_CALL = 32;
	
	public static final String MESSAGE = "mg";
	public static final int RESULT_CODE_OK = 1;
	public static final int RESULT_CODE_ERROR = 0;

	/***
	 * @description 行为回调Handler类
	 * 
	 */
	public static class AdResultHandler extends Handler {
		public NativeAdLoadListener2 listener = null;
		/**
		 * Last ad received; it persists across messages, so the two fixed-text failure cases
		 * report whichever ad an earlier message set, or null.
		 */
		public AdBidInfo currentAd = null;
		public AdResultHandler(NativeAdLoadListener2 listener) {
			// Binding to the main looper makes the listener callbacks run on the UI thread
			// whatever thread runs the task.
			super(Looper.getMainLooper());
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case AD_ACTION_WEB:
				// On the success path fetchAd always puts the ad under adsBean before sending this
				// code.
				currentAd = (AdBidInfo) msg.getData().getSerializable("adsBean");
				// Copies getCb() to the clipboard; any exception there is swallowed so the
				// callback still fires.
				try{AdLogger.copyToClipboard(currentAd.getCb());}catch(Exception e){}
				if (listener != null)listener.onReceivedVideo(currentAd, currentAd.getVideoValidTime());
				break;
			case AD_ACTION_APP:
				String message = null;
				try{currentAd = (AdBidInfo) msg.getData().getSerializable("adsBean");}catch(Throwable e){
					e.printStackTrace();
				}
				message = msg.getData().getString("msg");
				// An empty failure message falls back to a fixed text; every failure reaches the
				// listener with the code AD_ACTION_APP.
				message = TextUtils.isEmpty(message) ? "Unknow Error":message;
				if (listener != null)listener.onFailedReceived(currentAd,AD_ACTION_APP, message);
				break;
			case VIDEO_ADS_NORMAL:
				// These two codes carry no bundle, so only a fixed message is reported.
				if (listener != null)listener.onFailedReceived(currentAd,AD_ACTION_APP, "VideoActivity NOT Found");
				break;
			case VIDEO_ADS_PASTER:
				if (listener != null)listener.onFailedReceived(currentAd,AD_ACTION_APP, "No Network");
				break;
			}
		}
	}

	/**
	 * @description 负责进行网络请求更新数据的异步任务
	 */
	public static class AdRequestTask implements Runnable {
		public Context context = null;
		/**
		 * preloadedResponse stays null when built through the adType constructor, which makes
		 * fetchAd send a fresh request.
		 */
		public String appId = null, preloadedResponse = null;
		/**
		 * Stays VIDEO_ADS_NORMAL unless the second constructor sets it.
		 */
		public int adType = VIDEO_ADS_NORMAL;
		public String adSlotId = null;
		public String userAgent = "";

		public AdResultHandler resultHandler = null;
		public AdRequestTask(Context context, String appId,
				String adSlotId, NativeAdLoadListener2 listener, String preloadedResponse) {
			userAgent = AdLogger.getUserAgent(context);
			this.appId = appId;
			this.adSlotId = adSlotId;
			this.context = context;
			this.preloadedResponse = preloadedResponse;
			resultHandler = new AdResultHandler(listener);
		}

		@Override
		public void run() {
			try {
				if (!AdLogger.isConnectInternet(context)){
					sendMessages(resultHandler, VIDEO_ADS_PASTER,null);	
					return;
				}		
				// 访问视频Activity类；类不存在时由catch处理
				int activityState = AdViewVideoActivity.state;
				// checkClickPermission on the activity name decides whether fetchAd runs;
				// otherwise the same not-found failure as the catch is reported.
				if(AdLogger.checkClickPermission(context,"com.kyview.AdViewVideoActivity",1)){
					fetchAd(preloadedResponse);
				}else{
					sendMessages(resultHandler, VIDEO_ADS_NORMAL,null);	
				}
			} catch (Throwable e) {
				sendMessages(resultHandler, VIDEO_ADS_NORMAL,null);	
				e.printStackTrace();
			}
		}
		/**
		 * An empty response means nothing was preloaded, so a request is built and sent; otherwise
		 * the given text is parsed as it is. An exception sends a failure message, so the listener
		 * still gets a callback.
		 */
		public final void fetchAd(String response) {
			Bundle bundle = new Bundle();
			try {
				if (TextUtils.isEmpty(response)) {
					// Asks for a single ad (adCount 1) of the task's adType.
					ApplyBean apply = buildApplyBean(context, appId, adSlotId, 998, adType, 1);
					if (!AdLogger.isConnectInternet(context)) {
						bundle.putString("msg", "请检查网络是否流畅");
						sendMessages(resultHandler, AD_ACTION_APP, bundle);
						return;
					} else {
						SharedPreferences preferences = SharedPrefUtils.getSharedPreferences(context, "video_req");
						if (preferences != null) {
							// A missing key reads as 0, so the first request always passes the
							// interval check.
							long ad_req_time = preferences.getLong("req_time", 0l);
							long now = System.currentTimeMillis();
							long timeInterval = now - ad_req_time;
							// A request within 3000 ms of the time stored under "req_time" is
							// refused.
							if (timeInterval <= 3000) {
								bundle.putString("msg", "请求间隔过短");
								sendMessages(resultHandler, AD_ACTION_APP, bundle);
								return;
							}
						}
						// A null response from this call is reported as GET_AD_ERROR below.
						response = AdLogger.getEncryptResponse(
								AdLogger.adbidAddr,
								AdItem.getApplyInfoContent(apply), -1);
					}
				}
				AdLogger.logInfo(response);
				if (response != null) {
					final boolean resultOk = isResultOk(response);
					if (resultOk) {
						// Only the first parsed ad is used, tagged with the appId and the raw
						// response text.
						List<AdBidInfo> ads = AdItem.parseFromAds(AdItem.parseBIDOuterJson(response).getAds(), 5);
						if (ads != null && !ads.isEmpty()) {
							AdBidInfo ad = ads.get(0);
							ad.setAppId(appId);
							ad.setRawData(response);
							// An ad is delivered only if it is of the paster type, has VAST XML or
							// has a video bean; anything else is reported as GET_AD_FAILED.
							if (ad.getAdType() == VideoAdHelper.VIDEO_ADS_PASTER || !TextUtils.isEmpty(ad.getVastXml()) || ad.getVideoBean() != null) {
								bundle.putSerializable("adsBean", ad);
								sendMessages(resultHandler, AD_ACTION_WEB, bundle);
							} else {
								bundle.putString("msg", "GET_AD_FAILED");
								sendMessages(resultHandler, AD_ACTION_APP, bundle);
							}
						} else {
							bundle.putString("msg", "NO_FILL");
							sendMessages(resultHandler, AD_ACTION_APP, bundle);
						}
					} else {
						// A non-OK result still yields an ad object built from the response, and
						// the whole response text becomes the failure message.
						AdBidInfo failedBean = AdItem.getAdData(response, null);
						bundle.putSerializable("adsBean", failedBean);
						bundle.putString("msg", response);
						AdItem.getAdData(response, failedBean);
						sendMessages(resultHandler, AD_ACTION_APP, bundle);
					}
				} else {
					bundle.putString("msg", "GET_AD_ERROR");
					sendMessages(resultHandler, AD_ACTION_APP, bundle);
				}
			} catch (Throwable e) {
				e.printStackTrace();
				Bundle errorBundle = new Bundle();
				errorBundle.putString("msg", "GET_AD_ERROR");
				sendMessages(resultHandler, AD_ACTION_APP, errorBundle);
			} finally {
				SharedPrefUtils.commitSharedPreferencesValue(context, "video_req",
						"req_time", System.currentTimeMillis());
			}
		}
		public final ApplyBean buildApplyBean(Context context, String appId,
				String adSlotId, int bundleId, int adType, int adCount) {
			ApplyBean apply = AdItem.initCommonApplyBean(context, appId, adSlotId, bundleId, 5);
			apply.setAdCount(adCount);
			apply.setAdType(adType);
			// The token is made from the bean after count and type are set.
			apply.setToken(AdLogger.makeBIDToken(apply));
			return apply;
		}
		public static boolean isResultOk(String response) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				// A missing res key reads as RESULT_CODE_ERROR, and unparsable JSON falls through
				// to return false.
				int result = jsonObj.optInt(VideoAdHelper.RESULT, RESULT_CODE_ERROR);
				return result == RESULT_CODE_OK;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return false;
		}
		/**
		 * Leaves preloadedResponse null, so run always builds a live request.
		 */
		public AdRequestTask(Context context, String appId, String adSlotId, NativeAdLoadListener2 listener, int adType) {
			userAgent = AdLogger.getUserAgent(context);
			this.appId = appId;
			this.adSlotId = adSlotId;
			this.context = context;
			this.adType = adType;
			resultHandler = new AdResultHandler(listener);
		}
	}

	/***
	 * @description 用于发送消息的通用方法
	 * 
	 * @param resultHandler
	 *            接收消息的Handler
	 * @param what
	 *            发送的行为类型
	 * @param bundle
	 *            发送的数据
	 */
	public static void sendMessages(AdResultHandler resultHandler, int what, Bundle bundle) {
		// bundle may be null for codes that carry no data; resultHandler must not be null.
		Message msg = new Message();
		msg.what = what;
		msg.setData(bundle);
		resultHandler.sendMessage(msg);
	}
}
