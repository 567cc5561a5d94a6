/*
 * Covers the manager's delivery confirmation of a material application. openWithAPhoto approves
 * the application over the API, opens the confirmation screen for it, waits for its details, and
 * answers the picker with one photo until the delete icon appears. One test confirms with the
 * photo kept and expects status 4 with a stored file address in refuseUrl. The other test removes
 * the photo first and expects status 4 with an empty refuseUrl, so the two tests differ only in
 * the photo.
 */
package com.talnolio.mobile.android.ui.material;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.applyForCement;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyMaterialOrderInfoActivityTest extends AppTestCase {

    @Test
    public void managerConfirmsTheDeliveryWithAPhoto() throws Exception {
        String applyId = applyForCement();
        String manager = login("13800000001");
        MyMaterialOrderInfoActivity screen = openWithAPhoto(applyId, manager);
        // the room it is drawn for, and when it comes in
        assertTrue(texts(screen.getWindow().getDecorView()).contains("使用位置: 1栋-1层-101"));
        // Both lines are matched as whole texts, label included, so any change of label or format
        // fails the test.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("进场时间: 2026-12-20 00:00:00"));

        click(screen.findViewById(R.id.tv_agree));
        waitFor(screen::isFinishing);

        JsonObject detail = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data");
        // Confirming moves the application to status 4 whether or not a photo is attached, as the
        // second test also shows.
        assertEquals(4, detail.get("status").getAsInt());
        // The uploaded photo's address is stored in refuseUrl; only its /files/ part is checked,
        // not the full address.
        assertTrue(detail.get("refuseUrl").getAsString().contains("/files/"));
    }

    /** A photo taken off again with its delete icon is not sent with the confirmation. */
    @Test
    public void aRemovedPhotoIsNotSent() throws Exception {
        String applyId = applyForCement();
        String manager = login("13800000001");
        MyMaterialOrderInfoActivity screen = openWithAPhoto(applyId, manager);

        click(screen.findViewById(R.id.image_del));
        click(screen.findViewById(R.id.tv_agree));
        waitFor(screen::isFinishing);

        JsonObject detail = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data");
        assertEquals(4, detail.get("status").getAsInt());
        // An empty string, not a missing field, is what the server holds when no photo is sent.
        assertEquals("", detail.get("refuseUrl").getAsString());
    }

    /**
     * The manager passes the application and opens its delivery check; a photo of the delivery is
     * taken: the first tap on the empty slot opens the picker.
     */
    private MyMaterialOrderInfoActivity openWithAPhoto(String applyId, String manager) throws Exception {
        // Approval with managerStatus 1 comes first, so the delivery check is opened for an
        // application the manager has already passed.
        post("/hgzj-app/materialApprove/approveMaterialApply", manager, "applyId", applyId, "managerStatus", "1", "managerReason", "同意");
        MyMaterialOrderInfoActivity screen = Robolectric.buildActivity(MyMaterialOrderInfoActivity.class,
                new Intent().putExtra("applyId", applyId)).setup().get();
        // Waiting for the material name ensures the detail request has returned before the photo
        // slot is tapped.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("材料名称：水泥"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.image_content));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ImageItem photo = new ImageItem();
        photo.uri = Uri.fromFile(Files.write(Files.createTempFile("delivery", ".jpg"), new byte[]{1, 2, 3}).toFile());
        shadowOf(screen).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(photo))));
        // The delete icon becomes visible once the photo is in the slot. Both tests rely on this:
        // one taps the icon, the other needs the photo to be sent.
        waitFor(() -> screen.findViewById(R.id.image_del).getVisibility() == View.VISIBLE);
        return screen;
    }
}
