/*
 * Checks the manager passing a supplier purchase that the seeded data leaves waiting. The detail
 * screen is opened with the extras its list row would pass, and it must show the form and the
 * material rows. After the manager agrees with a comment, the server's approval list shows the
 * purchase with status 1.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;

public class SupplierApproveDetailActivityTest extends AppTestCase {

    /** The seed's supplier purchase waits for the manager, who sees its materials and passes it. */
    @Test
    public void managerPassesSupplierPurchase() throws IOException {
        String manager = login("13800000001");
        // as ProjectCheckFragment opens a row of its 待处理 tab (type "6")
        Intent intent = new Intent().putExtra("id", "1").putExtra("applyId", "SQ20261203").putExtra("name", "滨海花园一期");
        SupplierApproveDetailActivity detail = Robolectric.buildActivity(SupplierApproveDetailActivity.class, intent).setup().get();
        // llApply being shown marks the loaded form; the comment box and the agree button are used
        // only after that.
        waitFor(() -> detail.findViewById(R.id.llApply).isShown());
        // the material rows are laid out on a later frame than the one that shows the form
        waitFor(() -> texts(detail.findViewById(R.id.rcvMaterialInfo)).contains("材料名称：水泥"));

        ((EditText) detail.findViewById(R.id.etContent)).setText("同意采购");
        click(detail.findViewById(R.id.tvAgree));
        waitFor(detail::isFinishing);

        // tag 3 with type 6 queries the manager's approval list for this kind. Its first row is
        // taken to be the purchase, which the applyId check confirms.
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", manager, "tag", "3", "type", "6")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("SQ20261203", row.get("applyId").getAsString());
        assertEquals(1, row.get("status").getAsInt());
    }
}
