/*
 * Shows a house's check items as tappable tags and returns the chosen ones to the caller. On start
 * it reads constructId and houseId from the intent, fetches the check dictionary, splits it on
 * commas and adds one tag per entry to a flow layout. The "code" extra, read into entryCode on
 * resume, selects single choice when it is 200 and multiple choice for any other value. Taps
 * update selectedLabels, and the submit button joins that list into one string and finishes with a
 * result code that matches the mode.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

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
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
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

@NavigationBarConfig(backgroundColor = R.color.white,
        titleText = "检测项",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class ProduceLayoutActivity extends BaseActivity {


    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.skill_lable_bottom)
    FlowLayout skill_lable_bottom;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Both IDs come from the launching intent and are sent to loadHouseProduce.
     */
    String constructId;
    String houseId;
    //tag计数
    private int selectedCount = 0;
    /**
     * Created only when the dictionary response arrives, so it is null until then; each entry is
     * the exact text of a selected tag.
     */
    private ArrayList<String> selectedLabels;

    /**
     * Builds one wrap-content TextView tag and appends it to the flow layout. A text already in
     * selectedLabels starts highlighted and gets its own text as view tag, which is how
     * onLabelClick recognises it as selected. selectedLabels must be non-null when this runs.
     */
    private void addLabel(final String text) {
        final TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(ColorUtils.getColor(R.color.color666666));
        // The horizontal padding is converted from 15dp, but the vertical 11 is applied as raw
        // pixels.
        textView.setPadding(DensityUtils.dp2px(15), 11, DensityUtils.dp2px(15), 11);
        if (selectedLabels.contains(text)) {
            selectedCount++;
            textView.setTag(text);
            textView.setBackgroundResource(R.drawable.shape_007dd5_solide);
            textView.setTextColor(ColorUtils.getColor(R.color.white));
        }
        textView.setOnClickListener(v -> {

            onLabelClick(textView, v);
        });

        skill_lable_bottom.addView(textView);
    }


    /**
     * Toggles one tag. A tag counts as selected when its view tag equals its text. Selecting turns
     * it blue with white text and adds the text to selectedLabels; deselecting restores the grey
     * style and removes the text.
     */
    private void onLabelClick(TextView textView, View v) {


        // In single-choice mode every tag is cleared first, the tapped one included, so its view
        // tag no longer matches its text and the tap always takes the select branch; a tap
        // therefore picks that item and cannot leave the choice empty.
        if (entryCode == 200)
            resetLabels();
        selectedCount++;
        if (textView.getTag() != null && textView.getTag().toString().equals(textView.getText().toString())) {
            textView.setTag("");
            textView.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
            textView.setTextColor(ColorUtils.getColor(R.color.color666666));
            selectedLabels.remove(textView.getText().toString());
        } else {

            if (entryCode == 200) {
                // Single choice keeps exactly the tapped text, while multiple choice appends it to
                // the texts already chosen.
                selectedLabels.clear();
                selectedLabels.add(textView.getText().toString());
            } else {
                selectedLabels.add(textView.getText().toString());
            }
            // v is the clicked TextView itself, so this sets the same tag that the next tap on it
            // tests.
            v.setTag(textView.getText().toString());
            textView.setBackgroundResource(R.drawable.shape_007dd5_solide);
            textView.setTextColor(ColorUtils.getColor(R.color.white));


        }
    }

    /**
     * Does nothing while the list is null or empty, so the screen stays open until a tag is
     * chosen. Otherwise each text is followed by a comma, so ["A", "B"] becomes "A,B,". The result
     * code echoes the mode: 200 for single choice and 201 for any other.
     */
    private void submit(Object object) throws Exception {

        if (selectedLabels != null && selectedLabels.size() > 0) {
            String kinds = "";
            for (int i = 0; i < selectedLabels.size(); i++) {
                kinds += selectedLabels.get(i) + ",";
            }
            if (entryCode == 200) {
                setResult(200, new Intent().putExtra("kinds", kinds));
            } else {
                setResult(201, new Intent().putExtra("kinds", kinds));
            }
            finish();
        }

    }

    /**
     * Returns every child of the flow layout to the unselected style and clears its view tag. Each
     * child is cast to TextView, so the layout must hold only tags made by addLabel.
     * selectedLabels is left as it is.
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
    protected void initListener() {

        // Routes submit-button clicks through RxClickUtils to submit; the click object that submit
        // receives is not read.
        RxClickUtils.bindClicks(this::submit, tv_submit);

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_worker_category);
        tv_type.setText("检测项");
        constructId = getIntent().getStringExtra("constructId");
        houseId = getIntent().getStringExtra("houseId");
        showLoading();
        // The loading dialog is dismissed on both success and error; on error no tags are added.
        ProjectApi.loadHouseProduce(houseId, constructId, new HttpCallback<HouseProduceBean>() {
            @Override
            public void onNext(HouseProduceBean houseBeans) {
                dialogDismiss();
                selectedLabels = new ArrayList<>();

                // String.split never returns an empty array for a string, so the layout is shown
                // even for an empty dictionary, which yields one blank tag. Trailing separators
                // are dropped, so "a,b," gives two tags.
                String[] split = houseBeans.getHouseTypeConstruct().getConstructCheckDic().split(",");
                if (split.length > 0)
                    skill_lable_bottom.setVisibility(View.VISIBLE);
                for (String label : split) {
                    addLabel(label);
                }

            }

            @Override
            public void onError(int err, String errMsg) {
                dialogDismiss();

            }
        });


    }

    /**
     * Holds the caller's "code" extra, or 0 when it is absent; 200 means single choice.
     */
    private int entryCode;

    @Override
    protected void onResume() {
        super.onResume();

        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Read again from the same intent on every resume; the value 200 also hides tv_more.
        entryCode = getIntent().getIntExtra("code", 0);
        if (entryCode == 200) {
            tv_more.setVisibility(View.GONE);
        } else {
            tv_more.setVisibility(View.VISIBLE);
        }
    }


}
