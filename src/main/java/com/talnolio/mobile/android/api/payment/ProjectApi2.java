/*
 * Declares the HTTP endpoints a client uses to talk to one project-management backend: attendance,
 * construction tasks, house problems and acceptance checks, approvals, materials and supplies, and
 * salary and expense applications. Retrofit generates the implementation, and each method becomes
 * one request whose Observable makes the call only when subscribed and emits the reply as an
 * HttpResult, typed with a payload bean where one is declared. Most methods POST a form body built
 * from their @Field or @FieldMap arguments; six POST with no arguments and one uses GET. The
 * interface keeps no state and needs no call order, and several paths are bound to more than one
 * method that reads the same reply into a different bean.
 */
package com.talnolio.mobile.android.api.payment;

import com.talnolio.mobile.android.bean.ApproveProgressBean;
import com.talnolio.mobile.android.bean.AttenceMonthBean;
import com.talnolio.mobile.android.bean.AttenceTotalBean;
import com.talnolio.mobile.android.bean.BaoXiaoDetailBean;
import com.talnolio.mobile.android.bean.CheckApproveDetailBean;
import com.talnolio.mobile.android.bean.ContractWageDetailBean;
import com.talnolio.mobile.android.bean.FaPiaoBean;
import com.talnolio.mobile.android.bean.FixTypeBean;
import com.talnolio.mobile.android.bean.FloorBean;
import com.talnolio.mobile.android.bean.GaiZhangBean;
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsBean;
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean;
import com.talnolio.mobile.android.bean.HourlyWageDetailBean;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseLayoutCheckBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnolio.mobile.android.bean.HouseQuestionInfoBean;
import com.talnolio.mobile.android.bean.HtDetailBean;
import com.talnolio.mobile.android.bean.JieKuanBean;
import com.talnolio.mobile.android.bean.MaterApplyDetail;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnolio.mobile.android.bean.MaterialSendInfoBean;
import com.talnolio.mobile.android.bean.MaterialSendInfoNewBean;
import com.talnolio.mobile.android.bean.PayBankBean;
import com.talnolio.mobile.android.bean.PersonAttenceMonthBean;
import com.talnolio.mobile.android.bean.ProduceCheckDetailBean;
import com.talnolio.mobile.android.bean.ProjectBean;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.bean.ProjectDayNoteBean;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.bean.QuestionChooseBean;
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnolio.mobile.android.bean.ShuiWuBean;
import com.talnolio.mobile.android.bean.SupplierPaymentBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.ThingsBackBean;
import com.talnolio.mobile.android.bean.ThingsInfoBean;
import com.talnolio.mobile.android.bean.ThingsUseInfoBean;
import com.talnolio.mobile.android.bean.TingsOrderBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.UserLeaveBean;
import com.talnolio.mobile.android.bean.WorkDayAttenceBean;
import com.talnolio.mobile.android.bean.WorkFileInfoBean;
import com.talnolio.mobile.android.bean.WorkMonthBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. The shared "/hgzj-app" prefix therefore has to stay written out
 * in each annotation.
 */
public interface ProjectApi2 {
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserLeave/getProjectUserLeaveByProjectId")
    Observable<HttpResult<List<UserLeaveBean>>> getProjectUserLeave(@Field("projectId") String projectId);

    /**
     * Daily attendance totals for a project on one date, with the param string added as a third
     * field. Retrofit percent-encodes each value, so callers pass plain text, not pre-encoded
     * text.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecordDailyStatistics/getProjectAttendanceCardRecordByDate")
    Observable<HttpResult<List<AttenceTotalBean>>> getProjectAttendanceCard(@Field("projectId") String projectId,
                                                                            @Field("date") String date, @Field("param") String param);

    /**
     * Fetches the detail of one acceptance record by acceptId. The payload is read as a single
     * ProduceCheckDetailBean rather than a list.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptance/selectAcceptanceDetail")
    Observable<HttpResult<ProduceCheckDetailBean>> getProjectAcceptanceDetail(@Field("acceptId") String acceptId);

    /**
     * Same controller as getProjectAttendanceCard but a different path and no param field; the
     * reply items are read as WorkDayAttenceBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecordDailyStatistics/queryProjectAttendanceCardRecordByDate")
    Observable<HttpResult<List<WorkDayAttenceBean>>> getWorkDayAttence(@Field("projectId") String projectId,
                                                                       @Field("date") String date);

    /**
     * Monthly construction list for a project, served by the projectTask controller. The reply
     * items are still read as AttenceMonthBean, the same bean getUserInfoByNameOrCategory returns.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getMonthProjectConstructionList")
    Observable<HttpResult<List<AttenceMonthBean>>> getAttenceMonth(@Field("projectId") String projectId,
                                                                   @Field("date") String date
            , @Field("param") String param);

    /**
     * Searches users for a project by userId, workCategory and param. Any of the four left null is
     * simply absent from the form body.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/selectUserInfoByParam")
    Observable<HttpResult<List<WorkerAddBean>>> getWorkerAddList(@Field("userId") String userId,
                                                                 @Field("projectId") String projectId,
                                                                 @Field("workCategory") String workCategory
            , @Field("param") String param);


    //    新增借款
    @FormUrlEncoded
    @POST("/hgzj-app/projectBorrowApplyRecord/projectBorrowApply")
    Observable<HttpResult> submitBorrowApply(@FieldMap Map<String, Object> param);

    //    新增开票
    @FormUrlEncoded
    @POST("/hgzj-app/projectInvoiceApplyRecord/projectInvoiceApply")
    Observable<HttpResult> submitInvoiceApply(@FieldMap Map<String, Object> param);

    /**
     * Lists the manager persons of a project as SalaryApplyBean items.
     * getSalaryApplyBeanProjectType posts the same field to the same path and reads the same reply
     * type.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/salaryApply/selectManagerPersonByProjectId")
    Observable<HttpResult<List<SalaryApplyBean>>> getProjectRegionalManager(@Field("projectId") String projectId);


    /**
     * Problem list narrowed by floor, floor number, house and status.
     * getSelectProjectProblemListByParam posts to the same path but sends param in place of the
     * three location fields.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/selectProjectProblemListByParam")
    Observable<HttpResult<List<HouseQuestionBean>>> getQuestionList(@Field("projectId") String projectId, @Field("floorId") String floorId
            , @Field("floorNumId") String floorNumId, @Field("houseId") String houseId, @Field("status") String status);

    /**
     * Records a check on an existing problem given by problemId. imageUrl and videoUrl are plain
     * strings in a form body, so no file bytes travel with this call.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/saveProjectProblemCheck")
    Observable<HttpResult<HouseProduceCheckBean>> saveProjectProblemCheck(@Field("content") String content, @Field("problemId") String problemId
            , @Field("imageUrl") String imageUrl, @Field("videoUrl") String videoUrl, @Field("creator") String creator
            , @Field("creatorName") String creatorName, @Field("fixUserId") String fixUserId, @Field("fixUserName") String fixUserName
    );

    //支付信息
    @FormUrlEncoded
    @POST("/hgzj-app/approval/selectPayApplyDetail")
    Observable<HttpResult<SupplierPaymentBean>> selectPayApplyDetail(@Field("applyId") String applyId);

    /**
     * House schedule list narrowed by floor, floor number, house, house type and status. Items are
     * HouseProduceBean, the type selectProjectScheduleDic returns singly.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptance/selectHouseScheduleList")
    Observable<HttpResult<List<HouseProduceBean>>> getHouseScheduleList(@Field("projectId") String projectId
            , @Field("floorId") String floorId, @Field("floorNumId") String floorNumId,
                                                                        @Field("houseId") String houseId
            , @Field("houseTypeId") String houseTypeId, @Field("status") String status);

    /**
     * Material apply detail read as MaterialSendInfoNewBean. getMaterApplyDetail posts the same
     * applyId to the same path; the two differ only in the type the reply is read into.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/selectApplyMateDetail")
    Observable<HttpResult<MaterialSendInfoNewBean>> selectApplyMateDetail(@Field("applyId") String applyId);

    //材料
    @FormUrlEncoded
    @POST("/hgzj-app/materialApply/saveMaterialApplyNew")
    Observable<HttpResult> saveMaterialApplyNew(@FieldMap Map<String, Object> param);

    //审批支付申请  供应商
    @FormUrlEncoded
    @POST("/hgzj-app/approval/supplierPayApprove")
    Observable<HttpResult> supplierPayApprove(@FieldMap Map<String, Object> param);

    /**
     * Posts a fix entry against an acceptance record. The reply uses the raw HttpResult type, so
     * no payload bean is declared for subscribers to read.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptanceFix/insertProjectAcceptanceFix")
    Observable<HttpResult> getInspectorateSuggest(@Field("acceptId") String acceptId, @Field("fixDesc") String fixDesc,
                                                  @Field("fixFile") String fixFile,
                                                  @Field("fixUserId") String fixUserId, @Field("fixUserName") String fixUserName);

    /**
     * Same path and field as selectApplyMateDetail, with the payload read as MaterApplyDetail
     * instead.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/selectApplyMateDetail")
    Observable<HttpResult<MaterApplyDetail>> getMaterApplyDetail(@Field("applyId") String applyId);

    /**
     * One user's monthly construction detail within a project, returned as a list of
     * WorkMonthBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getMonthProjectConstructionDetail")
    Observable<HttpResult<List<WorkMonthBean>>> getMonthTaskDetail(@Field("userId") String userId,
                                                                   @Field("date") String date, @Field("projectId") String projectId);

    /**
     * Approval list for a project filtered by tag, type and name; items are ProjectCheckBean, as
     * in selectApplyRecordList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/selectApprovalListNew")
    Observable<HttpResult<List<ProjectCheckBean>>> getApprovalListNew(@Field("projectId") String projectId,
                                                                      @Field("tag") String tag, @Field("type") String type, @Field("name") String name);

    /**
     * Adds a daily report. projectProgress and summary are strings, so any number formatting
     * happens before the call.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectDailyReport/addProjectDailyReport")
    Observable<HttpResult> addProjectDailyReport(@Field("date") String date,
                                                 @Field("projectId") String projectId, @Field("projectProgress") String projectProgress,
                                                 @Field("summary") String summary);

    /**
     * Sets the approval state of one leave record given by its id. The state goes out as a string
     * that this interface passes through without checking.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserLeave/updateProjectUserLeaveState")
    Observable<HttpResult> updateProjectUserLeaveState(@Field("id") String id,
                                                       @Field("approvalState") String approvalState);

    /**
     * Payment apply detail by applyId, read as PayBankBean, the same bean
     * queryProjectBorrowApplyDetail returns.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectPaymentApplyRecord/queryProjectPaymentApplyDetail")
    Observable<HttpResult<PayBankBean>> queryProjectPaymentApplyDetail(@Field("applyId") String applyId);

    /**
     * Adds team work task entries for teamTaskId. arrayJson carries all entries as one string,
     * which Retrofit percent-encodes as a single form value.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/addProjectConstructionTeamWorkTask")
    Observable<HttpResult> addConstructionTeamTaskSignIn(@Field("arrayJson") String arrayJson, @Field("teamTaskId") String teamTaskId);

    /**
     * Saves a problem with its whole location: floor, floor number, house and house type are each
     * sent as both an id and a name, plus the house type URL. The caller supplies both halves of
     * each pair; nothing here derives one from the other.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/saveProjectProblem")
    Observable<HttpResult<HouseProduceCheckBean>> saveProjectProblem(@Field("id") String id, @Field("content") String content,
                                                                     @Field("projectId") String projectId, @Field("floorId") String floorId,
                                                                     @Field("floorName") String floorName, @Field("floorNumId") String floorNumId,
                                                                     @Field("floorNumName") String floorNumName, @Field("houseId") String houseId,
                                                                     @Field("houseName") String houseName, @Field("houseTypeId") String houseTypeId,
                                                                     @Field("houseTypeName") String houseTypeName, @Field("houseTypeUrl") String houseTypeUrl,
                                                                     @Field("imageUrl") String imageUrl, @Field("videoUrl") String videoUrl,
                                                                     @Field("fixUserId") String fixUserId, @Field("fixUserName") String fixUserName,
                                                                     @Field("creator") String creator, @Field("creatorName") String creatorName
    );

    @FormUrlEncoded
    @POST("/hgzj-app/projectBorrowApplyRecord/projectBorrowApply")
    Observable<HttpResult> projectBorrowApply(@FieldMap Map<String, Object> param);

    /**
     * Schedule dictionary for one house and construct id, read as a single HouseProduceBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptance/selectProjectScheduleDic")
    Observable<HttpResult<HouseProduceBean>> selectProjectScheduleDic(@Field("houseId") String houseId,
                                                                      @Field("constructId") String constructId);

    /**
     * Houses for the problem-check view, narrowed by floor and floor number; items come back as
     * HouseBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/selectProjectProblemCheckList")
    Observable<HttpResult<List<HouseBean>>> queryProjectProblemCheckList(@Field("projectId") String projectId,
                                                                         @Field("floorId") String floorId
            , @Field("floorNumId") String floorNumId);

    /**
     * Approval process detail for one applyId, returned as a list of ApproveProgressBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/selectApprovalProcessDetail")
    Observable<HttpResult<List<ApproveProgressBean>>> selectApprovalProcessDetail(@Field("applyId") String applyId);

    /**
     * Manager users of a project on the salary-settings controller, searched by workCategory and
     * param; items reuse WorkerAddBean like the other user lists here.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserSalarySet/getProjectManagerUserList")
    Observable<HttpResult<List<WorkerAddBean>>> getProjectManagerUserList(@Field("projectId") String projectId,
                                                                          @Field("workCategory") String workCategory
            , @Field("param") String param);

    /**
     * Updates the answer to a task. Voice, image and video are URL strings, length is text, and
     * complete is a string whose value the caller picks.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTaskAnswer/updateProjectTaskAnswer")
    Observable<HttpResult> updateProjectTaskAnswer(@Field("taskId") String taskId, @Field("content") String content, @Field("voiceUrl") String voiceUrl,
                                                   @Field("length") String length, @Field("imgUrl") String imgUrl, @Field("videoUrl") String videoUrl, @Field("videoImgUrl") String videoImgUrl,
                                                   @Field("remark") String remark, @Field("complete") String complete
    );

    /**
     * Salary application built from a caller's map. Each Object value is turned into its string
     * form before form encoding.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/applySalary")
    Observable<HttpResult> applySalary(@FieldMap Map<String, Object> param);

    /**
     * Contract seal detail read as GaiZhangBean. queryProjectContractSealHtDetail reads the same
     * path and field as HtDetailBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectContractSealRecord/queryProjectContractSealDetail")
    Observable<HttpResult<GaiZhangBean>> queryProjectContractSealDetail(@Field("applyId") String applyId);

    /**
     * Manager users for acceptance work, keyed only by projectId.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptance/selectManagerUserInfoList")
    Observable<HttpResult<List<WorkerAddBean>>> selectManagerUserInfoList(@Field("projectId") String projectId);

    /**
     * Task answer detail by taskId, read as WorkFileInfoBean, the same bean both extensions
     * endpoints return.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTaskAnswer/queryProjectTaskAnswerDetail")
    Observable<HttpResult<WorkFileInfoBean>> queryProjectTaskAnswerDetail(@Field("taskId") String taskId);

    /**
     * Taxation apply detail by applyId, read as ShuiWuBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTaxationApplyRecord/queryProjectTaxationApplyDetail")
    Observable<HttpResult<ShuiWuBean>> queryProjectTaxationApplyDetail(@Field("applyId") String applyId);

    /**
     * Check call on the project-user relation, keyed by the same two fields delProjectUserRel
     * takes; the reply carries a WorkerAddBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserRel/checkIsDelete")
    Observable<HttpResult<WorkerAddBean>> checkIsDelete(@Field("projectId") String projectId,
                                                        @Field("userId") String userId);

    /**
     * Checks task details given as one checkArray string, sent unchanged apart from URL encoding.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTaskDetail/checkTask")
    Observable<HttpResult> checkTask(@Field("checkArray") String checkArray);

    @POST("/hgzj-app/owner/selectConstructOwnerServiceList")
    Observable<HttpResult<List<FixTypeBean>>> selectConstructOwnerServiceList();

    /**
     * House type detail by project and house type, read as HouseLayoutCheckBean.
     * getProjectHouseTypeInfo posts the same two fields here and reads
     * HoseTypeApproveDetailsHeadBean; getApprovalCheckHouseTypeInfo sends only applyId.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectHouseType/selectProjectHouseTypeDetail")
    Observable<HttpResult<HouseLayoutCheckBean>> getHouseTypeDetail(@Field("projectId") String projectId,
                                                                    @Field("houseTypeId") String houseTypeId);

    /**
     * House list for one floor and floor number within a project.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectHouse/selectProjectHouseList")
    Observable<HttpResult<List<HouseBean>>> getHouseInfoList(@Field("projectId") String projectId,
                                                             @Field("floorId") String floorId, @Field("floorNumId") String floorNumId
    );

    /**
     * Creates a project from nine form fields. A null argument is omitted, so the server sees a
     * missing field rather than an empty one.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/project/addProject")
    Observable<HttpResult> addProject(@Field("projectName") String projectName, @Field("projectManagerName") String projectManagerName,
                                      @Field("projectManagerPhone") String projectManagerPhone, @Field("projectDuration") String projectDuration,
                                      @Field("projectArea") String projectArea, @Field("projectDetailAddress") String projectDetailAddress,
                                      @Field("projectCoverImageUrl") String projectCoverImageUrl, @Field("projectWorkCategory") String projectWorkCategory,
                                      @Field("content") String content
    );

    /**
     * Deletes the task given by taskId through the deleteOverTask path, which is separate from the
     * path deleteTask uses.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/deleteOverTask")
    Observable<HttpResult> deleteOverTask(@Field("taskId") String taskId);

    /**
     * Records a problem check result for one problem and house, with status, fix description,
     * media URLs and the creator fields.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/checkProjectProblem")
    Observable<HttpResult<HouseProduceCheckBean>> checkProjectProblem(@Field("fixDesc") String fixDesc,
                                                                      @Field("problemId") String problemId, @Field("houseId") String houseId,
                                                                      @Field("imageUrl") String imageUrl, @Field("videoUrl") String videoUrl,
                                                                      @Field("status") String status, @Field("creator") String creator,
                                                                      @Field("creatorName") String creatorName
    );

    /**
     * Construction list for a project on a date, filtered by type, param and masterId.
     * getProjectConstructionListNewX sends the same five fields to the path ending in New.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getProjectConstructionList")
    Observable<HttpResult<List<ProjectPersonInfoBean>>> getConstructionList(@Field("projectId") String projectId,
                                                                            @Field("date") String date
            , @Field("type") String type, @Field("param") String param, @Field("masterId") String masterId);

    /**
     * Adds a user's work tasks for a date. taskArray is a single string, the voice, image and
     * video fields are URL strings, and length is text.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/addProjectConstructionUserWorkTask")
    Observable<HttpResult> addUserWorkTask(@Field("date") String date, @Field("projectId") String projectId,
                                           @Field("userId") String userId, @Field("taskArray") String taskArray, @Field("voiceUrl") String voiceUrl,
                                           @Field("length") String length, @Field("imgUrl") String imgUrl, @Field("videoUrl") String videoUrl,
                                           @Field("videoImgUrl") String videoImgUrl, @Field("remark") String remark
    );

    /**
     * User search for the problem module. It has the same three fields as
     * getProjectManagerUserList but uses the projectProblem controller.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/selectUserInfoByParam")
    Observable<HttpResult<List<WorkerAddBean>>> getProjectProblemsUsersList(@Field("projectId") String projectId,
                                                                            @Field("workCategory") String workCategory
            , @Field("param") String param);

    /**
     * Adds an approval comment from a map. getCommentList reads comments by applyId.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/addComment")
    Observable<HttpResult> addComment(@FieldMap Map<String, Object> param);

    /**
     * Problems tied to one user, returned as HouseQuestionBean items like the project problem
     * lists.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/selectUserProblemList")
    Observable<HttpResult<List<HouseQuestionBean>>> getWorkerQuestionInfo(@Field("userId") String userId);


    /**
     * Approves an apply from a map. approveApplyWithReason posts fixed fields to the same path,
     * and approveApplyX is another map-based call to it.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApproval/approveApply")
    Observable<HttpResult> approveApply(@FieldMap Map<String, Object> param);

    /**
     * One user's monthly punch records in a project, read as a single PersonAttenceMonthBean
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecordDailyStatistics/queryCardRecordList")
    Observable<HttpResult<PersonAttenceMonthBean>> getQueryCardRecordList(@Field("userId") String userId,
                                                                          @Field("date") String date
            , @Field("projectId") String projectId);

    /**
     * Removes the relation between one project and one user, identified by the pair of ids.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserRel/delProjectUserRel")
    Observable<HttpResult> delProjectUserRel(@Field("projectId") String projectId,
                                             @Field("userId") String userId);

    /**
     * Approval call keyed only by projectId, with no applyId, on the approveApplyAll path.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApproval/approveApplyAll")
    Observable<HttpResult> approveApplyAll(@Field("projectId") String projectId);

    /**
     * Queries the isHaveKS endpoint for a user and reads the reply as FaPiaoBean, the bean
     * queryProjectInvoiceApplyDetail also returns.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectBorrowApplyRecord/isHaveKS")
    Observable<HttpResult<FaPiaoBean>> getProjectBorrowApply(@Field("userId") String userId);


    /**
     * Adds an application linking a user to a project.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApplication/addProjectApplication")
    Observable<HttpResult> addProjectApplication(@Field("projectId") String projectId,
                                                 @Field("userId") String userId);

    /**
     * Leave list from the audit path; the reply type is shared with getProjectUserLeave.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserLeave/getAuditProjectUserLeaveList")
    Observable<HttpResult<List<UserLeaveBean>>> getReviewUserLeaveList(@Field("projectId") String projectId);

    /**
     * Apply records of a project filtered by approveStatus and param, read as ProjectCheckBean
     * like getApprovalListNew.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApply/selectApplyRecordList")
    Observable<HttpResult<List<ProjectCheckBean>>> selectApplyRecordList(@Field("projectId") String projectId,
                                                                         @Field("approveStatus") String approveStatus
            , @Field("param") String param);

    /**
     * POST with no arguments, so it carries no form annotation and an empty body.
     */
    @POST("/hgzj-app/salaryApply/selectRegionalManager")
    Observable<HttpResult<List<SalaryApplyBean>>> getAuditSalaryGzPro();

    /**
     * Borrow apply detail read as PayBankBean. getApprovalBaoXiaoInfo and getApprovalJieKuanInfo
     * read the same path and field into BaoXiaoDetailBean and JieKuanBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectBorrowApplyRecord/queryProjectBorrowApplyDetail")
    Observable<HttpResult<PayBankBean>> queryProjectBorrowApplyDetail(@Field("applyId") String applyId);

    /**
     * Material apply detail from the path ending in New, read as MaterialSendInfoBean;
     * selectApplyMateDetail reads the path without that suffix as MaterialSendInfoNewBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/selectApplyMateDetailNew")
    Observable<HttpResult<MaterialSendInfoBean>> selectApplyMateDetailNew(@Field("applyId") String applyId);

    /**
     * Salary apply detail read as ContractWageDetailBean. selectSalaryApplyDetail reads the same
     * path as HourlyWageDetailBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/selectSalaryApplyDetail")
    Observable<HttpResult<ContractWageDetailBean>> getAuditSalaryGzInfo(@Field("applyId") String applyId);

    /**
     * Apply detail read as ProjectCheckUserBean. selectApplyDetailX is identical, while
     * getProjectApplyHouse and selectApplyDetail read this path into other beans.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApply/selectApplyDetail")
    Observable<HttpResult<ProjectCheckUserBean>> selectProjectApplyDetail(@Field("applyId") String applyId);

    /**
     * Application list for a project filtered by param. getProjectApplicationWorker and
     * getProjectApplicationList share this path, these fields and this reply type.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApplication/queryProjectApplicationList")
    Observable<HttpResult<List<WorkerAddBean>>> queryProjectApplicationList(@Field("projectId") String projectId,
                                                                            @Field("param") String param);


    /**
     * Reads the apply detail path as HoseTypeApproveDetailsBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApply/selectApplyDetail")
    Observable<HttpResult<HoseTypeApproveDetailsBean>> getProjectApplyHouse(@Field("applyId") String applyId);

    /**
     * Reads the borrow apply detail path as BaoXiaoDetailBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectBorrowApplyRecord/queryProjectBorrowApplyDetail")
    Observable<HttpResult<BaoXiaoDetailBean>> getApprovalBaoXiaoInfo(@Field("applyId") String applyId);

    /**
     * Construction detail of one user on a date, read as ProjectPersonInfoBean.
     * getProjectConstructionDetailX reads the same path as TaskInfoBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getProjectConstructionDetail")
    Observable<HttpResult<ProjectPersonInfoBean>> getProjectConstructionDetail(@Field("userId") String userId,
                                                                               @Field("projectId") String projectId, @Field("date") String date
    );


    /**
     * Same path, field and reply type as getProjectRegionalManager.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/salaryApply/selectManagerPersonByProjectId")
    Observable<HttpResult<List<SalaryApplyBean>>> getSalaryApplyBeanProjectType(@Field("projectId") String projectId);

    /**
     * Fixed list with no inputs, sent as an empty POST and read as SalaryApplyBean items.
     */
    @POST("/hgzj-app/salaryApply/selectManagerBusiness")
    Observable<HttpResult<List<SalaryApplyBean>>> getSelectBusiness();

    /**
     * Floor dictionary of a project. getSelectProjectFloorNumDicList returns the same FloorBean
     * type for the floor numbers under one floorId.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectFloor/selectProjectFloorDicList")
    Observable<HttpResult<List<FloorBean>>> getSelectProjectFloorDicList(@Field("projectId") String projectId);

    /**
     * Problem list filtered by param and status, sent to the same path as getQuestionList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/selectProjectProblemListByParam")
    Observable<HttpResult<List<HouseQuestionBean>>> getSelectProjectProblemListByParam(@Field("projectId") String projectId,
                                                                                       @Field("param") String param, @Field("status") String status);

    /**
     * Community list with no inputs, read as TpKeyBean items from an empty POST.
     */
    @POST("/hgzj-app/owner/selectCommunityList")
    Observable<HttpResult<List<TpKeyBean>>> getSelectCommunityList();


    /**
     * Approval at the approveApply path with fixed fields. managerUrl is a string address, and a
     * null reason or url is left out of the form.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApproval/approveApply")
    Observable<HttpResult> approveApplyWithReason(@Field("applyId") String applyId,
                                        @Field("managerStatus") String managerStatus, @Field("type") String type, @Field("managerReason") String managerReason,
                                        @Field("managerUrl") String managerUrl);

    /**
     * Schedule list of houses for one floor and floor number.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptance/selectProjectScheduleList")
    Observable<HttpResult<List<HouseBean>>> getSelectProjectScheduleList(@Field("projectId") String projectId,
                                                                         @Field("floorId") String floorId, @Field("floorNumId") String floorNumId
    );

    /**
     * Same path, fields and reply type as queryProjectApplicationList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApplication/queryProjectApplicationList")
    Observable<HttpResult<List<WorkerAddBean>>> getProjectApplicationWorker(@Field("projectId") String projectId,
                                                                            @Field("param") String param);

    /**
     * The only GET in the interface. With no parameters, the request has neither a query string
     * nor a body.
     */
    @GET("/hgzj-app/project/getProjectList")
    Observable<HttpResult<List<ProjectBean>>> getProjectList();


    /**
     * Attendance users for a project and date searched by param, read as AttenceMonthBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecordDailyStatistics/getUserInfoByNameOrCategory")
    Observable<HttpResult<List<AttenceMonthBean>>> getUserInfoByNameOrCategory(@Field("projectId") String projectId,
                                                                               @Field("date") String date, @Field("param") String param
    );

    /**
     * Project users on the salary-settings controller, with the same three fields as
     * getProjectManagerUserList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserSalarySet/getProjectUserList")
    Observable<HttpResult<List<WorkerAddBean>>> getProjectUserList(@Field("projectId") String projectId,
                                                                       @Field("workCategory") String workCategory
            , @Field("param") String param);

    /**
     * Reads the contract seal detail path as HtDetailBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectContractSealRecord/queryProjectContractSealDetail")
    Observable<HttpResult<HtDetailBean>> queryProjectContractSealHtDetail(@Field("applyId") String applyId);

    /**
     * Full detail of one problem by its id, read as HouseQuestionInfoBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/selectProjectProblemDetail")
    Observable<HttpResult<HouseQuestionInfoBean>> getProjectProblemDetailInfo(@Field("id") String id);

    /**
     * Submits overtime construction for a user on a date. constructOverArray is one string and
     * overtimeMoney is text, so this call does no numeric check.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/constructOverTask")
    Observable<HttpResult> constructOverTask(@Field("date") String date, @Field("projectId") String projectId,
                                             @Field("userId") String userId, @Field("projectConstructionUserWorkOvertimeTaskId") String projectConstructionUserWorkOvertimeTaskId,
                                             @Field("constructOverArray") String constructOverArray, @Field("overtimeMoney") String overtimeMoney,
                                             @Field("isNormal") String isNormal
    );

    /**
     * Houses for a floor and floor number, further filtered by mateId, from the projectMaterial
     * controller.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectMaterial/selectHouseListByParam")
    Observable<HttpResult<List<HouseBean>>> selectHouseListByParam(@Field("projectId") String projectId,
                                                                   @Field("floorId") String floorId, @Field("floorNumId") String floorNumId,
                                                                   @Field("mateId") String mateId
    );


    /**
     * Submits an acceptance check that references acceptId and acceptFixId. type and checkStatus
     * are string codes chosen by the caller, and taskDetailArray is one string.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptanceCheck/insertProjectAcceptanceCheck")
    Observable<HttpResult> getHouseRectifySubmit(@Field("type") String type, @Field("checkStatus") String checkStatus,
                                                 @Field("acceptId") String acceptId, @Field("acceptFixId") String acceptFixId,
                                                 @Field("checkName") String checkName, @Field("checkContent") String checkContent,
                                                 @Field("checkFile") String checkFile, @Field("taskDetailArray") String taskDetailArray
    );


    /**
     * Contract seal apply from a map; projectContractSealApplyX makes the same call.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectContractSealRecord/projectContractSealApply")
    Observable<HttpResult> projectContractSealApply(@FieldMap Map<String, Object> param);

    /**
     * Reads the house type detail path with only applyId and parses the reply as
     * CheckApproveDetailBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectHouseType/selectProjectHouseTypeDetail")
    Observable<HttpResult<CheckApproveDetailBean>> getApprovalCheckHouseTypeInfo(@Field("applyId") String applyId);

    /**
     * Saves an owner repair request with contact, area, community and address fields. fileUrl is a
     * string address, not an upload.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/owner/saveOwnerRepair")
    Observable<HttpResult> saveOwnerRepair(@Field("type") String type, @Field("content") String content, @Field("fileUrl") String fileUrl,
                                           @Field("contactName") String contactName, @Field("contactPhone") String contactPhone, @Field("area") String area,
                                           @Field("community") String community, @Field("projectId") String projectId, @Field("addressDetail") String addressDetail
    );


    /**
     * Extensions for one construct id, read as WorkFileInfoBean. getTeamProjectExtensions does the
     * same on the team path.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectConstructionUserWorkTask/getProjectExtensions")
    Observable<HttpResult<WorkFileInfoBean>> getProjectExtensions(@Field("constructId") String constructId);


    /**
     * Adds a remark to one user's construction on a date.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectConstructionRemark/addProjectConstructionRemark")
    Observable<HttpResult> addProjectConstructionRemark(@Field("date") String date,
                                                        @Field("projectId") String projectId, @Field("userId") String userId, @Field("remark") String remark
    );

    /**
     * Persons for a wage application, filtered by createTime, projectId and param.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/salaryApply/selectPerson")
    Observable<HttpResult<List<SalaryApplyBean>>> getNewContractWageTarge(@Field("createTime") String createTime,
                                                                          @Field("projectId") String projectId, @Field("param") String param);

    /**
     * Submits one user's construction for a date with 17 fields: task ids, construct arrays,
     * overtime, reward and punish money, reason, hourWork, isNormal, starJson, and approver and
     * copy lists. All are Strings, so amounts and ids arrive exactly as the caller formats them,
     * and null ones are omitted.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/constructTask")
    Observable<HttpResult> constructTask(@Field("date") String date, @Field("projectId") String projectId,
                                         @Field("userId") String userId, @Field("projectConstructionUserWorkTaskId") String projectConstructionUserWorkTaskId,
                                         @Field("projectConstructionUserWorkOvertimeTaskId") String projectConstructionUserWorkOvertimeTaskId,
                                         @Field("constructArray") String constructArray, @Field("constructOverArray") String constructOverArray,
                                         @Field("overtimeMoney") String overtimeMoney, @Field("rewardMoney") String rewardMoney,
                                         @Field("punishMoney") String punishMoney, @Field("reason") String reason, @Field("hourWork") String hourWork,
                                         @Field("isNormal") String isNormal, @Field("starJson") String starJson,
                                         @Field("approvalIds") String approvalIds, @Field("copyIds") String copyIds, @Field("copyNames") String copyNames
    );


    /**
     * Owner repair services filtered by status, read as FixTypeBean like the no-argument
     * selectConstructOwnerServiceList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/owner/selectOwnerRepairServiceListByParam")
    Observable<HttpResult<List<FixTypeBean>>> selectOwnerRepairServiceListByParam(@Field("status") String status);


    /**
     * Reads the apply detail path as ContractWageDetailBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApply/selectApplyDetail")
    Observable<HttpResult<ContractWageDetailBean>> selectApplyDetail(@Field("applyId") String applyId);

    /**
     * Reads the salary apply detail path as HourlyWageDetailBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/selectSalaryApplyDetail")
    Observable<HttpResult<HourlyWageDetailBean>> selectSalaryApplyDetail(@Field("applyId") String applyId);

    /**
     * Check content for one house and construct id, located by project, floor, floor number, house
     * and house type.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptance/selectCheckContent")
    Observable<HttpResult<HouseProduceCheckBean>> selectCheckContent(@Field("projectId") String projectId, @Field("floorId") String floorId
            , @Field("floorNumId") String floorNumId, @Field("houseId") String houseId, @Field("houseTypeId") String houseTypeId
            , @Field("constructId") String constructId
    );

    /**
     * Comments on an apply. Each item reuses the nested record bean of ContractWageDetailBean, so
     * both share one item shape.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/approval/getCommentList")
    Observable<HttpResult<List<ContractWageDetailBean.ProjectApproveRecordListBean>>> getCommentList(@Field("applyId") String applyId);


    /**
     * Same path and map handling as projectContractSealApply.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectContractSealRecord/projectContractSealApply")
    Observable<HttpResult> projectContractSealApplyX(@FieldMap Map<String, Object> params);


    /**
     * Team-path counterpart of getProjectExtensions, also read as WorkFileInfoBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getProjectTeamExtensions")
    Observable<HttpResult<WorkFileInfoBean>> getTeamProjectExtensions(@Field("constructId") String constructId);


    /**
     * Another map-based call to the borrow apply path; only the map contents decide what the
     * server receives.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectBorrowApplyRecord/projectBorrowApply")
    Observable<HttpResult> submitAddApprovalBaoXiao(@FieldMap Map<String, Object> paramMap);

    /**
     * Deletes overtime work for a project and user pair rather than for a task id.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserRel/deleteOvertimeTask")
    Observable<HttpResult> deleteOvertimeTask(@Field("projectId") String projectId,
                                              @Field("userId") String userId);

    /**
     * Reads the house type detail path as HoseTypeApproveDetailsHeadBean, using the same two
     * fields as getHouseTypeDetail.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectHouseType/selectProjectHouseTypeDetail")
    Observable<HttpResult<HoseTypeApproveDetailsHeadBean>> getProjectHouseTypeInfo(@Field("projectId") String projectId,
                                                                                   @Field("houseTypeId") String houseTypeId);

    /**
     * Invoice apply detail read as FaPiaoBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectInvoiceApplyRecord/queryProjectInvoiceApplyDetail")
    Observable<HttpResult<FaPiaoBean>> queryProjectInvoiceApplyDetail(@Field("applyId") String applyId);


    /**
     * Approves a material apply with a status, a reason and a string file address.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/materialApprove/acceptMaterialApply")
    Observable<HttpResult> acceptMaterialApply(@Field("applyId") String applyId,
                                               @Field("managerStatus") String managerStatus, @Field("managerReason") String managerReason,
                                               @Field("managerUrl") String managerUrl);

    //项目日报列表查询
    @FormUrlEncoded
    @POST("/hgzj-app/projectDailyReport/getProjectDailyReportList")
    Observable<HttpResult<List<ProjectDayNoteBean>>> getProjectDailyReport(@Field("projectId") String projectId);


    /**
     * Team task detail for a user on a date, read as ProjectPersonInfoBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getTeamTaskDetail")
    Observable<HttpResult<ProjectPersonInfoBean>> getTeamTaskDetail(@Field("userId") String userId, @Field("projectId") String projectId
            , @Field("date") String date);


    /**
     * Construction steps of one house filtered by workCategory, userId, param and projectId, read
     * as WorkProcedureBean like queryProjectDicList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectHouse/selectProjectHouseConstructByHouseId")
    Observable<HttpResult<WorkProcedureBean>> getProjectHouseConstruct(@Field("houseId") String houseId
            , @Field("workCategory") String workCategory, @Field("userId") String userId
            , @Field("param") String param, @Field("projectId") String projectId);


    /**
     * Last construction detail for a user in a project; unlike getProjectConstructionDetail, no
     * date field is sent.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getLastProjectConstructionDetail")
    Observable<HttpResult<ProjectPersonInfoBean>> getLastProjectConstructionDetail(@Field("projectId") String projectId
            , @Field("userId") String userId);

    /**
     * Taxation apply submission built from a map.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTaxationApplyRecord/projectTaxationApply")
    Observable<HttpResult> submitAddApprovalShuiWu(@FieldMap Map<String, Object> paramMap);

    /**
     * Payment apply submission built from a map.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectPaymentApplyRecord/projectPaymentApply")
    Observable<HttpResult> submitAddApprovalPayBank(@FieldMap Map<String, Object> paramMap);

    /**
     * Floor numbers under one floor, returned as FloorBean items.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectFloorNum/selectProjectFloorNumDicList")
    Observable<HttpResult<List<FloorBean>>> getSelectProjectFloorNumDicList(@Field("floorId") String floorId);

    /**
     * Empty-body POST for a fixed person list.
     */
    @POST("/hgzj-app/salaryApply/selectProjectManager")
    Observable<HttpResult<List<SalaryApplyBean>>> getContractorGzSelectSalaryPerson();

    /**
     * Sends the same five fields as getConstructionList to the path ending in New.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getProjectConstructionListNew")
    Observable<HttpResult<List<ProjectPersonInfoBean>>> getProjectConstructionListNewX(@Field("projectId") String projectId,
                                                                                       @Field("date") String date
            , @Field("type") String type, @Field("param") String param, @Field("masterId") String masterId);

    /**
     * Creates an acceptance node from construct, location, house type file, content and remark
     * fields. totalComplete is a string the caller formats.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAcceptance/insertProjectAcceptance")
    Observable<HttpResult> addQualityGuideNode(@Field("constructId") String constructId, @Field("constructName") String constructName,
                                               @Field("floorId") String floorId, @Field("floorName") String floorName, @Field("floorNumId") String floorNumId,
                                               @Field("floorNumName") String floorNumName, @Field("houseId") String houseId, @Field("houseName") String houseName,
                                               @Field("houseTypeId") String houseTypeId, @Field("houseTypeFile") String houseTypeFile,
                                               @Field("constructContent") String constructContent, @Field("remark") String remark, @Field("totalComplete") String totalComplete
    );


    /**
     * Updates a user's task for one construct id on a date, using the same taskArray and media
     * fields as addUserWorkTask.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/updateProjectTask")
    Observable<HttpResult> updateProjectTask(@Field("date") String date, @Field("projectId") String projectId,
                                             @Field("userId") String userId, @Field("constructId") String constructId,
                                             @Field("taskArray") String taskArray, @Field("voiceUrl") String voiceUrl,
                                             @Field("length") String length, @Field("imgUrl") String imgUrl,
                                             @Field("videoUrl") String videoUrl, @Field("videoImgUrl") String videoImgUrl,
                                             @Field("remark") String remark
    );

    /**
     * Procedure dictionary filtered by workCategory, userId, param and projectId.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectDic/queryProjectDicList")
    Observable<HttpResult<WorkProcedureBean>> queryProjectDicList(@Field("workCategory") String workCategory
            , @Field("userId") String userId, @Field("param") String param, @Field("projectId") String projectId);


    /**
     * Adds team work for a user on a date, using the same taskArray and media fields as
     * addUserWorkTask.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/addTeamWorkTask")
    Observable<HttpResult> addTeamWork(@Field("date") String date, @Field("projectId") String projectId, @Field("userId") String userId,
                                       @Field("taskArray") String taskArray, @Field("voiceUrl") String voiceUrl, @Field("length") String length,
                                       @Field("imgUrl") String imgUrl, @Field("videoUrl") String videoUrl, @Field("videoImgUrl") String videoImgUrl,
                                       @Field("remark") String remark

    );

    /**
     * Same path, fields and reply type as queryProjectApplicationList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApplication/queryProjectApplicationList")
    Observable<HttpResult<List<WorkerAddBean>>> getProjectApplicationList(@Field("projectId") String projectId,
                                                                          @Field("param") String param);

    /**
     * Map-based call to the approveApply path, matching approveApply.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectApproval/approveApply")
    Observable<HttpResult> approveApplyX(@FieldMap Map<String, Object> paramMap);

    /**
     * Adds an overtime task for a user on a date. overtimeHours is text, so a value such as 1.5
     * reaches the server as the three characters "1.5".
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/addProjectConstructionUserWorkOvertimeTask")
    Observable<HttpResult> addConstructionUserWorkOvertimeTask(@Field("date") String date,
                                                               @Field("projectId") String projectId, @Field("userId") String userId,
                                                               @Field("overTimeTask") String overTimeTask, @Field("overtimeHours") String overtimeHours

    );

    /**
     * Reads the borrow apply detail path as JieKuanBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectBorrowApplyRecord/queryProjectBorrowApplyDetail")
    Observable<HttpResult<JieKuanBean>> getApprovalJieKuanInfo(@Field("applyId") String applyId);


    /**
     * Reads the construction detail path as TaskInfoBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/getProjectConstructionDetail")
    Observable<HttpResult<TaskInfoBean>> getProjectConstructionDetailX(@Field("userId") String userId,
                                                                       @Field("projectId") String projectId, @Field("date") String date
    );

    /**
     * Material list of a project searched by param.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectMaterial/selectProjectMaterialList")
    Observable<HttpResult<List<MaterialGetInfoBean>>> getProjectMaterialList(@Field("projectId") String projectId,
                                                                             @Field("param") String param
    );

    /**
     * Adds the answer to a task. Its fields match updateProjectTaskAnswer, which uses the update
     * path.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTaskAnswer/addProjectTaskAnswer")
    Observable<HttpResult> addProjectTaskAnswer(@Field("taskId") String taskId, @Field("content") String content,
                                                @Field("voiceUrl") String voiceUrl, @Field("length") String length, @Field("imgUrl") String imgUrl,
                                                @Field("videoUrl") String videoUrl, @Field("videoImgUrl") String videoImgUrl,
                                                @Field("remark") String remark, @Field("complete") String complete
    );

    /**
     * Empty-body POST for a fixed list read as SalaryApplyBean items.
     */
    @POST("/hgzj-app/salaryApply/selectManagerFinance")
    Observable<HttpResult<List<SalaryApplyBean>>> getSelectHManagerFinance();

    @FormUrlEncoded
    @POST("/hgzj-app/projectApply/selectApplyDetail")
    Observable<HttpResult<ProjectCheckUserBean>> selectApplyDetailX(@Field("applyId") String applyId);

    /**
     * Deletes a task by id on the deleteTask path.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectTask/deleteTask")
    Observable<HttpResult> deleteTask(@Field("taskId") String taskId);

    //物资归还
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/submitReturn")
    Observable<HttpResult> submitReturn(@Field("useUserId") String useUserId, @Field("useUserName") String useUserName,
                               @Field("applyId") String applyId, @Field("leaseId") String leaseId,
                               @Field("projectId") String projectId, @Field("suppliesId") String suppliesId,
                               @Field("suppliesName") String suppliesName, @Field("num") String num,
                               @Field("imgUrl") String imgUrl, @Field("remark") String remark, @Field("type") String type);

    /**
     * Searches the supplies of a project by param.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/searchThings")
    Observable<HttpResult<List<ThingsInfoBean>>> searchThings(@Field("projectId") String projectId, @Field("param") String param);

    //物资借用申请
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/submitApply")
    Observable<HttpResult> submitApply(@Field("projectId") String projectId, @Field("remark") String remark,
                              @Field("imgUrl") String imgUrl, @Field("fileUrl") String fileUrl,
                              @Field("suppliesArray") String suppliesArray);

    /**
     * Supplies order list filtered by param and type.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/getThingsOrderList")
    Observable<HttpResult<List<TingsOrderBean>>> getThingsOrderList(@Field("projectId") String projectId,
                                                           @Field("param") String param, @Field("type") String type);

    /**
     * Supplies items under one leaseId, returned as a ThingsBackBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/getThingsList")
    Observable<HttpResult<ThingsBackBean>> getThingsList(@Field("leaseId") String leaseId);

    /**
     * One supplies item detail keyed by id, tid, leaseId and projectId, read as the nested ListDTO
     * of ThingsBackBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/getThingsDetail")
    Observable<HttpResult<ThingsBackBean.ListDTO>> getThingsDetail(@Field("id") String id, @Field("tid") String tid,
                                                          @Field("leaseId") String leaseId, @Field("projectId") String projectId);

    /**
     * Approves a supplies operation. status and operateType are string codes, and imgUrl is a
     * string address.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/approveThings")
    Observable<HttpResult> approveThings(@Field("applyId") String applyId, @Field("status") String status,
                                @Field("operateType") String operateType, @Field("reason") String reason,
                                @Field("imgUrl") String imgUrl, @Field("leaseId") String leaseId,
                                @Field("suppliesId") String suppliesId);

    /**
     * Approval info for a supplies apply and lease, read as ProjectCheckUserBean like the apply
     * detail calls.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/getApproveInfo")
    Observable<HttpResult<ProjectCheckUserBean>> getApproveInfo(@Field("applyId") String applyId, @Field("leaseId") String leaseId,
                                                       @Field("operateType") String operateType);

    /**
     * Return detail for an apply, read as ThingsBackBean like getThingsList.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/getBackDetail")
    Observable<HttpResult<ThingsBackBean>> getBackDetail(@Field("applyId") String applyId);

    /**
     * Approves a return at the given approveLevel, with reason and a string file address.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/approveBack")
    Observable<HttpResult> approveBack(@Field("applyId") String applyId, @Field("status") String status,
                              @Field("approveLevel") String approveLevel, @Field("reason") String reason,
                              @Field("fileUrl") String fileUrl);

    /**
     * Usage info for one supplies item in a project, filtered by type.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/supplies/getSuppliesUseInfo")
    Observable<HttpResult<ThingsUseInfoBean>> getSuppliesUseInfo(@Field("applyId") String applyId, @Field("projectId") String projectId,
                                                         @Field("suppliesId") String suppliesId, @Field("type") String type);

    /**
     * Question types of a project filtered by param and type.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/getQuestionTypes")
    Observable<HttpResult<List<QuestionChooseBean>>> getQuestionTypes(@Field("projectId") String projectId,
                                                             @Field("param") String param, @Field("type") String type);

    /**
     * Project types keyed by projectId, read as TotalProjectIdBean items.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectProblem/getProjectTypes")
    Observable<HttpResult<List<TotalProjectIdBean>>> getProjectTypes(@Field("projectId") String projectId);

    /**
     * Submits a salary apply with fixed fields including money and approverId. money is text, so
     * "1200.50" reaches the server unchanged apart from URL encoding.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/salaryApply/submitSalaryApply")
    Observable<HttpResult> submitSalaryApply(@Field("date") String date, @Field("projectId") String projectId,
                                    @Field("worker") String worker, @Field("money") String money,
                                    @Field("remark") String remark, @Field("imgUrl") String imgUrl,
                                    @Field("approverId") String approverId);

}
