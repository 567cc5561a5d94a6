/*
 * Exercises the attendance rule screen for project 2. openWithWorkTimes logs the manager in, opens
 * the rule, and fills the start and end times. Each test then fills in or leaves out deductions
 * and addresses and presses submit. Addresses are supplied by catching the map picker's intent and
 * answering it with a bean and code 100, as MapActivity does on save. Saved rules are read back
 * through the server with the token stored in preferences at login. One test stores a rule first,
 * to check that submit keeps the stored late deduction and address when only the early one is
 * typed.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AddressRuleBean;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SetAttenceRuleActivityTest extends AppTestCase {

    @Test
    public void ruleWithTimesDeductionsAndAddressIsSaved() throws IOException {
        SetAttenceRuleActivity rule = openWithWorkTimes();
        ((TextView) rule.findViewById(R.id.tv_late_rule)).setText("5");
        ((TextView) rule.findViewById(R.id.tv_earl_rule)).setText("10");
        ((TextView) rule.findViewById(R.id.tv_forget_rule)).setText("50");
        ((TextView) rule.findViewById(R.id.edit_num)).setText("2");

        rule.findViewById(R.id.image_add_address).performClick();
        // The add button starts the map picker for a result; the test checks its class and answers
        // it itself instead of running the picker.
        ShadowActivity.IntentForResult map = shadowOf(rule).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), map.intent.getComponent().getClassName());
        AddressRuleBean address = new AddressRuleBean();
        address.setAddress("南城路6号");
        address.setDistance(200);
        address.setPositionLat("22.9380");
        address.setPositionLng("113.3840");
        // receiveResult delivers the bean to the screen the same way the picker's finish would, so
        // the address row exists before submit.
        shadowOf(rule).receiveResult(map.intent, 100, new Intent().putExtra("beans", address));
        // Clicking the late rule field must start LateSignRuleActivity for a result, and taking
        // that intent off the queue here keeps it from being mistaken for a later one.
        rule.findViewById(R.id.tv_late_rule).performClick();
        assertEquals(LateSignRuleActivity.class.getName(),
                shadowOf(rule).getNextStartedActivityForResult().intent.getComponent().getClassName());

        rule.findViewById(R.id.tv_submit).performClick();
        // Submit finishing the screen is the sign that the save call succeeded, so the read-back
        // happens only after it.
        waitFor(rule::isFinishing);

        JsonObject saved = post("/hgzj-app/projectAttendanceCardRule/getProjectAttendanceCardRuleList",
                PreferenceUtils.getString(R.string.key_tonken), "projectId", "2").getAsJsonObject("data");
        // The saved start time is the typed 08:00 with a date part in front, as the server stores
        // it.
        assertEquals("2020-05-20 08:00", saved.getAsJsonObject("projectAttendanceCardRule").get("startTime").getAsString());
        // Each typed deduction becomes a one-entry array, so the early list's first money is the
        // 10 typed above.
        assertEquals(10, saved.getAsJsonArray("projectAttendanceCardRuleEarlyChargeback").get(0).getAsJsonObject().get("money").getAsInt());
        assertEquals("南城路6号", saved.getAsJsonArray("projectAttendanceCardRulePosition").get(0).getAsJsonObject().get("positionName").getAsString());
    }

    @Test
    public void ruleWithoutDeductionsAsksForThem() throws IOException {
        SetAttenceRuleActivity rule = openWithWorkTimes();
        AddressRuleBean address = new AddressRuleBean();
        address.setAddress("南城路6号");
        address.setDistance(200);
        address.setPositionLat("22.9380");
        address.setPositionLng("113.3840");
        rule.findViewById(R.id.image_add_address).performClick();
        shadowOf(rule).receiveResult(shadowOf(rule).getNextStartedActivityForResult().intent, 100, new Intent().putExtra("beans", address));

        // Addresses are set but no deductions are, so submit has to stop at the fill-all toast.
        rule.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填完所有信息", ShadowToast.getTextOfLatestToast());
        // The screen staying open shows that the save never went through.
        assertFalse(rule.isFinishing());
    }

    @Test
    public void ruleWithoutEarlyLeaveKeepsItsValuesWhenCompleted() throws IOException {
        // The rule is stored directly with late money 5, an empty early list, forget money 50 and
        // one position 200 wide. The screen should therefore open with everything except the early
        // deduction already filled.
        post("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule", login("13800000001"), "projectId", "2",
                "startTime", "2020-05-20 08:00", "endTime", "2020-05-20 18:00", "monthFreeLateDeductionCount", "2",
                "projectAttendanceCardRuleLateChargeback", "[{\"endTime\":10000,\"money\":5,\"startTime\":0}]",
                "projectAttendanceCardRuleEarlyChargeback", "[]",
                "projectAttendanceCardRuleForgetChargeback", "[{\"endTime\":0,\"money\":50,\"startTime\":0}]",
                "projectAttendanceCardRulePosition", "[{\"position\":\"22.9380,113.3840\",\"positionName\":\"南城路6号\",\"positionRange\":200}]");
        // openWithWorkTimes logs in again, and the rule stored above is loaded during its looper
        // idle.
        SetAttenceRuleActivity rule = openWithWorkTimes();
        ((TextView) rule.findViewById(R.id.tv_earl_rule)).setText("10");

        rule.findViewById(R.id.tv_submit).performClick();
        waitFor(rule::isFinishing);

        JsonObject saved = post("/hgzj-app/projectAttendanceCardRule/getProjectAttendanceCardRuleList",
                PreferenceUtils.getString(R.string.key_tonken), "projectId", "2").getAsJsonObject("data");
        // The late money 5 and the position come from the stored rule, not from anything typed, so
        // they show that submit kept them.
        assertEquals(5, saved.getAsJsonArray("projectAttendanceCardRuleLateChargeback").get(0).getAsJsonObject().get("money").getAsInt());
        assertEquals("南城路6号", saved.getAsJsonArray("projectAttendanceCardRulePosition").get(0).getAsJsonObject().get("positionName").getAsString());
    }

    @Test
    public void lastHourOfTheTimePickerIsAClockTime() throws IOException {
        SetAttenceRuleActivity rule = openWithWorkTimes();
        click(rule.findViewById(R.id.tv_time_choice2));
        // The time picker is a popup window whose content holds a button row as child 0 and a
        // pickers row as child 1, with hours as the first picker of that row.
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker hours = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // The top hour value has to come out as hour 23 in the expected 23:12:00 rather than as a
        // value past the clock, and the minutes are left as the picker holds them.
        hours.setValue(hours.getMaxValue());
        // The third view of the button row is the one that applies the chosen time to
        // tv_time_choice2.
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));

        assertEquals("23:12:00", ((TextView) rule.findViewById(R.id.tv_time_choice2)).getText().toString());
    }

    /** The manager opens project 2's rule, as the home page does, and sets its work times. */
    private SetAttenceRuleActivity openWithWorkTimes() throws IOException {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The project id goes in as an int extra and its name as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetAttenceRuleActivity.class)
                .putExtra("id", 2).putExtra("name", "城南商业中心");
        SetAttenceRuleActivity rule = Robolectric.buildActivity(SetAttenceRuleActivity.class, intent).setup().get();
        // Idling lets the rule load and the layout settle before the time fields are written.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) rule.findViewById(R.id.tv_time_choice1)).setText("08:00");
        ((TextView) rule.findViewById(R.id.tv_time_choice2)).setText("18:00");
        return rule;
    }
}
