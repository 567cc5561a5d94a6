/*
 * Adds a bank card through the server, opens the card list and taps the single card. It then
 * follows the started edit screen, built from the same intent, changes the bank branch and
 * submits. The server's card list must then show the new branch.
 */
package com.talnolio.mobile.android.ui.bankcard;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MineBankCardActivityTest extends AppTestCase {

    @Test
    public void tappedCardIsEdited() throws IOException {
        // The returned token is reused for the server calls that set up and check the data.
        String token = login("13800000003");
        post("/hgzj-app/userBankCard/addUserBankCard", token, "holdCardRealName", "李小兵", "openBankName", "中国建设银行",
                "openBankFullName", "中国建设银行南山支行", "bankCardNumber", "6217001234567890");
        MineBankCardActivity cards = Robolectric.buildActivity(MineBankCardActivity.class).setup().get();
        ListView list = cards.findViewById(R.id.listview);
        // getChildCount counts laid-out rows, so exactly one means the single card is on screen.
        waitFor(() -> list.getChildCount() == 1);
        assertFalse(cards.findViewById(R.id.tv_submit).isShown());

        // performItemClick goes through the list's item listener with position 0 and id 0, as a
        // tap on the first row would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The edit screen is started for a result, so it is read from the for-result queue rather
        // than getNextStartedActivity.
        Intent edit = shadowOf(cards).getNextStartedActivityForResult().intent;
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, edit).setup().get();
        // The number field is prefilled, which shows that the card's data travelled in the intent.
        assertEquals("6217001234567890", ((TextView) add.findViewById(R.id.edit_bank_num)).getText().toString());
        ((TextView) add.findViewById(R.id.edit_name_all)).setText("中国建设银行宝安支行");
        click(add.findViewById(R.id.tv_submit));
        // The edit screen finishing is what signals that the save completed.
        waitFor(add::isFinishing);

        assertEquals("中国建设银行宝安支行", post("/hgzj-app/userBankCard/getUserBankCardList", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("openBankFullName").getAsString());
    }
}
