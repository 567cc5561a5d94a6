/*
 * Opens the main screen, checks that its register and login labels are both shown, and taps login
 * to confirm that the chat client's current user becomes the demo account.
 */
package com.talnolio.mobile.android.ui.main;

import com.hyphenate.chat.EMClient;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    @Test
    public void loginSignsTheDemoUserIntoChat() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("注册", "登录")));

        click(screen.findViewById(R.id.login));
        assertEquals("demo_user", EMClient.getInstance().getCurrentUser());
    }
}
