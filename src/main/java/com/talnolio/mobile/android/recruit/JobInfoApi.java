/*
 * Exposes the recruitment endpoints of RecruitService as static callback methods. Each builds the
 * Retrofit call from the shared service proxy and hands it to RequestHelper. It uses request for
 * one JobInfoBean, requestList for lists, and requestObject for save and delete, whose replies are
 * the untyped HttpResult.
 */
package com.talnolio.mobile.android.recruit;

import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

import java.util.List;

public class JobInfoApi {

    /**
     * Created once at class initialisation and reused by every call.
     */
    private static final RecruitService api = HttpManager.getInstance().createService(RecruitService.class);

    public static void getRecruitInfo(HttpCallback<JobInfoBean> callback) {
        RequestHelper.request(api.queryRecruitInfo(), callback);
    }

    public static void getRecruitDetail(String f_id, HttpCallback<JobInfoBean> callback) {
        // The f_id value is sent as the id form field.
        RequestHelper.request(api.queryRecruitDetail(f_id), callback);
    }

    public static void getMyRecruits(String type, HttpCallback<List<JobInfoBean>> callback) {
        // type is sent as the queryType form field.
        RequestHelper.requestList(api.queryMyRecruitList(type), callback);
    }

    /**
     * @param p_id    项目id
     * @param area    地区
     * @param cat_str 工种名称
     * @param param   查询内容
     */
    public static void getRecruits(String p_id,
                                   String area,
                                   String cat_str,
                                   String param,
                                   HttpCallback<List<JobInfoBean>> callback) {
        // Arguments map to projectId, projectArea, workCategory and content; any null filter is
        // left out of the form body by Retrofit rather than sent as an empty value.
        RequestHelper.requestList(api.queryRecruitList(p_id, area, cat_str, param), callback);
    }

    public static void getAllProjects(HttpCallback<List<TotalProjectIdBean>> callback) {
        RequestHelper.requestList(api.queryAllProjects(), callback);
    }

    /**
     * 保存用工
     *
     * @param id          用工id
     * @param content     内容
     * @param url         图片地址
     * @param cat_str     种类
     * @param project     项目id
     * @param contact_str 联系人
     * @param num         电话
     */
    public static void saveRecruit(String id, String content, String url,
                                   String cat_str,
                                   String project,
                                   String contact_str,
                                   String num, HttpCallback<HttpResult> callback) {
        // Field mapping is positional: cat_str goes out as workCategory, project as projectId,
        // contact_str as contract and num as contractPhone.
        RequestHelper.requestObject(api.saveRecruit(id, content, url, cat_str, project, contact_str, num), callback);
    }

    public static void deleteRecruit(String id, String type, HttpCallback<HttpResult> callback) {
        // Both id and type are posted as fields of the same names.
        RequestHelper.requestObject(api.deleteRecruit(id, type), callback);
    }
}
