/*
 * Logs in as a worker and exchanges a product through the API. It then opens the points screen and
 * checks the balance and the history list, which must show the spend of 150 beside the earlier
 * entries.
 */
package com.talnolio.mobile.android.ui.shop;

import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MinePointsActivityTest extends AppTestCase {

    @Test
    public void pointsShowWhatWasEarnedAndSpent() throws IOException {
        String token = login("13800000003");
        post("/hgzj-app/credit/exchangeProduct", token, "creditProdId", "2", "receiver", "李小兵", "telNum", "13800000003",
                "detailAddress", "宝安区", "remark", "");
        MinePointsActivity points = Robolectric.buildActivity(MinePointsActivity.class).setup().get();
        // The -150 entry exists only after the exchange above, so waiting for it also means the
        // list has loaded.
        waitFor(() -> texts(points.findViewById(R.id.xrecycleview)).contains("-150"));
        // 200 agrees with the 350 PointsShopActivityTest sees before any exchange, less the 150
        // spent.
        assertEquals("200", ((TextView) points.findViewById(R.id.tv_points)).getText().toString());
        List<String> shown = texts(points.findViewById(R.id.xrecycleview));
        // shown.toString() is the failure message, so a miss prints every text the list held.
        assertTrue(shown.toString(), shown.containsAll(List.of("兑换劳保手套（10双）", "观看培训视频", "200")));
    }
}
