/*
 * Checks the receiving side of a team contract. A contract of type 3 is first created over the
 * server API as the sender. The receiver then fills in party B's name, phone and city, supplies
 * two ID card photos through the image picker and submits. Each photo slot is answered separately
 * and must show its new image before the next slot is used. After submit, the server's contract
 * for the receiver must carry a sign URL.
 */
package com.talnolio.mobile.android.ui.contract;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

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

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContractToClassActivityTest extends AppTestCase {

    /** A team leader sent a team contract gives party B's details and ID card photos; his contract is then drawn up. */
    @Test
    public void teamLeaderSendsPartyBDetails() throws Exception {
        // as ContractSendCpyActivity sends a team contract (type 3)
        post("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamA", login("13800000001"), "type", "3", "name", "王大力",
                "phone", "13800000004", "receiverName", "赵红", "projectName", "滨海花园一期", "contractPrice", "50000");
        // This login comes after the sender's, so the receiver's session is the one in effect when
        // the screen opens. Its token is also used for the final check.
        String token = login("13800000004");
        // as MineCFragment starts it for a type 3 contract
        ContractToClassActivity screen = Robolectric.buildActivity(ContractToClassActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit1)).setText("赵红");
        ((EditText) screen.findViewById(R.id.edit2)).setText("13800000004");
        ((EditText) screen.findViewById(R.id.edit3)).setText("赣州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int slot : new int[]{R.id.image_add1, R.id.image_add2}) {
            ImageView image = screen.findViewById(slot);
            // The placeholder drawable is kept so that the wait below can tell, by reference, when
            // the slot has been given a new image.
            Drawable empty = image.getDrawable();
            click(image);
            ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
            ImageItem photo = new ImageItem();
            // Three arbitrary bytes are written because the file only has to exist and upload; its
            // content is never checked here.
            photo.uri = Uri.fromFile(Files.write(Files.createTempFile("idcard", ".jpg"), new byte[]{1, 2, 3}).toFile());
            shadowOf(screen).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(photo))));
            waitFor(() -> image.getDrawable() != empty); // uploaded, it shows the photo
        }

        // The submit button is found by its label through withText, searching the whole window.
        click(withText(screen.getWindow().getDecorView(), "提交"));
        waitFor(screen::isFinishing);
        assertTrue(post("/hgzj-app/enterpriseContract/getContractByUserId", token).getAsJsonObject("data").has("signUrl"));
    }
}
