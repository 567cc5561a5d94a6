/*
 * Receives result messages on the Android handler and forwards them to the CloudSearch listener.
 * For message type 131072, arg1 picks the list (10001) or detail (10002) callback, and arg2
 * carries the native status. A non-zero status is mapped through toErrorCode, while zero leads to
 * fetching and parsing the JSON result.
 */
package com.baidu.mapapi.cloud;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询结果回调接口处理。
 */
class CloudHandler extends Handler {

	final CloudSearch cloud;
	
	CloudHandler(CloudSearch cloud) {
		this.cloud = cloud;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive after destroy has cleared nativeCloud are dropped, because
		// getJsonResult would call into it.
		if(cloud.nativeCloud == null){
			return;
		}

		switch (msg.what) {
		// 云检索结果消息
		case 131072: {

			if (cloud.listener == null) {
				return;
			}

			switch (msg.arg1) {
			case 10001: {
				if (msg.arg2 != 0) {
					int error = cloud.toErrorCode(msg.arg2);
					cloud.listener.onListResult(null, error);
				} else {

					String res = cloud.getJsonResult(10001);
					if (res == null || "".equals(res)) {
						// An empty or missing payload is reported as error 1 with no result.
						cloud.listener.onListResult(null, 1);
						return;
					}

					CloudListResult result = new CloudListResult();
					try {
						JSONObject jo = new JSONObject(res);
						result.parseJson(jo);
						// msg.arg2 is 0 on this branch, so a success is reported with error 0.
						cloud.listener.onListResult(result, msg.arg2);
					} catch (JSONException e) {
						e.printStackTrace();
						// Malformed JSON is also reported as error 1.
						cloud.listener.onListResult(null, 1);
					}
				}
				break;
			}
			case 10002: {
				if (msg.arg2 != 0) {
					int error = cloud.toErrorCode(msg.arg2);
					cloud.listener.onDetailResult(null, error);
				} else {
					// 获取返回结果
					String res = cloud.getJsonResult(10002);
					if (res == null || "".equals(res)) {
						cloud.listener.onDetailResult(null, 1);
						return;
					}

					DetailResult result = new DetailResult();
					try {
						JSONObject jo = new JSONObject(res);
						result.parseJson(jo);
						cloud.listener.onDetailResult(result, msg.arg2);
					} catch (JSONException e) {
						e.printStackTrace();
						cloud.listener.onDetailResult(null, 1);
					}
				}
				break;
			}
			}

			break;
		}
		default:
			break;
		}
	}
}
