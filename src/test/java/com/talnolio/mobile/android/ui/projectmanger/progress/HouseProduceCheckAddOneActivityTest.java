package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.HOUSE;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HouseProduceCheckAddOneActivityTest extends AppTestCase {

    /** 模板安装 of house 101 as the procedure list holds it (after the manager accepted the amount). */
    private static JsonObject procedure() throws IOException {
        return post("/hgzj-app/projectAcceptance/selectHouseScheduleList", "projectId", "1", "houseId", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static HouseProduceCheckAddOneActivity open() throws IOException {
        login("13800000001");
        post("/hgzj-app/projectAcceptance/insertProjectAcceptance", "constructId", "1", "constructName", "模板安装",
                "houseId", "1", "remark", "数量无误", "totalComplete", "120");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseProduceCheckAddOneActivity.class)
                .putExtra("bean", new Gson().fromJson(HOUSE, HouseBean.HouseListBean.class))
                .putExtra("bean1", new Gson().fromJson(procedure(), HouseProduceBean.class));
        return Robolectric.buildActivity(HouseProduceCheckAddOneActivity.class, start).setup().get();
    }

    /** A failed check with its reason sends the procedure to 待整改 (4). */
    @Test
    public void failedCheckAsksForAFix() throws IOException {
        HouseProduceCheckAddOneActivity check = open();
        assertEquals(2, procedure().get("status").getAsInt());

        click(check.findViewById(R.id.image_no));
        ((EditText) check.findViewById(R.id.edi_messge)).setText("模板接缝不严");
        click(check.findViewById(R.id.tv_submit));
        waitFor(check::isFinishing);

        assertEquals(4, procedure().get("status").getAsInt());
    }

    /** A failed check without reason or place is not sent. */
    @Test
    public void failedCheckNeedsAReason() throws IOException {
        HouseProduceCheckAddOneActivity check = open();

        click(check.findViewById(R.id.image_no));
        click(check.findViewById(R.id.tv_submit));

        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        assertEquals(2, procedure().get("status").getAsInt());
    }
}
