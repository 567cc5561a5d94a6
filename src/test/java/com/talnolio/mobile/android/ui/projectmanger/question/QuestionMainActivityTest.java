/*
 * Checks that the first tile of the problem main screen starts WebActivity with the 质检列表 title and
 * a URL carrying the logged-in user's token and id. The start is polled from the application
 * shadow until it appears. The URL's tail is then compared with the token stored at login.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;

import com.talnodor.martian.app.MartianApp;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionMainActivityTest extends AppTestCase {

    /** The quality-check tile opens the H5 list signed with the user's token. */
    @Test
    public void tileOpensTheQualityCheckPage() throws IOException {
        login("13800000001");
        QuestionMainActivity main = Robolectric.buildActivity(QuestionMainActivity.class).setup().get();

        click(main.findViewById(R.id.image_question_main_one));

        // A one-element array lets the lambda keep the captured intent, since a lambda can only
        // read effectively final locals.
        Intent[] web = new Intent[1];
        // Each getNextStartedActivity call consumes one recorded start, so the first non-null
        // result is the one kept.
        waitFor(() -> (web[0] = shadowOf(MartianApp.getInstance()).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("质检列表", web[0].getStringExtra("webTitle"));
        // userId=1 is the id this login stores, and the token comes from preferences. The URL must
        // end with exactly these two parameters, in this order.
        assertTrue(web[0].getStringExtra("webUrl").endsWith("token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=1"));
    }
}
