/*
 * Fills in and submits the worker profile form WorkerInfoActivity in two modes. As a new user, a
 * completed profile must sign in. In edit mode (type extra 1), the form loads the stored profile,
 * and a save must keep the values the user did not touch. The helpers type into fields, accept a
 * place dialog's default, and answer the work-kind chooser with a result intent. They all act on
 * the shared activity field, so each test must build the activity first.
 */
package com.talnolio.mobile.android.ui.userInfo;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WorkerInfoActivityTest extends AppTestCase {

    /**
     * Each test assigns this before calling any helper.
     */
    private WorkerInfoActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the dialog behind the row and confirms it straight away, so its preselected option is
     * kept.
     */
    private void pickFirstPlace(int rowId) {
        click(activity.findViewById(rowId));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Code 200 opens the single work-kind row and any other code opens the multi-kind row. The
     * started request must carry the same code, and the reply returns the chosen kinds under the
     * extra kinds.
     */
    private void chooseKinds(int code, String... kinds) {
        click(activity.findViewById(code == 200 ? R.id.layout_work_kind : R.id.layout_work_kinds));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(code, request.getIntExtra("code", 0));
        shadowOf(activity).receiveResult(request, code,
                new Intent().putStringArrayListExtra("kinds", new ArrayList<>(Arrays.asList(kinds))));
    }

    /** A new user, sent here by the login's code 203, completes the profile. */
    @Test
    public void aCompletedProfileSignsTheNewUserIn() {
        // The form reads the phone from preferences, not from an intent extra.
        PreferenceUtils.putString(R.string.key_phone, "13800000005");
        activity = Robolectric.buildActivity(WorkerInfoActivity.class).setup().get();

        type(R.id.edit_nikeName, "陈新");
        click(activity.findViewById(R.id.tv_submit));
        // With only the nickname filled in, the submit is refused with 选项不能为空.
        assertEquals("选项不能为空", ShadowToast.getTextOfLatestToast());

        type(R.id.edit_nikeName_other, "陈母");
        type(R.id.edit_phone, "13900000005");
        type(R.id.edit_year1, "2");
        pickFirstPlace(R.id.layout_home);
        pickFirstPlace(R.id.layout_work_address);
        pickFirstPlace(R.id.layout_work_address_like);
        // 200 sets the main kind and 201 the list of kinds, which may include the main kind again.
        chooseKinds(200, "钢筋工");
        chooseKinds(201, "钢筋工", "杂工");
        click(activity.findViewById(R.id.tv_submit));

        // Sign-in shows as key_logined turning true, after which the typed name and a token must
        // be stored.
        waitFor(() -> PreferenceUtils.getBoolean(R.string.key_logined));
        assertEquals("陈新", PreferenceUtils.getString(R.string.key_username));
        assertFalse(PreferenceUtils.getString(R.string.key_tonken).isEmpty());
    }

    /** The mine page's header opens the form in edit mode (type 1): the manager's edit keeps his role. */
    @Test
    public void anEditKeepsTheManagersRole() throws IOException {
        String token = login("13800000001");
        PreferenceUtils.putString(R.string.key_phone, "13800000001");
        activity = Robolectric.buildActivity(WorkerInfoActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // Waiting for the stored 15 in the work-years field ensures the profile has loaded before
        // it is edited.
        waitFor(() -> "15".equals(((EditText) activity.findViewById(R.id.edit_year1)).getText().toString()));

        type(R.id.edit_year1, "16");
        click(activity.findViewById(R.id.tv_submit));

        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = post("/hgzj-app/user/getUserInfo", token, "phone", "13800000001").getAsJsonObject("data");
        assertEquals("16", user.get("workYear").getAsString());
        // roleType must still be 200 after the save.
        assertEquals(200, user.get("roleType").getAsInt());
    }

    /** An edit that leaves the gender buttons alone keeps the stored gender: 赵红 stays female. */
    @Test
    public void anEditKeepsTheGender() throws IOException {
        String token = login("13800000004");
        PreferenceUtils.putString(R.string.key_phone, "13800000004");
        activity = Robolectric.buildActivity(WorkerInfoActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // Once the stored 3 has loaded, the form is submitted without changing any field.
        waitFor(() -> "3".equals(((EditText) activity.findViewById(R.id.edit_year1)).getText().toString()));

        click(activity.findViewById(R.id.tv_submit));

        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = post("/hgzj-app/user/getUserInfo", token, "phone", "13800000004").getAsJsonObject("data");
        // The stored sex value of 2 must come back unchanged.
        assertEquals(2, user.get("sex").getAsInt());
    }
}
