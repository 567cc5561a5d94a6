/*
 * Lets the user enter a late-arrival or early-leave deduction rule with one start time, end time
 * and amount. The "type" extra, which defaults to 1, picks the title, the state label and the
 * result code: 101 for type 1 and 102 otherwise. A "bean" extra pre-fills the fields from its
 * first rule; unless "empty" is true, the bean also makes the fields read-only and hides submit.
 * Submit requires all three fields and returns them as the "start", "end" and "num" extras.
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
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工程管理--设置针对迟到早退的考勤规则
 */
@NavigationBarConfig(titleText = "", backgroundColor = R.color.white,
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class LateSignRuleActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit11)
    EditText edit11;
    @BindView(R.id.edit_num)
    EditText edit_num;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Read once in initView; 1 means late arrival and any other value means early leave.
     */
    private int type;
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(obj -> onSubmit(obj), tv_submit);
    }

    private void onSubmit(Object obj) throws Exception {
        // All three fields must be non-empty; otherwise a toast asks for complete input and the
        // screen stays open.
        if (!TextUtils.isEmpty(edit1.getText().toString()) && !TextUtils.isEmpty(edit11.getText().toString())
                && !TextUtils.isEmpty(edit_num.getText().toString())) {
            // Both paths put the same three extras and finish; type 1 gives result code 101 and
            // any other type gives 102.
            if (type == 1) {
                returnSignRuleWithType();
            } else {
                returnSignRule();
            }
        } else {
            ToastUtils.show("请输入完整信息");
        }
    }

    /**
     * Picks the result code from type; for example, type 2 gives code 102 with the three field
     * texts as extras.
     */
    private void returnSignRule() {
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("start", edit1.getText().toString());
            intent.putExtra("end", edit11.getText().toString());
            intent.putExtra("num", edit_num.getText().toString());

            setResult(101, intent);

            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("start", edit1.getText().toString());
            intent.putExtra("end", edit11.getText().toString());
            intent.putExtra("num", edit_num.getText().toString());

            setResult(102, intent);

            finish();
        }
    }

    /**
     * Wraps the three field texts in a one-element "data" array, for example
     * {"data":[{"startTime":"08:00","endTime":"09:00","money":"10"}]}.
     */
    private String buildJsonData() {
        JSONObject jsonData = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startTime", edit1.getText().toString());
            jsonObject.put("endTime", edit11.getText().toString());
            jsonObject.put("money", edit_num.getText().toString());
            jsonArray.put(jsonObject);
            jsonData.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData.toString();
    }

    /**
     * Puts the same extras as returnSignRule, with code 101 for type 1 and 102 otherwise.
     */
    private void returnSignRuleWithType() {
        Intent intent = new Intent();
        intent.putExtra("start", edit1.getText().toString());
        intent.putExtra("end", edit11.getText().toString());
        intent.putExtra("num", edit_num.getText().toString());

        if (type == 1) {
            setResult(101, intent);
        } else {
            setResult(102, intent);
        }
        finish();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_late_sign_rule);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Defaults to 1, so a caller that passes no type gets the late-arrival screen.
        type = getIntent().getIntExtra("type", 1);

        //初始化view
        if (type == 1) {
            navigationbar.setTitle("迟到扣款规则");
        } else {
            navigationbar.setTitle("早退扣款规则");
            // Only early-leave mode changes the state label; type 1 keeps the layout's own text.
            tv_state.setText("早退");
        }
        JsonSignBean signBean = (JsonSignBean) getIntent().getSerializableExtra("bean");
        // Without a bean, the screen stays editable whatever the "empty" extra says.
        if (signBean == null)
            return;
        if (signBean.getData() != null && signBean.getData().size() > 0) {
            // The "" + prefix turns a null value into the text "null".
            edit_num.setText("" + signBean.getData().get(0).getMoney());
            edit1.setText("" + signBean.getData().get(0).getStartTime());
            edit11.setText("" + signBean.getData().get(0).getEndTime());
        }
        // This check runs after pre-filling and only when a bean is present.
        if (!getIntent().getBooleanExtra("empty", false)) {
            disableEditing(edit1);
            disableEditing(edit11);
            disableEditing(edit_num);
            tv_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Only the passed view is changed.
     */
    private void disableEditing(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
