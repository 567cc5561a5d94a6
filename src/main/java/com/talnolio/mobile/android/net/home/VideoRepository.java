/*
 * Static entry points that each build one VideoApi request and hand it to RequestHelper with the
 * caller's callback, so results arrive only through that callback and nothing is returned. List
 * replies go through requestList, single-bean replies through request, and raw HttpResult replies
 * through requestObject; in each case the showToast flag passed on is true. Int page arguments are
 * converted to strings here because VideoApi fields are strings.
 */
package com.talnolio.mobile.android.net.home;

import com.talnolio.mobile.android.bean.AppUpLoadBean;
import com.talnolio.mobile.android.bean.HomeBannerBean;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.HomeVideoBean;
import com.talnolio.mobile.android.bean.PointsBean;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.bean.WorkVideoBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

import java.util.List;

public class VideoRepository {
    /**
     * Built once when the class loads; HttpManager must be set up first.
     */
    private static final VideoApi api = HttpManager.getInstance().createService(VideoApi.class);


    public static void getTips(String version, HttpCallback<TipsBean> iHttpCallback) {
        RequestHelper.request(api.getTipsInfo(version), iHttpCallback);
    }

    /**
     * Sends deviceType "1" along with the version; checkAppUpdate below builds the identical
     * request.
     */
    public static void checkAppUpdateInfo(String version, HttpCallback<AppUpLoadBean> iHttpCallback) {
        RequestHelper.request(api.getAppInfo(version, "1"), iHttpCallback);
    }

    public static void getBanners(HttpCallback<List<HomeBannerBean>> iHttpCallback) {
        RequestHelper.requestList(api.getBannerList(), iHttpCallback);
    }

    public static void queryVideoPage(String param,
                                      String videoId,
                                      String pushTime,
                                      String typeId,
                                      int pageNum, int pageSize, HttpCallback<HomeVideoBean> iHttpCallback) {
        // Page numbers become decimal text by concatenation; for example, pageNum 3 and pageSize
        // 20 are sent as "3" and "20". No range check is made, so 0 or negative values go out
        // unchanged.
        RequestHelper.request(api.selectTrainVideoListPage(param, videoId, pushTime, typeId, pageNum + "", pageSize + ""), iHttpCallback);
    }

    public static void getCredits(String queryType, HttpCallback<PointsBean> iHttpCallback) {
        RequestHelper.request(api.queryCredits(queryType), iHttpCallback);
    }

    /**
     * Only issues the request and changes no local state, so any follow-up belongs in the
     * callback.
     */
    public static void logout(HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.logout(), iHttpCallback);
    }

    public static void clearInfo(HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.clearInfo(), iHttpCallback);
    }

    public static void getMyVideos(String auditType, HttpCallback<List<HomeCListBean>> iHttpCallback) {
        RequestHelper.requestList(api.queryMyVideoList(auditType), iHttpCallback);
    }

    /**
     * Arguments go to VideoApi.pushVideo in the same order, so swapping two String parameters
     * would still compile but would send the values under the wrong fields.
     */
    public static void pushVideo(String fileURL, String videoImgUrl,
                                 String videoDuration,
                                 String title,
                                 String content,
                                 String typeId,
                                 String rate, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.pushVideo(fileURL, videoImgUrl, videoDuration,
                title, content, typeId, rate), iHttpCallback);
    }

    /**
     * The item type here is HomeCListBean, while getVideoListByName hits the same path but expects
     * WorkVideoBean items.
     */
    public static void getVideoListById(String id, HttpCallback<List<HomeCListBean>> iHttpCallback) {
        RequestHelper.requestList(api.getVideoList(id), iHttpCallback);

    }

    public static void getVideoTypes(String id, HttpCallback<HomeVideoBean> iHttpCallback) {
        RequestHelper.request(api.getTrainVideoType(id), iHttpCallback);

    }

    public static void getVideoDetail(String videoId, HttpCallback<HomeCListBean> iHttpCallback) {
        RequestHelper.request(api.getVideoDetail(videoId), iHttpCallback);

    }

    public static void getVideoListByName(String id, String videoName, HttpCallback<List<WorkVideoBean>> iHttpCallback) {
        RequestHelper.requestList(api.getVideoListByName(id, videoName), iHttpCallback);

    }


    public static void getVideoPageList(String id, int pageNum, int pageSize, HttpCallback<HomeVideoBean> iHttpCallback) {
        // Same as getVideoPageListByParam with param set to the empty string.
        RequestHelper.request(api.getPageTrainVideoList("", id, pageNum + "", pageSize + ""), iHttpCallback);

    }

    public static void getVideoPageListByParam(String param, String id, int pageNum, int pageSize, HttpCallback<HomeVideoBean> iHttpCallback) {
        RequestHelper.request(api.getPageTrainVideoList(param, id, pageNum + "", pageSize + ""), iHttpCallback);

    }

    public static void getRecommendVideos(HttpCallback<List<HomeCListBean>> iHttpCallback) {
        RequestHelper.requestList(api.getRecommendVideoList(), iHttpCallback);
    }

    /**
     * Builds the same request as checkAppUpdateInfo, with the same endpoint and the same fixed
     * deviceType; only the parameter names differ.
     */
    public static void checkAppUpdate(String localVerison, HttpCallback<AppUpLoadBean> iAppUpdateCallback) {

        RequestHelper.request(api.getAppInfo(localVerison, "1"), iAppUpdateCallback);
    }
}
