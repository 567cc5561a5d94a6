/*
 * Fills in each money-menu application form as worker 13800000003 and submits it through the
 * screen. open() logs in, waits for the approver rows the server supplies, picks a project and
 * sets the date. choose() and type() then fill the form. submit() picks every approver, submits,
 * and checks the newest entry in the worker's list against the expected type code. It finally
 * fetches that application's detail from the server, so each test can compare a submitted field
 * with what it typed.
 */
package com.talnolio.mobile.android.ui.wage;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.pick;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The application forms of the money menu: a worker fills one in, picks its approvers and
 * submits it, and the server then holds it among the worker's applications with what was entered.
 */
public class ApplyFormsTest extends AppTestCase {

    /**
     * These are detail endpoints. BORROW serves both reimbursement and loan, and SEAL serves both
     * contract and seal, so the type code checked in submit is what tells those pairs apart.
     */
    private static final String PAYMENT = "/hgzj-app/projectPaymentApplyRecord/queryProjectPaymentApplyDetail";
    private static final String BORROW = "/hgzj-app/projectBorrowApplyRecord/queryProjectBorrowApplyDetail";
    private static final String SEAL = "/hgzj-app/projectContractSealRecord/queryProjectContractSealDetail";

    /** The quick payment's detail (opened for subtype 8 with "quick") shows what the form sent. */
    @Test
    public void quickBankPayment() throws IOException {
        ApplyBankQuickActivity form = open(ApplyBankQuickActivity.class);
        choose(form, R.id.tv_tong_dao, R.id.tv_fang_shi, R.id.tv_type);
        type(form, R.id.edit_per, "宏达建材", R.id.edit_bank_name, "建设银行", R.id.edit_account_bank, "6217000011112222",
                R.id.edit_jin_he_tong, "10000", R.id.edit_jin_totall, "4000", R.id.edit_jin, "1200", R.id.tv_remark, "钢筋款");
        // pick() accepts whatever the picker offers, so the chosen channel and pay type are read
        // back from the screen and used to build the expected detail text.
        String channel = ((TextView) form.findViewById(R.id.tv_tong_dao)).getText().toString();
        String payType = ((TextView) form.findViewById(R.id.tv_fang_shi)).getText().toString();
        JsonObject sent = submit(form, 8, PAYMENT);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyBankDetailActivity.class)
                .putExtra("id", "2").putExtra("applyId", sent.get("applyId").getAsString()).putExtra("quick", 1);
        ApplyBankDetailActivity detail = Robolectric.buildActivity(ApplyBankDetailActivity.class, intent).setup().get();
        // The detail fills in asynchronously, so one known line is awaited before the full set is
        // checked.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("支付对象：宏达建材"));
        // "2026-12-14" is the date open() writes into tv_date, and 1200 is the amount typed into
        // edit_jin.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("时间：2026-12-14",
                "本次付款金额：1200", "开户行名称：建设银行", "银行账号：6217000011112222", "付款通道：" + channel,
                "付款方式：" + payType, "付款事由：钢筋款")));
    }

    @Test
    public void reimbursement() throws IOException {
        ApplyBaoXiaoActivity form = open(ApplyBaoXiaoActivity.class);
        choose(form, R.id.tv_xi, R.id.tv_type, R.id.tv_fa_piao);
        type(form, R.id.edit_dan_ju, "3", R.id.edit_jin, "860", R.id.edit_account, "6222000033334444");
        JsonObject sent = submit(form, 5, BORROW);
        // Reimbursement must list as type 5, and the amount typed into edit_jin comes back as the
        // detail's "price".
        assertEquals("860", sent.get("price").getAsString());
    }

    @Test
    public void loan() throws IOException {
        ApplyJieKuanActivity form = open(ApplyJieKuanActivity.class);
        type(form, R.id.edit_worker, "李小兵", R.id.edit_bumen, "施工部", R.id.edit_duijie, "王工", R.id.edit_money, "3000");
        JsonObject sent = submit(form, 7, BORROW);
        // Loan lists as type 7 and reads from the same BORROW detail, with edit_money arriving as
        // "price".
        assertEquals("3000", sent.get("price").getAsString());
    }

    @Test
    public void contract() throws IOException {
        ApplyHeTongActivity form = open(ApplyHeTongActivity.class);
        type(form, R.id.edit_worker, "二期主体分包合同", R.id.edit_bumen, "工程部", R.id.edit_duijie, "张经理",
                R.id.edit_bumen1, "宏达建筑劳务公司", R.id.edit_duijie1, "刘总");
        JsonObject sent = submit(form, 9, SEAL);
        // Contract lists as type 9, and the edit_bumen1 text comes back as opposingUnit.
        assertEquals("宏达建筑劳务公司", sent.get("opposingUnit").getAsString());
    }

    @Test
    public void seal() throws IOException {
        ApplyGongZhangActivity form = open(ApplyGongZhangActivity.class);
        choose(form, R.id.tv_if);
        type(form, R.id.edit_worker, "分包合同盖章", R.id.edit_bumen, "宏达建筑劳务公司", R.id.edit_num, "2");
        JsonObject sent = submit(form, 10, SEAL);
        // Seal lists as type 10, and edit_num comes back as stampedCopies.
        assertEquals("2", sent.get("stampedCopies").getAsString());
    }

    @Test
    public void invoice() throws IOException {
        ApplyFaPiaoActivity form = open(ApplyFaPiaoActivity.class);
        choose(form, R.id.tv_type);
        type(form, R.id.edit_per, "宏达建材", R.id.edit_jin_he_tong, "10000", R.id.edit_jin_totall, "4000",
                R.id.edit_jin, "1200", R.id.edit_shui, "9", R.id.edit_account_dui, "6217000011112222",
                R.id.edit_account_name, "宏达建材有限公司", R.id.edit_bank_name, "建设银行", R.id.edit_account_bank, "6217000055556666",
                R.id.edit_addess, "和平路1号", R.id.edit_phone, "02088886666", R.id.edit_shibie_num, "91440101MA59XXXX0A",
                R.id.edit_fabeizhu, "二期钢材");
        JsonObject sent = submit(form, 12, "/hgzj-app/projectInvoiceApplyRecord/queryProjectInvoiceApplyDetail");
        // Invoice lists as type 12, and edit_jin comes back as invoiceAmount.
        assertEquals("1200", sent.get("invoiceAmount").getAsString());
    }

    @Test
    public void taxPayment() throws IOException {
        ApplyShuiWuActivity form = open(ApplyShuiWuActivity.class);
        type(form, R.id.edit_num_total, "50000", R.id.edit_num_this, "4500", R.id.edit_dui_xiang, "区税务局",
                R.id.edit_fang_shi, "银行转账", R.id.edit_fa_kuang, "已开具");
        JsonObject sent = submit(form, 13, "/hgzj-app/projectTaxationApplyRecord/queryProjectTaxationApplyDetail");
        // Tax payment lists as type 13, and edit_num_this comes back as pay.
        assertEquals("4500", sent.get("pay").getAsString());
    }

    /** A worker opens the form as the money menu does (no extras), picks the project and the date. */
    private static <T extends Activity> T open(Class<T> screen) throws IOException {
        // The token is not kept here, so submit() logs in again to query the server.
        login("13800000003");
        T form = Robolectric.buildActivity(screen).setup().get();
        ViewGroup approvers = form.findViewById(R.id.add_check);
        // The approver rows in add_check arrive from the server, so the form is usable only once
        // at least one row exists.
        waitFor(() -> approvers.getChildCount() > 0);
        withText(form.getWindow().getDecorView(), "请选择项目").performClick();
        pick();
        ((TextView) form.findViewById(R.id.tv_date)).setText("2026-12-14");
        return form;
    }

    /** Opens each option picker and takes what it offers. */
    private static void choose(Activity form, int... pickers) {
        // Each picker is opened and answered in the order given, so a picker that depends on an
        // earlier choice must come after it in the list.
        for (int id : pickers) {
            form.findViewById(id).performClick();
            pick();
        }
    }

    /** Types into each field: id, text, id, text... */
    private static void type(Activity form, Object... fields) {
        // Arguments are read in pairs of Integer id and String text. An odd count makes fields[i +
        // 1] throw, and a wrong type makes the cast throw.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
    }

    /**
     * Picks each approver row's approver, submits, and answers what the server holds of the
     * worker's application, after checking it is listed as this kind of form.
     */
    private static JsonObject submit(Activity form, int kind, String detailPath) throws IOException {
        ViewGroup approvers = form.findViewById(R.id.add_check);
        // Every approver row must have its tv_per picked before tv_submit is clicked.
        for (int i = 0; i < approvers.getChildCount(); i++) {
            approvers.getChildAt(i).findViewById(R.id.tv_per).performClick();
            pick();
        }
        form.findViewById(R.id.tv_submit).performClick();
        // A finishing form is taken as a successful submit. If the form rejects the input, this
        // wait does not end normally.
        waitFor(form::isFinishing);

        String worker = login("13800000003");
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", worker, "tag", "2", "type", "8")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Row 0 of the worker's list (tag 2, type 8) is taken as the application just submitted,
        // and its type must equal the form's code.
        assertEquals(kind, row.get("type").getAsInt());
        return post(detailPath, worker, "applyId", row.get("applyId").getAsString()).getAsJsonObject("data");
    }
}
