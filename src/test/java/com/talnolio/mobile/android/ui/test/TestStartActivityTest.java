/*
 * Tests the ballot screen opened with the extras the selecting screen passes. A fully scored
 * ballot is stored with its score descriptions and remark. A ballot with a question left unscored
 * shows a toast and sends nothing. open() builds the activity and waits until the submit button is
 * shown and the question list holds more than two entries. choose() then taps an option inside a
 * question's nested options list.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;

public class TestStartActivityTest extends AppTestCase {

    @Test
    public void scoredVoteIsStored() throws IOException {
        String token = login("13800000003");
        TestStartActivity start = open();
        ListView questions = start.findViewById(R.id.xrecycleview);
        // Question 0 gets option 0 and question 1 gets option 1, so both questions are scored
        // before submitting.
        choose(questions, 0, 0);
        choose(questions, 1, 1);
        ((TextView) start.findViewById(R.id.edi_messge)).setText("干活认真");
        click(start.findViewById(R.id.tv_submit));
        // The activity finishing marks the end of the submit, so the server is queried only after
        // the ballot was sent.
        waitFor(start::isFinishing);

        // Scheme 1 and passive user 2 match the id and passId extras that open() passes.
        JsonArray items = post("/hgzj-app/scheme/voteDetail", token, "schemeId", "1", "passivityUserId", "2", "userId", "3")
                .getAsJsonObject("data").getAsJsonArray("list");
        // The detail list is checked by index: its second entry must carry the top description,
        // and its first the lower one with the remark, so the order the server returns matters.
        assertEquals("优秀", items.get(1).getAsJsonObject().get("scoreDesc").getAsString());
        assertEquals("良好", items.get(0).getAsJsonObject().get("scoreDesc").getAsString());
        assertEquals("干活认真", items.get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void voteWithAnItemUnscoredIsNotSent() throws IOException {
        String token = login("13800000003");
        TestStartActivity start = open();
        // Only the first question is answered, so the submit must be refused.
        choose(start.findViewById(R.id.xrecycleview), 0, 2);
        click(start.findViewById(R.id.tv_submit));

        assertEquals("请完成所有选项", ShadowToast.getTextOfLatestToast());
        // An empty vote list on the server shows the refused ballot was never posted.
        assertEquals(0, post("/hgzj-app/scheme/queryVoteList", token).getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** As TestSelectActivity opens it for 王师傅 in the scheme. */
    private static TestStartActivity open() {
        Intent intent = new Intent().putExtra("name", "王师傅").putExtra("id", "1").putExtra("passId", "2")
                .putExtra("title", "12月班组互评");
        TestStartActivity start = Robolectric.buildActivity(TestStartActivity.class, intent).setup().get();
        // A count above 2 means at least three questions, so choose() can index questions 0 and 1.
        waitFor(() -> start.findViewById(R.id.tv_submit).isShown() && ((ListView) start.findViewById(R.id.xrecycleview)).getCount() > 2);
        return start;
    }

    /** Taps an option of a question (its row as the list builds it, shown or scrolled away). */
    private static void choose(ListView questions, int question, int option) {
        // Asking the adapter for the row with no recycled view builds it afresh, and the tap goes
        // to that built row's options list.
        View row = questions.getAdapter().getView(question, null, questions);
        ListView options = row.findViewById(R.id.my_list_view);
        // performItemClick takes the option's view, its position and its id, and here the position
        // also serves as the id.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
    }
}
