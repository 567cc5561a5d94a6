package com.talnolio.mobile.android.ui.userInfo;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WorkerInfoActivityTest extends AppTestCase {

    private WorkerInfoActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void pickFirstPlace(int rowId) {
        click(activity.findViewById(rowId));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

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
        PreferenceUtils.putString(R.string.key_phone, "13800000005");
        activity = Robolectric.buildActivity(WorkerInfoActivity.class).setup().get();

        type(R.id.edit_nikeName, "陈新");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("选项不能为空", ShadowToast.getTextOfLatestToast());

        type(R.id.edit_nikeName_other, "陈母");
        type(R.id.edit_phone, "13900000005");
        type(R.id.edit_year1, "2");
        pickFirstPlace(R.id.layout_home);
        pickFirstPlace(R.id.layout_work_address);
        pickFirstPlace(R.id.layout_work_address_like);
        chooseKinds(200, "钢筋工");
        chooseKinds(201, "钢筋工", "杂工");
        click(activity.findViewById(R.id.tv_submit));

        waitFor(() -> PreferenceUtils.getBoolean(R.string.key_logined));
        assertEquals("陈新", PreferenceUtils.getString(R.string.key_username));
        assertFalse(PreferenceUtils.getString(R.string.key_tonken).isEmpty());
    }
}
