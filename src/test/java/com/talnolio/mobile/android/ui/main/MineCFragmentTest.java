/*
 * Tests the mine tab of home. openMineTab builds home, selects the last bottom tab and waits for
 * the mine fragment's view. started drains started intents until one targets a given screen. The
 * contract test posts the requests other screens would send, so one entry moves through three
 * states: party B's details, then the sign page, then the signed copy served as HTML.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;
import com.talnolio.mobile.android.ui.contract.CommonWebViewActivity;
import com.talnolio.mobile.android.ui.contract.ContractToCpyActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineCFragmentTest extends AppTestCase {

    /** The mine tab shows the signed-in user from the server and opens the settings. */
    @Test
    public void theMineTabShowsTheUserAndOpensSettings() throws IOException {
        login("13800000003");
        View mine = openMineTab();

        // Waits until the stored user type reaches 100, the value this account gets, before
        // reading the name label.
        waitFor(() -> PreferenceUtils.getInt(R.string.key_user_type) == 100);
        assertEquals("李小兵", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        click(mine.findViewById(R.id.layout_set));
        started(SetActivity.class);
    }

    /** 我的合同 of a worker sent a contract: party B's details first, then the sign page, then the signed copy. */
    @Test
    public void aWorkerSentAContractSignsItFromTheMineTab() throws IOException {
        // as ContractSendCpyActivity sends it
        post("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamA", login("13800000001"), "type", "2", "name", "李小兵",
                "phone", "13800000003", "receiverName", "李小兵", "projectName", "滨海花园一期", "contractPrice", "50000");
        // The contract was created with the first account's token and addressed to this account's
        // phone, which now signs in.
        String token = login("13800000003");
        // Stored before the tab opens, so the contract entry sees a named user.
        PreferenceUtils.putString(R.string.key_id_card_name, "李小兵");
        View mine = openMineTab();
        click(mine.findViewById(R.id.layout_tv_hetong));
        started(ContractToCpyActivity.class);
        // as ContractToCpyActivity sends party B's details
        post("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamB", token, "type", "2", "phone", "13800000003",
                "receiverName", "李小兵", "partyBPhone", "13800000003", "partyBAddress", "长沙市", "partyBFax", "",
                "legalPersonIdCardPhotoA", "a.jpg", "legalPersonIdCardPhotoB", "b.jpg", "partyBCertificate", "c.jpg", "legalPersonIdPhoto", "");

        // The same entry, tapped again after party B's details are posted, now leads to the sign
        // page.
        click(mine.findViewById(R.id.layout_tv_hetong));
        Intent sign = started(WebActivity.class);
        assertEquals("合同签署", sign.getStringExtra("webTitle"));
        // The sign URL is fetched from the test server before the third tap, which then opens the
        // signed copy.
        ServerCalls.served(sign.getStringExtra("webUrl"));
        click(mine.findViewById(R.id.layout_tv_hetong));
        Intent signed = started(CommonWebViewActivity.class);
        // The pdf extra points at a page the server answers as UTF-8 HTML.
        assertEquals("text/html;charset=UTF-8", ServerCalls.served(signed.getStringExtra("pdf")));
    }

    /** Home, as the app opens it after signing in, on its last tab. */
    private static View openMineTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager2 pages = activity.findViewById(R.id.view_pager);
        int last = pages.getAdapter().getItemCount() - 1;
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(last);
        waitFor(() -> mineTab(activity) != null);
        return mineTab(activity);
    }

    /** The next screen of this class that the app starts. */
    private static Intent started(Class<?> screen) {
        // The one-element array carries the match out of the lambda; intents for other screens are
        // popped and dropped, and the wait repeats until a match appears.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(MartianApp.getInstance()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View mineTab(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Skips a fragment that exists but has no view yet, so openMineTab's wait ends only
            // once the tab has one.
            if (fragment instanceof MineCFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
