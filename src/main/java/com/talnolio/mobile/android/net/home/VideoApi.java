package com.talnolio.mobile.android.net.home;

import com.talnolio.mobile.android.bean.AppUpLoadBean;
import com.talnolio.mobile.android.bean.HomeBannerBean;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.HomeVideoBean;
import com.talnolio.mobile.android.bean.PointsBean;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.bean.WorkVideoBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.w;

import java.util.List;

import retrofit2.z.c_2;
import retrofit2.z.e_2;
import retrofit2.z.f_2;
import retrofit2.z.o;

public interface VideoApi {

    /**
     * Banner 接口
     */
    @f_2("/hgzj-app/banner/getBannerList")
    w<HttpResult<List<HomeBannerBean>>> getBannerList();

    /**
     * Takes no arguments, so every caller gets the same list.
     */
    @f_2("/hgzj-app/trainVideo/getRecommendVideoList")
    w<HttpResult<List<HomeCListBean>>> getRecommendVideoList();

    /**
     * auditType filters the user's own uploads by review state.
     */
    @e_2
    @o("/hgzj-app/trainVideo/queryMyVideoList")
    w<HttpResult<List<HomeCListBean>>> queryMyVideoList(@c_2("auditType") String status);

    /**
     * 根据id 查询视屏
     */
    @e_2
    @o("/hgzj-app/trainVideo/getVideoList")
    w<HttpResult<List<HomeCListBean>>> getVideoList(@c_2("typeId") String id);


    /**
     * 根据id 查询视屏
     */
    @e_2
    @o("/hgzj-app/trainVideo/getVideoList")
    w<HttpResult<List<WorkVideoBean>>> getVideoListByName(@c_2("typeId") String id, @c_2("name") String name);

    /**
     * Paging values are Strings; the repository turns ints into text, for example 1 becomes "1".
     */
    @e_2
    @o("/hgzj-app/trainVideo/getPageTrainVideoList")
    w<HttpResult<HomeVideoBean>> getPageTrainVideoList(@c_2("param") String p, @c_2("typeId") String id, @c_2("pageNum") String pageNum, @c_2("pageSize") String pageSize);


    /**
     * videoId and pushTime go with the page request; a null one is left out of the form.
     */
    @e_2
    @o("/hgzj-app/trainVideo/selectTrainVideoListPageNew")
    w<HttpResult<HomeVideoBean>> selectTrainVideoListPage(
            @c_2("param") String param,
            @c_2("videoId") String videoId,
            @c_2("pushTime") String pushTime,
            @c_2("typeId") String typeId, @c_2("pageNum") String pageNum, @c_2("pageSize") String pageSize);

    /**
     * 视频分类
     */
    @e_2
    @o("/hgzj-app/trainVideo/getTrainVideoType")
    w<HttpResult<HomeVideoBean>> getTrainVideoType(@c_2("videoId") String t);


    /**
     * 推送视频
     */
    @e_2
    @o("/hgzj-app/trainVideo/pushVideo")
    w<HttpResult> pushVideo(
            @c_2("videoUrl") String fileURL,
            @c_2("videoCoverImageUrl") String videoImgUrl,
            @c_2("videoDuration") String videoDuration,
            @c_2("videoTitle") String title,
            @c_2("videoDescribe") String content,
            @c_2("type") String typeId,
            @c_2("rate") String rate);

    /**
     * 获取视频详情
     */
    @e_2
    @o("/hgzj-app/trainVideo/getVideoDetail")
    w<HttpResult<HomeCListBean>> getVideoDetail(@c_2("videoId") String id);

    /**
     * 检查更新
     */
    @e_2
    @o("/hgzj-app/appInfo/getAppInfoNew")
    w<HttpResult<AppUpLoadBean>> getAppInfo(@c_2("version") String localVerison, @c_2("deviceType") String deviceType);

    /**
     * 获取温馨提示
     */
    @e_2
    @o("/hgzj-app/appInfo/getTipsInfo")
    w<HttpResult<TipsBean>> getTipsInfo(@c_2("version") String localVerison);

    /**
     * 获取用户积分
     */
    @e_2
    @o("/hgzj-app/credit/queryCreditList")
    w<HttpResult<PointsBean>> queryCredits(@c_2("queryType") String queryType);

    /**
     * 退出登陆
     */
    @f_2("/hgzj-app/logout")
    w<HttpResult> logout();


    /**
     * A GET with no parameters; the server acts on the current session.
     */
    @f_2("/hgzj-app/clearInfo")
    w<HttpResult> clearInfo();


}
