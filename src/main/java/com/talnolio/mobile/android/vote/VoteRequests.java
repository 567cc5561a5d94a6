package com.talnolio.mobile.android.vote;

import com.talnolio.mobile.android.bean.TestHistoryMineBean;
import com.talnolio.mobile.android.bean.TestHistoryMineRewardBean;
import com.talnolio.mobile.android.bean.TestInfoBean;
import com.talnolio.mobile.android.bean.TestNameBean;
import com.talnolio.mobile.android.bean.TestPersonBean;
import com.talnolio.mobile.android.bean.TestStartBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

/**
 * Static wrappers that turn each VoteApi call into a request and hand the result to a
 * HttpCallback. None of them checks its arguments, so null or empty ids go to the server as they
 * are.
 */
public class VoteRequests {

    /**
     * Created once when the class loads and shared by every wrapper, so all vote requests use the
     * HttpManager instance that exists at that moment.
     */
    private static final VoteApi api = HttpManager.getInstance().createService(VoteApi.class);


    /**
     * @param schemeId         方案id
     * @param passivityUserId  参与者的用户userId
     * @param userId           当前用户的 userId
     * @param listener 返回值
     */
    public static void loadVoteDetail(String schemeId, String passivityUserId, String userId, HttpCallback<TestInfoBean> listener) {

        // The userId argument is sent as the form field "userId", even though the VoteApi
        // parameter is called account.
        RequestHelper.request(api.queryVoteDetail(schemeId, passivityUserId, userId),listener);
    }

    /**
     * 查询当前用户参与的方案列表
     *
     * @param listener 返回值
     */
    public static void loadSchemeByUser(HttpCallback<TestNameBean> listener) {

        RequestHelper.request(api.querySchemeByUser(),listener);
    }

    /**
     * 根据id 查询对应的List<方案参与者>列表
     *
     * @param schemeId    方案id
     * @param listener    返回值
     */
    public static void loadSchemeUsers(String schemeId , HttpCallback<TestPersonBean> listener) {

        RequestHelper.request(api.querySchemeUsers(schemeId),listener);
    }

    /**
     * 查询当前用户的投票记录列表
     *
     * @param listener 返回值
     */
    public static void loadVoteList(HttpCallback<TestHistoryMineBean> listener) {

        RequestHelper.request(api.queryVoteList(),listener);
    }

    /**
     * 查询当前用户的中奖记录列表
     *
     * @param listener 返回值
     */
    public static void loadWinRecords(HttpCallback<TestHistoryMineRewardBean> listener) {

        RequestHelper.request(api.queryWinRecords(),listener);
    }

    /**
     * 查询当前用户的被投票记录列表
     *
     * @param listener 返回值
     */
    public static void loadPassivityVotes(HttpCallback<TestHistoryMineBean> listener) {

        RequestHelper.request(api.queryPassivityVotes(),listener);
    }

    /**
     * 根据id 查询对应的方案信息
     *
     * @param schemeId         方案id
     * @param passivityUserId  参与者的用户userId
     * @param listener         返回值
     */
    public static void loadSchemeUserDetail(String schemeId, String passivityUserId, HttpCallback<TestStartBean> listener) {

        RequestHelper.request(api.querySchemeUserDetail(schemeId, passivityUserId),listener);
    }

    /**
     * 添加投票
     *
     * @param voteArray 投票数据字符串
     * @param listener 返回值
     */
    public static void submitVote(String voteArray, HttpCallback<TestStartBean> listener) {

        // voteArray is sent as a single form field and is not parsed or checked here, so the
        // caller must build the whole vote payload in the format the server expects.
        RequestHelper.request(api.addVote(voteArray),listener);
    }

}
