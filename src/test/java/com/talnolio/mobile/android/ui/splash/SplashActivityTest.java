/*
 * Covers three starts of the splash screen. A first run shows the privacy dialog and stores
 * consent. A signed-in user is sent straight home. A start carrying type 4 leads, through the
 * visible submit button, to the SMS login screen. The tests set or check the consent and login
 * preference keys, which persist across screens.
 */
package com.talnolio.mobile.android.ui.splash;

import android.app.Dialog;
import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.login.LoginActivity;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstRunAsksForConsentThenShowsTheIntro() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        // Consent is not stored until the dialog's ok button is pressed.
        assertFalse(PreferenceUtils.getBoolean(R.string.key_agreement));

        privacy.findViewById(R.id.tv_ok).performClick();

        assertTrue(PreferenceUtils.getBoolean(R.string.key_agreement));
        assertFalse(privacy.isShowing());
        // Once consent is given, the intro shows, with 项目管理 among its texts.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("项目管理"));
    }

    @Test
    public void aSignedInUserGoesStraightHome() {
        // The logged-in flag and token are stored before setup, so they are in place when the
        // screen starts.
        PreferenceUtils.putBoolean(R.string.key_logined, true);
        PreferenceUtils.putString(R.string.key_tonken, "token");

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash closed itself after handing over to home.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLastPageFallsBackToSmsLoginWithoutOneKeyLogin() {
        // Location permission is granted before setup, so the screen starts with it already held.
        shadowOf(MartianApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only this start carries the extra type 4; the other two tests start without extras.
        Intent fromLogout = new Intent(MartianApp.getInstance(), SplashActivity.class).putExtra("type", 4);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, fromLogout).setup().get();
        // The privacy dialog is dismissed first, as on a first run.
        latestDialog().findViewById(R.id.tv_ok).performClick();

        View submit = null;
        // Several pages may hold a tv_submit; only a shown one is kept, and the last match wins.
        for (View view : activity.getWindow().getDecorView().findViewById(R.id.viewpager).getTouchables()) {
            if (view.getId() == R.id.tv_submit && view.isShown()) {
                submit = view;
            }
        }
        // If no shown tv_submit was found, submit is null and this call fails the test.
        submit.performClick();

        // The login screen is started on the application, so its intent is read from the app
        // shadow.
        Intent next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
