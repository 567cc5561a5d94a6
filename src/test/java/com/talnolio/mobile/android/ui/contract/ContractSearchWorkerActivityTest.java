/*
 * Searches workers by name as the manager and waits for the row showing name and phone together.
 * It then taps that row's add button. The send-contract screen must start with the worker's phone
 * and the same type extra the search screen was given.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContractSearchWorkerActivityTest extends AppTestCase {

    @Test
    public void managerFindsAWorkerAndStartsHisContract() throws Exception {
        // login here is the static helper imported from another test class.
        login("13800000001");
        ContractSearchWorkerActivity screen = Robolectric.buildActivity(ContractSearchWorkerActivity.class,
                new Intent().putExtra("type", 2)).setup().get();

        ((EditText) screen.findViewById(R.id.search)).setText("赵红");
        click(screen.findViewById(R.id.search_post));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> texts(list).contains("赵红 · 13800000004"));

        // findViewById on the list returns the first tv_add it finds, so this taps the top row's
        // button.
        click(list.findViewById(R.id.tv_add));
        Intent next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(ContractSendCpyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000004", next.getStringExtra("phone"));
        // type is passed on as an int, and 0 is only the default read when it is missing.
        assertEquals(2, next.getIntExtra("type", 0));
    }
}
