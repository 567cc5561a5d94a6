/*
 * Gives screens one static method per ContractApi endpoint. Each method builds the Observable from
 * one shared proxy and hands it, with the caller's callback, to RequestHelper. The helper matches
 * the payload shape: requestList for list payloads, requestObject for the untyped HttpResult, and
 * request for a single bean. Only a few methods add logic of their own: the register flag that
 * picks update or register in the two save methods, the file-to-body step for image uploads, and
 * the fixed dictionary codes for work categories. No state is kept besides the proxy.
 */
package com.talnolio.mobile.android.api;

import com.talnolio.mobile.android.bean.BankBean;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.bean.ContractExcelBean;
import com.talnolio.mobile.android.bean.FaceBean;
import com.talnolio.mobile.android.bean.IncomTotalNew;
import com.talnolio.mobile.android.bean.IncomeDayBean;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.bean.RoleTypeBean;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;
import com.talnolio.mobile.android.bean.SendSignContract;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ContractRequests {

    /**
     * Created once when the class initialises and reused by every method. If HttpManager throws
     * while building it, the class fails to load, and every method here becomes unusable, not just
     * one call.
     */
    private static final ContractApi api = HttpManager.getInstance().createService(ContractApi.class);

    /**
     * The map goes through unchanged, so its keys become the form field names. A null key or value
     * fails when Retrofit builds the request, not at this call.
     */
    public static void submitWorkerProcess(Map<String, Object> map, HttpCallback<HttpResult> callback) {
        RequestHelper.requestObject(api.saveWorkerProcess(map), callback);
    }

    /**
     * Despite the parameter name, the string is sent as the imageUrl form field, so it is an image
     * address rather than a local path. uploadFaceImage is the variant that sends the file's
     * bytes.
     */
    public static void checkFaceImage(String file, HttpCallback<FaceBean> callback) {
        RequestHelper.request(api.validateFaceImage(file), callback);
    }

    /**
     * Picks between editing and creating the account from the register flag. The same four values
     * go, in the same order, to either endpoint.
     */
    public static void saveUserInfo(int register,
                                    String nickname,
                                    String roleType,
                                    String phone,
                                    String enterpriseName,
                                    HttpCallback<LoginBean> callback) {
        // Only the value 1 means an existing user to update. Zero, 2 or any other number falls
        // through to registration, so register = 2, for example, still creates an account.
        if (register == 1) {
            RequestHelper.request(api.updateUserInfoBasic(
                    nickname,
                    phone,
                    roleType,
                    enterpriseName), callback);
        } else {
            // Registration path: the four values go to the register endpoint, which shares its URL
            // with registerUserInfo but carries only these fields.
            RequestHelper.request(api.registerUserWithEnterprise(
                    nickname,
                    phone,
                    roleType,
                    enterpriseName), callback);
        }
    }

    /**
     * Same update-or-register choice as saveUserInfo, but for the fuller profile of thirteen
     * String fields.
     */
    public static void saveUserDetails(int register,
                                       String nickname,
                                       String emergencyContact,
                                       String emergencyContactPhone,
                                       String hometown,
                                       String sex,
                                       String workYear,
                                       String workArea,
                                       String intentWorkArea,
                                       String workCategory,
                                       String canWorkCategory,
                                       String introduction,
                                       String roleType,
                                       String phone,
                                       HttpCallback<LoginBean> callback) {

        // The value 1 updates and any other value registers. Arguments are matched to field names
        // only by position, and all of them are Strings, so swapping two would still compile but
        // send data under the wrong field name.
        if (register == 1) {
            RequestHelper.request(api.updateUserInfo(
                    nickname,
                    emergencyContact,
                    emergencyContactPhone,
                    hometown,
                    sex,
                    workYear,
                    workArea,
                    intentWorkArea,
                    workCategory,
                    canWorkCategory,
                    introduction,
                    roleType,
                    phone
            ), callback);
        } else {
            // Registration takes the same thirteen values in the same order as the update branch
            // above, so both branches must change together when a field is added.
            RequestHelper.request(api.registerUserInfo(
                    nickname,
                    emergencyContact,
                    emergencyContactPhone,
                    hometown,
                    sex,
                    workYear,
                    workArea,
                    intentWorkArea,
                    workCategory,
                    canWorkCategory,
                    introduction,
                    roleType,
                    phone
            ), callback);
        }


    }

    /**
     * A list payload, so this goes through requestList. A null workCategory is left out of the
     * form, and only projectId is sent.
     */
    public static void loadContractProcesses(String projectId, String workCategory, HttpCallback<List<ContractExcelBean>> callback) {
        RequestHelper.requestList(api.selectContractProcessList(projectId, workCategory), callback);
    }

    /**
     * The role list comes back as a list, so this also uses requestList.
     */
    public static void loadRoleTypes(String roleType, HttpCallback<List<RoleTypeBean>> callback) {
        RequestHelper.requestList(api.selectControlRoles(roleType), callback);
    }

    public static void uploadImage(String file, HttpCallback<UpLoadBean> callback) {
        File img = new File(file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), img);
        RequestHelper.request(api.uploadFile(requestBody), callback);
    }

    /**
     * Same file-to-body step as uploadImage, but the bytes go to the face comparison endpoint and
     * the reply is parsed as a FaceBean.
     */
    public static void uploadFaceImage(String file, HttpCallback<FaceBean> callback) {
        File img = new File(file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), img);
        RequestHelper.request(api.validateFaceImageUpload(requestBody), callback);
    }

    /**
     * The id given here is sent under the form field contractInfoId.
     */
    public static void sendContract(String contractId, HttpCallback<SendSignContract> callback) {
        RequestHelper.request(api.sendContract(contractId), callback);
    }

    public static void addPartyBContract(String type,
                                         String phone,
                                         String receiverName,
                                         String partyBPhone,
                                         String partyBAddress,
                                         String partyBFax,
                                         String legalPersonIdCardPhotoA,
                                         String legalPersonIdCardPhotoB,
                                         String partyBCertificate,
                                         String legalPersonIdPhoto,
                                         HttpCallback<UpLoadBean> callback) {

        // Ten values are forwarded by position in the API's parameter order. Any null among them
        // is dropped from the form rather than sent empty.
        RequestHelper.request(api.addEnterpriseContractPartyB(type, phone, receiverName, partyBPhone, partyBAddress, partyBFax, legalPersonIdCardPhotoA, legalPersonIdCardPhotoB, partyBCertificate, legalPersonIdPhoto), callback);

    }

    /**
     * Both ids go as form fields, and the reply is a single ContactBean.
     */
    public static void addFriend(String userId, String friendUserId, HttpCallback<ContactBean> callback) {
        RequestHelper.request(api.addFriend(userId, friendUserId), callback);
    }

    /**
     * Takes no arguments, so the request itself names no user.
     */
    public static void addCustServerFriend(HttpCallback<ContactBean> callback) {
        RequestHelper.request(api.addCustServerFriend(), callback);
    }

    public static void addBankCard(String holdCardRealName,
                                   String openBankName,
                                   String openBankFullName,
                                   String bankCardNumber,
                                   String imageUrl,
                                   HttpCallback<UpLoadBean> callback) {
        // Adding a card sends no id. updateBankCard below makes the same call plus the id of the
        // card to change.
        RequestHelper.request(api.addUserBankCard(holdCardRealName, openBankName, openBankFullName, bankCardNumber, imageUrl), callback);
    }


    public static void updateBankCard(String holdCardRealName,
                                      String openBankName,
                                      String openBankFullName,
                                      String bankCardNumber,
                                      String imageUrl,
                                      String id,
                                      HttpCallback<UpLoadBean> callback) {
        // The id goes last, matching the API order, and picks which stored card the other five
        // values replace.
        RequestHelper.request(api.updateUserBankCard(holdCardRealName, openBankName, openBankFullName, bankCardNumber, imageUrl, id), callback);
    }

    /**
     * A GET with no parameters, parsed as one ContactBean like addCustServerFriend.
     */
    public static void validateCustServerFriend(HttpCallback<ContactBean> callback) {
        RequestHelper.request(api.validateCustServerFriend(), callback);
    }

    /**
     * Because getContactList is a GET, param travels as a URL query parameter, not a form field.
     */
    public static void loadContacts(String param, HttpCallback<List<ContactBean>> callback) {
        RequestHelper.requestList(api.getContactList(param), callback);
    }

    public static void downloadContract(String contractId, HttpCallback<SendSignContract> callback) {
        RequestHelper.request(api.downloadContract(contractId), callback);
    }

    public static void loadBankCards(HttpCallback<List<BankBean>> callback) {
        RequestHelper.requestList(api.getUserBankCardList(), callback);
    }

    /**
     * Sends only imageUrl as a form field. Unlike uploadImage, no file bytes leave the device
     * here.
     */
    public static void recognizeBankCard(String imageUrl, HttpCallback<UpLoadBean> callback) {
        RequestHelper.request(api.recognizeBankCard(imageUrl), callback);
    }


    /**
     * Gets a single object, so it uses request rather than requestList, although the other
     * contract lookups return lists.
     */
    public static void loadContractByUser(HttpCallback<SendSignContract> callback) {
        RequestHelper.request(api.getContractByUserId(), callback);
    }

    /**
     * Daily statistics for the date arrive as a TaskInfoBean. loadIncomeDetails takes the same
     * date but calls the detail-list endpoint.
     */
    public static void loadDailyIncomeStatistics(String date, HttpCallback<TaskInfoBean> callback) {
        RequestHelper.request(api.getProjectIncomeDetailRecordDailyStatistics(date), callback);
    }

    /**
     * getEnterContractType is a POST with no declared fields, so this call sends no parameters.
     */
    public static void loadEnterContractType(HttpCallback<SendSignContract> callback) {
        RequestHelper.request(api.getEnterContractType(), callback);
    }

    /**
     * A null filter is left out of the form rather than sent as an empty value.
     */
    public static void loadEnterpriseContracts(String projectId, String signStatus, String param, HttpCallback<List<SendSignContract>> callback) {
        RequestHelper.requestList(api.getEnterpriseContractList(projectId, signStatus, param), callback);
    }


    public static void loadIncomeDetails(String date, HttpCallback<IncomeDayBean> callback) {
        RequestHelper.request(api.getProjectIncomeDetailList(date), callback);
    }

    public static void loadYearIncome(HttpCallback<IncomTotalNew> callback) {
        RequestHelper.request(api.getProjectYearIncomeStatistics(), callback);
    }

    /**
     * Same list handling as loadEnterpriseContracts, but without the signStatus filter.
     */
    public static void loadNoSignContracts(String projectId, String param, HttpCallback<List<SendSignContract>> callback) {
        RequestHelper.requestList(api.getNoSignContractList(projectId, param), callback);
    }

    public static void loadUserInfo(String phone, HttpCallback<LoginBean> callback) {
        RequestHelper.request(api.getUserInfo(phone), callback);
    }

    /**
     * Uses the fixed dictionary code work_category. loadWorkCategoriesTp differs only in that
     * code, so both share the endpoint and the WorkCateGoryBean shape.
     */
    public static void loadWorkCategories(HttpCallback<List<WorkCateGoryBean>> callback) {
        RequestHelper.requestList(api.getDictionaryByCategoryCode("work_category"), callback);
    }

    public static void loadWorkCategoriesTp(HttpCallback<List<WorkCateGoryBean>> callback) {
        RequestHelper.requestList(api.getDictionaryByCategoryCode("work_category_tp"), callback);
    }

    public static void loadWorkerDetail(String userId, HttpCallback<SelectWorkerDetail> callback) {
        RequestHelper.request(api.selectWorkerDetail(userId), callback);
    }

    /**
     * Calls the hasProject endpoint. The reply is parsed as a LoginBean, the same type the login
     * and user-info calls use.
     */
    public static void loadProjectStatus(HttpCallback<LoginBean> callback) {
        RequestHelper.request(api.hasProject(), callback);
    }

    public static void submitRealNameAuth(String realName, String idCard,
                                          String idCardPhoto, String holdPhoto,
                                          String idCardPhotoB, HttpCallback<FaceBean> callback) {
        // The five values map one to one onto the real-name form fields. The three photo arguments
        // go as plain form strings, not file parts.
        RequestHelper.request(api.addUserRealNameAuthentication(realName, idCard, idCardPhoto, holdPhoto, idCardPhotoB), callback);
    }

    public static void addContractInfo(String userId,
                                       String salary,
                                       String workPost,
                                       String tableVal, HttpCallback<UpLoadBean> callback) {
        // A pass-through of four form fields. tableVal is sent as one string, just as in
        // addEnterpriseContractParamA.
        RequestHelper.request(api.addEnterpriseContractInfo(userId, salary, workPost, tableVal), callback);
    }

    /**
     * Forwards thirty-one String fields to the party-A contract form. Since every argument is a
     * String, position is the only thing tying each value to its field name in ContractApi.
     */
    public static void addEnterpriseContractParamA(String type,
                                                              String name,
                                                              String phone,
                                                              String receiverName,
                                                              String projectName,
                                                              String projectArea,
                                                              String projectDetail,
                                                              String projectAddress,
                                                              String projectWay,
                                                              String personNum,
                                                              String managerNum,
                                                              String startTime,
                                                              String endTime,
                                                              String days,
                                                              String contractPrice,
                                                              String tax,
                                                              String taxContractPrice,
                                                              String taxContractPriceNew,
                                                              String isTrueOne,
                                                              String workerPrice,
                                                              String generalWorkPrice,
                                                              String paymentContent,
                                                              String partyA,
                                                              String manator,
                                                              String partyAAddress,
                                                              String partyAPhone,
                                                              String partyAFax,
                                                              String createPosition,
                                                              String projectTask,
                                                              String partyAManager,
                                                              String tableVal,
                                                              HttpCallback<UpLoadBean> callback) {
        // isTrueOne is sent under the field name isTrue1. Number-like values such as personNum,
        // days and tax travel as text, so no parsing or range check happens on the device.
        RequestHelper.request(api.addEnterpriseContractParamA(
                type,
                name,
                phone,
                receiverName,
                projectName,
                projectArea,
                projectDetail,
                projectAddress,
                projectWay,
                personNum,
                managerNum,
                startTime,
                endTime,
                days,
                contractPrice,
                tax,
                taxContractPrice,
                taxContractPriceNew,
                isTrueOne,
                workerPrice,
                generalWorkPrice,
                paymentContent,
                partyA,
                manator,
                partyAAddress,
                partyAPhone,
                partyAFax,
                createPosition,
                projectTask,
                partyAManager,
                tableVal), callback);
    }
}
