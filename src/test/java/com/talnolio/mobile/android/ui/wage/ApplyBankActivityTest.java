package com.talnolio.mobile.android.ui.wage;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ApplyBankActivityTest extends AppTestCase {

    /** The form asks for its own flow: 王师傅, then 张建国; copy to 赵红. */
    @Test
    public void bankPaymentApplicationReachesTheApprover() throws IOException {
        login("13800000003");
        ApplyBankActivity form = Robolectric.buildActivity(ApplyBankActivity.class).setup().get();
        ViewGroup approvers = form.findViewById(R.id.add_check);
        waitFor(() -> approvers.getChildCount() > 0);
        assertEquals(2, approvers.getChildCount());
        assertEquals("赵红", ((TextView) form.findViewById(R.id.tv_cs)).getText().toString());

        withText(form.getWindow().getDecorView(), "请选择项目").performClick();
        pick();
        ((TextView) form.findViewById(R.id.tv_date)).setText("2026-12-14");
        ((EditText) form.findViewById(R.id.edit_per)).setText("宏达建材");
        ((EditText) form.findViewById(R.id.edit_jin_he_tong)).setText("10000");
        ((EditText) form.findViewById(R.id.edit_jin_totall)).setText("4000");
        ((EditText) form.findViewById(R.id.edit_jin)).setText("1200");
        for (int i = 0; i < approvers.getChildCount(); i++) {
            approvers.getChildAt(i).findViewById(R.id.tv_per).performClick();
            pick();
        }
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);

        String teamLeader = login("13800000002");
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", teamLeader, "tag", "1", "type", "8")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(11, row.get("type").getAsInt());
        assertEquals("李小兵", row.get("initiatorName").getAsString());
        assertEquals("1200", row.get("totalMoney").getAsString());
    }

    @Test
    public void submittingWithoutProjectAsksForIt() throws IOException {
        login("13800000003");
        ApplyBankActivity form = Robolectric.buildActivity(ApplyBankActivity.class).setup().get();

        form.findViewById(R.id.tv_submit).performClick();

        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Waits for the picker dialog, then takes the option it shows. */
    public static void pick() {
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
