/*
 * Tests changing the signed-in account's phone. With the code the test server issued for the new
 * phone, the submit starts the login screen, and the account is then found under the new phone.
 * With a wrong code, a toast shows and a login by the new phone is answered with code 201.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.content.Intent;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.login.LoginActivity;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ResetPhoneActivityTest extends AppTestCase {

    @Test
    public void newPhoneReplacesTheOldAndSignsOut() throws IOException {
        login("13800000004");
        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class).setup().get();
        ((TextView) reset.findViewById(R.id.edi_user_account)).setText("13900000004");
        click(reset.findViewById(R.id.tv_send_code));
        // The code is sent after the tap, so the test waits until the server holds one for the new
        // phone before typing it.
        waitFor(() -> server.smsCode("13900000004") != null);
        ((TextView) reset.findViewById(R.id.edi_user_code)).setText(server.smsCode("13900000004"));
        click(reset.findViewById(R.id.tv_submit));

        // peek leaves the intent queued, so the next line can take it.
        waitFor(() -> shadowOf(MartianApp.getInstance()).peekNextStartedActivity() != null);
        Intent next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("赵红", post("/hgzj-app/loginNew", null, "loginToken", "13900000004")
                .getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void wrongCodeKeepsThePhone() throws IOException {
        login("13800000004");
        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class).setup().get();
        ((TextView) reset.findViewById(R.id.edi_user_account)).setText("13900000004");
        ((TextView) reset.findViewById(R.id.edi_user_code)).setText("000000");
        // The send-code button is not tapped in this test before submitting.
        click(reset.findViewById(R.id.tv_submit));

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Code 201 from a login by the new phone is taken as that phone having no account.
        assertEquals(201, post("/hgzj-app/loginNew", null, "loginToken", "13900000004").get("code").getAsInt());
    }
}
