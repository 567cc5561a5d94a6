/*
 * Carries a user's profile as read-only values: identity, contact and emergency contact, work
 * details, role, sex, project count and a token.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class LoginBean extends Basebean implements Serializable {

    /**
     * canWorkCategory, workCategory and intentWorkArea are each a single string, not a list.
     */
    private String canWorkCategory;
    private String emergencyContact;
    private String emergencyContactPhone;
    private String enterpriseName;
    private String hometown;
    /**
     * id, projectCount, roleType and sex are ints, so missing ones read 0; no meanings for their
     * values are defined here.
     */
    private int id;
    private String idCard;
    private String intentWorkArea;
    private String introduction;
    private String nickname;
    private String phone;
    private int projectCount;
    private String realName;
    private int roleType;
    private int sex;
    /**
     * The token is kept as a plain string and returned as is; this bean neither refreshes nor
     * checks it.
     */
    private String token;
    private String workArea;
    private String workCategory;
    /**
     * workYear is text, not a number, so comparing years needs parsing.
     */
    private String workYear;

    public String getCanWorkCategory() {
        return canWorkCategory;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getHometown() {
        return hometown;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIntentWorkArea() {
        return intentWorkArea;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public String getRealName() {
        return realName;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getWorkArea() {
        return workArea;
    }

    public String getWorkCategory() {
        return workCategory;
    }

    public String getWorkYear() {
        return workYear;
    }
}
