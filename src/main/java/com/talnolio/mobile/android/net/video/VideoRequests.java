package com.talnolio.mobile.android.net.video;

import com.talnolio.mobile.android.bean.VideoKindBean;
import com.talnolio.mobile.android.bean.VideoTalkBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

import java.util.List;

/**
 * 视频 网络请求
 */
public class VideoRequests {

    /**
     * One proxy shared by every call, built when the class is first loaded, so all requests go
     * through the same client and base URL that HttpManager holds.
     */
    private static final VideoApi api = HttpManager.getInstance().createService(VideoApi.class);

    /**
     * 2、获取评论列表
     * 参数：
     *      trainVideoId   (视频Id)
     * */
    public static void fetchVideoComments(String id, HttpCallback<List<VideoTalkBean>> callback) {
        // The id is passed through as given; the list helper is used because the endpoint answers
        // with a list of comments.
        RequestHelper.requestList(api.getTrainVideoCommentList(id), callback);
    }

    /**
     * 1、获取视频分类
     * 参数：
     *      type   (分类)
     * */
    public static void fetchVideoTypes(String type, HttpCallback<List<VideoKindBean>> callback) {
        // Same list path as the comments call, here with the category type as the only form field.
        RequestHelper.requestList(api.getVideoTypeList(type), callback);
    }

    /**
     * 3、添加评论
     * 参数：
     *      trainVideoId   (视频Id)
     *      content        (评论内容)
     * */
    public static void addVideoComment(String id, String content, HttpCallback<HttpResult> callback) {
        // The response carries no typed payload, so the object helper hands the bare HttpResult
        // back to the callback.
        RequestHelper.requestObject(api.addTrainVideoComment(id,content), callback);
    }

    /**
     * 4、点赞
     * 参数：
     *      id   (视频列表Id)
     * */
    public static void likeVideo(String id, HttpCallback<VideoTalkBean> callback) {
        // Unlike the other calls here, the like endpoint returns a typed body, so the plain
        // request helper delivers it as a VideoTalkBean.
        RequestHelper.request(api.userLikes(id), callback);
    }

    /**
     * 5、播放次数跟踪
     * 参数：
     *      id   (视频Id)
     * */
    public static void watchVideo(String id, HttpCallback<HttpResult> callback) {
        // Reports one play to the server; the callback gets the bare HttpResult because no payload
        // type is declared.
        RequestHelper.requestObject(api.userWatch(id), callback);
    }

}
