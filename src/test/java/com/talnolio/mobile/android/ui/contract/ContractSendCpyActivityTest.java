/*
 * Opens the send screen with a name, phone and type and checks the name is shown. It then presses
 * send without choosing dates, and the screen must show the date prompt toast and stay open.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ContractSendCpyActivityTest extends AppTestCase {

    @Test
    public void contractNeedsItsDatesFirst() {
        Intent intent = new Intent().putExtra("name", "王建国").putExtra("phone", "13800000004").putExtra("type", 2);
        ContractSendCpyActivity screen = Robolectric.buildActivity(ContractSendCpyActivity.class, intent).setup().get();
        assertEquals("王建国", ((TextView) screen.findViewById(R.id.tv_user_name)).getText().toString());

        click(screen.findViewById(R.id.tv_send));

        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the rejected send.
        assertFalse(screen.isFinishing());
    }
}
