/*
 * Posts a task for one worker on one day as the manager account. It then logs in as the worker and
 * opens the day screen with that date as an extra. The test passes when the task content and both
 * rating labels appear.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;

public class DayWorkInfoActivityTest extends AppTestCase {

    /** A day with a task, opened as the month calendar opens it: the task and what it is rated on show. */
    @Test
    public void dayWithATaskShowsItsRatings() throws IOException {
        // taskArray is sent as a single JSON string field, not as nested form fields.
        post("/hgzj-app/projectTask/addProjectConstructionUserWorkTask", login("13800000001"), "date", "2026-12-02", "projectId", "1", "userId", "3",
                "taskArray", "[{\"id\":1,\"workContent\":\"钢筋绑扎\",\"workload\":\"5\",\"unit\":\"吨\",\"floorId\":1,\"floorNumId\":1,\"houseId\":1}]");
        // Switching accounts after the post makes the screen load as the worker account rather
        // than the manager.
        login("13800000003");
        DayWorkInfoActivity day = Robolectric.buildActivity(DayWorkInfoActivity.class, new Intent().putExtra("date", "2026-12-02 ")).setup().get();

        // No assertion follows, so the test passes only once this condition becomes true.
        waitFor(() -> texts(day.getWindow().getDecorView()).containsAll(List.of("钢筋绑扎", "工作质量", "安全文明")));
    }
}
