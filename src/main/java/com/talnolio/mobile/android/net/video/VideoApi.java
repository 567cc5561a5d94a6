/*
 * Declares the Retrofit service for training videos: category lists, comment listing and posting,
 * likes and play counting. Each is a form POST returning an RxJava Observable of HttpResult.
 * VideoRequests builds one proxy from it and pairs each method with a callback.
 */
package com.talnolio.mobile.android.net.video;

import com.talnolio.mobile.android.bean.VideoKindBean;
import com.talnolio.mobile.android.bean.VideoTalkBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The comment-posting and watch endpoints return an untyped HttpResult with no payload bean. Likes
 * come back as a VideoTalkBean, the same type as comment entries.
 */
public interface VideoApi {

    /**
     * 1、获取视频分类
     * 参数：
     *      type   (分类)
     * */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/getVideoTypeList")
    Observable<HttpResult<List<VideoKindBean>>> getVideoTypeList(@Field("type") String type);

    /**
     * 2、获取评论列表
     * 参数：
     *      trainVideoId   (视频Id)
     * */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideoComment/getTrainVideoCommentList")
    Observable<HttpResult<List<VideoTalkBean>>> getTrainVideoCommentList(@Field("trainVideoId") String trainVideoId);

    /**
     * 3、添加评论
     * 参数：
     *      trainVideoId   (视频Id)
     *      commentContent (评论内容)
     * */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideoComment/addTrainVideoComment")
    Observable<HttpResult> addTrainVideoComment(@Field("trainVideoId") String trainVideoId,@Field("commentContent") String commentContent);




    /**
     * 4、点赞
     * 参数：
     *      id   (视频列表Id)
     * */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/userLikes")
    Observable<HttpResult<VideoTalkBean>> userLikes(@Field("id") String id);


    /**
     * 5、播放次数跟踪
     * 参数：
     *      id   (视频Id)
     * */
    @FormUrlEncoded
    @POST("/hgzj-app/trainVideo/userWatch")
    Observable<HttpResult> userWatch(@Field("id") String id);

}
