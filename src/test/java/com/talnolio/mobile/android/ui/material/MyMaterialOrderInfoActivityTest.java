package com.talnolio.mobile.android.ui.material;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.applyForCement;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;

public class MyMaterialOrderInfoActivityTest extends AppTestCase {

    @Test
    public void managerConfirmsTheDelivery() throws Exception {
        String applyId = applyForCement();
        String manager = login("13800000001");
        post("/hgzj-app/materialApprove/approveMaterialApply", manager, "applyId", applyId, "managerStatus", "1", "managerReason", "同意");
        MyMaterialOrderInfoActivity screen = Robolectric.buildActivity(MyMaterialOrderInfoActivity.class,
                new Intent().putExtra("applyId", applyId)).setup().get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("材料名称：水泥"));

        click(screen.findViewById(R.id.tv_agree));
        waitFor(screen::isFinishing);

        JsonObject detail = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data");
        assertEquals(4, detail.get("status").getAsInt());
    }
}
