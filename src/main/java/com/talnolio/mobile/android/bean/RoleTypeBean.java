/*
 * Read-only role entry with an id, a role name and an int roleType code; the int fields default to
 * 0 when the data omits them.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class RoleTypeBean extends Basebean implements Serializable {

    private int id;
    private String roleName;
    private int roleType;

    public int getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleType() {
        return roleType;
    }
}
