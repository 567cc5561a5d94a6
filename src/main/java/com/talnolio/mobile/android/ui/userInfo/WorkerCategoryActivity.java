/*
 * Lets the user pick work categories from a list fetched from the server and returns the picks to
 * the caller. The launching intent's "code" extra sets the mode and is read in onResume: 200
 * allows one pick and hides tv_more, while 201 allows several. Each fetched category becomes a
 * clickable TextView in the flow layout. Clicks keep three things in step: the label's style, its
 * view tag and the selectedKinds list. Submit finishes with a result code equal to the mode and
 * the picks under "kinds", but only when at least one label is selected.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "工种",
        titleColor = R.color.black)
public class WorkerCategoryActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.skill_lable_bottom)
    FlowLayout skill_lable_bottom;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_more)
    TextView tv_more;

    private int selectedCount = 0;
    /**
     * Created only when the category list arrives, so it is null until then; finishWithKinds
     * checks for null before reading it.
     */
    private ArrayList<String> selectedKinds;
    /**
     * Either 200 or 201 from the launching intent; if the extra is absent it is 0, and submit then
     * finishes without setting a result.
     */
    private int mode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_worker_category);
        showLoading();
        ContractRequests.loadWorkCategories(new HttpCallback<List<WorkCateGoryBean>>() {
            @Override
            public void onNext(List<WorkCateGoryBean> workCateGoryBeans) {
                dialogDismiss();
                // The list is created fresh just before the labels are built, so the contains
                // check in addLabel finds nothing and every label starts unselected.
                selectedKinds = new ArrayList<>();
                // The flow layout is made visible only when at least one category came back; an
                // empty list leaves it as the layout file defines it.
                if (workCateGoryBeans.size() > 0) {
                    skill_lable_bottom.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < workCateGoryBeans.size(); i++) {
                    final String label = workCateGoryBeans.get(i).getDictName();
                    addLabel(label);

                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the loading dialog is closed; selectedKinds stays null and no
                // labels are added.
                dialogDismiss();
            }
        });
    }

    private void addLabel(final String label) {
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
        tv.setText(label);
        tv.setTextSize(16);
        tv.setTextColor(ColorUtils.getColor(R.color.color666666));
        // Horizontal padding is converted from dp, while the vertical 11 is passed as raw pixels.
        tv.setPadding(DensityUtils.dp2px(15), 11, DensityUtils.dp2px(15), 11);
        if (selectedKinds.contains(label)) {
            selectedCount++;
            // A tag equal to the label text is the marker onLabelClick uses to tell a selected
            // label from an unselected one.
            tv.setTag(label);
            tv.setBackgroundResource(R.drawable.shape_007dd5_solide);
            tv.setTextColor(ColorUtils.getColor(R.color.white));
        }
        tv.setOnClickListener((View v) -> onLabelClick(tv, v));

        skill_lable_bottom.addView(tv);
    }

    //200单选，201多选
    private void onLabelClick(final TextView tv, View v) {
        // In single mode every label is cleared first, so the tapped one always reaches the else
        // branch and becomes the only selection; tapping the selected label again keeps it
        // selected.
        if (mode == 200) {
            resetLabels();
        }
        selectedCount++;
        // Multi-select toggle: a tag equal to the text means the label is selected, so the tap
        // deselects it. For example, tapping a highlighted "A" removes "A" from selectedKinds and
        // clears its tag.
        if (tv.getTag()!=null && tv.getTag().toString().equals(tv.getText().toString())) {
            tv.setTag("");
            tv.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
            tv.setTextColor(ColorUtils.getColor(R.color.color666666));
            selectedKinds.remove(tv.getText().toString());
        } else {
            if (mode == 201) {
                selectedKinds.add(tv.getText().toString());
            }else {
                selectedKinds.clear();
                selectedKinds.add(tv.getText().toString());
            }
            // v is the clicked view, the same TextView as tv, so this stores the selection marker.
            v.setTag(tv.getText().toString());
            tv.setBackgroundResource(R.drawable.shape_007dd5_solide);
            tv.setTextColor(ColorUtils.getColor(R.color.white));
        }
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(obj -> finishWithKinds(obj), tv_submit);
    }

    private void finishWithKinds(Object obj) throws Exception {
        // With nothing selected, or before the categories have loaded, a submit tap does nothing
        // and the screen stays open.
        if (selectedKinds != null && selectedKinds.size() > 0) {
            if (mode == 200) {
                setResult(200, new Intent().putStringArrayListExtra("kinds", selectedKinds));
            }else if (mode == 201) {
                setResult(201, new Intent().putStringArrayListExtra("kinds", selectedKinds));
            }

            finish();
        }
    }

    /**
     * Resets the style and tag on every child; the cast relies on the flow layout holding only the
     * TextViews added by addLabel.
     */
    private void resetLabels() {
        for (int i = 0; i < skill_lable_bottom.getChildCount(); i++) {
            TextView textView = (TextView) skill_lable_bottom.getChildAt(i);
            textView.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
            textView.setTextColor(ColorUtils.getColor(R.color.color666666));
            textView.setTag("");
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Mode is read each time the screen resumes, which happens before the user can tap any
        // label.
        mode = getIntent().getIntExtra("code",0);
        if (mode == 200) {
            tv_more.setVisibility(View.GONE);
        }else {
            tv_more.setVisibility(View.VISIBLE);
        }
    }
}
