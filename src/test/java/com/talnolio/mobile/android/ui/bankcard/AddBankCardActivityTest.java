/*
 * Drives the bank card screen end to end against the server. One test answers the camera picker
 * with a fake photo whose text carries a card number, checks that the screen fills in the number
 * and the bank name, then saves the card. The other test fills every field except the holder and
 * checks that nothing reaches the server. Each test logs in first and keeps the returned token
 * only to query the card list afterwards, since the activity itself is built without one.
 * pickPhoto is static so that other screens' tests can reuse the same picker exchange.
 */
package com.talnolio.mobile.android.ui.bankcard;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddBankCardActivityTest extends AppTestCase {

    @Test
    public void photographedCardIsReadAndSaved() throws IOException {
        String token = login("13800000003");
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        pickPhoto(add, "card 6222021234567890123 ");
        // The number field is filled only after the photo has been read. Waiting on its length
        // means the bank name below is checked after recognition, not against the empty form.
        waitFor(() -> ((TextView) add.findViewById(R.id.edit_bank_num)).length() > 0);
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.edit_name)).getText().toString());

        ((TextView) add.findViewById(R.id.edit_name_all)).setText("中国工商银行深圳宝安支行");
        ((TextView) add.findViewById(R.id.edit_name_person)).setText("李小兵");
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);

        // 100 is the result code the screen finishes with after a successful save.
        assertEquals(100, shadowOf(add).getResultCode());
        // Taking element 0 relies on this account having had no cards before, so the saved card is
        // the only entry.
        JsonObject card = post("/hgzj-app/userBankCard/getUserBankCardList", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("6222021234567890123", card.get("bankCardNumber").getAsString());
        assertEquals("李小兵", card.get("holdCardRealName").getAsString());
    }

    @Test
    public void cardWithoutHolderIsNotSent() throws IOException {
        String token = login("13800000003");
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.edit_bank_num)).setText("6217001234567890");
        ((TextView) add.findViewById(R.id.edit_name)).setText("中国建设银行");
        ((TextView) add.findViewById(R.id.edit_name_all)).setText("中国建设银行南山支行");
        click(add.findViewById(R.id.tv_submit));

        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        // An empty data array shows that the incomplete form was never submitted.
        assertEquals(0, post("/hgzj-app/userBankCard/getUserBankCardList", token).getAsJsonArray("data").size());
    }

    /** Taps the camera icon and answers the picker with a photo file holding the given bytes. */
    static void pickPhoto(android.app.Activity activity, String content) throws IOException {
        // Permissions are granted before the tap so that the camera icon goes straight to the
        // picker. getNextStartedActivityForResult then returns that picker request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.image_camera));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("card", ".jpg");
        // ISO-8859-1 writes one byte per character, so the file holds the given text exactly. The
        // first test relies on that text to carry the card number.
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(photo);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Replying to the recorded picker intent with RESULT_CODE_ITEMS and a one-item list mimics
        // the picker returning a single chosen image.
        shadowOf(activity).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }
}
