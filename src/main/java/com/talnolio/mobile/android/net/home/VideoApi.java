/*
 * Retrofit declaration of the video, banner, app-info, credit and session endpoints; each returns
 * an Observable that issues its request once subscribed. POST methods are form-encoded and every
 * field value is a String, so callers such as VideoRepository turn page numbers into text first.
 * Payloads come wrapped in HttpResult, while pushVideo, logout and clearInfo use the raw
 * HttpResult type.
 */
package com.talnolio.mobile.android.net.home;

import com.talnolio.mobile.android.bean.AppUpLoadBean;
import com.talnolio.mobile.android.bean.HomeBannerBean;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.HomeVideoBean;
import com.talnolio.mobile.android.bean.PointsBean;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.bean.WorkVideoBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VideoApi {

    /**
     * Banner 接口
     */
    @GET("/hgzj-app/banner/getBannerList")
    Observable<HttpResult<List<HomeBannerBean>>> getBannerList();

    @GET("/hgzj-app/trainVideo/getRecommendVideoList")
    Observable<HttpResult<List<HomeCListBean>>> getRecommendVideoList();

    /**
     * The caller's status string is sent under the form field auditType.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/queryMyVideoList")
    Observable<HttpResult<List<HomeCListBean>>> queryMyVideoList(@Field("auditType") String status);

    /**
     * 根据id 查询视屏
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/getVideoList")
    Observable<HttpResult<List<HomeCListBean>>> getVideoList(@Field("typeId") String id);


    /**
     * 根据id 查询视屏
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/getVideoList")
    Observable<HttpResult<List<WorkVideoBean>>> getVideoListByName(@Field("typeId") String id, @Field("name") String name);

    /**
     * getVideoList and getVideoListByName post to the same getVideoList path and differ only in
     * the extra name field and the item type. This call instead returns one HomeVideoBean for a
     * page, with pageNum and pageSize sent as decimal strings.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/getPageTrainVideoList")
    Observable<HttpResult<HomeVideoBean>> getPageTrainVideoList(@Field("param") String p, @Field("typeId") String id, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);


    /**
     * Posts to selectTrainVideoListPageNew although the method name lacks the suffix, and adds
     * videoId and pushTime to the paging fields of getPageTrainVideoList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/selectTrainVideoListPageNew")
    Observable<HttpResult<HomeVideoBean>> selectTrainVideoListPage(
            @Field("param") String param,
            @Field("videoId") String videoId,
            @Field("pushTime") String pushTime,
            @Field("typeId") String typeId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * 视频分类
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/getTrainVideoType")
    Observable<HttpResult<HomeVideoBean>> getTrainVideoType(@Field("videoId") String t);


    /**
     * 推送视频
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/pushVideo")
    Observable<HttpResult> pushVideo(
            @Field("videoUrl") String fileURL,
            @Field("videoCoverImageUrl") String videoImgUrl,
            @Field("videoDuration") String videoDuration,
            @Field("videoTitle") String title,
            @Field("videoDescribe") String content,
            @Field("type") String typeId,
            @Field("rate") String rate);

    /**
     * 获取视频详情
     */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/getVideoDetail")
    Observable<HttpResult<HomeCListBean>> getVideoDetail(@Field("videoId") String id);

    /**
     * 检查更新
     */
    @FormUrlEncoded
    @POST("/hgzj-app/appInfo/getAppInfoNew")
    Observable<HttpResult<AppUpLoadBean>> getAppInfo(@Field("version") String localVerison, @Field("deviceType") String deviceType);

    /**
     * 获取温馨提示
     */
    @FormUrlEncoded
    @POST("/hgzj-app/appInfo/getTipsInfo")
    Observable<HttpResult<TipsBean>> getTipsInfo(@Field("version") String localVerison);

    /**
     * 获取用户积分
     */
    @FormUrlEncoded
    @POST("/hgzj-app/credit/queryCreditList")
    Observable<HttpResult<PointsBean>> queryCredits(@Field("queryType") String queryType);

    /**
     * 退出登陆
     */
    @GET("/hgzj-app/logout")
    Observable<HttpResult> logout();


    /**
     * Like logout, a GET with no parameters whose reply carries no typed payload.
     */
    @GET("/hgzj-app/clearInfo")
    Observable<HttpResult> clearInfo();


}
