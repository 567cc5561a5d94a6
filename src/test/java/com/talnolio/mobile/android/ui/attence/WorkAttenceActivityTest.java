package com.talnolio.mobile.android.ui.attence;

import android.Manifest;
import android.os.Looper;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.DateUtils2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.robolectric.Shadows.shadowOf;

public class WorkAttenceActivityTest extends AppTestCase {

    @Test
    public void monthCalendarMarksTheDayWithOnePunch() throws IOException {
        post("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule", login("13800000001"), "projectId", "1",
                "startTime", "2020-05-20 23:59", "endTime", "2020-05-20 23:59", "monthFreeLateDeductionCount", "0",
                "projectAttendanceCardRuleLateChargeback", "[]", "projectAttendanceCardRuleEarlyChargeback", "[]",
                "projectAttendanceCardRuleForgetChargeback", "[]",
                "projectAttendanceCardRulePosition", "[{\"position\":\"22.5550,113.8830\",\"positionName\":\"北门\",\"positionRange\":300}]");
        post("/hgzj-app/projectAttendanceCardRecord/addProjectAttendanceCard", login("13800000003"), "url", "",
                "position", "22.5550,113.8830", "positionName", "北门", "attendanceType", "1", "overtimeTaskId", "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WorkAttenceActivity attence = Robolectric.buildActivity(WorkAttenceActivity.class).setup().get();

        ((BottomNavigationBar) attence.findViewById(R.id.bottom_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();

        String today = DateUtils2.getCurrentDate()[2] + "\n漏卡";
        waitFor(() -> texts(attence.findViewById(R.id.calendar)).contains(today));
    }
}
