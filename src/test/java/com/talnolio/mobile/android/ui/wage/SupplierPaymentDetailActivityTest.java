/*
 * Opens the seeded supplier payment's detail screen under Robolectric, writes an opinion, taps
 * agree, then checks the server's approval list for the result. The screen loads and submits
 * asynchronously, so the test waits with waitFor at each step: first until the apply section
 * shows, then until the activity finishes. Only after that does it query the list with the value
 * login returned.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SupplierPaymentDetailActivityTest extends AppTestCase {

    /** The seed's supplier payment waits for the manager, who passes it with an opinion. */
    @Test
    public void managerPassesSupplierPaymentWithOpinion() throws IOException {
        String manager = login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierPaymentDetailActivity.class)
                .putExtra("id", "1").putExtra("applyId", "SQ20261202").putExtra("name", "滨海花园一期");
        SupplierPaymentDetailActivity detail = Robolectric.buildActivity(SupplierPaymentDetailActivity.class, intent).setup().get();
        // Reading the texts any earlier would race the request that fills llApply.
        waitFor(() -> detail.findViewById(R.id.llApply).isShown());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("供应商名称：宏达建材"));

        ((EditText) detail.findViewById(R.id.etContent)).setText("同意付款");
        detail.findViewById(R.id.tvAgree).performClick();
        // The test takes finishing as the sign that the agree request is done, so the status read
        // below is the new one.
        waitFor(detail::isFinishing);

        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", manager, "tag", "3", "type", "7")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("SQ20261202", row.get("applyId").getAsString());
        assertEquals(1, row.get("status").getAsInt());
    }
}
