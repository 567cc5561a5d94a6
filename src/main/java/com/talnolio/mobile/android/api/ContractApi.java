/*
 * Declares the Retrofit service for the app's contract, user, bank card, contact, income and
 * face-check endpoints. Each method becomes an RxJava Observable whose HttpResult wraps the typed
 * payload. Form methods send each @Field as a url-encoded pair, the two @Multipart methods send
 * one file part, and the GET methods carry at most one query parameter. Some paths are declared
 * twice with different field sets: /user/registerUserInfo serves registerUserWithEnterprise and
 * registerUserInfo, and /user/updateUserInfo serves updateUserInfo and updateUserInfoBasic. The
 * server can tell these pairs apart only by which fields arrive. ContractRequests pairs each
 * method with a callback.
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
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ContractApi {

    /**
     * 获取系统字典数据（工种）
     */
    @FormUrlEncoded
    @POST("/hgzj-app/dictionary/getDictionaryByCategoryCodeAndId")
    Observable<HttpResult<List<WorkCateGoryBean>>> getDictionaryByCategoryCode(@Field("categoryCode") String categoryCode);

    /**
     * 识别银行卡验证
     */
    @FormUrlEncoded
    @POST("/hgzj-app/userBankCard/recognizeBankCard")
    Observable<HttpResult<UpLoadBean>> recognizeBankCard(@Field("imageUrl") String imageUrl);


    /***
     * 企业登陆注册
     * 参数：
     * nickname
     * phone
     * roleType
     * enterpriseName(企业名称),
     *
     */
    @FormUrlEncoded
    @POST("/hgzj-app/user/registerUserInfo")
    Observable<HttpResult<LoginBean>> registerUserWithEnterprise(@Field("nickname") String nickname,
                                                        @Field("phone") String phone,
                                                        @Field("roleType") String roleType,
                                                        @Field("enterpriseName") String enterpriseName);

    /**
     * 获取项目每日收入统计数据
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectIncomeDetailRecordDailyStatistics/getProjectIncomeDetailRecordDailyStatistics")
    Observable<HttpResult<TaskInfoBean>> getProjectIncomeDetailRecordDailyStatistics(@Field("date") String date);


    /**
     * 发起合同
     */
    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContract/sendContract")
    Observable<HttpResult<SendSignContract>> sendContract(@Field("contractInfoId") String contractInfoId);

    /**
     * 验证是否添加在线客服
     */

    @GET("/hgzj-app/contact/validateCustServerFriend")
    Observable<HttpResult<ContactBean>> validateCustServerFriend();

    /**
     * 人像比对
     * 参数：
     * file
     */
    @Multipart
    @POST("/hgzj-app/projectAttendanceCardRecord/validateFaceImageNew")
    Observable<HttpResult<FaceBean>> validateFaceImageUpload(@Part("file\";filename=\"cover.png") RequestBody faceImg);

    @FormUrlEncoded
    @POST("/hgzj-app/worker/saveWorkerProcess")
    Observable<HttpResult> saveWorkerProcess(@FieldMap Map<String, Object> map);

    // 添加企业合同信息
    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContractInfo/addEnterpriseContractInfoNew")
    Observable<HttpResult<UpLoadBean>> addEnterpriseContractInfo(@Field("userId") String userId,
                                                        @Field("salary") String salary,
                                                        @Field("workPost") String workPost,
                                                        @Field("tableVal") String tableVal);


    /**
     * 上传文件
     */
    @Multipart
    @POST("/hgzj-app/common/upload/uploadFile")
    Observable<HttpResult<UpLoadBean>> uploadFile(@Part("file\";filename=\"cover.png") RequestBody file);

    /**
     * 获取项目本年收入数据
     */
    @GET("/hgzj-app/projectIncomeDetailRecordMonthlyStatistics/getProjectIncomeYearStatisticsList")
    Observable<HttpResult<IncomTotalNew>> getProjectYearIncomeStatistics();


    /**
     * 2、获取合同工程进度列表
     * 参数：
     * projectId
     * workCategory 工种
     */
    @FormUrlEncoded
    @POST("/hgzj-app/contractProcess/selectContractProcessList")
    Observable<HttpResult<List<ContractExcelBean>>> selectContractProcessList(@Field("projectId") String projectId,
                                                                     @Field("workCategory") String workCategory);

    /**
     * 企业服务 合同类型 企业终端 乙方
     * 参数列表：
     * type(合同类型)
     * phone
     * receiverName(收款人姓名)
     * partyBPhone(乙方电话)
     * partyBAddress(乙方地址)
     * partyBFax(乙方传真)
     * legalPersonIdCardPhotoA(法人代表身份证A端)
     * legalPersonIdCardPhotoB(法人代表身份证B端)
     * partyBCertificate(营业执照)
     * legalPersonIdPhoto(法人代表手持身份证图片)
     */
    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamB")
    Observable<HttpResult<UpLoadBean>> addEnterpriseContractPartyB(@Field("type") String type,
                                                          @Field("phone") String phone,
                                                          @Field("receiverName") String receiverName,
                                                          @Field("partyBPhone") String partyBPhone,
                                                          @Field("partyBAddress") String partyBAddress,
                                                          @Field("partyBFax") String partyBFax,
                                                          @Field("legalPersonIdCardPhotoA") String legalPersonIdCardPhotoA,
                                                          @Field("legalPersonIdCardPhotoB") String legalPersonIdCardPhotoB,
                                                          @Field("partyBCertificate") String partyBCertificate,
                                                          @Field("legalPersonIdPhoto") String legalPersonIdPhoto);

    /**
     * 添加在线客服好友
     */

    @GET("/hgzj-app/contact/addCustServerFriend")
    Observable<HttpResult<ContactBean>> addCustServerFriend();

    /**
     * 获取用户角色类型
     */
    @FormUrlEncoded
    @POST("/hgzj-app/userNew/selectControRole")
    Observable<HttpResult<List<RoleTypeBean>>> selectControlRoles(@Field("roleType") String roleType);

    /**
     * 联系人列表
     * param
     */
    @GET("/hgzj-app/contact/getContactList")
    Observable<HttpResult<List<ContactBean>>> getContactList(@Query("param") String param);


    /**
     * 人像比对
     * 参数：
     * imageUrl
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecord/validateFaceImage")
    Observable<HttpResult<FaceBean>> validateFaceImage(@Field("imageUrl") String imageUrl);

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("/hgzj-app/contact/addFriend")
    Observable<HttpResult<ContactBean>> addFriend(@Field("userId") String userId,
                                         @Field("friendUserId") String friendUserId);

    /**
     * 查看用户详细信息（app）
     */
    @FormUrlEncoded
    @POST("/hgzj-app/worker/selectWorkerDetail")
    Observable<HttpResult<SelectWorkerDetail>> selectWorkerDetail(@Field("userId") String userId);

    /**
     * 获取银行卡列表
     */
    @GET("/hgzj-app/userBankCard/getUserBankCardList")
    Observable<HttpResult<List<BankBean>>> getUserBankCardList();


    /**
     * 修改用户基础信息
     */
    @FormUrlEncoded
    @POST("/hgzj-app/user/updateUserInfo")
    Observable<HttpResult<LoginBean>> updateUserInfo(@Field("nickname") String nickname,
                                            @Field("emergencyContact") String emergencyContact,
                                            @Field("emergencyContactPhone") String emergencyContactPhone,
                                            @Field("hometown") String hometown,
                                            @Field("sex") String sex,
                                            @Field("workYear") String workYear,
                                            @Field("workArea") String workArea,
                                            @Field("intentWorkArea") String intentWorkArea,
                                            @Field("workCategory") String workCategory,
                                            @Field("canWorkCategory") String canWorkCategory,
                                            @Field("introduction") String introduction,
                                            @Field("roleType") String roleType,
                                            @Field("phone") String phone);

    /**
     *   参数：
     *           projectId
     *           param
     */

    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContract/getNoSignContractList")
    Observable<HttpResult<List<SendSignContract>>> getNoSignContractList(@Field("projectId") String projectId,
                                                              @Field("param") String param
    );


    /**
     * 更新用户银行卡
     */
    @FormUrlEncoded
    @POST("/hgzj-app/userBankCard/updateUserBankCard")
    Observable<HttpResult<UpLoadBean>> updateUserBankCard(@Field("holdCardRealName") String holdCardRealName,
                                                 @Field("openBankName") String openBankName,
                                                 @Field("openBankFullName") String openBankFullName,
                                                 @Field("bankCardNumber") String bankCardNumber,
                                                 @Field("imageUrl") String imageUrl,
                                                 @Field("id") String id);

    /**
     * 获取企业合同类型
     */
    @POST("/hgzj-app/enterpriseContractParam/getEnterContractType")
    Observable<HttpResult<SendSignContract>> getEnterContractType();


    /**
     * 增加银行卡
     */
    @FormUrlEncoded
    @POST("/hgzj-app/userBankCard/addUserBankCard")
    Observable<HttpResult<UpLoadBean>> addUserBankCard(@Field("holdCardRealName") String holdCardRealName,
                                              @Field("openBankName") String openBankName,
                                              @Field("openBankFullName") String openBankFullName,
                                              @Field("bankCardNumber") String bankCardNumber,
                                              @Field("imageUrl") String imageUrl);

    /***
     * 用户登陆注册
     * 参数：
     * nickname(姓名)
     * emergencyContact(紧急联系人)
     * emergencyContactPhone（紧急联系人电话）
     * hometown(家乡)
     * sex(性别)
     * workYear
     * workArea
     * intentWorkArea
     * workCategory
     * canWorkCategory
     * introduction
     * roleType
     * phone
     *
     */
    @FormUrlEncoded
    @POST("/hgzj-app/user/registerUserInfo")
    Observable<HttpResult<LoginBean>> registerUserInfo(@Field("nickname") String nickname,
                                              @Field("emergencyContact") String emergencyContact,
                                              @Field("emergencyContactPhone") String emergencyContactPhone,
                                              @Field("hometown") String hometown,
                                              @Field("sex") String sex,
                                              @Field("workYear") String workYear,
                                              @Field("workArea") String workArea,
                                              @Field("intentWorkArea") String intentWorkArea,
                                              @Field("workCategory") String workCategory,
                                              @Field("canWorkCategory") String canWorkCategory,
                                              @Field("introduction") String introduction,
                                              @Field("roleType") String roleType,
                                              @Field("phone") String phone);

    /**
     * 3、实名认证
     */
    @FormUrlEncoded
    @POST("/hgzj-app/userRealNameAuthentication/addUserRealNameAuthentication")
    Observable<HttpResult<FaceBean>> addUserRealNameAuthentication(
            @Field("realName") String realName,
            @Field("idCard") String idCard,
            @Field("idCardPhoto") String idCardPhoto,
            @Field("holdPhoto") String holdPhoto,
            @Field("idCardPhotoB") String idCardPhotoB);

    /**
     * A GET with no arguments that expects one SendSignContract, unlike getEnterpriseContractList
     * and getNoSignContractList, which return lists. Nothing in the request built here names the
     * user. Callers get a single object and must not treat it as a list of contracts.
     */
    @GET("/hgzj-app/enterpriseContract/getContractByUserId")
    Observable<HttpResult<SendSignContract>> getContractByUserId();

    /**
     * 获取合同列表
     *     参数：
     *           projectId
     *           signStatus （签约状态）
     *           param
     */
    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContract/getEnterpriseContractList")
    Observable<HttpResult<List<SendSignContract>>> getEnterpriseContractList(
            @Field("projectId") String projectId,
            @Field("signStatus") String signStatus,
            @Field("param") String param

    );




    /**
     * 下载合同
     * 参数列表：
     * contractId
     */
    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContract/downloadContract")
    Observable<HttpResult<SendSignContract>> downloadContract(@Field("contractId") String contractId);

    /**
     * 用户信息
     * 参数列表：
     * phone
     */
    @FormUrlEncoded
    @POST("/hgzj-app/user/getUserInfo")
    Observable<HttpResult<LoginBean>> getUserInfo(@Field("phone") String phone);


    /**
     * 验证工人是否与项目相关联
     */
    @GET("/hgzj-app/project/hasProject")
    Observable<HttpResult<LoginBean>> hasProject();

    /**
     * 修改用户基础信息
     */
    @FormUrlEncoded
    @POST("/hgzj-app/user/updateUserInfo")
    Observable<HttpResult<LoginBean>> updateUserInfoBasic(@Field("nickname") String nickname,
                                                 @Field("phone") String phone,
                                                 @Field("roleType") String roleType,
                                                 @Field("enterpriseName") String enterpriseName);


    /**
     * Takes the same single date field as getProjectIncomeDetailRecordDailyStatistics and sits
     * under the same controller path. It asks for the detail list, though, and parses the reply
     * into IncomeDayBean instead of TaskInfoBean, so the two calls are not interchangeable even
     * with the same date. The date string is forwarded unchanged, and a null date drops the field
     * from the form.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectIncomeDetailRecordDailyStatistics/getProjectIncomeDetailList")
    Observable<HttpResult<IncomeDayBean>> getProjectIncomeDetailList(@Field("date") String date);

    /***
     * 保存企业合同表单参数
     * 
     * 参数列表：
     * type(合同类型)
     * name
     * phone
     * receiverName(收款人姓名)
     * projectName(项目名称)
     * projectArea(项目面积)
     * projectDetail(项目详情)
     * projectAddress(项目地址)
     * projectWay(项目方式)
     * personNum(人数)
     * managerNum(管理人数)
     * startTime(开始时间)
     * endTime(结束时间)
     * days(天数)
     * contractPrice(合同金额)
     * tax(税点)
     * taxContractPrice(含税合同价)
     * taxContractPriceNew
     * isTrue1
     * workerPrice(人工费)
     * generalWorkPrice
     * paymentContent(支付内容)
     * partyA(甲方)
     * manator
     * partyAAddress(甲方地址)
     * partyAPhone(甲方电话)
     * partyAFax(甲方传真)
     * createPosition
     * projectTask
     * partyAManager(甲方项目负责人)
     * tableVal
     * 
     */
    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamA")
    Observable<HttpResult<UpLoadBean>> addEnterpriseContractParamA(@Field("type") String type,
                                                          @Field("name") String name,
                                                          @Field("phone") String phone, 
                                                          @Field("receiverName") String receiverName,
                                                          @Field("projectName") String projectName, 
                                                          @Field("projectArea") String projectArea,
                                                          @Field("projectDetail") String projectDetail, 
                                                          @Field("projectAddress") String projectAddress,
                                                          @Field("projectWay") String projectWay, 
                                                          @Field("personNum") String personNum,
                                                          @Field("managerNum") String managerNum, 
                                                          @Field("startTime") String startTime,
                                                          @Field("endTime") String endTime, 
                                                          @Field("days") String days,
                                                          @Field("contractPrice") String contractPrice,
                                                          @Field("tax") String tax, 
                                                          @Field("taxContractPrice") String taxContractPrice,
                                                          @Field("taxContractPriceNew") String taxContractPriceNew,
                                                          @Field("isTrue1") String isTrueOne, 
                                                          @Field("workerPrice") String workerPrice,
                                                          @Field("generalWorkPrice") String generalWorkPrice,
                                                          @Field("paymentContent") String paymentContent,
                                                          @Field("partyA") String partyA, 
                                                          @Field("manator") String manator,
                                                          @Field("partyAAddress") String partyAAddress, 
                                                          @Field("partyAPhone") String partyAPhone,
                                                          @Field("partyAFax") String partyAFax, 
                                                          @Field("createPosition") String createPosition,
                                                          @Field("projectTask") String projectTask, 
                                                          @Field("partyAManager") String partyAManager,
                                                          @Field("tableVal") String tableVal);

}
