/*
 * Records a patrol sign-in as one account, then opens the project's sign list as another. It
 * checks that the entry shows with its location and signer labels.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertTrue;

public class SignListActivityTest extends AppTestCase {

    @Test
    public void patrolSignInShowsInTheProjectsList() throws IOException {
        // The sign-in is posted before the screen is built, so the first load already includes it.
        // url is sent empty.
        post("/hgzj-app/projectPatrolRecord/saveProjectPatrolRecord", login("13800000003"),
                "address", "3号楼东门", "projectId", "1", "url", "");
        login("13800000001");
        // id is put as an int, so the screen has to read it with getIntExtra. A string id would
        // come back as the default instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignListActivity.class)
                .putExtra("id", 1).putExtra("name", "滨海花园一期");
        SignListActivity list = Robolectric.buildActivity(SignListActivity.class, intent).setup().get();

        // The location label is waited for because the list fills in later. Once it is there, the
        // signer label comes from the same loaded data and is asserted directly.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("签到点位：3号楼东门"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("签到人：李小兵"));
    }
}
