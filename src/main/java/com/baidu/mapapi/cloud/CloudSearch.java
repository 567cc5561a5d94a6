/*
 * Singleton entry point that turns request objects into URLs and passes them to the native cloud
 * module; results arrive later through CloudHandler and go to the listener. init must run before
 * any search: it creates the native object, the shared params Bundle and the handler registered
 * for message 131072. destroy unregisters the handler and releases the native object. Each search
 * builds its URL, stores it under the key url in the reused Bundle and calls the native send
 * method.
 */
package com.baidu.mapapi.cloud;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.MapLifecycle;
import com.baidu.mapapi.MapSdk;
import com.baidu.mapapi.MessageCenter;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.baidu.platform.comapi.ComApi;
import com.baidu.platform.comjni.map.cloud.NativeCloud;

/**
 * {@link CloudSearch}用于发起诸如localsearch、nearbysearch等云检索请求,并将结果异步返回
 */
public class CloudSearch {

	private static final String TAG = "f";

	/**
	 * Null before init, after a failed init and after destroy; CloudHandler checks it before
	 * dispatching.
	 */
	NativeCloud nativeCloud;
	CloudSearchListener listener;
	private Handler handler;
	private static CloudSearch instance;

	private Bundle params = null;

	/*
	 * 错误信息统一转换
	 */
	final int toErrorCode(int errode) {

		if (errode > 10000) {
			return (errode - 10000);
		}

		switch (errode) {
		case 2:
		case 8:
			return errode;
		default:
			break;
		}
		return 1;
	}

	static {
		// Runs once when the class loads; it throws if this module's version differs from the base
		// SDK's, and only then registers the module name.
		if (!MapSdk.getVersion().equals(CloudVersion.getVersion())) {
			throw new BaiduMapSDKException("the version of cloud is not match with base");
		}
		ComApi.getInstance().setModuleInfo(CloudVersion.getSdkName());
	}

	/**
	 * Returns false without sending anything when the request is null or its URL builder rejects
	 * it.
	 */
	private boolean sendRequest(PagedCloudRequest req) {
		if (req == null) {
			return false;
		}
		String url = req.buildUrl();
		if (url == null || url.equals("")) {
			return false;
		}
		params.putString("url", url);
		nativeCloud.sendRequest(params);

		return true;
	}

	final String getJsonResult(int type) {
		String res = nativeCloud.getJsonResult(type);
		// A blank string that is not null is turned into null, so the handler treats a
		// whitespace-only payload as missing.
		if (res == null || res.trim().length() > 0) {
			return res;
		} else {
			return null;
		}
	}

	/**
	 * 获取云检索实例。
	 * 
	 * @return 云检索实例
	 */
	public static CloudSearch getInstance() {
		if (instance == null) {
			instance = new CloudSearch();
		}
		return instance;
	}

	/**
	 * 发起周边检索
	 * 
	 * @param request
	 *            周边检索参数对象 {@link NearbySearchRequest}
	 * @return 是否请求发起成功
	 */
	public boolean searchNearby(NearbySearchRequest request) {
		return sendRequest(request);
	}

	/**
	 * 发起区域检索
	 * 
	 * @param request
	 *            区域检索参数对象 {@link BoundSearchRequest}
	 * @return 是否请求发起成功
	 */
	public boolean searchBound(BoundSearchRequest request) {
		return sendRequest(request);
	}

	/**
	 * 释放检索实例
	 */
	public void destroy() {
		if (nativeCloud != null) {
			MessageCenter.unregisterHandler(131072, handler);
			nativeCloud.destroy();
			nativeCloud = null;
			MapLifecycle.destroy();
		}
	}

	/**
	 * 发起本地检索
	 * 
	 * @param request
	 *            本地检索参数对象 {@link LocalSearchRequest}
	 * @return 是否请求发起成功
	 */
	public boolean searchLocal(LocalSearchRequest request) {
		return sendRequest(request);
	}

	/**
	 * 发起id检索
	 * 
	 * @param request
	 *            详情检索参数对象 {@link DetailSearchRequest}
	 * @return 是否请求发起成功
	 */
	public boolean searchDetail(DetailSearchRequest request) {
		if (request == null) {
			return false;
		}
		String url = request.buildUrl();
		if (url == null || url.equals("")) {
			return false;
		}
		params.putString("url", url);
		nativeCloud.sendDetailRequest(params);

		return true;
	}

	/**
	 * 初始化云检索
	 * 
	 * @param listener
	 *            检索结果监听器
	 */
	public void init(CloudSearchListener listener) {
		this.listener = listener;
		// Only the first call, or a call after destroy, creates native state; any other call just
		// replaces the listener.
		if (nativeCloud == null) {
			MapLifecycle.init();
			nativeCloud = new NativeCloud();
			// A zero handle marks a failed native object, which is discarded without registering
			// the handler.
			if (nativeCloud.getHandle() == 0) {
				nativeCloud = null;
				return;
			}

			params = new Bundle();
			handler = new CloudHandler(this);
			// 注册云检索结果消息
			MessageCenter.registerHandler(131072, handler);
		}
	}
}
