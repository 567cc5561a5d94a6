/*
 * Drives the vote flow end to end under Robolectric. A ballot is posted to the server first. The
 * scheme list, the person picker and the vote detail screen are then each built from the intent
 * the previous screen started. Each step takes the next started activity from the application's
 * shadow, so the taps must happen in this order, and each screen's rows must have loaded before
 * one is tapped. The row helper finds an attached child by its text and fails the test when none
 * matches.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TestActivityTest extends AppTestCase {

    @Test
    public void peopleVotedForOpenTheirVote() throws IOException {
        String token = login("13800000003");
        // The ballot is stored before any screen is built, so the detail screen later has a score
        // description to show for this scheme and person.
        post("/hgzj-app/scheme/addVote", token, "voteArray", "[{\"schemeId\":\"1\",\"userId\":\"1\",\"userName\":\"张建国\","
                + "\"evaId\":1,\"evaTitle\":\"工作态度\",\"score\":\"10\",\"scoreDesc\":\"优秀\",\"schemeTitle\":\"12月班组互评\"}]");
        TestActivity schemes = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = schemes.findViewById(R.id.xrecycleview);
        // Rows arrive after setup, so the scheme row must be present among the attached children
        // before row() can find it.
        waitFor(() -> texts(list).contains("12月班组互评"));
        click(row(list, "12月班组互评").findViewById(R.id.tv_start));

        Intent people = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        // The person picker receives the scheme as the "id" extra, here the schemeId "1" of the
        // posted ballot.
        assertEquals("1", people.getStringExtra("id"));
        TestSelectActivity select = Robolectric.buildActivity(TestSelectActivity.class, people).setup().get();
        RecyclerView persons = select.findViewById(R.id.xrecycleview);
        waitFor(() -> texts(persons).contains("张建国") && texts(persons).contains("王师傅"));
        // Tapping the person who was already voted for is expected to open the detail screen of
        // that vote.
        click(row(persons, "张建国"));

        Intent vote = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(TestInfoActivity.class.getName(), vote.getComponent().getClassName());
        TestInfoActivity info = Robolectric.buildActivity(TestInfoActivity.class, vote).setup().get();
        waitFor(() -> texts(info.findViewById(R.id.xrecycleview)).contains("优秀"));
    }

    /**
     * Only attached children are searched, so a row scrolled out of the RecyclerView is not found
     * and the AssertionError below fails the test.
     */
    static android.view.View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
