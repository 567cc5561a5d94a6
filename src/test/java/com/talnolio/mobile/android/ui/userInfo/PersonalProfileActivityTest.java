package com.talnolio.mobile.android.ui.userInfo;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.ServerCalls;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class PersonalProfileActivityTest extends AppTestCase {

    /** The mine tab opens the profile of the signed-in worker as the server holds it. */
    @Test
    public void showsTheSignedInWorkersProfile() throws Exception {
        ServerCalls.login("13800000003");
        PersonalProfileActivity activity = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();

        // Profile fields arrive from the server, so the test waits for the name before checking
        // the other fields.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("李小兵"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("钢筋工"));
    }
}
