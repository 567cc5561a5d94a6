/*
 * Drives each application kind through its detail screen as seen by the applicant. The worker
 * posts an application with one file and one photo, and the newest listed applyId is read back.
 * The detail screen is then opened with id "2". From there the test reminds the pending approver
 * from the first progress row, then opens the first attachment and first photo and checks which
 * screens they launch. remindAndOpen does all of this, and each test only supplies the submit
 * path, the type code sent with it and the detail class.
 */
package com.talnolio.mobile.android.ui.wage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The applicant's view of each form's approval detail: the pending approver can be reminded, and
 * the form's file and photo open.
 */
public class ApplyDetailScreensTest extends AppTestCase {

    /**
     * A JSON array with one pdf entry, sent as fileUrl, that fills the rcvHTAttachments list.
     */
    private static final String FILES = "[{\"fileUrl\":\"http://x/a.pdf\",\"fileName\":\"a.pdf\",\"fileType\":\"pdf\"}]";
    /**
     * A JSON array with one photo entry, sent as imgUrl, whose address is later expected as the
     * "path" extra of the image viewer.
     */
    private static final String PHOTOS = "[{\"fileUrl\":\"http://x/b.jpg\",\"fileName\":\"b.jpg\",\"fileType\":\"jpg\"}]";
    /** The invoice form writes a photo's address as "url". */
    private static final String INVOICE_PHOTOS = "[{\"url\":\"http://x/b.jpg\",\"fileName\":\"b.jpg\",\"fileType\":\"png\"}]";

    @Test
    public void reimbursement() throws IOException {
        remindAndOpen("/hgzj-app/projectBorrowApplyRecord/projectBorrowApply", "1", ApplyBaoXiaoDetailActivity.class);
    }

    @Test
    public void loan() throws IOException {
        remindAndOpen("/hgzj-app/projectBorrowApplyRecord/projectBorrowApply", "3", ApplyJieKuanDetailActivity.class);
    }

    @Test
    public void invoice() throws IOException {
        // The invoice screen gets INVOICE_PHOTOS, so its photo address comes from "url" rather
        // than "fileUrl", yet the same path is expected at the end.
        remindAndOpen("/hgzj-app/projectInvoiceApplyRecord/projectInvoiceApply", "6", ApplyFaPiaoDetailActivity.class, INVOICE_PHOTOS);
    }

    @Test
    public void seal() throws IOException {
        remindAndOpen("/hgzj-app/projectContractSealRecord/projectContractSealApply", "2", ApplyGaiZhanDetailActivity.class);
    }

    @Test
    public void contract() throws IOException {
        remindAndOpen("/hgzj-app/projectContractSealRecord/projectContractSealApply", "1", ApplyHeTongDetailActivity.class);
    }

    @Test
    public void taxPayment() throws IOException {
        remindAndOpen("/hgzj-app/projectTaxationApplyRecord/projectTaxationApply", "7", ApplyShuiWuDetailActivity.class);
    }

    private void remindAndOpen(String path, String type, Class<? extends Activity> screen) throws IOException {
        remindAndOpen(path, type, screen, PHOTOS);
    }

    /**
     * Reimbursement and loan share one submit path and differ only by type "1" or "3", and
     * contract and seal share another with "1" or "2". The detail class chosen per test decides
     * how the row is shown.
     */
    private void remindAndOpen(String path, String type, Class<? extends Activity> screen, String photos) throws IOException {
        String worker = login("13800000003");
        post(path, worker, "projectId", "1", "type", type, "approvalIds", "1", "price", "10",
                "fileUrl", FILES, "imgUrl", photos);
        // Row 0 of the worker's own list is assumed to be the application posted just above.
        String applyId = post("/hgzj-app/approval/selectApprovalListNew", worker, "tag", "2", "type", "8")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("applyId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "2").putExtra("applyId", applyId);
        Activity detail = Robolectric.buildActivity(screen, intent).setup().get();

        // A visible tvRush on the first progress row shows that the approver is still pending and
        // can be reminded.
        View rush = firstRow(detail, R.id.rcvProgress).findViewById(R.id.tvRush);
        assertEquals(View.VISIBLE, rush.getVisibility());
        rush.performClick();
        // The reminder goes through the server, so the test waits for the "已提醒" toast instead of
        // checking it right after the click.
        waitFor(() -> "已提醒".equals(ShadowToast.getTextOfLatestToast()));

        firstRow(detail, R.id.rcvHTAttachments).performClick();
        // Attachment clicks are read from the detail activity's shadow, and the photo launch is
        // read from the application shadow, so each assertion looks where that launch is recorded.
        assertEquals(DocumentDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        firstRow(detail, R.id.rcvPicture).performClick();
        Intent photo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://x/b.jpg", photo.getStringExtra("path"));
    }

    /**
     * Waits until the adapter reports at least one item, then measures and lays out the
     * RecyclerView in a 1000x4000 box. A RecyclerView creates child views only on layout, so
     * without these two calls getChildAt(0) would return null.
     */
    private View firstRow(Activity detail, int listId) {
        RecyclerView list = detail.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(0);
    }
}
