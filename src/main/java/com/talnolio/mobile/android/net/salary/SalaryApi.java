package com.talnolio.mobile.android.net.salary;

import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.w;

import java.util.List;

import retrofit2.z.c_2;
import retrofit2.z.e_2;
import retrofit2.z.o;

/**
 * Form-encoded salary and project-member endpoints. A null argument drops that field from the form
 * body.
 */
public interface SalaryApi {

    /**
     * One "name" value is matched against both phone and nickname, as the path says.
     */
    @e_2
    @o("/hgzj-app/projectUserSalarySet/getProjectUserListByPhoneOrNickname")
    w<HttpResult<List<WorkerAddBean>>> searchProjectUsers(@c_2("name") String nickname);

    /**
     * Returns a bare HttpResult, so callers use RequestHelper.requestObject, not request.
     */
    @e_2
    @o("/hgzj-app/projectManagerUserRel/addProjectManagerUserRel")
    w<HttpResult> addProjectManagerUser(@c_2("userId") String userId, @c_2("projectId") String pid);

    /**
     * 添加工人到项目
     */
    @e_2
    @o("/hgzj-app/projectUserSalarySet/addProjectUser")
    w<HttpResult> addProjectUser(@c_2("userId") String userId,
                                 @c_2("roleId") String roleId,
                                 @c_2("isManager") String isManager,
                                 @c_2("employmentType") String employType,
                                 @c_2("salary") String salary,
                                 @c_2("projectId") String pid,
                                 @c_2("constructPrice") String price, @c_2("unitPrice") String unitPrice);

    /**
     * Takes the same fields as addProjectUser plus the record "id"; the update is keyed on that
     * id.
     */
    @e_2
    @o("/hgzj-app/projectUserSalarySet/updateProjectUser")
    w<HttpResult> updateProjectUser(@c_2("id") String id, @c_2("userId") String userId,
                                    @c_2("roleId") String roleId,
                                    @c_2("isManager") String isManager,
                                    @c_2("employmentType") String employType,
                                    @c_2("salary") String salary,
                                    @c_2("projectId") String pid,
                                    @c_2("constructPrice") String price, @c_2("unitPrice") String unitPrice);

    /**
     * The search text goes in "param", not "name" as in searchProjectUsers.
     */
    @e_2
    @o("/hgzj-app/enterpriseContractParam/getEnterContractPerson")
    w<HttpResult<List<WorkerAddBean>>> getContractPersons(@c_2("param") String nickname);
}
