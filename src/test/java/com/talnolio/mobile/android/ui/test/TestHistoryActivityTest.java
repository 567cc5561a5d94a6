/*
 * Posts three ballots for the same scheme from two logins, then opens the history screen and turns
 * to its third page to check that a prize entry names the scheme.
 */
package com.talnolio.mobile.android.ui.test;

import androidx.viewpager.widget.ViewPager;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;

public class TestHistoryActivityTest extends AppTestCase {

    @Test
    public void everyThirdBallotWinsAPrize() throws IOException {
        vote(login("13800000003"), "1");
        vote(login("13800000003"), "2");
        vote(login("13800000002"), "1");
        TestHistoryActivity history = Robolectric.buildActivity(TestHistoryActivity.class).setup().get();
        ViewPager pages = history.findViewById(R.id.viewpager);
        waitFor(() -> texts(pages).contains("被测评:  张建国"));
        // Index 2 is the third page, so the prize check depends on the page order the activity
        // builds.
        pages.setCurrentItem(2);
        waitFor(() -> texts(pages).contains("5元") && texts(pages).contains("中奖活动: 12月班组互评"));
    }

    /**
     * Each call posts one ballot with score 8 for the scheme; only the userId differs between
     * calls.
     */
    private static void vote(String token, String userId) throws IOException {
        post("/hgzj-app/scheme/addVote", token, "voteArray", "[{\"schemeId\":\"1\",\"userId\":\"" + userId + "\",\"userName\":\"张建国\","
                + "\"evaId\":1,\"evaTitle\":\"工作态度\",\"score\":\"8\",\"scoreDesc\":\"良好\",\"schemeTitle\":\"12月班组互评\"}]");
    }
}
