/*
 * Exercises the owner's repair-request form against the test server. fill opens the form, types
 * the problem, area and address, and sets the community picker's text and tag only when asked. One
 * test submits a full form and then follows the request through the history list into its detail
 * screen, checking the bean passed between them. The other submits without a community and expects
 * a toast and an empty list on the server.
 */
package com.talnolio.mobile.android.ui.fix;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.FixTypeBean;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MasterFixPostActivityTest extends AppTestCase {

    @Test
    public void repairRequestIsListedInRepair() throws IOException {
        login("13800000004");
        // The form finishes once it is done with the submit, so waiting on isFinishing puts the
        // later history query after the save.
        MasterFixPostActivity post = fill(true);
        click(post.findViewById(R.id.tv_submit));
        waitFor(post::isFinishing);

        FixTypeActivity history = Robolectric.buildActivity(FixTypeActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.xrecycleview);
        waitFor(() -> texts(list).contains("卫生间漏水"));
        // The last row is taken to be the request just made; the intent this tap starts carries
        // that row's bean, and the detail screen is then built from that same intent.
        click(list.getChildAt(list.getChildCount() - 1));
        Intent info = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        FixTypeBean bean = (FixTypeBean) info.getSerializableExtra("bean");
        assertEquals("滨海花园一期", bean.getCommunity());
        assertEquals("3栋1单元502", bean.getAddressDetail());
        FixInfoActivity detail = Robolectric.buildActivity(FixInfoActivity.class, info).setup().get();
        assertEquals("卫生间漏水", ((TextView) detail.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void requestWithoutCommunityIsNotSent() throws IOException {
        String token = login("13800000004");
        MasterFixPostActivity post = fill(false);
        click(post.findViewById(R.id.tv_submit));

        assertEquals("请完善所有信息", ShadowToast.getTextOfLatestToast());
        // Queries the server directly with the same token; zero rows in data shows the request
        // never left the form, not just that the screen hid it.
        assertEquals(0, post("/hgzj-app/owner/selectOwnerRepairServiceListByParam", token).getAsJsonArray("data").size());
    }

    /** The owner's form: problem typed, area and community as their pickers set them. */
    private static MasterFixPostActivity fill(boolean community) {
        MasterFixPostActivity post = Robolectric.buildActivity(MasterFixPostActivity.class).setup().get();
        ((TextView) post.findViewById(R.id.edi_messge)).setText("卫生间漏水");
        ((TextView) post.findViewById(R.id.tv_area)).setText("广东省-深圳市");
        if (community) {
            TextView building = post.findViewById(R.id.tv_build_name);
            building.setText("滨海花园一期");
            // The tag holds the picked community's id, as the picker would set it; leaving both
            // text and tag unset is what makes the second test fail validation.
            building.setTag("1");
        }
        ((TextView) post.findViewById(R.id.edit_address)).setText("3栋1单元502");
        return post;
    }
}
