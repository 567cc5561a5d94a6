/*
 * Fills the company profile form for a phone that has no profile and submits it. It then reads the
 * user back from the login endpoint to check the nickname, the company name and role type 200.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;

public class CompanyUserInfoActivityTest extends AppTestCase {

    @Test
    public void managerProfileIsRegistered() throws IOException {
        // A phone that signed in but never filled its profile (the login screen keeps the phone).
        PreferenceUtils.putString(R.string.key_phone, "13800000005");
        CompanyUserInfoActivity info = Robolectric.buildActivity(CompanyUserInfoActivity.class).setup().get();
        ((TextView) info.findViewById(R.id.edit_nikeName)).setText("陈经理");
        ((TextView) info.findViewById(R.id.edit_c_name)).setText("鹏城装饰有限公司");
        click(info.findViewById(R.id.tv_submit));
        // The stored user id turning 5 marks that the server answered and the app saved the new
        // user.
        waitFor(() -> PreferenceUtils.getInt(R.string.key_userId) == 5);

        // A login by this phone returns the stored user record that is compared below.
        JsonObject user = post("/hgzj-app/loginNew", null, "loginToken", "13800000005").getAsJsonObject("data");
        assertEquals("陈经理", user.get("nickname").getAsString());
        assertEquals(200, user.get("roleType").getAsInt());
        assertEquals("鹏城装饰有限公司", user.get("enterpriseName").getAsString());
    }
}
