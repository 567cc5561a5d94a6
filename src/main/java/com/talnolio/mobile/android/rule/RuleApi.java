/*
 * Retrofit interface for a project's attendance rules: reading the rule set, replacing the late,
 * early-leave and missed-punch deduction settings, and adding a full rule. The three deduction
 * calls share one shape, a projectId plus one content string. addAttendanceCardRule sends every
 * part of a rule in a single form post, each part as a string.
 */
package com.talnolio.mobile.android.rule;

import com.talnolio.mobile.android.bean.AllHolidayHistoryBean;
import com.talnolio.mobile.android.bean.ProjectRuleBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RuleApi {
    /**
     * The whole rule set for one project arrives decoded as a single ProjectRuleBean.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRule/getProjectAttendanceCardRuleList")
    Observable<HttpResult<ProjectRuleBean>> getRuleList(@Field("projectId") String projectId);//规则列表

    /**
     * content is posted as one form field. RuleApiClient fills it from its json argument without
     * changing it, and the early and forget variants below work the same way.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRuleLateChargeback/addProjectAttendanceCardRuleLateChargeback")
    Observable<HttpResult> addLateChargeback(@Field("projectId") String projectId,
                                    @Field("content") String content);//修改迟到

    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRuleEarlyChargeback/addProjectAttendanceCardRuleEarlyChargeback")
    Observable<HttpResult> addEarlyChargeback(@Field("projectId") String projectId,
                                     @Field("content") String content);//修改早退

    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRuleForgetChargeback/addProjectAttendanceCardRuleForgetChargeback")
    Observable<HttpResult> addForgetChargeback(@Field("projectId") String projectId,
                                      @Field("content") String content);//修改忘记打卡

    /**
     * Eight string fields are sent in this exact order. The Java parameter position goes out under
     * the key projectAttendanceCardRulePosition. Since every value is a String, the caller must
     * format counts and times before calling.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule")
    Observable<HttpResult> addAttendanceCardRule(@Field("projectId") String projectId,
                                        @Field("startTime") String startTime,
                                        @Field("endTime") String endTime,
                                        @Field("monthFreeLateDeductionCount") String monthFreeLateDeductionCount,
                                        @Field("projectAttendanceCardRuleLateChargeback") String projectAttendanceCardRuleLateChargeback,
                                        @Field("projectAttendanceCardRuleEarlyChargeback") String projectAttendanceCardRuleEarlyChargeback,
                                        @Field("projectAttendanceCardRuleForgetChargeback") String projectAttendanceCardRuleForgetChargeback,
                                        @Field("projectAttendanceCardRulePosition") String position
    );//添加考勤规则

    /**
     * 请假记录
     */
    @GET("/hgzj-app/projectUserManageLeave/getProjectUserManageLeaveByUserId")
    Observable<HttpResult<List<AllHolidayHistoryBean>>> fetchLeaveByUserId();


}
