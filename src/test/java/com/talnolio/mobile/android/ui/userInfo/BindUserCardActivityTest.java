/*
 * Drives the card-binding screen under Robolectric through a whole real-name binding for a
 * logged-in phone. A front scan is handed to the activity as the scanner's result. A back photo is
 * written to the cache and returned as a camera result. The same file then comes back as a gallery
 * pick, and the submission is checked against the saved preferences and the server's user record.
 * Each helper waits for its own step to finish, and pickPhoto relies on the file that shootBack
 * wrote. The second test rebuilds the activity between steps to show that the scanned name, number
 * and front image URL outlive it.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.attence.WorkAttenceActivity;
import com.talnolio.mobile.android.ServerCalls;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnodor.martian.utils.PreferenceUtils;

import idcard.scan.IdCardInfo;
import idcard.scan.IdCardResult;
import idcard.scan.TextRegionInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BindUserCardActivityTest extends AppTestCase {

    /**
     * A real JPEG made from a blank 64x40 bitmap at quality 90; it serves both as the scanned
     * front image and as the content of the back-shot file.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Wraps one recognised value in the region type that IdCardInfo's name and number setters
     * take.
     */
    private static TextRegionInfo text(String value) {
        TextRegionInfo info = new TextRegionInfo();
        info.setText(value);
        return info;
    }

    /** The scan's front side, a camera shot of the back and a gallery photo: the card is bound. */
    @Test
    public void aScannedCardIsBoundOnTheServer() throws Exception {
        ServerCalls.login("13800000004");
        BindUserCardActivity activity = Robolectric.buildActivity(BindUserCardActivity.class).setup().get();
        View page = activity.findViewById(R.id.layout_card).getRootView();
        // Before any step, the page must show the empty form's labels and placeholders; the same
        // texts() is read again at the end to see the form give way to the finished state.
        assertTrue(texts(page).containsAll(Arrays.asList("姓名", "[请输入真实姓名]", "身份证号", "[请输入身份证号码]",
                "身份证人像面（点击扫描）", "身份证国徽面（点击拍照）", "手持身份证照片（从相册选择）", "提交认证")));

        scanFront(activity);
        shootBack(activity);
        pickPhoto(activity);

        click(activity.findViewById(R.id.tv_submit));
        // Submitting is asynchronous, so the test polls until the id-card flag preference becomes
        // 1 before it reads the stored number and the server record.
        waitFor(() -> PreferenceUtils.getInt(R.string.key_id_card) == 1);
        assertEquals("420102199001011234", PreferenceUtils.getString(R.string.key_id_card_num));
        // The getUserInfo route finds the user by its phone parameter, so this reads back what the
        // submission stored for the logged-in phone.
        JsonObject user = ServerCalls.post("/hgzj-app/user/getUserInfo",
                PreferenceUtils.getString(R.string.key_tonken), "phone", "13800000004").getAsJsonObject("data");
        assertEquals("赵四", user.get("realName").getAsString());
        assertTrue(texts(page).contains("已完成实名认证"));
        assertFalse(texts(page).contains("提交认证"));
    }

    /** A tap on the front side, then what the scanner delivers for the card. */
    private static void scanFront(BindUserCardActivity activity) {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so the tap on the front image gets past any
        // runtime permission check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        click(activity.findViewById(R.id.image_head));
        waitFor(() -> true);
        // The scanner's licence is refused here, so the test begins behind it, with what the
        // detect screen delivers once the server has read the card.
        assertNull(shadowOf(app).getNextStartedActivity());
        IdCardInfo info = new IdCardInfo();
        info.setName(text("赵四"));
        info.setIdcardNumber(text("420102199001011234"));
        info.setFrontImage(jpeg());
        // The result is built by hand and passed straight to onResult, as the scanner's callback
        // would deliver it.
        IdCardResult result = new IdCardResult(1001, "SUCCESS", "");
        result.setIdCardInfo(info);
        activity.onResult(result);
        // A non-empty key_just_url marks the front image as uploaded; the recreate test later
        // compares the server's idCardPhoto with this value.
        waitFor(() -> !PreferenceUtils.getString(R.string.key_just_url).isEmpty());
    }

    private static File backShot() {
        // One fixed path in the cache directory, so that pickPhoto can point at the file shootBack
        // wrote.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "back-shot.jpg");
    }

    /** A camera shot of the back, uploaded. */
    private static void shootBack(BindUserCardActivity activity) throws Exception {
        try (FileOutputStream out = new FileOutputStream(backShot())) {
            out.write(jpeg());
        }
        // The camera result below carries no intent, so the shot's location is given beforehand
        // through this static field.
        WorkAttenceActivity.photoUri = Uri.fromFile(backShot());
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        // The back image switching to CENTER_CROP is the visible sign that the back step has
        // finished.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.image_back)).getScaleType() == ImageView.ScaleType.CENTER_CROP);
    }

    /** The back shot picked again from the gallery as the hand-held photo, uploaded. */
    private static void pickPhoto(BindUserCardActivity activity) {
        ImageItem picked = new ImageItem();
        picked.uri = Uri.fromFile(backShot());
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(picked);
        // The result code and the items extra are built the way the image picker returns them,
        // with the single item pointing at the back-shot file.
        activity.onActivityResult(ImagePickerUtils.imagePickRequestCode, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // galleryImageUrl is read straight from the activity; once it is non-empty, the hand-held
        // photo has been uploaded.
        waitFor(() -> !activity.galleryImageUrl.isEmpty());
    }

    /** The system recreates the screen after the front scan and the back shot: both are still sent. */
    @Test
    public void aScanAndBackShotSurviveTheScreenBeingRecreated() throws Exception {
        ServerCalls.login("13800000004");
        ActivityController<BindUserCardActivity> controller = Robolectric.buildActivity(BindUserCardActivity.class).setup();
        scanFront(controller.get());
        String frontUrl = PreferenceUtils.getString(R.string.key_just_url);
        shootBack(controller.get());

        // recreate() tears the activity down and builds a new one; from here on only the new
        // instance is checked and driven.
        BindUserCardActivity activity = controller.recreate().get();
        waitFor(() -> true);
        // The name and number come from the scan made before the rebuild, so the new form must
        // still show them.
        assertEquals("赵四", ((EditText) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("420102199001011234", ((EditText) activity.findViewById(R.id.tv_card)).getText().toString());
        pickPhoto(activity);
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> PreferenceUtils.getInt(R.string.key_id_card) == 1);
        JsonObject user = ServerCalls.post("/hgzj-app/user/getUserInfo",
                PreferenceUtils.getString(R.string.key_tonken), "phone", "13800000004").getAsJsonObject("data");
        assertEquals("赵四", user.get("realName").getAsString());
        // The front image URL saved before the rebuild must be the one the server stored as
        // idCardPhoto.
        assertEquals(frontUrl, user.get("idCardPhoto").getAsString());
        // The hand-held photo was uploaded after the rebuild; its URL only has to point into the
        // uploaded files.
        assertTrue(user.get("holdPhoto").getAsString().contains("/files/"));
    }
}
