/*
 * Drives the SMS-code login screen against the test server. The helpers share the open activity
 * through a field: open builds it, sendCode types a phone, taps send and waits until the server
 * holds a code, and login types a code, ticks the agreement box and taps the button. The tests
 * cover an empty phone, a correct code that stores the user in preferences and starts home, a
 * wrong code, an unknown phone sent to the profile form, and the agreement link.
 */
package com.talnolio.mobile.android.ui.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.ui.userInfo.WorkerInfoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    /**
     * Set by open and read by every helper, so each test must call open first.
     */
    private LoginActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Pops started intents one at a time from the application shadow; null means the queue is
     * empty.
     */
    private Intent nextStarted() {
        return shadowOf(MartianApp.getInstance()).getNextStartedActivity();
    }

    private void sendCode(String phone) {
        type(R.id.edi_user_account, phone);
        activity.findViewById(R.id.tv_send_code).performClick();
        // server.smsCode stays null until a code is issued for that phone, so this waits out the
        // asynchronous send.
        waitFor(() -> server.smsCode(phone) != null);
    }

    private void login(String code) {
        type(R.id.edi_user_code, code);
        ((CheckBox) activity.findViewById(R.id.checkView)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void anEmptyPhoneGetsNoCode() {
        open();
        activity.findViewById(R.id.tv_send_code).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRightCodeSignsInAndOpensHome() {
        open();
        sendCode("13800000003");
        TextView sendCode = activity.findViewById(R.id.tv_send_code);
        // While the countdown runs, the send label ends in "s" and the button is not clickable.
        waitFor(() -> sendCode.getText().toString().endsWith("s"));
        assertFalse(sendCode.isClickable());

        login(server.smsCode("13800000003"));
        waitFor(() -> PreferenceUtils.getBoolean(R.string.key_logined));

        assertEquals("李小兵", PreferenceUtils.getString(R.string.key_username));
        assertEquals(3, PreferenceUtils.getInt(R.string.key_userId));
        assertEquals(100, PreferenceUtils.getInt(R.string.key_user_type));
        assertFalse(PreferenceUtils.getString(R.string.key_tonken).isEmpty());
        Intent home = nextStarted();
        // Other screens may start before home, so the queue is drained until a home intent turns
        // up or runs out, and assertNotNull fails in the latter case.
        while (home != null && !HomeActivity.class.getName().equals(home.getComponent().getClassName())) {
            home = nextStarted();
        }
        assertNotNull(home);
    }

    @Test
    public void aWrongCodeIsRefused() {
        open();
        sendCode("13800000003");
        // Picks whichever of two fixed codes differs from the issued one, so the code sent is
        // wrong whatever the server chose.
        String wrong = server.smsCode("13800000003").equals("000000") ? "111111" : "000000";
        login(wrong);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(PreferenceUtils.getBoolean(R.string.key_logined));
        assertTrue(PreferenceUtils.getString(R.string.key_tonken).isEmpty());
    }

    @Test
    public void anUnregisteredPhoneGoesToTheProfileForm() {
        open();
        sendCode("13912345678");
        login(server.smsCode("13912345678"));
        waitFor(() -> {
            Intent next = nextStarted();
            // Each poll pops one intent, so the wait walks the queue until the profile form
            // appears.
            return next != null && WorkerInfoActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(PreferenceUtils.getBoolean(R.string.key_logined));
    }

    @Test
    public void theAgreementOpensInTheWebPage() {
        open();
        activity.findViewById(R.id.tv_user_agreement).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("webTitle"));
        // A null here shows the agreement tap started only the web page.
        assertNull(nextStarted());
    }
}
