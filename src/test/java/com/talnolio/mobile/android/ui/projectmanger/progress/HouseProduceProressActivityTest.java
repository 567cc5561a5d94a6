/*
 * Drives the tabbed progress screen of a room. open starts the screen with the room's name, id and
 * house as extras and switches the pager to one tab. handle finds the formwork row on that tab's
 * list, taps the 处理 button in the same row, and returns the intent the screen started, so tests
 * can assert which screen the button leads to. One test follows a failed check through the fix
 * screen and then expects the row under the re-check tab. The other test checks that search
 * reloads the first tab in place.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.check.SalaryApplySendActivityTest.pickFirstRow;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.HOUSE;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static com.talnolio.mobile.android.ui.projectmanger.progress.HouseProduceCheckActivityTest.replyToTheFormworkTask;
import static org.robolectric.Shadows.shadowOf;

public class HouseProduceProressActivityTest extends AppTestCase {

    /** Opens room 101 as ProjectProgressActivity does, on the tab at index page. */
    private static HouseProduceProressActivity open(int page) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseProduceProressActivity.class)
                .putExtra("name", "1栋-1层-101").putExtra("id", 1)
                .putExtra("bean", new Gson().fromJson(HOUSE, HouseBean.HouseListBean.class));
        HouseProduceProressActivity house = Robolectric.buildActivity(HouseProduceProressActivity.class, start).setup().get();
        ((ViewPager) house.findViewById(R.id.viewpager)).setCurrentItem(page);
        return house;
    }

    /** The 处理 button of 模板安装 on the tab at index page: which screen it opens. */
    private static Intent handle(HouseProduceProressActivity house, int page) {
        // The tab's fragment comes from the pager's adapter, so its list is reached through
        // getItem(page) rather than through the activity's own views.
        HomePagerAdapter pages = (HomePagerAdapter) ((ViewPager) house.findViewById(R.id.viewpager)).getAdapter();
        RecyclerView list = pages.getItem(page).getView().findViewById(R.id.recyclerview);
        waitFor(() -> withText(list, "模板安装") != null);
        // The 处理 button is looked up within the row's parent, so a button from another row cannot
        // be picked.
        click(withText((View) withText(list, "模板安装").getParent(), "处理"));
        return shadowOf(house).getNextStartedActivity();
    }

    /** A failed check puts 模板安装 under 待整改, where 处理 is its fix; once fixed it waits under 待核验 for its re-check. */
    @Test
    public void failedCheckIsFixedThenRechecked() throws IOException {
        login("13800000001");
        post("/hgzj-app/projectAcceptance/insertProjectAcceptance", "constructId", "1", "constructName", "模板安装",
                "houseId", "1", "remark", "数量无误", "totalComplete", "120");
        // checkStatus 0 records a failed check against acceptance 1, which is what puts the
        // procedure under tab 4.
        post("/hgzj-app/projectAcceptanceCheck/insertProjectAcceptanceCheck", "type", "1", "checkStatus", "0",
                "acceptId", "1", "checkContent", "模板接缝不严", "checkFile", "");

        HouseProduceProressActivity house = open(4);
        Intent fix = handle(house, 4);
        // On tab 4 the button must lead to the fix screen, and that same intent is then used to
        // start it.
        assertEquals(HouseProduceCheckChangeActivity.class.getName(), fix.getComponent().getClassName());
        HouseProduceCheckChangeActivity change = Robolectric.buildActivity(HouseProduceCheckChangeActivity.class, fix).setup().get();
        ((EditText) change.findViewById(R.id.edi_messge)).setText("已重新封缝");
        click(change.findViewById(R.id.tv_change_name));
        // pickFirstRow, called right after the tap on tv_change_name, makes the choice that tap
        // asks for.
        pickFirstRow();
        click(change.findViewById(R.id.tv_submit));
        waitFor(change::isFinishing);

        // A fresh screen opened on tab 3 must now route the same button to the re-check screen.
        assertEquals(HouseProduceCheckAddTwoActivity.class.getName(), handle(open(3), 3).getComponent().getClassName());
    }

    /** On the first tab, 搜索 reloads it: 模板安装, replied to meanwhile, leaves 未开始. */
    @Test
    public void searchReloadsTheFirstTab() throws IOException {
        login("13800000001");
        HouseProduceProressActivity house = open(0);
        // The list is fetched once and kept, so the later wait proves that this same list was
        // refreshed.
        RecyclerView list = ((HomePagerAdapter) ((ViewPager) house.findViewById(R.id.viewpager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recyclerview);
        waitFor(() -> withText(list, "模板安装") != null);

        // The reply is made after the row is already shown, so only a reload can remove it.
        replyToTheFormworkTask();
        click(house.findViewById(R.id.search_post));
        waitFor(() -> withText(list, "模板安装") == null);
    }
}
