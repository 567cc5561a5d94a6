/*
 * Declares the Retrofit endpoints for recruitment posts: reading one post or the summary info,
 * listing posts by filters or by query type, listing all projects, and saving or deleting a post.
 * Calls that return data carry a typed HttpResult. saveRecruit and deleteRecruit use the raw
 * HttpResult because no typed payload is declared for them. Paths start with a slash, so Retrofit
 * resolves them against the host root of the base URL.
 */
package com.talnolio.mobile.android.recruit;

import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @see JobInfoApi
 */
public interface RecruitService {

    /**
     * 查询用工信息
     */
    @POST("/hgzj-app/recruit/queryRecruitInfo")
    Observable<HttpResult<JobInfoBean>> queryRecruitInfo();

    /**
     * 查询单个用工信息
     */
    @FormUrlEncoded
    @POST("/hgzj-app/recruit/queryRecruitDetail")
    Observable<HttpResult<JobInfoBean>> queryRecruitDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("/hgzj-app/recruit/queryMyRecruitList")
    Observable<HttpResult<List<JobInfoBean>>> queryMyRecruitList(@Field("queryType") String type);


    /**
     * 查询用工列表
     *
     * @param project_id    项目id
     * @param area          项目地区
     * @param work_category 工种类别
     * @param content       查询内容
     */
    @FormUrlEncoded
    @POST("/hgzj-app/recruit/queryRecruitList")
    Observable<HttpResult<List<JobInfoBean>>> queryRecruitList(@Field("projectId") String project_id,
                                                      @Field("projectArea") String area,
                                                      @Field("workCategory") String work_category,
                                                      @Field("content") String content);

    /**
     * 所有项目
     */
    @POST("/hgzj-app/recruit/queryAllProject")
    Observable<HttpResult<List<TotalProjectIdBean>>> queryAllProjects();

    /**
     * 保存用工
     *
     * @param id          用工id
     * @param content     内容信息
     * @param imgUrl      图片地址
     * @param work_cat    工种类别
     * @param project     项目id
     * @param contractStr 联系人名字信息
     * @param contactNum  联系人tel
     */
    @FormUrlEncoded
    @POST("/hgzj-app/recruit/saveRecruit")
    Observable<HttpResult> saveRecruit(@Field("id") String id, @Field("content") String content,
                              @Field("imgUrl") String imgUrl,
                              @Field("workCategory") String work_cat,
                              @Field("projectId") String project,
                              @Field("contract") String contractStr,
                              @Field("contractPhone") String contactNum);

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("/hgzj-app/recruit/deleteRecruit")
    Observable<HttpResult> deleteRecruit(@Field("id") String id, @Field("type") String type);
}
