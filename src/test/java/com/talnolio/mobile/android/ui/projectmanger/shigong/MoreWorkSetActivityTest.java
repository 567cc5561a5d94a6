/*
 * Exercises the overtime screen end to end against the backend. Each test logs in, builds
 * MoreWorkSetActivity from startFor, whose bean extra is the worker's day fetched from the server,
 * and drives the screen's views. It then checks the result by fetching that day again through the
 * same detail endpoint. The delete test seeds its own overtime through setOvertime, so it does not
 * rely on what the first test stored.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.ClassWorkAddActivityTest.pickFirstProcedure;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.ClassWorkAddActivityTest.pickRoom;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoreWorkSetActivityTest extends AppTestCase {

    /** The manager gives 李小兵 overtime today: room 1栋-1层-102, 2 of 钢筋绑扎, 3 hours; his day then holds it, and the screen shows the hours again. */
    @Test
    public void overtimeIsSetOnTheWorkersDay() throws IOException {
        String token = login("13800000001");
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click; startFor has already fetched the day that fills the bean extra.
        MoreWorkSetActivity set = Robolectric.buildActivity(MoreWorkSetActivity.class, startFor(MoreWorkSetActivity.class, token)).setup().get();

        // pickRoom and pickFirstProcedure come from ClassWorkAddActivityTest and act on whatever
        // picker the click just before each of them opened.
        click(set.findViewById(R.id.tv_location));
        pickRoom(set, "102");
        click(set.findViewById(R.id.tv_content));
        pickFirstProcedure(set, "钢筋绑扎");
        ((EditText) set.findViewById(R.id.edit_num1)).setText("2");
        ((EditText) set.findViewById(R.id.edit_num)).setText("3");
        // edit_num1 carries the workload, asserted below as "2". edit_num carries the hours, which
        // are not in taskList and are checked only on the reopened screen.
        click(set.findViewById(R.id.tv_submit));
        // Submitting goes to the server before the screen finishes, so waiting for isFinishing
        // makes sure the overtime is stored before it is read back.
        waitFor(set::isFinishing);

        // Only the first taskList entry is checked, so this expects today's overtime to hold just
        // the row entered above.
        JsonObject row = overtimeOfToday(token).getAsJsonArray("taskList").get(0).getAsJsonObject();
        assertEquals("钢筋绑扎", row.get("workContent").getAsString());
        assertEquals("2", row.get("workload").getAsString());
        assertEquals("102", row.get("houseName").getAsString());
        // A new screen, built from a freshly fetched day, must show the 3 hours. This proves the
        // hours went through the server and were not kept by the first screen.
        MoreWorkSetActivity again = Robolectric.buildActivity(MoreWorkSetActivity.class, startFor(MoreWorkSetActivity.class, token)).setup().get();
        assertEquals("3", ((EditText) again.findViewById(R.id.edit_num)).getText().toString());
    }

    /** An overtime set earlier is deleted from the bar's delete icon, once confirmed. */
    @Test
    public void overtimeIsDeleted() throws IOException {
        String token = login("13800000001");
        setOvertime(token);
        MoreWorkSetActivity set = Robolectric.buildActivity(MoreWorkSetActivity.class, startFor(MoreWorkSetActivity.class, token)).setup().get();

        // The delete icon has no id of its own, so deleteIcon finds it inside the navigation bar
        // by its drawable.
        click(deleteIcon(set.findViewById(R.id.navigationBar)));
        // Deleting waits for confirmation; the positive button of the newest dialog confirms it.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(set::isFinishing);

        // Once deleted, the day's overtime object comes back with id 0 instead of the seeded
        // record's id.
        assertEquals(0, overtimeOfToday(token).get("id").getAsInt());
    }

    /** Today's overtime of 李小兵 in project 1: 2 of 钢筋绑扎 at 680 in 1栋-1层-101, as MoreWorkSetActivity sends it. */
    public static void setOvertime(String token) throws IOException {
        // The date must be the same LocalDate.now() day that dayOf queries, or the seeded overtime
        // would land on a different day from the one the screen loads.
        post("/hgzj-app/projectTask/addProjectConstructionUserWorkOvertimeTask", token, "date", LocalDate.now().toString(), "projectId", "1",
                "userId", "3", "overTimeTask", "[{\"workload\":\"2\",\"ration\":\"1\",\"workContent\":\"钢筋绑扎\",\"unit\":\"吨\",\"id\":3,"
                        + "\"price\":\"680.00\",\"floorId\":1,\"floorNumId\":1,\"houseId\":1}]");
    }

    /** An overtime screen's start as WorkTypeFragment gives it: the project, the worker's name and his day. */
    static Intent startFor(Class<?> screen, String token) throws IOException {
        // The bean is parsed from the server's day JSON with Gson, so ProjectPersonInfoBean must
        // match that JSON's field names.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "1").putExtra("name", "李小兵")
                .putExtra("bean", new Gson().fromJson(dayOf(token), ProjectPersonInfoBean.class));
    }

    /**
     * The detail is always fetched for user 3 in project 1 on today's date, and only its "data"
     * object is returned.
     */
    private static JsonObject dayOf(String token) throws IOException {
        return post("/hgzj-app/projectTask/getProjectConstructionDetail", token, "userId", "3", "projectId", "1",
                "date", LocalDate.now().toString()).getAsJsonObject("data");
    }

    static JsonObject overtimeOfToday(String token) throws IOException {
        return dayOf(token).getAsJsonObject("projectConstructionUserWorkOvertimeTask");
    }

    /**
     * A depth-first search that returns the first ImageView whose drawable was created from
     * image_dele_blue, checking a view before its children and children in order; it returns null
     * when none matches.
     */
    private static View deleteIcon(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.image_dele_blue) {
            return view;
        }
        // The instanceof test is in the loop condition, so a view that is not a ViewGroup runs no
        // iterations and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = deleteIcon(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
