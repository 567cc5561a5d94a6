/*
 * Fills every field of the process row form and presses the button found by its 确定 text. It then
 * checks that the activity sets result code 100 and returns the row as a serializable "bean"
 * extra.
 */
package com.talnolio.mobile.android.ui.contract;

import android.widget.EditText;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ContractExcelBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContractContentActivityTest extends AppTestCase {

    /** A new process row, as ContractInputActivity's 添加 opens the form: filled in and handed back. */
    @Test
    public void aFilledRowGoesBack() {
        ContractContentActivity screen = Robolectric.buildActivity(ContractContentActivity.class).setup().get();
        // fields and values are parallel arrays, where index i of one goes with index i of the
        // other. Their order and length must match.
        int[] fields = {R.id.edit_name, R.id.edit_name_info, R.id.edit_unit, R.id.edit_num, R.id.edit_price, R.id.edit_money, R.id.edit_rule};
        // The amount 6800 is the quantity 10 times the price 680, and it is the value expected
        // back as processMoney.
        String[] values = {"钢筋绑扎", "楼板钢筋", "吨", "10", "680", "6800", "按图计量"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }

        click(withText(screen.getWindow().getDecorView(), "确定"));

        // The result code and intent are read from the shadow straight after the click, so they
        // must be set by the time the click returns.
        assertEquals(100, shadowOf(screen).getResultCode());
        ContractExcelBean row = (ContractExcelBean) shadowOf(screen).getResultIntent().getSerializableExtra("bean");
        assertEquals("6800", row.getProcessMoney());
    }
}
