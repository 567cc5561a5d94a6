/*
 * Walks a full exchange: product list, detail screen, address form and confirmation dialog. Each
 * screen is built by hand from the intent the previous one started, and the test ends by checking
 * the balance on the server. A second test opens product 3 directly and expects its submit button
 * to read 积分不足 and be disabled.
 */
package com.talnolio.mobile.android.ui.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PointsShopActivityTest extends AppTestCase {

    @Test
    public void exchangingAProductSpendsItsPoints() throws IOException {
        String token = login("13800000003");
        PointsShopActivity shop = Robolectric.buildActivity(PointsShopActivity.class).setup().get();
        RecyclerView products = shop.findViewById(R.id.xrecycleview);
        waitFor(() -> texts(products).contains("安全帽"));
        // The balance is 350 before the exchange and 50 after it, so this product costs 300.
        assertEquals("350", ((TextView) shop.findViewById(R.id.tv_points)).getText().toString());

        click(row(products, "安全帽"));
        // The detail screen is started on the application, so its intent is read from the app
        // shadow rather than from the list activity.
        Intent detail = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class, detail).setup().get();
        waitFor(() -> "安全帽".contentEquals(((TextView) info.findViewById(R.id.tv_title)).getText()));
        click(info.findViewById(R.id.tv_submit));

        // The address form is started for a result, so its intent comes from the detail screen's
        // for-result queue.
        Intent address = shadowOf(info).getNextStartedActivityForResult().intent;
        ShopAddressActivity form = Robolectric.buildActivity(ShopAddressActivity.class, address).setup().get();
        ((TextView) form.findViewById(R.id.tv_name)).setText("李小兵");
        ((TextView) form.findViewById(R.id.tv_phone)).setText("13800000003");
        ((TextView) form.findViewById(R.id.tv_address)).setText("广东省-深圳市");
        ((TextView) form.findViewById(R.id.edit_address)).setText("宝安区滨海大道88号");
        // The form's submit opens a dialog, and the exchange goes ahead on that dialog's positive
        // button.
        click(form.findViewById(R.id.tv_submit));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog click before the finish is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(form::isFinishing);

        assertEquals(200, shadowOf(form).getResultCode());
        // The balance is read from the server, not the screen: 350 − 300 = 50.
        assertEquals(50, post("/hgzj-app/credit/queryCreditList", token).getAsJsonObject("data").get("credit").getAsInt());
    }

    /** The list row showing the text. */
    static android.view.View row(RecyclerView list, String text) {
        // Throws instead of returning null, so it suits callers that have already waited for the
        // row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void tooFewPointsCannotExchange() throws IOException {
        login("13800000003");
        // The detail screen is opened directly with a product id, skipping the list.
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("id", 3)).setup().get();
        // The label changes only after the product loads, so the wait comes before the enabled
        // check.
        waitFor(() -> "积分不足".contentEquals(((TextView) info.findViewById(R.id.tv_submit)).getText()));
        assertFalse(info.findViewById(R.id.tv_submit).isEnabled());
    }
}
