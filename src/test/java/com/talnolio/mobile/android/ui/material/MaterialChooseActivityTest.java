/*
 * Checks the material picker as the worker. The list for project id "1" must load with the
 * material and its price, submitting with nothing ticked must be refused with a toast, and after
 * ticking the material and its second price the screen must finish with result code 100 and a
 * MaterialSendBean holding that choice.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialSendBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MaterialChooseActivityTest extends AppTestCase {

    @Test
    public void workerPicksCementAtItsSecondPrice() throws Exception {
        login("13800000003");
        MaterialChooseActivity screen = Robolectric.buildActivity(MaterialChooseActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> texts(list).contains("水泥") && texts(list).contains("505.00元"));

        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());

        // image_select is found from the list as a whole, so the first row that has one is ticked.
        click(list.findViewById(R.id.image_select));
        RecyclerView prices = list.findViewById(R.id.rcvPrice);
        // The prices sit in a nested RecyclerView; getChildAt(1) is the second price, which is why
        // the bean must report index 1, counted from zero.
        click(prices.getChildAt(1).findViewById(R.id.item));
        Thread.sleep(600); // the button takes one tap per half second
        click(screen.findViewById(R.id.tv_submit));

        // The result is read from the shadow, since the activity was built directly and no caller
        // exists to receive it.
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(100, shadow.getResultCode());
        MaterialSendBean bean = (MaterialSendBean) shadow.getResultIntent().getSerializableExtra("bean");
        assertEquals("水泥", bean.getProjectMateApplyDetailList().get(0).getMateName());
        assertEquals(1, bean.getProjectMateApplyDetailList().get(0).getSelectPriceIndex());
    }
}
