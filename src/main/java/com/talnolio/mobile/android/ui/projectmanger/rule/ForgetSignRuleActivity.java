/*
 * Lets the user enter a missed-punch deduction rule as a start time, an end time and an amount,
 * and returns it to the caller as JSON. If launched with a "bean" extra and without a true "empty"
 * extra, the screen becomes view-only: the fields lose focus and the submit button is hidden. The
 * first rule in the bean pre-fills the first row. On submit, buildJsonData fills the shared
 * jsonData field, which goes into the result intent under "json" with result code 103.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.JsonSignBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工程管理--设置针对打卡异常的考勤规则
 */
@NavigationBarConfig(titleText = "漏卡扣款规则", backgroundColor = R.color.white,
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class ForgetSignRuleActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit11)
    EditText edit11;
    @BindView(R.id.edit_num1)
    EditText editNum1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit22)
    EditText edit22;
    @BindView(R.id.edit_num2)
    EditText editNum2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit33)
    EditText edit33;
    @BindView(R.id.edit_num3)
    EditText editNum3;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * This object is reused across submits, and each build replaces its "data" key, so older
     * arrays do not pile up.
     */
    JSONObject jsonData = new JSONObject();

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(obj -> onSubmit(obj), tvSubmit);
    }

    /**
     * The JSON is built before finishing so the result intent carries it. Nothing is validated
     * here, so blank fields give an empty data array instead of an error message.
     */
    private void onSubmit(Object obj) throws Exception {
        Intent intent = new Intent();
        buildJsonData();
        intent.putExtra("json", jsonData.toString());
        setResult(103, intent);
        finish();
    }

    private String buildJsonData() {
        JSONObject jsonObject = null;
        JSONArray jsonArray = new JSONArray();
        try {
            // Only the first row is read, and only when all three of its fields are non-empty;
            // otherwise "data" becomes []. For example, start "09:00", end "10:00" and money "20"
            // give {"data":[{"startTime":"09:00","endTime":"10:00","money":"20"}]}.
            if (!TextUtils.isEmpty(edit1.getText().toString()) && !TextUtils.isEmpty(edit11.getText().toString())
                    && !TextUtils.isEmpty(editNum1.getText().toString())) {
                jsonObject = new JSONObject();
                jsonObject.put("startTime", edit1.getText().toString());
                jsonObject.put("endTime", edit11.getText().toString());
                jsonObject.put("money", editNum1.getText().toString());
                jsonArray.put(jsonObject);
            }
            jsonData.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData.toString();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_sign_rule);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        JsonSignBean signBean = (JsonSignBean) getIntent().getSerializableExtra("bean");
        // The "empty" flag defaults to false, so any bean passed without it makes the screen
        // view-only.
        if (signBean != null && !getIntent().getBooleanExtra("empty", false)) {
            disableEditing(edit1);
            disableEditing(edit11);
            disableEditing(editNum1);
            disableEditing(edit2);
            disableEditing(edit22);
            disableEditing(editNum2);
            disableEditing(edit3);
            disableEditing(edit33);
            disableEditing(editNum3);
            tvSubmit.setVisibility(View.GONE);
        }
        // Returns early when there is nothing to pre-fill; the view-only state set above still
        // applies.
        if (signBean == null || signBean.getData() == null || signBean.getData().size() <= 0)
            return;
        // Only index 0 is copied into the first row, and later rules are skipped; the "" + prefix
        // turns a null value into the text "null".
        for (int i = 0; i < signBean.getData().size(); i++) {
            if (i == 0) {
                edit1.setText("" + signBean.getData().get(0).getStartTime());
                editNum1.setText("" + signBean.getData().get(0).getMoney());
                edit11.setText("" + signBean.getData().get(0).getEndTime());
            }
        }
    }
    /**
     * Clearing both focus flags blocks typing and the keyboard while the text stays visible.
     */
    private void disableEditing(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
