package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.check.SalaryApplySendActivityTest.pickFirstRow;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProjectProgressActivityTest extends AppTestCase {

    /** The manager picks the project and 1栋: its rooms show, and 101 opens its procedures. */
    @Test
    public void roomOpensItsProcedures() throws IOException {
        login("13800000001");
        ProjectProgressActivity grid = Robolectric.buildActivity(ProjectProgressActivity.class).setup().get();
        openRoom101(grid);
        // The room opens with its full label in the "name" extra.
        assertEquals("1栋-1层-101", shadowOf(grid).getNextStartedActivity().getStringExtra("name"));
    }

    /** On a room grid (the progress or the problem one): the first project, its first building, then room 101. */
    public static void openRoom101(Activity grid) {
        click(grid.findViewById(R.id.tv_project));
        pickFirstRow();
        click(grid.findViewById(R.id.tv_build));
        pickFirstRow();
        RecyclerView rooms = grid.findViewById(R.id.xrecycleview);
        waitFor(() -> withText(rooms, "101") != null);
        // The click goes to the row that holds the "101" label.
        click((View) withText(rooms, "101").getParent());
    }
}
