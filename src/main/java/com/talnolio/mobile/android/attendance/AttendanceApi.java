/*
 * Declares the attendance, leave, overtime and patrol endpoints as a Retrofit service interface.
 * AttendanceApiClient turns it into a proxy and hands each returned Observable to RequestHelper.
 * Every method returns an RxJava Observable of HttpResult, typed with the bean the server's reply
 * is decoded into, or left raw where only the status is used. Most calls are form-encoded POSTs,
 * and the @Field keys, not the Java parameter names, decide what the server receives.
 */
package com.talnolio.mobile.android.attendance;

import com.talnolio.mobile.android.bean.AllHolidayHistoryBean;
import com.talnolio.mobile.android.bean.CanlendarStateBean;
import com.talnolio.mobile.android.bean.DaySignInfoBean;
import com.talnolio.mobile.android.bean.SignListBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AttendanceApi {
    /**
     * The five Strings become the leaveType, leaveDays, startTime, endTime and leaveReason form
     * fields in that order. Because they share one type, a caller that swaps start and end time
     * still compiles, so AttendanceApiClient must keep exactly this argument order.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserLeave/addProjectUserLeave")
    Observable<HttpResult> addLeave(@Field("leaveType") String leave_type,
                           @Field("leaveDays") String leave_days,
                     @Field("startTime") String start_time,
                     @Field("endTime") String end_time,
                     @Field("leaveReason") String reason
                     );//请假

    @FormUrlEncoded
    @POST("/hgzj-app/projectPatrolRecord/saveProjectPatrolRecord")
    Observable<HttpResult> savePatrolRecord(@Field("address") String address,
                                   @Field("projectId") String pid,
                                   @Field("url") String url);//巡更

    /**
     * The reply is decoded into DaySignInfoBean. addOvertimeRecord, getAttendanceCard and
     * checkCard use the same type, so a change to that bean affects all four endpoints.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecord/addProjectAttendanceCard")
    Observable<HttpResult<DaySignInfoBean>> addAttendanceRecord(@Field("url") String url,
                                         @Field("position") String position,
                                         @Field("positionName") String positionName,
                                         @Field("attendanceType") String attendanceType,
                                        @Field("overtimeTaskId") String overtimeTaskId
                                         );//考勤记录

    /**
     * Unlike addAttendanceRecord, this call sends no url and no task id, only position,
     * positionName and attendanceType.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardOvertimeRecord/addProjectAttendanceCardOvertimeRecord")
    Observable<HttpResult<DaySignInfoBean>> addOvertimeRecord(@Field("position") String position,
                                           @Field("positionName") String positionName,
                                           @Field("attendanceType") String attendanceType
    );//加班记录

    /**
     * The wire keys follow the annotations, not the parameter names. taskType is sent as param,
     * orderType as address, and username as createTime, so callers must pass the values meant for
     * those form keys.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectPatrolRecord/selectProjectPatrolRecordList")
    //巡更记录
    Observable<HttpResult<List<SignListBean>>> getPatrolRecordList(@Field("projectId") String projectId,
                                                          @Field("param") String taskType,
                                                          @Field("address") String orderType,
                                                          @Field("createTime") String username
                                                          );

    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecord/getProjectAttendanceCardList")
    Observable<HttpResult<DaySignInfoBean>> getAttendanceCard(@Field("userId") String userId,
                                                     @Field("date") String date
    );//考勤和加班列表

    @FormUrlEncoded
    @POST("/hgzj-app/projectPatrolRecord/selectProjectPatrolList")
    Observable<HttpResult<List<SignListBean>>> getPatrolList(@Field("projectId") String projectId);//根据项目id获取巡更巡视任务列表

    /**
     * Posts only a date string and decodes a list of CanlendarStateBean. getCalendarStateByDate
     * below posts the same date plus a projectId to narrow the result.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecordDailyStatistics/getProjectAttendanceCardRecordState")
    Observable<HttpResult<List<CanlendarStateBean>>> getCalendarState(@Field("date") String date);//根据日期获取每天的考勤加班情况

    @FormUrlEncoded
    @POST("/hgzj-app/projectAttendanceCardRecordDailyStatistics/getProjectAttendanceCardRecordStateByDate")
    Observable<HttpResult<List<CanlendarStateBean>>> getCalendarStateByDate(@Field("projectId") String projectId,
                                                                   @Field("date") String date);//根据日期获取每天的考勤加班情况根据项目id

    @GET("/hgzj-app/projectUserLeave/getProjectUserLeaveByUserId")
    Observable<HttpResult<List<AllHolidayHistoryBean>>> getLeaveHistory();//历史请假记录 根据id

    /**
     * The leave is identified only by the date field, and no leave id is sent. The reply is the
     * bare HttpResult.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserLeave/updateProjectUserLeaveState")
    Observable<HttpResult> updateLeaveState(@Field("date") String date);//销假

    @POST("/hgzj-app/projectAttendanceCardRecord/checkCard")
    Observable<HttpResult<DaySignInfoBean>> checkCard();//查看考勤
}
