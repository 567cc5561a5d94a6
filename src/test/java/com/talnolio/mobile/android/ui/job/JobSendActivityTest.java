/*
 * Covers the job posting form. fill types the text and work kind and, given a project id, sets the
 * project picker's text and tag. With a project the form is submitted, the screen finishes, and a
 * search on the public list for the work kind finds the posted text and the city. Without one the
 * test expects a toast and an empty list of the account's jobs on the server.
 */
package com.talnolio.mobile.android.ui.job;

import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JobSendActivityTest extends AppTestCase {

    @Test
    public void publishedJobShowsInTheList() throws IOException {
        login("13800000001");
        JobSendActivity send = fill("1");
        click(send.findViewById(R.id.tv_submit));
        waitFor(send::isFinishing);

        JobListActivity list = Robolectric.buildActivity(JobListActivity.class).setup().get();
        ((TextView) list.findViewById(R.id.search)).setText("木工");
        ((TextView) list.findViewById(R.id.search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(list.findViewById(R.id.xrecycleview)).contains("招木工5名，包吃住"));
        assertTrue(texts(list.findViewById(R.id.xrecycleview)).contains("深圳市"));
    }

    @Test
    public void jobWithoutProjectIsNotSent() throws IOException {
        String token = login("13800000001");
        JobSendActivity send = fill(null);
        click(send.findViewById(R.id.tv_submit));

        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // Counts the account's jobs straight from the server with the same token; zero means no
        // request reached it.
        assertEquals(0, post("/hgzj-app/recruit/queryMyRecruitList", token).getAsJsonArray("data").size());
    }

    /** The form as the manager fills it: text typed, work kind and project as their pickers set them. */
    private static JobSendActivity fill(String projectId) {
        JobSendActivity send = Robolectric.buildActivity(JobSendActivity.class).setup().get();
        ((TextView) send.findViewById(R.id.edit_msg)).setText("招木工5名，包吃住");
        ((TextView) send.findViewById(R.id.tv_work_kind_choices)).setText("木工");
        if (projectId != null) {
            TextView project = send.findViewById(R.id.tv_project_choice);
            project.setText("滨海花园一期");
            // The tag carries the project id for the request; a null argument leaves the picker
            // untouched so validation fails.
            project.setTag(projectId);
        }
        return send;
    }
}
