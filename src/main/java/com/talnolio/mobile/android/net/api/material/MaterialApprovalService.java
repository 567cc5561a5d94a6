/*
 * Declares the Retrofit endpoints behind material approval: paged approval lists, the user's
 * projects, application details, approving, accepting or stopping an application, supplier
 * approval details, material check lists, owner service rating and notifications. Each method
 * returns an Observable of the HttpResult envelope. The raw HttpResult type is used where no typed
 * payload is declared. ProjectApi wraps each of these methods in a callback-based static call.
 */
package com.talnolio.mobile.android.net.api.material;

import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnolio.mobile.android.bean.MaterialBean;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnolio.mobile.android.bean.MaterialInfoBean;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnolio.mobile.android.bean.SupplierApproveDetail;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MaterialApprovalService {

    /**
     * 审批分页列表
     *
     * @param projectId 项目id
     * @param type      审批状态 approveStatus
     * @param keyword   查询关键字 param
     */

    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/selectApprovePageList")
    Observable<HttpResult<List<MaterialBean>>> queryApprovePageList(@Field("projectId") String projectId,
                                                           @Field("approveStatus") String type,
                                                           @Field("param") String keyword);


    /**
     * 当前用户的项目列表
     */
    @POST("/hgzj-app/materialApprove/selectProjectListByUserId")
    Observable<HttpResult<List<TotalProjectIdBean>>> queryProjects();

    /**
     * 查询审批详情类型
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/selectApproveDetailType")
    Observable<HttpResult<TipsBean>> queryApproveDetailType(@Field("applyId") String id);

    /**
     * 获取材料申请详情
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/selectApplyMateDetail")
    Observable<HttpResult<MaterialInfoBean>> queryApplyDetail(@Field("applyId") String id);

    /**
     * 确认材料申请
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/acceptMaterialApply")
    Observable<HttpResult> acceptApply(@Field("applyId") String id,
                              @Field("managerStatus") String msg,
                              @Field("managerReason") String url,
                              @Field("managerUrl") String role);

    /**
     * Posts an arbitrary set of form fields for a notification. Retrofit encodes each map entry as
     * one field using its value's string form, and throws IllegalArgumentException if a key or
     * value is null, so callers must leave out null entries before calling. An empty map yields a
     * request with no fields. queryApprovalByType takes its filters the same way.
     */
    @POST("/hgzj-app/userNew/informSend")
    @FormUrlEncoded
    Observable<HttpResult> sendInform(@FieldMap Map<String, Object> params);

    /**
     * 项目材料列表 参数{projectId(项目id)}
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectMaterial/selectProjectMaterialList")
    Observable<HttpResult<List<MaterialGetInfoBean>>> queryProjectMaterials(@Field("projectId") String pid);

    /**
     * 按类型查询审批列表
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/selectApprovalByTypeNew")
    Observable<HttpResult<List<ApproverBean>>> queryApprovalByType(@FieldMap Map<String, Object> params);

    /**
     * 审批材料申请 {applyId,managerStatus,type,managerReason,managerUrl}
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/approveMaterialApply")
    Observable<HttpResult> approveApply(@Field("applyId") String applyId,
                               @Field("managerStatus") String status,
                               @Field("type") String type,
                               @Field("managerReason") String reason,
                               @Field("managerUrl") String url);

    /**
     * 终止申请 参数{applyId(申请id)}
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/stopMaterialApply")
    Observable<HttpResult> stopApply(@Field("applyId") String id);


    /**
     * @param id       id
     * @param content  内容
     * @param starJson 评分
     */
    @FormUrlEncoded
    @POST("/hgzj-app/owner/checkOwnerService")
    Observable<HttpResult> checkOwnerService(@Field("id") String id,
                                    @Field("content") String content,
                                    @Field("starJson") String starJson);

    /**
     * 供应商审批详情{applyId(申请id)}
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/selectSupplierApproveDetail")
    Observable<HttpResult<SupplierApproveDetail>> querySupplierApproveDetail(@Field("applyId") String applyId);

    /**
     * 项目材料验收列表
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApply/selectProjectMaterialCheckList")
    Observable<HttpResult<List<ProjectCheckBean>>> queryProjectMaterialCheckList(@Field("projectId") String projectId);
}
