/*
 * A team leader fills the contract wage payment form entirely through the screen and adds two
 * photos. The test then checks that the manager's pending list (tag 1, type 4) shows the
 * application with the applicant's name and this payment's amount. It also checks that the
 * approval detail built from that row lists both photos.
 */
package com.talnolio.mobile.android.ui.wage;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.addPhoto;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.pick;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContractApplyActivityTest extends AppTestCase {

    @Test
    public void contractWagePaymentFormReachesTheManager() throws IOException {
        login("13800000002");
        ContractApplyActivity form = Robolectric.buildActivity(ContractApplyActivity.class).setup().get();
        withText(form.getWindow().getDecorView(), "请选择项目").performClick();
        pick();
        // Each field id is resolved by name at run time with getIdentifier. A name with no
        // matching resource resolves to 0, so findViewById finds no view and the cast line fails.
        String[][] inputs = {{"etCollectingUnit", "木工班"}, {"etPaymentCause", "三层木工"}, {"etContractAmount", "80000"},
                {"etAccumulateCompleteOutputValue", "30000"}, {"etAccumulateTotalPayment", "10000"},
                {"etThisTimePaymentAmount", "5000"}, {"etEligibleAssets", "28000"}, {"etBankOfDeposit", "王师傅/建设银行"}};
        for (String[] input : inputs) {
            int id = form.getResources().getIdentifier(input[0], "id", form.getPackageName());
            ((EditText) form.findViewById(id)).setText(input[1]);
        }
        for (int id : new int[]{R.id.tvPaymentChannel, R.id.tvPaymentType, R.id.tvInvoice}) {
            form.findViewById(id).performClick();
            pick();
        }
        form.findViewById(R.id.tvPaymentDate).performClick();
        ((DatePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.tvConstructionWorker, R.id.tvBusiness, R.id.tvProjectManager, R.id.tvAreaManager}) {
            form.findViewById(id).performClick();
            pick();
        }
        GridView photos = form.findViewById(R.id.gvImage);
        addPhoto(form, photos);
        // Two photos are added here to match the two image items expected in the detail.
        addPhoto(form, photos);
        form.findViewById(R.id.tvSubmit).performClick();
        waitFor(form::isFinishing);

        String manager = login("13800000001");
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", manager, "tag", "1", "type", "4")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // 王师傅 is the applicant name for login 13800000002, and totalMoney must equal the 5000
        // typed into etThisTimePaymentAmount.
        assertEquals("王师傅", row.get("initiatorName").getAsString());
        assertEquals("5000", row.get("totalMoney").getAsString());
        // the detail as the approval list opens it shows the two photos
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractApproveDetailActivity.class)
                .putExtra("id", "1").putExtra("applyId", row.get("applyId").getAsString())
                .putExtra("applyType", "包工").putExtra("name", "滨海花园一期");
        ContractApproveDetailActivity detail = Robolectric.buildActivity(ContractApproveDetailActivity.class, intent).setup().get();
        RecyclerView images = detail.findViewById(R.id.rcvImages);
        // Only adapter presence is awaited before its count is read, so the images must arrive
        // with the adapter itself.
        waitFor(() -> images.getAdapter() != null);
        assertEquals(2, images.getAdapter().getItemCount());
    }
}
