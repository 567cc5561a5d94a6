/*
 * Static wrappers over AttendanceApi. Each builds one request Observable and passes it, with the
 * caller's callback, to RequestHelper, sharing a single proxy created when the class loads. The
 * helper is chosen by payload shape: request for a single bean, requestList for a list, and
 * requestObject where the callback takes the raw HttpResult. No method returns a value, so results
 * reach the caller only through the HttpCallback.
 */
package com.talnolio.mobile.android.attendance;

import com.talnolio.mobile.android.bean.AllHolidayHistoryBean;
import com.talnolio.mobile.android.bean.CanlendarStateBean;
import com.talnolio.mobile.android.bean.DaySignInfoBean;
import com.talnolio.mobile.android.bean.SignListBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import java.util.List;

import core.module.net.http.HttpCallback;

public class AttendanceApiClient {
    /**
     * The proxy is built during static initialisation. If createService throws, the first use of
     * this class fails with ExceptionInInitializerError, and later uses fail too.
     */
    private static final AttendanceApi api = HttpManager.getInstance().createService(AttendanceApi.class);


    public static void loadCheckCard(HttpCallback<DaySignInfoBean> iHttpCallback) {
        RequestHelper.request(api.checkCard(), iHttpCallback);
    }

    public static void loadCalendarState(String date, HttpCallback<List<CanlendarStateBean>> iHttpCallback) {
        RequestHelper.requestList(api.getCalendarState(date), iHttpCallback);
    }

    public static void loadCalendarStateByDate(String id, String date, HttpCallback<List<CanlendarStateBean>> iHttpCallback) {
        RequestHelper.requestList(api.getCalendarStateByDate(id, date), iHttpCallback);
    }


    public static void loadLeaveHistory(HttpCallback<List<AllHolidayHistoryBean>> iHttpCallback) {
        RequestHelper.requestList(api.getLeaveHistory(), iHttpCallback);
    }

    public static void loadAttendanceCard(String userId, String date, HttpCallback<DaySignInfoBean> iHttpCallback) {
        RequestHelper.request(api.getAttendanceCard(userId, date), iHttpCallback);
    }

    /**
     * Arguments are forwarded by position into the projectId, param, address and createTime form
     * keys, so the date argument ends up as createTime.
     */
    public static void loadPatrolRecordList(String id, String param, String address, String date, HttpCallback<List<SignListBean>> iHttpCallback) {
        RequestHelper.requestList(api.getPatrolRecordList(id,param,address,date), iHttpCallback);
    }

    public static void loadPatrolList(String id, HttpCallback<List<SignListBean>> iHttpCallback) {
        RequestHelper.requestList(api.getPatrolList(id), iHttpCallback);
    }

    /**
     * requestObject is used because the declared reply has no typed payload, so the callback
     * receives the HttpResult itself.
     */
    public static void addLeave(String leaveType, String leaveDays, String startTime, String endTime, String leaveReason, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.addLeave(leaveType,leaveDays,startTime,endTime,leaveReason), iHttpCallback);
    }

    public static void savePatrolRecord(String address, String pId, String url, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.savePatrolRecord(address,pId,url), iHttpCallback);

    }

    /**
     * taskId becomes the overtimeTaskId form field. positionNane and attenceType are passed
     * through as positionName and attendanceType.
     */
    public static void addAttendanceRecord(String url, String position, String positionNane, String attenceType,String taskId, HttpCallback<DaySignInfoBean> iHttpCallback) {
        RequestHelper.request(api.addAttendanceRecord(url, position, positionNane, attenceType,taskId), iHttpCallback);
    }

    //type 未使用
    public static void addOvertimeRecord(String position, String positionNane, String attenceType,String type, HttpCallback<DaySignInfoBean> iHttpCallback) {
        RequestHelper.request(api.addOvertimeRecord(position, positionNane, attenceType), iHttpCallback);
    }
}
