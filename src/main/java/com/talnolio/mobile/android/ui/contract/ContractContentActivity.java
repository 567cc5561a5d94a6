/*
 * Edits one process row of a contract attachment and returns it to the caller. initView fills the
 * form from a ContractExcelBean in the intent when one is present. On submit, seven fields must be
 * non-empty, with remark optional. A new bean is built from all eight inputs and sent back with
 * result code 100. The caller's po extra is included only when the screen was opened with a bean.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ContractExcelBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

/**
 * 文件工序内容填写
 */
@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleText = "附件工序",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class ContractContentActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_name_info)
    EditText editNameInfo;
    @BindView(R.id.edit_num)
    EditText editNum;

    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_money)
    EditText editMoney;

    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.edit_rule)
    EditText editRule;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String userId;

    /**
     * Bean passed in through the intent, or null when there was no bean extra; whether it is null
     * decides whether po is sent back.
     */
    private ContractExcelBean excelBean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::submitContract, tvSubmit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contract_content);

        userId = getIntent().getStringExtra("userId");
        // getSerializableExtra returns null when there is no bean extra, and casting null does not
        // fail, so the form stays empty.
        excelBean = (ContractExcelBean) getIntent().getSerializableExtra("bean");
        if (excelBean != null) {
            editName.setText(excelBean.getProcessName());
            editNameInfo.setText(excelBean.getProcessDesc());
            editNum.setText(excelBean.getProcessNum());
            editUnit.setText(excelBean.getProcessUnit());
            editPrice.setText(excelBean.getProcessPrice());
            editMoney.setText(excelBean.getProcessMoney());
            editRemark.setText(excelBean.getRemark());
            editRule.setText(excelBean.getProcessRule());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation bar and status bar setup is reapplied each time
        // the screen returns to the front.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Bound by id like the other fields, even though it is declared after onResume.
     */
    @BindView(R.id.edit_unit)
    EditText editUnit;

    private void submitContract(Object o) throws Exception {
        // editRemark is left out of the check, so remark may be empty while every other input
        // needs text; for example, a form with everything filled except remark returns a bean
        // whose remark is an empty string.
        if (areAllFieldsFilled(editName, editNameInfo, editNum, editPrice, editMoney, editUnit, editRule)) {
            Intent intent = new Intent();
            ContractExcelBean bean = new ContractExcelBean();
            bean.setProcessName(editName.getText().toString());
            bean.setProcessDesc(editNameInfo.getText().toString());
            bean.setProcessNum(editNum.getText().toString());
            bean.setProcessUnit(editUnit.getText().toString());
            bean.setProcessPrice(editPrice.getText().toString());
            bean.setProcessMoney(editMoney.getText().toString());
            bean.setRemark(editRemark.getText().toString());
            bean.setProcessRule(editRule.getText().toString());
            // The caller's po extra is sent back only when a bean was passed in.
            if(excelBean != null){
                intent.putExtra("po", getIntent().getStringExtra("po"));
            }
            intent.putExtra("bean", bean);

            // The caller must check for result code 100; the new bean travels under the same bean
            // key it was sent with.
            setResult(100, intent);
            finish();
        } else {
            ToastUtils.show("请完善所有信息");
        }
    }

    /**
     * Returns false at the first field whose text is empty, and true when every field has text or
     * when no fields are passed.
     */
    private boolean areAllFieldsFilled(EditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText().toString())) {
                return false;
            }
        }
        return true;
    }
}
