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
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnolio.mobile.android.bean.ShuiWuBean;
import com.talnolio.mobile.android.bean.SupplierPaymentBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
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
import com.talnodor.martian.utils.rxjava.RetrofitManager;
import common.network.base.callback.HttpCallback;

import java.util.List;
import java.util.Map;

/**
 * Static facade over the ProjectApi2 Retrofit interface. Each method hands one service call to
 * RequestHelper, choosing the helper by callback type: request for a single bean, requestList for
 * a List, and requestObject for a bare HttpResult. Several methods also check input or pick an
 * endpoint first.
 */
public class ProjectApi {
    /**
     * Built once when the class loads and shared by every static method here, so all requests go
     * through the single Retrofit instance held by RetrofitManager.
     */
    private static final ProjectApi2 service = RetrofitManager.getInstance().create(ProjectApi2.class);

    public static void loadPayBank(String applyId, HttpCallback<PayBankBean> callback) {
        RequestHelper.request(service.getPayBankInfo(applyId), callback);
    }

    /**
     * The map is passed directly to postApplyForm; this method neither copies nor checks it.
     */
    public static void submitApplyForm(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplyForm(parans), iHttpCallback);
    }

    public static void loadReimburseDetail(String applyId, HttpCallback<BaoXiaoDetailBean> callback) {
        RequestHelper.request(service.getReimburseDetail(applyId), callback);
    }

    /**
     * Same map-forwarding pattern as submitApplyForm, but to postApplyParams.
     */
    public static void submitApplyParams(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplyParams(parans), iHttpCallback);
    }

    public static void loadApproveCheck(String params, HttpCallback<CheckApproveDetailBean> callback) {
        RequestHelper.request(service.getCheckApproveDetail(params), callback);
    }

    /**
     * Forwards the caller's map to postApplyData unchanged.
     */
    public static void submitApplyData(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplyData(parans), iHttpCallback);
    }

    public static void loadContractWageDetail(String applyId, HttpCallback<ContractWageDetailBean> callback) {
        RequestHelper.request(service.getContractWageDetail(applyId), callback);
    }

    /**
     * Forwards the caller's map to postApplyInfo unchanged.
     */
    public static void submitApplyInfo(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplyInfo(parans), iHttpCallback);
    }

    public static void loadInvoice(String applyId, HttpCallback<FaPiaoBean> callback) {
        RequestHelper.request(service.getInvoiceDetail(applyId), callback);
    }

    /**
     * All eighteen strings are passed positionally in the same order to saveProduceCheck.
     * Reordering a parameter here without changing the interface sends values in the wrong slots,
     * because every argument is a String and the compiler cannot catch a swap.
     */
    public static void addProduceCheck(String id, String content, String projectId, String floorId, String floorName,
                                       String floorNumId, String floorNumName, String houseId, String houseName,
                                       String houseTypeId, String typeName, String houseTypeUrl, String imageUrl,
                                       String videoUrl, String fixUserId, String fixUserName, String creator,
                                       String creatorName, HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        // Uses request rather than requestObject, so the callback gets a parsed
        // HouseProduceCheckBean instead of a raw HttpResult.
        RequestHelper.request(service.saveProduceCheck(id, content, projectId, floorId, floorName, floorNumId,
                floorNumName, houseId, houseName, houseTypeId, typeName, houseTypeUrl, imageUrl, videoUrl, fixUserId,
                fixUserName, creator, creatorName), iHttpCallback);
    }

    public static void loadStampRecord(String applyId, HttpCallback<GaiZhangBean> callback) {
        RequestHelper.request(service.getStampDetail(applyId), callback);
    }

    /**
     * Forwards the caller's map to postApplyRecord unchanged.
     */
    public static void submitApplyRecord(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplyRecord(parans), iHttpCallback);
    }

    public static void loadHouseTypeApproveHead(String projectId, String houseId, HttpCallback<HoseTypeApproveDetailsHeadBean> iHttpCallback) {
        RequestHelper.request(service.getHouseTypeApproveHead(projectId, houseId), iHttpCallback);
    }

    /**
     * Forwards the caller's map to postApplyDetail unchanged.
     */
    public static void submitApplyDetail(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplyDetail(parans), iHttpCallback);
    }

    public static void loadHourlyWageDetail(String applyId, HttpCallback<HourlyWageDetailBean> callback) {
        RequestHelper.request(service.getHourlyWageDetail(applyId), callback);
    }

    /**
     * Nine positional strings are forwarded unchanged to saveHouseFeedback. None is checked
     * locally, so empty values reach the server.
     */
    public static void addHouseFeedback(String type, String content, String urls, String name, String phone,
                                        String area, String build, String pId, String address,
                                        HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveHouseFeedback(type, content, urls, name, phone, area, build, pId,
                address), iHttpCallback);
    }

    public static void loadProjectCheckUser(String applyId, HttpCallback<ProjectCheckUserBean> iHttpCallback) {
        RequestHelper.request(service.getProjectCheckUser(applyId), iHttpCallback);
    }

    public static void submitFixRecord(String acceptId, String fixDesc, String fixFile, String fixUserId,
                                       String fixUserName, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveFixRecord(acceptId, fixDesc, fixFile, fixUserId, fixUserName),
                iHttpCallback);
    }

    public static void loadFixTypes(String status, HttpCallback<List<FixTypeBean>> iHttpCallback) {
        RequestHelper.requestList(service.getFixTypes(status), iHttpCallback);
    }

    /**
     * array is passed through as a single pre-built string; this method does not build or check
     * its contents.
     */
    public static void submitCheckRecord(String type, String checkStatus, String acceptId, String acceptFixId,
                                         String checkName, String checkContent, String checkFile, String array,
                                         HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveCheckRecord(type, checkStatus, acceptId, acceptFixId, checkName,
                checkContent, checkFile, array), iHttpCallback);
    }

    public static void loadHouseLayoutCheck(String projectId, String houseId, HttpCallback<HouseLayoutCheckBean> iHttpCallback) {
        RequestHelper.request(service.getHouseLayoutCheck(projectId, houseId), iHttpCallback);
    }

    public static void loadProjects(HttpCallback<List<ProjectBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjects(), iHttpCallback);
    }

    public static void loadHouseQuestions(String projectId, String floorId, String floorNumId, String houseId,
                                          String status, HttpCallback<List<HouseQuestionBean>> iHttpCallback) {
        // projectId, floorId, floorNumId, houseId and status are forwarded in this order. Empty
        // filters are sent as given rather than dropped.
        RequestHelper.requestList(service.getHouseQuestions(projectId, floorId, floorNumId, houseId, status),
                iHttpCallback);
    }

    public static void loadMonthlyAttendance(String projectId, String date, String key, HttpCallback<List<AttenceMonthBean>> iHttpCallback) {
        RequestHelper.requestList(service.getMonthlyAttendance(projectId, date, key), iHttpCallback);
    }

    public static void loadHouseTypeApproveDetail(String applyId, HttpCallback<HoseTypeApproveDetailsBean> iHttpCallback) {
        RequestHelper.request(service.getHouseTypeApproveDetail(applyId), iHttpCallback);
    }

    public static void loadMonthlyAttendanceSummary(String projectId, String date, String key,
                                                    HttpCallback<List<AttenceMonthBean>> iHttpCallback) {
        RequestHelper.requestList(service.getMonthlyAttendanceSummary(projectId, date, key), iHttpCallback);
    }

    public static void loadContractDetail(String applyId, HttpCallback<HtDetailBean> callback) {
        RequestHelper.request(service.getContractDetail(applyId), callback);
    }

    public static void loadDayNotes(String projectId, HttpCallback<List<ProjectDayNoteBean>> iHttpCallback) {
        RequestHelper.requestList(service.getDayNotes(projectId), iHttpCallback);
    }

    /**
     * type 0 selects the user's own leave list. Every other value, including negatives, falls
     * through to the approval list.
     */
    public static void loadLeaveRecords(int type, String projectId, HttpCallback<List<UserLeaveBean>> iHttpCallback) {
        if (type == 0) {
            RequestHelper.requestList(service.getUserLeaves(projectId), iHttpCallback);
        } else {
            // This branch issues the same call as loadApproveLeaves.
            RequestHelper.requestList(service.getApproveLeaves(projectId), iHttpCallback);
        }
    }

    public static void loadAttendanceTotal(String projectId, String date, String key, HttpCallback<List<AttenceTotalBean>> iHttpCallback) {
        RequestHelper.requestList(service.getAttendanceTotal(projectId, date, key), iHttpCallback);
    }

    public static void loadApproveLeaves(String projectId, HttpCallback<List<UserLeaveBean>> iHttpCallback) {
        RequestHelper.requestList(service.getApproveLeaves(projectId), iHttpCallback);
    }

    public static void loadDailyAttendance(String projectId, String date, HttpCallback<List<WorkDayAttenceBean>> iHttpCallback) {
        RequestHelper.requestList(service.getDailyAttendance(projectId, date), iHttpCallback);
    }

    public static void loadPersonInfo(String pId, String userId, HttpCallback<ProjectPersonInfoBean> iHttpCallback) {
        RequestHelper.request(service.getPersonInfo(pId, userId), iHttpCallback);
    }

    public static void assignUserToProject(String projectId, String userId, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.assignProjectUser(projectId, userId), iHttpCallback);
    }

    public static void loadHouseQuestionsById(String id, HttpCallback<List<HouseQuestionBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHouseQuestionsById(id), iHttpCallback);
    }

    public static void loadWorkersBySkill(String projectId, String skill, String key, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkersBySkill(projectId, skill, key), iHttpCallback);
    }

    public static void loadHouseProduce(String houseId, String constructId, HttpCallback<HouseProduceBean> iHttpCallback) {
        RequestHelper.request(service.getHouseProduce(houseId, constructId), iHttpCallback);
    }

    public static void loadWorkersBySkillAndKey(String projectId, String skill, String key, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkersBySkillAndKey(projectId, skill, key), iHttpCallback);
    }

    public static void loadHouses(String projectId, String floorId, String floorNumId,
                                  HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHouses(projectId, floorId, floorNumId), iHttpCallback);
    }

    public static void submitTaskReport(String taskId, String content, String voiceUrl, String voicePathLength,
                                        String imgUrl, String videoUrl, String videoCover, String complete,
                                        HttpCallback<HttpResult> iHttpCallback) {
        // Missing content: prompt the user and report error code 20 instead of sending the request
        if (TextUtils.isEmpty(content)) {
            // The check runs before the service call, so an empty or null content never reaches
            // the network. The callback gets onError with code 20 and an empty message instead of
            // a server response.
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        // The remark slot always carries the literal "remark"; there is no caller-supplied value
        // for it in this method.
        RequestHelper.requestObject(service.addTaskReport(taskId, content, voiceUrl, voicePathLength, imgUrl, videoUrl,
                videoCover, "remark", complete), iHttpCallback);
    }

    public static void loadFloorList(String floorId, HttpCallback<List<FloorBean>> iHttpCallback) {
        RequestHelper.requestList(service.getFloorNums(floorId), iHttpCallback);
    }

    /**
     * Same guard and argument order as submitTaskReport, but sent through updateTaskReport instead
     * of addTaskReport.
     */
    public static void submitTaskComplete(String taskId, String content, String voiceUrl, String voicePathLength,
                                          String imgUrl, String videoUrl, String videoCover, String complete,
                                          HttpCallback<HttpResult> iHttpCallback) {
        // An empty or null content stops the request: a toast is shown and onError(20, "") is
        // called synchronously on the caller's thread.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        // As in submitTaskReport, the remark argument is fixed to the literal "remark".
        RequestHelper.requestObject(service.updateTaskReport(taskId, content, voiceUrl, voicePathLength, imgUrl,
                videoUrl, videoCover, "remark", complete), iHttpCallback);
    }

    public static void loadFloorsByProject(String projectId, HttpCallback<List<FloorBean>> iHttpCallback) {
        RequestHelper.requestList(service.getFloors(projectId), iHttpCallback);
    }

    public static void loadSalaryApplies(String createTime, String projectId, String key,
                                         HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSalaryApplies(createTime, projectId, key), iHttpCallback);
    }

    public static void loadProjectChecks(String pId, String tag, String type, String name,
                                         HttpCallback<List<ProjectCheckBean>> iHttpCallback) {
        RequestHelper.requestList(service.getProjectChecks(pId, tag, type, name), iHttpCallback);
    }

    public static void loadProduceCheckDetail(String acceptId, HttpCallback<ProduceCheckDetailBean> iHttpCallback) {
        RequestHelper.request(service.getProduceCheckDetail(acceptId), iHttpCallback);
    }

    public static void loadWorkersByProjectParam(String projectId, String param, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkersByProjectParam(projectId, param), iHttpCallback);
    }

    public static void loadMaterialApplyDetail(String id, HttpCallback<MaterApplyDetail> iHttpCallback) {
        RequestHelper.request(service.getMaterialApplyDetail(id), iHttpCallback);
    }

    public static void loadPersonInfoByUser(String userId, String pId, String date, HttpCallback<ProjectPersonInfoBean> iHttpCallback) {
        RequestHelper.request(service.getPersonInfoByUser(userId, pId, date), iHttpCallback);
    }

    public static void loadMaterialSendInfo(String id, HttpCallback<MaterialSendInfoBean> iHttpCallback) {
        RequestHelper.request(service.getMaterialSendInfo(id), iHttpCallback);
    }

    public static void loadTaskInfo(String userId, String pId, String date, HttpCallback<TaskInfoBean> iHttpCallback) {
        RequestHelper.request(service.getTaskInfo(userId, pId, date), iHttpCallback);
    }

    public static void loadMaterialSendInfoNew(String id, HttpCallback<MaterialSendInfoNewBean> iHttpCallback) {
        RequestHelper.request(service.getMaterialSendInfoNew(id), iHttpCallback);
    }

    /**
     * Only content is required. date, projectId and userId go out unchecked, so empty ids reach
     * the server as they are.
     */
    public static void submitDailyWork(String date, String projectId, String userId, String content, String voiceUrl,
                                       String voicePathLength, String imgUrl, String videoUrl, String videoCover,
                                       String remark, HttpCallback<HttpResult> iHttpCallback) {
        // Same early exit as the other submit methods: a toast, then onError with code 20 and an
        // empty message, and no request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addDailyWork(date, projectId, userId, content, voiceUrl, voicePathLength,
                imgUrl, videoUrl, videoCover, remark), iHttpCallback);
    }

    public static void loadProjectCheckUserByApply(String applyId, HttpCallback<ProjectCheckUserBean> iHttpCallback) {
        RequestHelper.request(service.getProjectCheckUserByApply(applyId), iHttpCallback);
    }

    public static void loadSalaryApplyList(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSalaryApplyList(), iHttpCallback);
    }

    /**
     * Sent without any local validation, so empty content or task ids go to the server unchanged.
     */
    public static void submitTaskProgress(String date, String projectId, String userId, String taskId, String content,
                                          String voiceUrl, String length, String imgUrl, String videoUrl,
                                          String videoCover, String remark, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.updateTaskProgress(date, projectId, userId, taskId, content, voiceUrl,
                length, imgUrl, videoUrl, videoCover, remark), iHttpCallback);
    }

    public static void loadPersonInfoByDate(String userId, String pId, String date, HttpCallback<ProjectPersonInfoBean> iHttpCallback) {
        RequestHelper.request(service.getPersonInfoByDate(userId, pId, date), iHttpCallback);
    }

    public static void loadTpKeys(HttpCallback<List<TpKeyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getTpKeys(), iHttpCallback);
    }

    /**
     * Both content and projectProgress must be present before addProgress is called.
     */
    public static void submitProgress(String date, String projectId, String projectProgress, String content,
                                      HttpCallback<HttpResult> iHttpCallback) {
        // content uses TextUtils.isEmpty, which treats null as empty. projectProgress uses
        // String.isEmpty, which needs a non-null string. content is checked first, so an empty
        // content short-circuits before projectProgress is read.
        if (TextUtils.isEmpty(content) || projectProgress.isEmpty()) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addProgress(date, projectId, projectProgress, content), iHttpCallback);
    }

    public static void loadWorkersByParam(String projectId, String param, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkersByParam(projectId, param), iHttpCallback);
    }

    public static void loadFixTypeList(HttpCallback<List<FixTypeBean>> iHttpCallback) {
        RequestHelper.requestList(service.getFixTypeList(), iHttpCallback);
    }

    public static void submitJoin(String id, String userId, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.joinUser(id, userId), iHttpCallback);
    }

    public static void loadWorkersByTrade(String projectId, String skill, String key, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkersByTrade(projectId, skill, key), iHttpCallback);
    }

    /**
     * Six filter strings map by position onto getHouseProduceList. Keep the order in step with the
     * interface.
     */
    public static void loadHouseProduceList(String projectId, String floorId, String floorNumId, String houseId,
                                            String houseTypeId, String status,
                                            HttpCallback<List<HouseProduceBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHouseProduceList(projectId, floorId, floorNumId, houseId, houseTypeId,
                status), iHttpCallback);
    }

    /**
     * projectManagerName, projectManagerPhone and projectWorkCategory are optional here. The other
     * six text fields must be non-empty or the request is not sent.
     */
    public static void submitProject(String projectName, String projectManagerName, String projectManagerPhone,
                                     String projectDuration, String projectArea, String projectDetailAddress,
                                     String projectCoverImageUrl, String projectWorkCategory, String content,
                                     HttpCallback<HttpResult> iHttpCallback) {
        // Any one empty or null field among name, duration, area, address, cover image URL and
        // content fails the whole submit with a single generic toast. The callback cannot tell
        // which field was missing.
        if (TextUtils.isEmpty(projectName) || TextUtils.isEmpty(projectDuration) || TextUtils.isEmpty(projectArea) ||
                TextUtils.isEmpty(projectDetailAddress) || TextUtils.isEmpty(projectCoverImageUrl) || TextUtils.isEmpty
                (content)) {
            ToastUtils.show("请完善所有信息");
            // Callers that handle onError see code 20 with an empty message for every local
            // validation failure in this class, never a server error body.
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addProject(projectName, projectManagerName, projectManagerPhone,
                projectDuration, projectArea, projectDetailAddress, projectCoverImageUrl, projectWorkCategory,
                content), iHttpCallback);
    }

    public static void loadHousesByMaster(String projectId, String floorId, String floorNumId, String mId,
                                          HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHousesByMaster(projectId, floorId, floorNumId, mId), iHttpCallback);
    }

    public static void loadSalaryApplyPending(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSalaryApplyPending(), iHttpCallback);
    }

    /**
     * No content check here, so an empty note is still sent to addNote.
     */
    public static void submitNote(String date, String projectId, String userId, String content,
                                  HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.addNote(date, projectId, userId, content), iHttpCallback);
    }

    public static void loadHousesByNum(String projectId, String floorId, String floorNumId,
                                       HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHousesByNum(projectId, floorId, floorNumId), iHttpCallback);
    }

    public static void loadSalaryApplyByProject(String projectId, HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSalaryApplyByProject(projectId), iHttpCallback);
    }

    /**
     * Same parameter list and the same content check as submitDailyWork, but it targets
     * addDailyRecord.
     */
    public static void submitDailyRecord(String date, String projectId, String userId, String content, String voiceUrl,
                                         String voicePathLength, String imgUrl, String videoUrl, String videoCover,
                                         String remark, HttpCallback<HttpResult> iHttpCallback) {
        // An empty or null content returns early with code 20; the service is not called.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        RequestHelper.requestObject(service.addDailyRecord(date, projectId, userId, content, voiceUrl,
                voicePathLength, imgUrl, videoUrl, videoCover, remark), iHttpCallback);
    }

    public static void loadHousesByFloorNum(String projectId, String floorId, String floorNumId,
                                            HttpCallback<List<HouseBean>> iHttpCallback) {
        RequestHelper.requestList(service.getHousesByFloorNum(projectId, floorId, floorNumId), iHttpCallback);
    }

    public static void loadWorkers(String projectId, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkers(projectId), iHttpCallback);
    }

    /**
     * Unlike submitNote, which takes the same arguments, this path refuses an empty or null
     * content before calling addDayNote.
     */
    public static void submitDayNote(String date, String projectId, String userId, String content,
                                     HttpCallback<HttpResult> iHttpCallback) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请完善所有信息");
            iHttpCallback.onError(20, "");
            return;
        }
        // Reached only when content has text.
        RequestHelper.requestObject(service.addDayNote(date, projectId, userId, content), iHttpCallback);
    }

    public static void loadWorkFileInfo(String id, HttpCallback<WorkFileInfoBean> iHttpCallback) {
        RequestHelper.request(service.getWorkFileInfo(id), iHttpCallback);
    }

    public static void loadSalaryApplyAll(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSalaryApplyAll(), iHttpCallback);
    }

    public static void submitDelete(String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.deleteRecord(id), iHttpCallback);
    }

    public static void loadWorkersByKeyword(String projectId, String param, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkersByKeyword(projectId, param), iHttpCallback);
    }

    public static void loadHouseQuestionInfo(String id, HttpCallback<HouseQuestionInfoBean> iHttpCallback) {
        RequestHelper.request(service.getHouseQuestionInfo(id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to postApproval; no required keys are checked here.
     */
    public static void submitApproval(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.postApproval(params), callback);
    }

    public static void searchHouseQuestions(String projectId, String search, String status,
                                            HttpCallback<List<HouseQuestionBean>> iHttpCallback) {
        RequestHelper.requestList(service.searchHouseQuestions(projectId, search, status), iHttpCallback);
    }

    public static void loadSalaryApplyHistory(HttpCallback<List<SalaryApplyBean>> iHttpCallback) {
        RequestHelper.requestList(service.getSalaryApplyHistory(), iHttpCallback);
    }

    /**
     * Like submitManagerReviewWithType, but without the type argument, and sent to
     * saveManagerReview.
     */
    public static void submitManagerReview(String id, String managerStatus, String managerReason, String url,
                                           HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveManagerReview(id, managerStatus, managerReason, url), iHttpCallback);
    }

    public static void loadWorkFileDetail(String id, HttpCallback<WorkFileInfoBean> iHttpCallback) {
        RequestHelper.request(service.getWorkFileDetail(id), iHttpCallback);
    }

    /**
     * Takes the same filters as loadHouseProduceList but returns a single HouseProduceCheckBean
     * through request.
     */
    public static void loadHouseProduceCheck(String projectId, String floorId, String floorNumId, String houseId,
                                             String houseTypeId, String status,
                                             HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        RequestHelper.request(service.getHouseProduceCheck(projectId, floorId, floorNumId, houseId, houseTypeId,
                status), iHttpCallback);
    }

    public static void submitManagerReviewWithType(String id, String managerStatus, String type, String managerReason,
                                                   String url, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveManagerReviewWithType(id, managerStatus, type, managerReason, url),
                iHttpCallback);
    }

    public static void loadTaxRecord(String applyId, HttpCallback<ShuiWuBean> callback) {
        RequestHelper.request(service.getTaxDetail(applyId), callback);
    }

    /**
     * The caller's map goes straight to postApprovalForm without local checks.
     */
    public static void submitApprovalForm(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.postApprovalForm(params), callback);
    }

    /**
     * Like addProduceCheck, this returns a HouseProduceCheckBean through request, unlike the other
     * save calls that only report an HttpResult.
     */
    public static void submitFixCheck(String content, String problemId, String imageUrl, String videoUrl,
                                      String creator, String creatorName, String fixUserId, String fixUserName,
                                      HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        RequestHelper.request(service.saveFixCheck(content, problemId, imageUrl, videoUrl, creator, creatorName,
                fixUserId, fixUserName), iHttpCallback);
    }

    /**
     * houseId comes first here. loadWorkProcedureByKind takes the same remaining four arguments
     * without it.
     */
    public static void loadWorkProcedure(String houseId, String kind, String userId, String key, String id,
                                         HttpCallback<WorkProcedureBean> iHttpCallback) {
        RequestHelper.request(service.getWorkProcedure(houseId, kind, userId, key, id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to postApprovalData without local checks.
     */
    public static void submitApprovalData(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.postApprovalData(params), callback);
    }

    public static void loadWorkerDetail(String projectId, String userId, HttpCallback<WorkerAddBean> iHttpCallback) {
        RequestHelper.request(service.getWorkerDetail(projectId, userId), iHttpCallback);
    }

    public static void loadWorkProcedureByKind(String kind, String userId, String key, String id,
                                               HttpCallback<WorkProcedureBean> iHttpCallback) {
        RequestHelper.request(service.getWorkProcedureByKind(kind, userId, key, id), iHttpCallback);
    }

    public static void loadSupplierPayment(String applyId, HttpCallback<SupplierPaymentBean> callback) {
        RequestHelper.request(service.getSupplierPayment(applyId), callback);
    }

    /**
     * approvalState is sent as a string; this method does not restrict its values.
     */
    public static void submitApprovalState(String id, String approvalState, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.updateApprovalState(id, approvalState), iHttpCallback);
    }

    /**
     * Thirteen string arguments map by position onto saveConstructRecord. Keep both lists in the
     * same order when adding or removing a field.
     */
    public static void submitConstructRecord(String constructId, String constructName, String floorId, String floorName,
                                             String floorNumId, String floorNumName, String houseId, String houseName,
                                             String houseTypeId, String houseTypeFile, String constructContent,
                                             String remark, String totalComplete, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveConstructRecord(constructId, constructName, floorId, floorName,
                floorNumId, floorNumName, houseId, houseName, houseTypeId, houseTypeFile, constructContent, remark,
                totalComplete), iHttpCallback);
    }

    public static void loadApproveProgress(String applyId, HttpCallback<List<ApproveProgressBean>> callback) {
        RequestHelper.requestList(service.getApproveProgress(applyId), callback);
    }

    /**
     * array is sent as one string; building it is the caller's job.
     */
    public static void submitArray(String array, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postArray(array), iHttpCallback);
    }

    /**
     * t is forwarded unchanged as the only argument to getInvoiceByToken.
     */
    public static void loadInvoiceByToken(String t, HttpCallback<FaPiaoBean> callback) {
        RequestHelper.request(service.getInvoiceByToken(t), callback);
    }

    public static void submitComment(String content, String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveComment(content, id), iHttpCallback);
    }

    /**
     * Returns a HouseProduceCheckBean, so callers read the response body rather than just a
     * status.
     */
    public static void submitFixResult(String fixDesc, String problemId, String house, String imageUrl, String videoUrl,
                                       String status, String creator, String creatorName,
                                       HttpCallback<HouseProduceCheckBean> iHttpCallback) {
        RequestHelper.request(service.saveFixResult(fixDesc, problemId, house, imageUrl, videoUrl, status, creator,
                creatorName), iHttpCallback);
    }

    public static void loadMaterialGetInfo(String houseId, String param, HttpCallback<List<MaterialGetInfoBean>> iHttpCallback) {
        RequestHelper.requestList(service.getMaterialGetInfo(houseId, param), iHttpCallback);
    }

    /**
     * type is sent as a decimal string. For example, 2 becomes "2" and 3 becomes "3".
     */
    public static void loadPersonInfoByType(String projectId, String date, int type, String key, String masterId,
                                            HttpCallback<List<ProjectPersonInfoBean>> iHttpCallback) {
        // Type 3 is served by a separate endpoint
        if (type != 3) {
            // The same five arguments are passed in the same order on both branches; only the
            // endpoint differs.
            RequestHelper.requestList(service.getPersonInfoList(projectId, date, "" + type, key, masterId),
                    iHttpCallback);
        } else {
            RequestHelper.requestList(service.getPersonInfoListByKind(projectId, date, "" + type, key, masterId),
                    iHttpCallback);
        }
    }

    /**
     * constructOverArray and overtimeMoney are forwarded as strings; any numeric format is
     * whatever the caller supplies.
     */
    public static void submitOvertime(String date, String projectId, String userId, String addTaskId,
                                      String constructOverArray, String overtimeMoney, String type,
                                      HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.saveOvertime(date, projectId, userId, addTaskId, constructOverArray,
                overtimeMoney, type), iHttpCallback);
    }

    /**
     * The element type is the nested ProjectApproveRecordListBean, so the list comes back already
     * typed to that inner class.
     */
    public static void loadContractApproveRecords(String applyId, HttpCallback<List<ContractWageDetailBean
            .ProjectApproveRecordListBean>> callback) {
        RequestHelper.requestList(service.getContractApproveRecords(applyId), callback);
    }

    /**
     * Seventeen strings, all passed positionally to saveWorkRecord with no local check. Ids, money
     * amounts, star and the id lists travel as plain text.
     */
    public static void submitWorkRecord(String date, String projectId, String userId, String taskId, String addTaskId,
                                        String constructArray, String constructOverArray, String overtimeMoney,
                                        String rewardMoney, String punishMoney, String reason, String hourWork,
                                        String type, String star, String approvalIds, String copyIds, String copyNames,
                                        HttpCallback<HttpResult> iHttpCallback) {
        // The argument order must match saveWorkRecord exactly. Two neighbouring money fields
        // swapped here would still compile.
        RequestHelper.requestObject(service.saveWorkRecord(date, projectId, userId, taskId, addTaskId, constructArray,
                constructOverArray, overtimeMoney, rewardMoney, punishMoney, reason, hourWork, type, star, approvalIds,
                copyIds, copyNames), iHttpCallback);
    }

    /**
     * The caller's map goes straight to postParams without local checks.
     */
    public static void submitParams(Map<String, Object> params, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postParams(params), iHttpCallback);
    }

    public static void loadWorkersByUser(String userId, String projectId, String skill, String key,
                                         HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkersByUser(userId, projectId, skill, key), iHttpCallback);
    }

    public static void loadContractWageDetailById(String applyId, HttpCallback<ContractWageDetailBean> callback) {
        RequestHelper.request(service.getContractWageDetailById(applyId), callback);
    }

    public static void submitById(String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postById(id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to postApprovalRecord without local checks.
     */
    public static void submitApprovalRecord(Map<String, Object> params, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(service.postApprovalRecord(params), callback);
    }

    public static void confirmById(String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.confirmById(id), iHttpCallback);
    }

    public static void loadPersonAttenceMonth(String projectId, String date, String key, HttpCallback<PersonAttenceMonthBean> iHttpCallback) {
        RequestHelper.request(service.getPersonAttenceMonth(projectId, date, key), iHttpCallback);
    }

    public static void submitUserBinding(String projectId, String userId, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.bindProjectUser(projectId, userId), iHttpCallback);
    }

    public static void loadWorkMonths(String projectId, String date, String key, HttpCallback<List<WorkMonthBean>> iHttpCallback) {
        RequestHelper.requestList(service.getWorkMonths(projectId, date, key), iHttpCallback);
    }

    public static void loadWorkFileById(String id, HttpCallback<WorkFileInfoBean> iHttpCallback) {
        RequestHelper.request(service.getWorkFileById(id), iHttpCallback);
    }

    /**
     * The caller's map goes straight to postApplication without local checks.
     */
    public static void submitApplication(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplication(parans), iHttpCallback);
    }

    public static void loadLoanDetail(String applyId, HttpCallback<JieKuanBean> callback) {
        RequestHelper.request(service.getLoanDetail(applyId), callback);
    }

    /**
     * The caller's map goes straight to postApplicationForm without local checks.
     */
    public static void submitApplicationForm(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplicationForm(parans), iHttpCallback);
    }

    /**
     * q == 1 reads from getPayBankInfo, the endpoint loadPayBank uses. Any other value, including
     * 0, reads from getPaymentBankInfo.
     */
    public static void loadPayBankByType(int q, String applyId, HttpCallback<PayBankBean> callback) {
        if (q == 1) {
            // With q == 1 this gives the same result as loadPayBank(applyId, callback).
            RequestHelper.request(service.getPayBankInfo(applyId), callback);
        } else {
            RequestHelper.request(service.getPaymentBankInfo(applyId), callback);
        }
    }

    /**
     * The caller's map goes straight to postApplicationData without local checks.
     */
    public static void submitApplicationData(Map<String, Object> parans, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(service.postApplicationData(parans), iHttpCallback);
    }
}
