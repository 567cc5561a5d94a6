/*
 * Retrofit declaration of form-encoded POST endpoints for finding users, assigning them to a
 * project with role and pay settings, and listing contract persons. The two search calls return
 * WorkerAddBean lists, and the add and update calls return a raw HttpResult with no typed payload.
 */
package com.talnolio.mobile.android.net.salary;

import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SalaryApi {

    /**
     * The parameter is named nickname but is sent as the form field name; getContractPersons sends
     * its value as param instead.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserSalarySet/getProjectUserListByPhoneOrNickname")
    Observable<HttpResult<List<WorkerAddBean>>> searchProjectUsers(@Field("name") String nickname);

    /**
     * Posts only userId and projectId, to a different path from addProjectUser.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectManagerUserRel/addProjectManagerUserRel")
    Observable<HttpResult> addProjectManagerUser(@Field("userId") String userId, @Field("projectId") String pid);

    /**
     * 添加工人到项目
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserSalarySet/addProjectUser")
    Observable<HttpResult> addProjectUser(@Field("userId") String userId,
                                 @Field("roleId") String roleId,
                                 @Field("isManager") String isManager,
                                 @Field("employmentType") String employType,
                                 @Field("salary") String salary,
                                 @Field("projectId") String pid,
                                 @Field("constructPrice") String price, @Field("unitPrice") String unitPrice);

    /**
     * Takes the same fields in the same order as addProjectUser, with id added in front.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/projectUserSalarySet/updateProjectUser")
    Observable<HttpResult> updateProjectUser(@Field("id") String id, @Field("userId") String userId,
                                    @Field("roleId") String roleId,
                                    @Field("isManager") String isManager,
                                    @Field("employmentType") String employType,
                                    @Field("salary") String salary,
                                    @Field("projectId") String pid,
                                    @Field("constructPrice") String price, @Field("unitPrice") String unitPrice);

    @FormUrlEncoded
    @POST("/hgzj-app/enterpriseContractParam/getEnterContractPerson")
    Observable<HttpResult<List<WorkerAddBean>>> getContractPersons(@Field("param") String nickname);
}
