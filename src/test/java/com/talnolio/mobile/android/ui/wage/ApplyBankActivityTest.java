/*
 * Covers the bank payment form ApplyBankActivity and its detail screen. The main test waits for
 * the form to load its approver flow. It then picks a project and each approver with pick, fills
 * in the amounts, and attaches a photo and a file. After submitting, it logs in as the first
 * approver, finds the application in that user's approval list, and opens ApplyBankDetailActivity
 * to check both attachments. addPhoto, pick and withText are public static so other form tests can
 * reuse them. file writes the same small JPEG under any name, so it serves as both the photo and
 * the contract file.
 */
package com.talnolio.mobile.android.ui.wage;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ApplyBankActivityTest extends AppTestCase {

    /**
     * The form asks for its own flow (王师傅, then 张建国; copy to 赵红), sends a photo and a file,
     * and the first approver's detail lists both.
     */
    @Test
    public void bankPaymentApplicationReachesTheApprover() throws IOException {
        login("13800000003");
        ApplyBankActivity form = Robolectric.buildActivity(ApplyBankActivity.class).setup().get();
        ViewGroup approvers = form.findViewById(R.id.add_check);
        waitFor(() -> approvers.getChildCount() > 0);
        // The flow loads two approver rows, and the copy recipient is shown separately in tv_cs.
        assertEquals(2, approvers.getChildCount());
        assertEquals("赵红", ((TextView) form.findViewById(R.id.tv_cs)).getText().toString());

        // The project chooser is found by its prompt text and then tapped.
        withText(form.getWindow().getDecorView(), "请选择项目").performClick();
        pick();
        ((TextView) form.findViewById(R.id.tv_date)).setText("2026-12-14");
        ((EditText) form.findViewById(R.id.edit_per)).setText("宏达建材");
        ((EditText) form.findViewById(R.id.edit_jin_he_tong)).setText("10000");
        ((EditText) form.findViewById(R.id.edit_jin_totall)).setText("4000");
        ((EditText) form.findViewById(R.id.edit_jin)).setText("1200");
        // Each approver row opens its own chooser, and each is answered in turn.
        for (int i = 0; i < approvers.getChildCount(); i++) {
            approvers.getChildAt(i).findViewById(R.id.tv_per).performClick();
            pick();
        }
        GridView photos = form.findViewById(R.id.gridView_photo);
        addPhoto(form, photos);
        GridView files = form.findViewById(R.id.gridView_file);
        // Position 0 of the file grid starts the file picker, which is answered with a file Uri as
        // RESULT_OK.
        files.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("付款合同.pdf"))));
        // A count of 2 means the picked file has joined the grid's existing entry.
        waitFor(() -> files.getAdapter().getCount() == 2);
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);

        // The second account is the first approver in this flow, so the application appears in
        // that account's list.
        String teamLeader = login("13800000002");
        // Row 0 of this list is taken to be the application just submitted.
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", teamLeader, "tag", "1", "type", "8")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(11, row.get("type").getAsInt());
        assertEquals("李小兵", row.get("initiatorName").getAsString());
        // totalMoney must equal the 1200 typed into edit_jin, not the 10000 or 4000 typed into the
        // other amount fields.
        assertEquals("1200", row.get("totalMoney").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyBankDetailActivity.class)
                .putExtra("id", "1").putExtra("applyId", row.get("applyId").getAsString());
        ApplyBankDetailActivity detail = Robolectric.buildActivity(ApplyBankDetailActivity.class, intent).setup().get();
        RecyclerView attachments = detail.findViewById(R.id.rcvHTAttachments);
        RecyclerView pictures = detail.findViewById(R.id.rcvPicture);
        waitFor(() -> attachments.getAdapter() != null && pictures.getAdapter() != null);
        assertEquals(1, attachments.getAdapter().getItemCount());
        assertEquals(1, pictures.getAdapter().getItemCount());
        // The RecyclerView is measured and laid out by hand so that its rows exist as child views
        // for texts to read.
        attachments.measure(0, 0);
        attachments.layout(0, 0, 1000, 1000);
        assertEquals(Arrays.asList("付款合同.pdf"), texts(attachments));
    }

    /** Taps the add tile of a form's photo grid and answers the picker with a photo. */
    public static void addPhoto(Activity form, GridView photos) throws IOException {
        // The tile tapped is the last child, at count - 1. Once the pick is accepted, the adapter
        // must hold count + 1 items.
        int count = photos.getAdapter().getCount();
        // Laying out the grid creates its item views; without this, getChildAt would return null.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos.getChildAt(count - 1).findViewById(R.id.image_select).performClick();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem());
        // Naming the file after the current count gives each added photo its own file.
        picked.get(0).uri = Uri.fromFile(file("photo" + count + ".jpg"));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        waitFor(() -> photos.getAdapter().getCount() == count + 1);
    }

    /** A file of that name in the app's cache, holding a small JPEG. */
    private static File file(String name) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), jpeg.toByteArray());
        return file;
    }

    @Test
    public void submittingWithoutProjectAsksForIt() throws IOException {
        login("13800000003");
        ApplyBankActivity form = Robolectric.buildActivity(ApplyBankActivity.class).setup().get();

        form.findViewById(R.id.tv_submit).performClick();

        // With nothing filled in, the project prompt is the message shown, and the form stays
        // open.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Waits for the picker dialog, then takes the option it shows. */
    public static void pick() {
        // The dialog may appear only after asynchronous loading, so the wait checks both its type
        // and its visibility.
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm click before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null.
     * Partial matches are not found.
     */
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
