/*
 * Wraps each MaterialApprovalService endpoint in a static method that takes an HttpCallback and
 * passes the built call to RequestHelper. The helper variant follows the response type: request
 * for a single typed bean, requestList for list payloads, and requestObject for calls answered
 * with the untyped HttpResult. The methods return immediately, and the outcome arrives only
 * through the callback.
 */
package com.talnolio.mobile.android.net.api.material;

import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnolio.mobile.android.bean.MaterialBean;
import com.talnolio.mobile.android.bean.MaterialInfoBean;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnolio.mobile.android.bean.SupplierApproveDetail;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

import java.util.List;
import java.util.Map;

public class ProjectApi {

    /**
     * Built once at class initialisation and shared by every method here.
     */
    private static final MaterialApprovalService api = HttpManager.getInstance()
            .createService(MaterialApprovalService.class);

    public static void acceptApply(String id, String type,
                                   String msg, String url, HttpCallback<HttpResult> callback) {
        // Arguments go positionally: type becomes the managerStatus field, msg becomes
        // managerReason and url becomes managerUrl.
        RequestHelper.requestObject(api.acceptApply(id, type, msg, url), callback);
    }

    public static void approveApply(String id, String managerStatus,
                                    String type, String managerReason, String url,
                                    HttpCallback<HttpResult> callback) {
        // Here the arguments map one to one: managerStatus, type, managerReason and url are sent
        // under managerStatus, type, managerReason and managerUrl.
        RequestHelper.requestObject(api.approveApply(id, managerStatus, type, managerReason, url), callback);
    }

    public static void checkOwnerService(String id, String content, String star, HttpCallback<HttpResult> callback) {
        // The star argument is sent as the starJson field exactly as given, so any encoding of the
        // scores must already be done by the caller.
        RequestHelper.requestObject(api.checkOwnerService(id, content, star), callback);
    }

    public static void queryApprovalByType(Map<String, Object> map, HttpCallback<List<ApproverBean>> callback) {
        // The map is sent unchanged as form fields, so a null key or value makes Retrofit fail the
        // request before it is sent.
        RequestHelper.requestList(api.queryApprovalByType(map), callback);
    }

    public static void queryApplyDetail(String id, HttpCallback<MaterialInfoBean> callback) {
        RequestHelper.request(api.queryApplyDetail(id), callback);
    }

    public static void queryApprovePageList(String id, String status, String param, HttpCallback<List<MaterialBean>> callback) {
        RequestHelper.requestList(api.queryApprovePageList(id, status, param), callback);
    }

    public static void queryProjectMaterialCheckList(String id, HttpCallback<List<ProjectCheckBean>> callback) {
        RequestHelper.requestList(api.queryProjectMaterialCheckList(id), callback);
    }

    public static void querySupplierApproveDetail(String id, HttpCallback<SupplierApproveDetail> callback) {
        RequestHelper.request(api.querySupplierApproveDetail(id), callback);
    }

    public static void queryProjects(HttpCallback<List<TotalProjectIdBean>> callback) {
        RequestHelper.requestList(api.queryProjects(), callback);
    }

    public static void queryApproveDetailType(String type, String id, HttpCallback<TipsBean> callback) {
        RequestHelper.request(api.queryApproveDetailType(id), callback);
    }

    public static void sendInform(Map<String, Object> map, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(api.sendInform(map), callback);
    }

    public static void stopApply(String id, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(api.stopApply(id), callback);
    }
}
