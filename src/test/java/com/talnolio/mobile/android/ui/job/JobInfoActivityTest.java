/*
 * Checks that a job saved with one account's token is shown in full to another account. The job's
 * id comes back from the save, the second account signs in, and the detail screen is opened with
 * that id and a jpush extra. Its visible texts are then compared with the saved fields.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertTrue;

public class JobInfoActivityTest extends AppTestCase {

    @Test
    public void jobDetailShowsContentContactAndPlace() throws IOException {
        String token = login("13800000001");
        String id = post("/hgzj-app/recruit/saveRecruit", token, "content", "招油漆工2名", "workCategory", "油漆工",
                "projectId", "1", "contract", "张建国", "contractPhone", "13800000001")
                .getAsJsonObject("data").get("id").getAsString();
        login("13800000003");
        Intent intent = new Intent().putExtra("jobId", id).putExtra("jpush", "");
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class, intent).setup().get();

        waitFor(() -> info.findViewById(R.id.layout).isShown());
        List<String> shown = texts(info.getWindow().getDecorView());
        // The address is not among the fields posted with the job, so the screen gets it from the
        // server's record for the job or its project.
        assertTrue(shown.toString(), shown.containsAll(List.of("油漆工", "招油漆工2名", "13800000001", "深圳市宝安区滨海大道88号")));
    }
}
