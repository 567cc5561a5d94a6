/*
 * Forwards rule calls to RuleApi through RequestHelper. loadRuleList uses request because its
 * result is a typed ProjectRuleBean, while the four write methods use requestObject and give the
 * callback the raw HttpResult. Callers get results only through the callback.
 */
package com.talnolio.mobile.android.rule;

import com.talnolio.mobile.android.bean.ProjectRuleBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

/**
 * Static wrappers over RuleApi; the proxy is created once when the class loads, so HttpManager
 * must be configured before first use.
 */
public class RuleApiClient {
    private static final RuleApi api = HttpManager.getInstance().createService(RuleApi.class);

    public static void loadRuleList(String projectId, HttpCallback<ProjectRuleBean> iHttpCallback) {
        RequestHelper.request(api.getRuleList(projectId), iHttpCallback);
    }

    /**
     * The json argument is forwarded as the content form field. This method and the two after it
     * differ only in which endpoint receives it.
     */
    public static void addEarlyChargeback(String projectId, String json, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.addEarlyChargeback(projectId, json), iHttpCallback);
    }

    public static void addForgetChargeback(String projectId, String json, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.addForgetChargeback(projectId, json), iHttpCallback);
    }

    public static void addLateChargeback(String projectId, String json, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.addLateChargeback(projectId, json), iHttpCallback);
    }

    //oldId 未使用
    public static void addAttendanceRule(String projectId, String oldId, String startTime, String endTime, String nums, String projectAttendanceCardRuleLateChargeback, String projectAttendanceCardRuleEarlyChargeback, String projectAttendanceCardRuleForgetChargeback, String array, HttpCallback<HttpResult> iHttpCallback) {
        // nums becomes monthFreeLateDeductionCount and array becomes
        // projectAttendanceCardRulePosition, and the other arguments keep their order. Because all
        // are Strings, a swapped argument still compiles.
        RequestHelper.requestObject(api.addAttendanceCardRule(projectId,startTime,endTime,nums, projectAttendanceCardRuleLateChargeback, projectAttendanceCardRuleEarlyChargeback, projectAttendanceCardRuleForgetChargeback, array), iHttpCallback);
    }
}
