/*
 * Wraps the endpoints of the shared ProjectApi2 service as static calls. Each method passes its
 * arguments, in order, to one service method and hands the resulting call, with the caller's
 * callback, to a RequestHelper method picked by the result shape: HttpResult callbacks go through
 * requestObject, List callbacks through requestList, and other bean types through request. A few
 * submit methods check required text first; on a blank value they show a toast and call
 * onError(20, "") without sending anything. Two loaders pick between endpoints from an int
 * argument. The service field is the only shared state, and it is ready once the class has loaded.
 */
package com.talnolio.mobile.android.api.payment;

import android.text.TextUtils;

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
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;
import core.module.net.http.HttpCallback;

import java.util.List;
import java.util.Map;

/**
 * Every member is static and nothing is cached between calls, so methods can be called in any
 * order from anywhere that has a callback ready. Reads (load*, get*, search*) and writes (submit*,
 * approve*, add*) are mixed together rather than grouped, and several reads differ only in which
 * service method they hit.
 */
public class ProjectApi {
    /**
     * Built once when the class loads and shared by every static method here, so all requests go
     * through the single Retrofit instance held by HttpManager.
     */
    private static final ProjectApi2 service = HttpManager.getInstance().createService(ProjectApi2.class);

    /**
     * Reads one PayBankBean for applyId. loadPayBankByType with q equal to 1 makes the same
     * service call, so if that endpoint changes both methods need the same edit.
     */
    public static void loadPayBank(String applyId, HttpCallback<PayBankBean> callback) {
        RequestHelper.request(service.queryProjectPaymentApplyDetail(applyId), callback);
    }

    /**
     * The map is passed directly to submitAddApprovalPayBank; this method neither copies nor checks it.
     */
    public static void submitApplyForm(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        // The callback type is HttpResult, so requestObject is used, as it is for every HttpResult
        // write in this class. Any validation of the map's keys happens outside this method.
        RequestHelper.requestObject(service.submitAddApprovalPayBank(parans), iHttpCallback);
    }

    /**
     * Loads one BaoXiaoDetailBean for applyId through getApprovalBaoXiaoInfo. The write that posts
     * to the matching submitAddApprovalBaoXiao endpoint is submitApplyParams.
     */
    public static void loadReimburseDetail(String applyId, HttpCallback<BaoXiaoDetailBean> callback) {
        RequestHelper.request(service.getApprovalBaoXiaoInfo(applyId), callback);
    }

    /**
     * Same map-forwarding pattern as submitApplyForm, but to submitAddApprovalBaoXiao.
     */
    public static void submitApplyParams(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.submitAddApprovalBaoXiao(parans), iHttpCallback);
    }

    /**
     * Despite its name, params is a single String, not a map. It is passed as the only argument to
     * getApprovalCheckHouseTypeInfo and yields one CheckApproveDetailBean.
     */
    public static void loadApproveCheck(String params, HttpCallback<CheckApproveDetailBean> callback) {
        RequestHelper.request(service.getApprovalCheckHouseTypeInfo(params), callback);
    }

    /**
     * Forwards the caller's map to approveApply unchanged.
     */
    public static void submitApplyData(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.approveApply(parans), iHttpCallback);
    }

    /**
     * Loads one ContractWageDetailBean through getAuditSalaryGzInfo. loadContractWageDetailById
     * returns the same bean type from selectApplyDetail, so pick the method by endpoint, not by
     * result type.
     */
    public static void loadContractWageDetail(String applyId, HttpCallback<ContractWageDetailBean> callback) {
        RequestHelper.request(service.getAuditSalaryGzInfo(applyId), callback);
    }

    /**
     * Forwards the caller's map to applySalary unchanged.
     */
    public static void submitApplyInfo(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.applySalary(parans), iHttpCallback);
    }

    /**
     * Reads one FaPiaoBean by applyId. loadInvoiceByToken also returns a FaPiaoBean, but from
     * getProjectBorrowApply.
     */
    public static void loadInvoice(String applyId, HttpCallback<FaPiaoBean> callback) {
        RequestHelper.request(service.queryProjectInvoiceApplyDetail(applyId), callback);
    }

    /**
     * All eighteen strings are passed positionally in the same order to saveProjectProblem.
     * Reordering a parameter here without changing the interface sends values in the wrong slots,
     * because every argument is a String and the compiler cannot catch a swap.
     */
    public static void addProduceCheck(String id, String content, String projectId, String floorId, String floorName,
                                       String floorNumId, String floorNumName, String houseId, String houseName,
                                       String houseTypeId, String typeName, String houseTypeUrl, String imageUrl,
                                       String videoUrl, String fixUserId, String fixUserName, String creator,
                                       String creatorName, HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        // Although this is a write, the callback expects a HouseProduceCheckBean, so the call goes
        // through request, the helper used for single-bean reads, and not through requestObject.
        // submitFixCheck and submitFixResult are built the same way.
        RequestHelper.request(service.saveProjectProblem(id, content, projectId, floorId, floorName, floorNumId,
                floorNumName, houseId, houseName, houseTypeId, typeName, houseTypeUrl, imageUrl, videoUrl, fixUserId,
                fixUserName, creator, creatorName), iHttpCallback);
    }

    /**
     * Loads one GaiZhangBean by applyId through queryProjectContractSealDetail. loadContractDetail
     * uses the related queryProjectContractSealHtDetail and returns an HtDetailBean instead.
     */
    public static void loadStampRecord(String applyId, HttpCallback<GaiZhangBean> callback) {
        RequestHelper.request(service.queryProjectContractSealDetail(applyId), callback);
    }

    /**
     * Forwards the caller's map to projectContractSealApply unchanged.
     */
    public static void submitApplyRecord(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.projectContractSealApply(parans), iHttpCallback);
    }

    /**
     * Takes projectId first and houseId second and returns one HoseTypeApproveDetailsHeadBean.
     * loadHouseLayoutCheck takes the same two ids in the same order but calls getHouseTypeDetail
     * and returns a different bean.
     */
    public static void loadHouseTypeApproveHead(String projectId, String houseId, HttpCallback<HoseTypeApproveDetailsHeadBean> iHttpCallback) {
        RequestHelper.request(service.getProjectHouseTypeInfo(projectId, houseId), iHttpCallback);
    }

    /**
     * Forwards the caller's map to approveApplyX unchanged.
     */
    public static void submitApplyDetail(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.approveApplyX(parans), iHttpCallback);
    }

    /**
     * Reads one HourlyWageDetailBean for applyId through selectSalaryApplyDetail.
     */
    public static void loadHourlyWageDetail(String applyId, HttpCallback<HourlyWageDetailBean> callback) {
        RequestHelper.request(service.selectSalaryApplyDetail(applyId), callback);
    }

    /**
     * Nine positional strings are forwarded unchanged to saveOwnerRepair. None is checked
     * locally, so empty values reach the server.
     */
    public static void addHouseFeedback(String type, String content, String urls, String name, String phone,
                                        String area, String build, String pId, String address,
                                        HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveOwnerRepair(type, content, urls, name, phone, area, build, pId,
                address), iHttpCallback);
    }

    /**
     * Returns one ProjectCheckUserBean from selectProjectApplyDetail. loadProjectCheckUserByApply
     * and getApproveInfo return the same bean type from other endpoints.
     */
    public static void loadProjectCheckUser(String applyId, HttpCallback<ProjectCheckUserBean> iHttpCallback) {
        RequestHelper.request(service.selectProjectApplyDetail(applyId), iHttpCallback);
    }

    /**
     * The five fix fields go in order to getInspectorateSuggest. fixFile is a single string, so a
     * caller with several files must combine them into one value before calling. Nothing is
     * checked here.
     */
    public static void submitFixRecord(String acceptId, String fixDesc, String fixFile, String fixUserId,
                                       String fixUserName, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.getInspectorateSuggest(acceptId, fixDesc, fixFile, fixUserId, fixUserName),
                iHttpCallback);
    }

    /**
     * The status string filters selectOwnerRepairServiceListByParam. loadFixTypeList returns the
     * same FixTypeBean list type from selectConstructOwnerServiceList, which takes no filter.
     */
    public static void loadFixTypes(String status, HttpCallback<List<FixTypeBean>> iHttpCallback) {
        RequestHelper.requestList(service.selectOwnerRepairServiceListByParam(status), iHttpCallback);
    }

    /**
     * Eight strings are forwarded in order to getHouseRectifySubmit. array is already a String, so
     * any list it carries must be encoded by the caller; nothing here converts it.
     */
    public static void submitCheckRecord(String type, String checkStatus, String acceptId, String acceptFixId,
                                         String checkName, String checkContent, String checkFile, String array,
                                         HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.getHouseRectifySubmit(type, checkStatus, acceptId, acceptFixId, checkName,
                checkContent, checkFile, array), iHttpCallback);
    }

    /**
     * Same projectId and houseId inputs as loadHouseTypeApproveHead, but this one calls
     * getHouseTypeDetail and fills a HouseLayoutCheckBean.
     */
    public static void loadHouseLayoutCheck(String projectId, String houseId, HttpCallback<HouseLayoutCheckBean> iHttpCallback) {
        RequestHelper.request(service.getHouseTypeDetail(projectId, houseId), iHttpCallback);
    }

    /**
     * Takes no arguments; getProjectList is called with none, and the list comes back as
     * ProjectBean items.
     */
    public static void loadProjects(HttpCallback<List<ProjectBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectList(), iHttpCallback);
    }

    /**
     * The five filters go positionally to getQuestionList in the order projectId, floorId,
     * floorNumId, houseId, status. Since all are Strings, a reordered call still compiles.
     */
    public static void loadHouseQuestions(String projectId, String floorId, String floorNumId, String houseId,
                                          String status, HttpCallback<List<HouseQuestionBean>> iHttpCallback) {
        RequestHelper.requestList(service.getQuestionList(projectId, floorId, floorNumId, houseId, status),
                iHttpCallback);
    }

    /**
     * Has the same signature and result type as loadMonthlyAttendanceSummary, but calls
     * getUserInfoByNameOrCategory. The two are not interchangeable even though their callbacks
     * look alike.
     */
    public static void loadMonthlyAttendance(String projectId, String date, String key, HttpCallback<List<AttenceMonthBean>> iHttpCallback) {
        RequestHelper.requestList(service.getUserInfoByNameOrCategory(projectId, date, key), iHttpCallback);
    }

    /**
     * Reads one HoseTypeApproveDetailsBean for applyId through getProjectApplyHouse.
     */
    public static void loadHouseTypeApproveDetail(String applyId, HttpCallback<HoseTypeApproveDetailsBean> iHttpCallback) {
        RequestHelper.request(service.getProjectApplyHouse(applyId), iHttpCallback);
    }

    /**
     * Same projectId, date and key inputs as loadMonthlyAttendance, but sent to getAttenceMonth.
     */
    public static void loadMonthlyAttendanceSummary(String projectId, String date, String key,
                                                    HttpCallback<List<AttenceMonthBean>> iHttpCallback) {
        RequestHelper.requestList(service.getAttenceMonth(projectId, date, key), iHttpCallback);
    }

    public static void loadContractDetail(String applyId, HttpCallback<HtDetailBean> callback) {
        RequestHelper.request(service.queryProjectContractSealHtDetail(applyId), callback);
    }

    /**
     * Returns the ProjectDayNoteBean list from getProjectDailyReport for one projectId. Writes for
     * a single day go through submitDayNote or submitProgress.
     */
    public static void loadDayNotes(String projectId, HttpCallback<List<ProjectDayNoteBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectDailyReport(projectId), iHttpCallback);
    }

    /**
     * Only type 0 selects getProjectUserLeave. Any other value, for example 1 or -1, falls to
     * getReviewUserLeaveList, which is the same call loadApproveLeaves makes.
     */
    public static void loadLeaveRecords(int type, String projectId, HttpCallback<List<UserLeaveBean>> iHttpCallback) {
        if (type == 0) {
            RequestHelper.requestList(service.getProjectUserLeave(projectId), iHttpCallback);
        } else {
            RequestHelper.requestList(service.getReviewUserLeaveList(projectId), iHttpCallback);
        }
    }

    /**
     * Calls getProjectAttendanceCard with projectId, date and key, and returns AttenceTotalBean
     * items rather than the AttenceMonthBean items of the two monthly loaders.
     */
    public static void loadAttendanceTotal(String projectId, String date, String key, HttpCallback<List<AttenceTotalBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectAttendanceCard(projectId, date, key), iHttpCallback);
    }

    /**
     * Calls the same endpoint as the non-zero branch of loadLeaveRecords, so loadLeaveRecords(1,
     * id, cb) and loadApproveLeaves(id, cb) issue the same request.
     */
    public static void loadApproveLeaves(String projectId, HttpCallback<List<UserLeaveBean>> iHttpCallback) {
        RequestHelper.requestList(service.getReviewUserLeaveList(projectId), iHttpCallback);
    }

    /**
     * Unlike the monthly loaders, this takes no key argument: just projectId and date go to
     * getWorkDayAttence.
     */
    public static void loadDailyAttendance(String projectId, String date, HttpCallback<List<WorkDayAttenceBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkDayAttence(projectId, date), iHttpCallback);
    }

    /**
     * The order here is pId then userId, while loadPersonInfoByUser puts userId before pId. Both
     * are Strings, so swapping them compiles but queries the wrong record.
     */
    public static void loadPersonInfo(String pId, String userId, HttpCallback<ProjectPersonInfoBean> iHttpCallback) {
        RequestHelper.request(service.getLastProjectConstructionDetail(pId, userId), iHttpCallback);
    }

    /**
     * Sends projectId and then userId to delProjectUserRel. The server reply is delivered as an
     * HttpResult.
     */
    public static void assignUserToProject(String projectId, String userId, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.delProjectUserRel(projectId, userId), iHttpCallback);
    }

    /**
     * Returns a HouseQuestionBean list for one id from getWorkerQuestionInfo. loadHouseQuestions
     * returns the same list type from a filter-based query.
     */
    public static void loadHouseQuestionsById(String id, HttpCallback<List<HouseQuestionBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkerQuestionInfo(id), iHttpCallback);
    }

    /**
     * This is one of three loaders with the same (projectId, skill, key) signature; the others are
     * loadWorkersBySkillAndKey and loadWorkersByTrade. Each calls a different service method: here
     * getProjectManagerUserList.
     */
    public static void loadWorkersBySkill(String projectId, String skill, String key, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectManagerUserList(projectId, skill, key), iHttpCallback);
    }

    /**
     * houseId comes before constructId and both go to selectProjectScheduleDic. The result is one
     * HouseProduceBean, while loadHouseProduceList returns a list of the same type.
     */
    public static void loadHouseProduce(String houseId, String constructId, HttpCallback<HouseProduceBean> iHttpCallback) {
        RequestHelper.request(service.selectProjectScheduleDic(houseId, constructId), iHttpCallback);
    }

    /**
     * Same inputs as loadWorkersBySkill, but sent to getProjectUserList.
     */
    public static void loadWorkersBySkillAndKey(String projectId, String skill, String key, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectUserList(projectId, skill, key), iHttpCallback);
    }

    /**
     * Filters houses by projectId, floorId and floorNumId through getHouseInfoList.
     * loadHousesByNum and loadHousesByFloorNum take the same three ids but call other endpoints.
     */
    public static void loadHouses(String projectId, String floorId, String floorNumId,
                                  HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHouseInfoList(projectId, floorId, floorNumId), iHttpCallback);
    }

    /**
     * Only content is required. The voice, image and video fields may be empty and are forwarded
     * as given, and complete is sent as text.
     */
    public static void submitTaskReport(String taskId, String content, String voiceUrl, String voicePathLength,
                                        String imgUrl, String videoUrl, String videoCover, String complete,
                                        HttpCallback<HttpResult> iHttpCallback) {
        // Missing content: prompt the user and report error code 20 instead of sending the request
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            // The error path runs on the calling thread before the method returns, so a callback
            // can get onError even though no network call was made. Code that treats onError as a
            // network failure will see this case too.
            iHttpCallback.onError(20, "");
            return;
        }
        // The eighth argument is always the fixed text "remark", so callers have no way to set
        // that slot through this method.
        RequestHelper.requestObject(service.addProjectTaskAnswer(taskId, content, voiceUrl, voicePathLength, imgUrl, videoUrl,
                videoCover, "remark", complete), iHttpCallback);
    }

    /**
     * The argument is a floorId, sent to getSelectProjectFloorNumDicList. loadFloorsByProject
     * returns the same FloorBean list type from a projectId.
     */
    public static void loadFloorList(String floorId, HttpCallback<List<FloorBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSelectProjectFloorNumDicList(floorId), iHttpCallback);
    }

    /**
     * Same guard and argument order as submitTaskReport, but sent through updateProjectTaskAnswer instead
     * of addProjectTaskAnswer.
     */
    public static void submitTaskComplete(String taskId, String content, String voiceUrl, String voicePathLength,
                                          String imgUrl, String videoUrl, String videoCover, String complete,
                                          HttpCallback<HttpResult> iHttpCallback) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        // As in submitTaskReport, the remark slot is filled with the fixed text "remark" rather
        // than a caller value.
        RequestHelper.requestObject(service.updateProjectTaskAnswer(taskId, content, voiceUrl, voicePathLength, imgUrl,
                videoUrl, videoCover, "remark", complete), iHttpCallback);
    }

    /**
     * Takes a projectId and calls getSelectProjectFloorDicList. The FloorBean type is shared with
     * loadFloorList, which is keyed by floorId instead.
     */
    public static void loadFloorsByProject(String projectId, HttpCallback<List<FloorBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSelectProjectFloorDicList(projectId), iHttpCallback);
    }

    /**
     * createTime comes first here, before projectId and key, in the order getNewContractWageTarge
     * receives them.
     */
    public static void loadSalaryApplies(String createTime, String projectId, String key,
                                         HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getNewContractWageTarge(createTime, projectId, key), iHttpCallback);
    }

    /**
     * Four filters, pId, tag, type and name, go in order to getApprovalListNew and return
     * ProjectCheckBean items.
     */
    public static void loadProjectChecks(String pId, String tag, String type, String name,
                                         HttpCallback<List<ProjectCheckBean>> iHttpCallback) {
        RequestHelper.requestList(service.getApprovalListNew(pId, tag, type, name), iHttpCallback);
    }

    /**
     * Reads one ProduceCheckDetailBean by acceptId through getProjectAcceptanceDetail.
     */
    public static void loadProduceCheckDetail(String acceptId, HttpCallback<ProduceCheckDetailBean> iHttpCallback) {
        RequestHelper.request(service.getProjectAcceptanceDetail(acceptId), iHttpCallback);
    }

    /**
     * One of three (projectId, param) worker loaders, along with loadWorkersByParam and
     * loadWorkersByKeyword. This one calls queryProjectApplicationList.
     */
    public static void loadWorkersByProjectParam(String projectId, String param, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.queryProjectApplicationList(projectId, param), iHttpCallback);
    }

    public static void loadMaterialApplyDetail(String id, HttpCallback<MaterApplyDetail> iHttpCallback) {
        RequestHelper.request(service.getMaterApplyDetail(id), iHttpCallback);
    }

    /**
     * userId, pId and date in that order go to getProjectConstructionDetail. loadPersonInfoByDate
     * has the same signature but calls getTeamTaskDetail.
     */
    public static void loadPersonInfoByUser(String userId, String pId, String date, HttpCallback<ProjectPersonInfoBean> iHttpCallback) {
        RequestHelper.request(service.getProjectConstructionDetail(userId, pId, date), iHttpCallback);
    }

    /**
     * Calls selectApplyMateDetailNew and returns a MaterialSendInfoBean. loadMaterialSendInfoNew
     * calls selectApplyMateDetail instead and returns a MaterialSendInfoNewBean.
     */
    public static void loadMaterialSendInfo(String id, HttpCallback<MaterialSendInfoBean> iHttpCallback) {
        RequestHelper.request(service.selectApplyMateDetailNew(id), iHttpCallback);
    }

    /**
     * Same inputs as loadPersonInfoByUser but calls getProjectConstructionDetailX and fills a
     * TaskInfoBean rather than a ProjectPersonInfoBean.
     */
    public static void loadTaskInfo(String userId, String pId, String date, HttpCallback<TaskInfoBean> iHttpCallback) {
        RequestHelper.request(service.getProjectConstructionDetailX(userId, pId, date), iHttpCallback);
    }

    public static void loadMaterialSendInfoNew(String id, HttpCallback<MaterialSendInfoNewBean> iHttpCallback) {
        RequestHelper.request(service.selectApplyMateDetail(id), iHttpCallback);
    }

    /**
     * Only content is required. Unlike submitTaskReport, the remark here comes from the caller and
     * is sent as the last string argument to addUserWorkTask.
     */
    public static void submitDailyWork(String date, String projectId, String userId, String content, String voiceUrl,
                                       String voicePathLength, String imgUrl, String videoUrl, String videoCover,
                                       String remark, HttpCallback<HttpResult> iHttpCallback) {
        // A null or zero-length content fails this check, but a string of spaces does not, so
        // blank-looking text is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addUserWorkTask(date, projectId, userId, content, voiceUrl, voicePathLength,
                imgUrl, videoUrl, videoCover, remark), iHttpCallback);
    }

    /**
     * Same input and bean type as loadProjectCheckUser, but read from selectApplyDetailX.
     */
    public static void loadProjectCheckUserByApply(String applyId, HttpCallback<ProjectCheckUserBean> iHttpCallback) {
        RequestHelper.request(service.selectApplyDetailX(applyId), iHttpCallback);
    }

    /**
     * Takes no arguments and calls getSelectHManagerFinance. It is one of five no-argument or
     * single-id salary list loaders that differ only by endpoint.
     */
    public static void loadSalaryApplyList(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSelectHManagerFinance(), iHttpCallback);
    }

    /**
     * Eleven strings go to updateProjectTask with no content check, so an empty content reaches
     * the server. taskId sits fourth, between userId and content.
     */
    public static void submitTaskProgress(String date, String projectId, String userId, String taskId, String content,
                                          String voiceUrl, String length, String imgUrl, String videoUrl,
                                          String videoCover, String remark, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.updateProjectTask(date, projectId, userId, taskId, content, voiceUrl,
                length, imgUrl, videoUrl, videoCover, remark), iHttpCallback);
    }

    /**
     * Same three inputs and result type as loadPersonInfoByUser, but sent to getTeamTaskDetail.
     */
    public static void loadPersonInfoByDate(String userId, String pId, String date, HttpCallback<ProjectPersonInfoBean> iHttpCallback) {
        RequestHelper.request(service.getTeamTaskDetail(userId, pId, date), iHttpCallback);
    }

    /**
     * Takes no arguments and returns TpKeyBean items from getSelectCommunityList.
     */
    public static void loadTpKeys(HttpCallback<List<TpKeyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSelectCommunityList(), iHttpCallback);
    }

    /**
     * Both content and projectProgress must be present before addProjectDailyReport is called.
     */
    public static void submitProgress(String date, String projectId, String projectProgress, String content,
                                      HttpCallback<HttpResult> iHttpCallback) {
        // Worked case: content "done" with projectProgress "" still takes the error branch,
        // because either condition alone is enough to stop the request.
        if (TextUtils.isEmpty(content) || projectProgress.isEmpty()) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addProjectDailyReport(date, projectId, projectProgress, content), iHttpCallback);
    }

    /**
     * Same (projectId, param) shape as loadWorkersByProjectParam, sent to
     * getProjectApplicationWorker.
     */
    public static void loadWorkersByParam(String projectId, String param, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectApplicationWorker(projectId, param), iHttpCallback);
    }

    /**
     * Takes no filter, unlike loadFixTypes, and calls selectConstructOwnerServiceList.
     */
    public static void loadFixTypeList(HttpCallback<List<FixTypeBean>> iHttpCallback) {
        RequestHelper.requestList(service.selectConstructOwnerServiceList(), iHttpCallback);
    }

    /**
     * id comes first and userId second, passed to addProjectApplication.
     */
    public static void submitJoin(String id, String userId, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.addProjectApplication(id, userId), iHttpCallback);
    }

    /**
     * Third loader with the (projectId, skill, key) signature; this one calls
     * getProjectProblemsUsersList.
     */
    public static void loadWorkersByTrade(String projectId, String skill, String key, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectProblemsUsersList(projectId, skill, key), iHttpCallback);
    }

    /**
     * Six filter strings map by position onto getHouseScheduleList. Keep the order in step with the
     * interface.
     */
    public static void loadHouseProduceList(String projectId, String floorId, String floorNumId, String houseId,
                                            String houseTypeId, String status,
                                            HttpCallback<List<HouseProduceBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHouseScheduleList(projectId, floorId, floorNumId, houseId, houseTypeId,
                status), iHttpCallback);
    }

    /**
     * Six of the nine fields are required: projectName, projectDuration, projectArea,
     * projectDetailAddress, projectCoverImageUrl and content. projectManagerName,
     * projectManagerPhone and projectWorkCategory may be empty or null and are sent as given.
     */
    public static void submitProject(String projectName, String projectManagerName, String projectManagerPhone,
                                     String projectDuration, String projectArea, String projectDetailAddress,
                                     String projectCoverImageUrl, String projectWorkCategory, String content,
                                     HttpCallback<HttpResult> iHttpCallback) {
        // For example, a call with every field filled except projectArea set to "" stops here, and
        // the callback sees onError(20, "").
        if (TextUtils.isEmpty(projectName) || TextUtils.isEmpty(projectDuration) || TextUtils.isEmpty(projectArea) ||
                TextUtils.isEmpty(projectDetailAddress) || TextUtils.isEmpty(projectCoverImageUrl) || TextUtils.isEmpty
                (content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addProject(projectName, projectManagerName, projectManagerPhone,
                projectDuration, projectArea, projectDetailAddress, projectCoverImageUrl, projectWorkCategory,
                content), iHttpCallback);
    }

    /**
     * Adds a fourth filter, mId, to the three ids used by loadHouses, and sends all four to
     * selectHouseListByParam.
     */
    public static void loadHousesByMaster(String projectId, String floorId, String floorNumId, String mId,
                                          HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.selectHouseListByParam(projectId, floorId, floorNumId, mId), iHttpCallback);
    }

    /**
     * Calls getContractorGzSelectSalaryPerson with no arguments and returns SalaryApplyBean items.
     */
    public static void loadSalaryApplyPending(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getContractorGzSelectSalaryPerson(), iHttpCallback);
    }

    /**
     * No content check here, so an empty note is still sent to addConstructionUserWorkOvertimeTask.
     */
    public static void submitNote(String date, String projectId, String userId, String content, String overtimeHours,
                                  HttpCallback<HttpResult> iHttpCallback) {
        // overtimeHours is a String and is never parsed here, so a non-numeric value is sent
        // unchanged.
        RequestHelper.requestObject(service.addConstructionUserWorkOvertimeTask(date, projectId, userId, content, overtimeHours), iHttpCallback);
    }

    /**
     * Same three ids as loadHouses, but sent to queryProjectProblemCheckList.
     */
    public static void loadHousesByNum(String projectId, String floorId, String floorNumId,
                                       HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.queryProjectProblemCheckList(projectId, floorId, floorNumId), iHttpCallback);
    }

    /**
     * Keyed by projectId and sent to getProjectRegionalManager; the result is still a
     * SalaryApplyBean list.
     */
    public static void loadSalaryApplyByProject(String projectId, HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectRegionalManager(projectId), iHttpCallback);
    }

    /**
     * Same parameter list and the same content check as submitDailyWork, but it targets
     * addTeamWork.
     */
    public static void submitDailyRecord(String date, String projectId, String userId, String content, String voiceUrl,
                                         String voicePathLength, String imgUrl, String videoUrl, String videoCover,
                                         String remark, HttpCallback<HttpResult> iHttpCallback) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addTeamWork(date, projectId, userId, content, voiceUrl,
                voicePathLength, imgUrl, videoUrl, videoCover, remark), iHttpCallback);
    }

    /**
     * Same three ids as loadHouses, sent to getSelectProjectScheduleList.
     */
    public static void loadHousesByFloorNum(String projectId, String floorId, String floorNumId,
                                            HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSelectProjectScheduleList(projectId, floorId, floorNumId), iHttpCallback);
    }

    /**
     * Takes only projectId, with no skill or key filter, and calls selectManagerUserInfoList.
     */
    public static void loadWorkers(String projectId, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.selectManagerUserInfoList(projectId), iHttpCallback);
    }

    /**
     * Unlike submitNote, which takes the same arguments, this path refuses an empty or null
     * content before calling addProjectConstructionRemark.
     */
    public static void submitDayNote(String date, String projectId, String userId, String content,
                                     HttpCallback<HttpResult> iHttpCallback) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        // After the content check passes, the four values go to addProjectConstructionRemark in
        // the same order the method received them.
        RequestHelper.requestObject(service.addProjectConstructionRemark(date, projectId, userId, content), iHttpCallback);
    }

    /**
     * Reads one WorkFileInfoBean by id through getTeamProjectExtensions. loadWorkFileDetail and
     * loadWorkFileById return the same bean type from getProjectExtensions and
     * queryProjectTaskAnswerDetail.
     */
    public static void loadWorkFileInfo(String id, HttpCallback<WorkFileInfoBean> iHttpCallback) {
        RequestHelper.request(service.getTeamProjectExtensions(id), iHttpCallback);
    }

    /**
     * No arguments; calls getSelectBusiness.
     */
    public static void loadSalaryApplyAll(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSelectBusiness(), iHttpCallback);
    }

    /**
     * Passes the single id to deleteTask; the reply is an HttpResult.
     */
    public static void submitDelete(String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.deleteTask(id), iHttpCallback);
    }

    /**
     * Same (projectId, param) shape as the other two worker loaders, sent to
     * getProjectApplicationList.
     */
    public static void loadWorkersByKeyword(String projectId, String param, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectApplicationList(projectId, param), iHttpCallback);
    }

    /**
     * Reads one HouseQuestionInfoBean by id through getProjectProblemDetailInfo.
     */
    public static void loadHouseQuestionInfo(String id, HttpCallback<HouseQuestionInfoBean> iHttpCallback) {
        RequestHelper.request(service.getProjectProblemDetailInfo(id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to supplierPayApprove; no required keys are checked here.
     */
    public static void submitApproval(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.supplierPayApprove(params), callback);
    }

    /**
     * Takes a free-text search between projectId and status and sends all three to
     * getSelectProjectProblemListByParam.
     */
    public static void searchHouseQuestions(String projectId, String search, String status,
                                            HttpCallback<List<HouseQuestionBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSelectProjectProblemListByParam(projectId, search, status), iHttpCallback);
    }

    /**
     * No arguments; calls getAuditSalaryGzPro.
     */
    public static void loadSalaryApplyHistory(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getAuditSalaryGzPro(), iHttpCallback);
    }

    /**
     * Like submitManagerReviewWithType, but without the type argument, and sent to
     * acceptMaterialApply.
     */
    public static void submitManagerReview(String id, String managerStatus, String managerReason, String url,
                                           HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.acceptMaterialApply(id, managerStatus, managerReason, url), iHttpCallback);
    }

    /**
     * Same id input and bean type as loadWorkFileInfo, read from getProjectExtensions.
     */
    public static void loadWorkFileDetail(String id, HttpCallback<WorkFileInfoBean> iHttpCallback) {
        RequestHelper.request(service.getProjectExtensions(id), iHttpCallback);
    }

    /**
     * Takes the same six filters, in the same order, as loadHouseProduceList, but returns one
     * HouseProduceCheckBean from selectCheckContent instead of a list.
     */
    public static void loadHouseProduceCheck(String projectId, String floorId, String floorNumId, String houseId,
                                             String houseTypeId, String status,
                                             HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        RequestHelper.request(service.selectCheckContent(projectId, floorId, floorNumId, houseId, houseTypeId,
                status), iHttpCallback);
    }

    /**
     * type goes third, between managerStatus and managerReason. That differs from
     * submitManagerReview, where the reason directly follows the status.
     */
    public static void submitManagerReviewWithType(String id, String managerStatus, String type, String managerReason,
                                                   String url, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.approveApplyWithReason(id, managerStatus, type, managerReason, url),
                iHttpCallback);
    }

    /**
     * Reads one ShuiWuBean by applyId through queryProjectTaxationApplyDetail.
     */
    public static void loadTaxRecord(String applyId, HttpCallback<ShuiWuBean> callback) {
        RequestHelper.request(service.queryProjectTaxationApplyDetail(applyId), callback);
    }

    /**
     * The caller's map goes straight to submitAddApprovalShuiWu without local checks.
     */
    public static void submitApprovalForm(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.submitAddApprovalShuiWu(params), callback);
    }

    /**
     * content comes first and problemId second, then the media URLs, then the creator pair and the
     * fix-user pair. All go in that order to saveProjectProblemCheck, and the reply is parsed as a
     * HouseProduceCheckBean.
     */
    public static void submitFixCheck(String content, String problemId, String imageUrl, String videoUrl,
                                      String creator, String creatorName, String fixUserId, String fixUserName,
                                      HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        RequestHelper.request(service.saveProjectProblemCheck(content, problemId, imageUrl, videoUrl, creator, creatorName,
                fixUserId, fixUserName), iHttpCallback);
    }

    /**
     * houseId is the first of five strings; loadWorkProcedureByKind takes the remaining four
     * without it but calls a different endpoint.
     */
    public static void loadWorkProcedure(String houseId, String kind, String userId, String key, String id,
                                         HttpCallback<WorkProcedureBean> iHttpCallback) {
        RequestHelper.request(service.getProjectHouseConstruct(houseId, kind, userId, key, id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to projectContractSealApplyX without local checks.
     */
    public static void submitApprovalData(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.projectContractSealApplyX(params), callback);
    }

    /**
     * Sends projectId and userId to checkIsDelete and reads the reply as one WorkerAddBean.
     */
    public static void loadWorkerDetail(String projectId, String userId, HttpCallback<WorkerAddBean> iHttpCallback) {
        RequestHelper.request(service.checkIsDelete(projectId, userId), iHttpCallback);
    }

    /**
     * Uses kind, userId, key and id, with no houseId, and calls queryProjectDicList.
     */
    public static void loadWorkProcedureByKind(String kind, String userId, String key, String id,
                                               HttpCallback<WorkProcedureBean> iHttpCallback) {
        RequestHelper.request(service.queryProjectDicList(kind, userId, key, id), iHttpCallback);
    }

    /**
     * Reads one SupplierPaymentBean by applyId through selectPayApplyDetail. The write that goes
     * through supplierPayApprove is submitApproval.
     */
    public static void loadSupplierPayment(String applyId, HttpCallback<SupplierPaymentBean> callback) {
        RequestHelper.request(service.selectPayApplyDetail(applyId), callback);
    }

    /**
     * id and approvalState go to updateProjectUserLeaveState as strings.
     */
    public static void submitApprovalState(String id, String approvalState, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.updateProjectUserLeaveState(id, approvalState), iHttpCallback);
    }

    /**
     * Thirteen string arguments map by position onto addQualityGuideNode. Keep both lists in the
     * same order when adding or removing a field.
     */
    public static void submitConstructRecord(String constructId, String constructName, String floorId, String floorName,
                                             String floorNumId, String floorNumName, String houseId, String houseName,
                                             String houseTypeId, String houseTypeFile, String constructContent,
                                             String remark, String totalComplete, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.addQualityGuideNode(constructId, constructName, floorId, floorName,
                floorNumId, floorNumName, houseId, houseName, houseTypeId, houseTypeFile, constructContent, remark,
                totalComplete), iHttpCallback);
    }

    /**
     * Returns the approval steps for applyId as an ApproveProgressBean list from
     * selectApprovalProcessDetail.
     */
    public static void loadApproveProgress(String applyId, HttpCallback<List<ApproveProgressBean>> callback) {
        RequestHelper.requestList(service.selectApprovalProcessDetail(applyId), callback);
    }

    /**
     * The single array string goes to checkTask unchanged, so any list it carries is encoded by
     * the caller.
     */
    public static void submitArray(String array, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.checkTask(array), iHttpCallback);
    }

    /**
     * t is forwarded unchanged as the only argument to getProjectBorrowApply.
     */
    public static void loadInvoiceByToken(String t, HttpCallback<FaPiaoBean> callback) {
        RequestHelper.request(service.getProjectBorrowApply(t), callback);
    }

    /**
     * content comes before id here, in the order addConstructionTeamTaskSignIn takes them.
     */
    public static void submitComment(String content, String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.addConstructionTeamTaskSignIn(content, id), iHttpCallback);
    }

    /**
     * house and status sit among the media and creator fields. The reply, like that of
     * submitFixCheck, is read as a HouseProduceCheckBean.
     */
    public static void submitFixResult(String fixDesc, String problemId, String house, String imageUrl, String videoUrl,
                                       String status, String creator, String creatorName,
                                       HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        RequestHelper.request(service.checkProjectProblem(fixDesc, problemId, house, imageUrl, videoUrl, status, creator,
                creatorName), iHttpCallback);
    }

    /**
     * houseId and a param filter go to getProjectMaterialList, which returns MaterialGetInfoBean
     * items.
     */
    public static void loadMaterialGetInfo(String houseId, String param, HttpCallback<List<MaterialGetInfoBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectMaterialList(houseId, param), iHttpCallback);
    }

    public static void loadPersonInfoByType(String projectId, String date, int type, String key, String masterId,
                                            HttpCallback<List<ProjectPersonInfoBean>> iHttpCallback) {
        // Type 3 is served by a separate endpoint
        if (type != 3) {
            // The empty-string concatenation turns the int into its decimal text, so type 2 is
            // sent as "2". Both branches get the same five values; only the service method
            // differs.
            RequestHelper.requestList(service.getConstructionList(projectId, date, "" + type, key, masterId),
                    iHttpCallback);
        } else {
            RequestHelper.requestList(service.getProjectConstructionListNewX(projectId, date, "" + type, key, masterId),
                    iHttpCallback);
        }
    }

    /**
     * Seven strings go to constructOverTask. constructOverArray and overtimeMoney are text, so
     * their format is whatever the caller supplies.
     */
    public static void submitOvertime(String date, String projectId, String userId, String addTaskId,
                                      String constructOverArray, String overtimeMoney, String type,
                                      HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.constructOverTask(date, projectId, userId, addTaskId, constructOverArray,
                overtimeMoney, type), iHttpCallback);
    }

    /**
     * The result is the nested ProjectApproveRecordListBean type from ContractWageDetailBean, read
     * as a list from getCommentList.
     */
    public static void loadContractApproveRecords(String applyId, HttpCallback<List<ContractWageDetailBean
            .ProjectApproveRecordListBean>> callback) {
        RequestHelper.requestList(service.getCommentList(applyId), callback);
    }

    /**
     * Seventeen strings, all passed positionally to constructTask with no local check. Ids, money
     * amounts, star and the id lists travel as plain text.
     */
    public static void submitWorkRecord(String date, String projectId, String userId, String taskId, String addTaskId,
                                        String constructArray, String constructOverArray, String overtimeMoney,
                                        String rewardMoney, String punishMoney, String reason, String hourWork,
                                        String type, String star, String approvalIds, String copyIds, String copyNames,
                                        HttpCallback<HttpResult> iHttpCallback) {
        // The argument order must match constructTask exactly. Two neighbouring money fields
        // swapped here would still compile.
        RequestHelper.requestObject(service.constructTask(date, projectId, userId, taskId, addTaskId, constructArray,
                constructOverArray, overtimeMoney, rewardMoney, punishMoney, reason, hourWork, type, star, approvalIds,
                copyIds, copyNames), iHttpCallback);
    }

    /**
     * The caller's map goes straight to saveMaterialApplyNew without local checks.
     */
    public static void submitParams(Map<String, Object> params, HttpCallback<HttpResult> iHttpCallback) {
        // Like the other map writes, the HttpResult callback sends this through requestObject.
        RequestHelper.requestObject(service.saveMaterialApplyNew(params), iHttpCallback);
    }

    /**
     * userId comes first here, ahead of projectId, skill and key, which differs from the other
     * worker loaders that start with projectId.
     */
    public static void loadWorkersByUser(String userId, String projectId, String skill, String key,
                                         HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkerAddList(userId, projectId, skill, key), iHttpCallback);
    }

    /**
     * Same input and bean type as loadContractWageDetail, but read from selectApplyDetail.
     */
    public static void loadContractWageDetailById(String applyId, HttpCallback<ContractWageDetailBean> callback) {
        RequestHelper.request(service.selectApplyDetail(applyId), callback);
    }

    /**
     * Sends the one id to approveApplyAll.
     */
    public static void submitById(String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.approveApplyAll(id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to projectBorrowApply without local checks.
     */
    public static void submitApprovalRecord(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.projectBorrowApply(params), callback);
    }

    /**
     * Sends the one id to deleteOverTask.
     */
    public static void confirmById(String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.deleteOverTask(id), iHttpCallback);
    }

    /**
     * Returns one PersonAttenceMonthBean from getQueryCardRecordList. loadWorkMonths takes the
     * same three inputs but returns a list.
     */
    public static void loadPersonAttenceMonth(String projectId, String date, String key, HttpCallback<PersonAttenceMonthBean> iHttpCallback) {
        RequestHelper.request(service.getQueryCardRecordList(projectId, date, key), iHttpCallback);
    }

    /**
     * Sends projectId and userId to deleteOvertimeTask.
     */
    public static void submitUserBinding(String projectId, String userId, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.deleteOvertimeTask(projectId, userId), iHttpCallback);
    }

    /**
     * Same projectId, date and key inputs as loadPersonAttenceMonth, sent to getMonthTaskDetail,
     * with the results as WorkMonthBean items.
     */
    public static void loadWorkMonths(String projectId, String date, String key, HttpCallback<List<WorkMonthBean>> iHttpCallback) {
        RequestHelper.requestList(service.getMonthTaskDetail(projectId, date, key), iHttpCallback);
    }

    /**
     * Same id input and bean type as loadWorkFileInfo, read from queryProjectTaskAnswerDetail.
     */
    public static void loadWorkFileById(String id, HttpCallback<WorkFileInfoBean> iHttpCallback) {
        RequestHelper.request(service.queryProjectTaskAnswerDetail(id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to addComment without local checks.
     */
    public static void submitApplication(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.addComment(parans), iHttpCallback);
    }

    /**
     * Reads one JieKuanBean by applyId through getApprovalJieKuanInfo.
     */
    public static void loadLoanDetail(String applyId, HttpCallback<JieKuanBean> callback) {
        RequestHelper.request(service.getApprovalJieKuanInfo(applyId), callback);
    }

    /**
     * The caller's map goes straight to submitBorrowApply without local checks.
     */
    public static void submitApplicationForm(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.submitBorrowApply(parans), iHttpCallback);
    }

    /**
     * q == 1 reads from queryProjectPaymentApplyDetail, the endpoint loadPayBank uses. Any other value, including
     * 0, reads from queryProjectBorrowApplyDetail.
     */
    public static void loadPayBankByType(int q, String applyId, HttpCallback<PayBankBean> callback) {
        if (q == 1) {
            RequestHelper.request(service.queryProjectPaymentApplyDetail(applyId), callback);
        } else {
            RequestHelper.request(service.queryProjectBorrowApplyDetail(applyId), callback);
        }
    }

    /**
     * The caller's map goes straight to submitInvoiceApply without local checks.
     */
    public static void submitApplicationData(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.submitInvoiceApply(parans), iHttpCallback);
    }

    /**
     * Eleven strings go to the service method of the same name. num is text, so a quantity like
     * "3" is sent as written, without any check.
     */
    public static void submitReturn(String useUserId, String useUserName, String applyId, String leaseId,
                                    String projectId, String suppliesId, String suppliesName, String num,
                                    String imgUrl, String remark, String type, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.submitReturn(useUserId, useUserName, applyId, leaseId, projectId, suppliesId,
                suppliesName, num, imgUrl, remark, type), callback);
    }

    /**
     * The param filter goes with projectId to searchThings and returns ThingsInfoBean items.
     */
    public static void searchThings(String projectId, String param, HttpCallback<List<ThingsInfoBean>> callback) {
        RequestHelper.requestList(service.searchThings(projectId, param), callback);
    }

    /**
     * suppliesArray is one string and is sent unchanged, together with the remark and the image
     * and file URLs.
     */
    public static void submitApply(String projectId, String remark, String imgUrl, String fileUrl, String suppliesArray,
                                   HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.submitApply(projectId, remark, imgUrl, fileUrl, suppliesArray), callback);
    }

    /**
     * projectId, param and type filter getThingsOrderList, and the results are TingsOrderBean
     * items.
     */
    public static void getThingsOrderList(String projectId, String param, String type,
                                          HttpCallback<List<TingsOrderBean>> callback) {
        RequestHelper.requestList(service.getThingsOrderList(projectId, param, type), callback);
    }

    /**
     * Keyed by leaseId. getBackDetail returns the same ThingsBackBean type but is keyed by
     * applyId.
     */
    public static void getThingsList(String leaseId, HttpCallback<ThingsBackBean> callback) {
        RequestHelper.request(service.getThingsList(leaseId), callback);
    }

    /**
     * Four ids select one entry, and the reply is read as the nested ThingsBackBean.ListDTO rather
     * than the whole bean.
     */
    public static void getThingsDetail(String id, String tid, String leaseId, String projectId,
                                       HttpCallback<ThingsBackBean.ListDTO> callback) {
        RequestHelper.request(service.getThingsDetail(id, tid, leaseId, projectId), callback);
    }

    /**
     * Seven strings go in order to approveThings. leaseId and suppliesId come last, after the
     * reason and the image URL.
     */
    public static void approveThings(String applyId, String status, String operateType, String reason, String imgUrl,
                                     String leaseId, String suppliesId, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.approveThings(applyId, status, operateType, reason, imgUrl, leaseId,
                suppliesId), callback);
    }

    /**
     * Returns a ProjectCheckUserBean, the same type as loadProjectCheckUser, but it needs leaseId
     * and operateType as well as applyId.
     */
    public static void getApproveInfo(String applyId, String leaseId, String operateType,
                                      HttpCallback<ProjectCheckUserBean> callback) {
        RequestHelper.request(service.getApproveInfo(applyId, leaseId, operateType), callback);
    }

    /**
     * Same result type as getThingsList, looked up by applyId instead of leaseId.
     */
    public static void getBackDetail(String applyId, HttpCallback<ThingsBackBean> callback) {
        RequestHelper.request(service.getBackDetail(applyId), callback);
    }

    /**
     * approveLevel sits between status and reason in the argument order approveBack receives.
     */
    public static void approveBack(String applyId, String status, String approveLevel, String reason, String fileUrl,
                                   HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.approveBack(applyId, status, approveLevel, reason, fileUrl), callback);
    }

    /**
     * Four ids and a type select one ThingsUseInfoBean through getSuppliesUseInfo.
     */
    public static void getSuppliesUseInfo(String applyId, String projectId, String suppliesId, String type,
                                          HttpCallback<ThingsUseInfoBean> callback) {
        RequestHelper.request(service.getSuppliesUseInfo(applyId, projectId, suppliesId, type), callback);
    }

    /**
     * Returns QuestionChooseBean items for projectId, param and type.
     */
    public static void getQuestionTypes(String projectId, String param, String type,
                                        HttpCallback<List<QuestionChooseBean>> callback) {
        RequestHelper.requestList(service.getQuestionTypes(projectId, param, type), callback);
    }

    /**
     * Calls getProjectTypes and returns TotalProjectIdBean items for one projectId.
     */
    public static void getTotalProjectIds(String projectId, HttpCallback<List<TotalProjectIdBean>> callback) {
        RequestHelper.requestList(service.getProjectTypes(projectId), callback);
    }

    /**
     * money is passed as text without parsing, and approverId comes last. All seven strings go to
     * submitSalaryApply in the order shown.
     */
    public static void submitSalaryApply(String date, String projectId, String worker, String money, String remark,
                                         String imgUrl, String approverId, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.submitSalaryApply(date, projectId, worker, money, remark, imgUrl,
                approverId), callback);
    }
}
