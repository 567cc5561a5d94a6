/*
 * Static wrappers that turn each SalaryApi call into a subscribed request through RequestHelper,
 * passing the caller's callback along. The two search methods use requestList, and the add and
 * update methods use requestObject with a raw HttpResult. Nothing is returned, so results reach
 * the caller through its callback.
 */
package com.talnolio.mobile.android.net.salary;

import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

import java.util.List;

public class SalaryRepository {
    /**
     * Built once when the class loads, so HttpManager has to be set up before any method here is
     * called.
     */
    private static final SalaryApi api = HttpManager.getInstance().createService(SalaryApi.class);


    public static void searchProjectUsers(String name, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(api.searchProjectUsers(name), iHttpCallback);
    }

    public static void addProjectManagerUser(String userid, String pid, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.addProjectManagerUser(userid, pid), iHttpCallback);
    }

    /**
     * Forwards its nine strings by position, so the caller must follow the SalaryApi order;
     * isManage is sent as the isManager field.
     */
    public static void updateProjectUser(String id, String userId, String roleId, String isManage, String employType, String salary, String pid, String price, String unitPrice, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.updateProjectUser(id, userId, roleId, isManage, employType, salary, pid, price, unitPrice), iHttpCallback);
    }

    public static void addProjectUser(String userId,
                                      String roleId,
                                      String isManager,
                                      String employType,
                                      String salary,
                                      String pid,
                                      String price, String unitPrice, HttpCallback<HttpResult> iHttpCallback) {
        // All values, including salary and prices, are passed as strings without parsing or
        // checks, so formatting is left to the caller.
        RequestHelper.requestObject(api.addProjectUser(userId, roleId, isManager, employType, salary, pid, price, unitPrice), iHttpCallback);
    }


    public static void fetchContractPersons(String name, HttpCallback<List<WorkerAddBean>> iHttpCallback) {
        RequestHelper.requestList(api.getContractPersons(name), iHttpCallback);
    }
}
