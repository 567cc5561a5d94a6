/*
 * Opens the work manager screen for project 1, switches to the month view and taps a worker's row.
 * It then checks that the month screen is started with that worker's bean, user id 3.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AttenceMonthBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.ClassWorkMonthInfoActivityTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkManagerActivityTest extends AppTestCase {

    /** The month view lists the project's people; a tap on 李小兵 opens his month. */
    @Test
    public void monthListsThePeopleAndOpensOnesMonth() throws IOException {
        login("13800000001");
        // The project id is put here as an int, whereas monthOf passes projectId as the string
        // "1".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WorkManagerActivity.class).putExtra("id", 1).putExtra("name", "滨海花园一期");
        WorkManagerActivity manager = Robolectric.buildActivity(WorkManagerActivity.class, start).setup().get();

        // tv_month switches the list to the month view before its rows are searched.
        click(manager.findViewById(R.id.tv_month));
        // rowWith waits for the list to load and scrolls until the name is bound.
        click(rowWith(manager.findViewById(R.id.xrecycleview), "李小兵"));

        // The month screen is started plainly, not for a result, so the plain start queue is read.
        Intent month = shadowOf(manager).getNextStartedActivity();
        assertEquals(ClassWorkMonthInfoActivity.class.getName(), month.getComponent().getClassName());
        assertEquals(3, ((AttenceMonthBean) month.getSerializableExtra("bean")).getUserId());
    }
}
