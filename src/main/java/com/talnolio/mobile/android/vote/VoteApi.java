/*
 * Declares the vote-scheme endpoints as a Retrofit service; each one is a POST under
 * /hgzj-app/scheme/. The @FormUrlEncoded methods send their arguments as form fields named by
 * their @Field annotations, and the others send no body. Each method returns an RxJava Observable
 * of HttpResult, so no request goes out until it is subscribed, which VoteRequests does through
 * RequestHelper.
 */
package com.talnolio.mobile.android.vote;

import com.talnolio.mobile.android.bean.TestHistoryMineBean;
import com.talnolio.mobile.android.bean.TestHistoryMineRewardBean;
import com.talnolio.mobile.android.bean.TestInfoBean;
import com.talnolio.mobile.android.bean.TestNameBean;
import com.talnolio.mobile.android.bean.TestPersonBean;
import com.talnolio.mobile.android.bean.TestStartBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In queryVoteDetail the parameter named account is sent under the form name "userId", because the
 * annotation gives the field name. queryVoteList and queryPassivityVotes both return
 * TestHistoryMineBean.
 */
public interface VoteApi {


    /**
     * 根据id 查询对应的方案信息
     */
    @FormUrlEncoded
    @POST("/hgzj-app/scheme/querySchemeUserDetail")
    Observable<HttpResult<TestStartBean>> querySchemeUserDetail(@Field("schemeId") String schemeId,
                                                        @Field("passivityUserId") String passivityUserId);


    /**
     * 根据id 查询对应的List<方案参与者>列表
     */
    @FormUrlEncoded
    @POST("/hgzj-app/scheme/querySchemeUserList")
    Observable<HttpResult<TestPersonBean>> querySchemeUsers(@Field("schemeId") String schemeId);


    /**
     * 查询当前用户参与的方案列表
     */
    @POST("/hgzj-app/scheme/querySchemeByUser")
    Observable<HttpResult<TestNameBean>> querySchemeByUser();


    /**
     * 查询当前用户的投票记录列表
     */
    @POST("/hgzj-app/scheme/queryVoteList")
    Observable<HttpResult<TestHistoryMineBean>> queryVoteList();


    /**
     * 查询当前用户的中奖记录列表
     */
    @POST("/hgzj-app/scheme/queryWinRecordList")
    Observable<HttpResult<TestHistoryMineRewardBean>> queryWinRecords();


    /**
     * 查询当前用户的被投票记录列表
     */
    @POST("/hgzj-app/scheme/queryVotePassivityList")
    Observable<HttpResult<TestHistoryMineBean>> queryPassivityVotes();


    /**
     * 添加投票
     */
    @FormUrlEncoded
    @POST("/hgzj-app/scheme/addVote")
    Observable<HttpResult<TestStartBean>> addVote(@Field("voteArray") String voteArray);


    /**
     * 根据schemeId，passivityUserId，userId 查询投票详情
     */
    @FormUrlEncoded
    @POST("/hgzj-app/scheme/voteDetail")
    Observable<HttpResult<TestInfoBean>> queryVoteDetail(@Field("schemeId") String schemeId,
                                                 @Field("passivityUserId") String passivityUserId,
                                                 @Field("userId") String account);


}
