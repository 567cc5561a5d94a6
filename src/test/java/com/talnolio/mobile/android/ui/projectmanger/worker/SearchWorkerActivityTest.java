/*
 * Adds a found worker to a project. The test searches a phone number on SearchWorkerActivity and
 * taps the add button on the result row. It replays the started intent to open
 * SearchWorkerSetActivity, fills the day price and submits. Success is checked on the server's
 * member list for project 1: the searched phone must appear there with salary 350.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchWorkerActivityTest extends AppTestCase {

    @Test
    public void foundWorkerIsAddedToTheProjectAsDayWorker() throws IOException {
        String token = login("13800000001");
        // The project id goes in as an int extra, and the search screen carries it on to the
        // settings screen it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchWorkerActivity.class).putExtra("id", 1);
        SearchWorkerActivity search = Robolectric.buildActivity(SearchWorkerActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.search)).setText("13800000004");
        // The search completes asynchronously, so the result row is polled for rather than read at
        // once.
        search.findViewById(R.id.search_post).performClick();
        ViewGroup list = search.findViewById(R.id.recyclerview);
        waitFor(() -> row(list) != null);

        row(list).findViewById(R.id.tv_add).performClick();
        // The add button starts the settings screen. Its intent is taken from the application's
        // shadow and used to build that screen, just as a real start would.
        Intent set = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchWorkerSetActivity worker = Robolectric.buildActivity(SearchWorkerSetActivity.class, set).setup().get();
        ((EditText) worker.findViewById(R.id.edit_day_price)).setText("350");
        ((EditText) worker.findViewById(R.id.edit_day_price_hour)).setText("40");
        worker.findViewById(R.id.tv_submit).performClick();
        waitFor(worker::isFinishing);

        JsonArray members = post("/hgzj-app/projectUserSalarySet/getProjectUserList", token, "projectId", "1").getAsJsonArray("data");
        boolean added = false;
        // Every member is checked and the result is ORed into added, so the match can be anywhere
        // in the list. Phone and salary must both match within the same entry.
        for (int i = 0; i < members.size(); i++) {
            added |= "13800000004".equals(members.get(i).getAsJsonObject().get("phone").getAsString())
                    && "350".equals(members.get(i).getAsJsonObject().get("salary").getAsString());
        }
        assertTrue(added);
    }

    /**
     * Returns the first direct child of the list that holds a tv_add view. It returns null while
     * no result row exists yet, which is the condition the wait above polls on.
     */
    private static View row(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_add) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
