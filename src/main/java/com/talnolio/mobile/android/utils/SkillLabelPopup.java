/*
 * Popup that shows skill names as tappable labels in a flow layout below an anchor and reports the
 * chosen skill on submit. setSkillLabels builds one label per category bean. Tapping a label goes
 * through toggleLabelSelection, which keeps at most one label selected by resetting every label
 * before selecting a new one. selectedSkills, each label's tag and its colors are kept in step: a
 * selected label has its own text as its tag, an unselected one has an empty tag. Submit hands the
 * list to the listener and then clears everything.
 */
package com.talnolio.mobile.android.utils;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnodor.martian.mvp.MartianActivity;
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillLabelPopup extends BasePopupWindow {

    private FlowLayout skillLabelLayout;
    private String skillLabelTitle;
    private String skillLabelHint;
    /**
     * Created by setSkillLabels, which must run before any label is tapped or submit is pressed;
     * it holds at most one name.
     */
    private List<String> selectedSkills; // 存储选中的技能
    public SkillLabelPopup.OnSkillSelectedListener onSkillSelectedListener;
    TextView submitButton;

    public SkillLabelPopup(MartianActivity activity) {
        super(activity);
    }

    private void addSkillLabel(final String skillName) {
        TextView skillLabelView = new TextView(activity);
        skillLabelView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        skillLabelView.setGravity(Gravity.CENTER);
        skillLabelView.setBackgroundResource(R.drawable.shape_f8f8f8_solide);

        skillLabelView.setText(skillName);
        skillLabelView.setTextSize(15);
        skillLabelView.setTextColor(ColorUtils.getColor(R.color.color666666));
        // Horizontal padding is 12dp converted to pixels, while the top 9 and bottom 11 are raw
        // pixels.
        skillLabelView.setPadding(DensityUtils.dp2px(12f),
            9, DensityUtils.dp2px(12f), 11);
        // 如果初始化技能包含在选中列表，设置为选中状态
        if (selectedSkills.contains(skillName)) {
            skillLabelView.setTag(skillName);
            skillLabelView.setBackgroundResource(R.drawable.shape_007dd5_solide);
            skillLabelView.setTextColor(ColorUtils.getColor(R.color.white));
        }
        // 添加点击事件
        skillLabelView.setOnClickListener(v -> toggleLabelSelection(skillLabelView, v));

        skillLabelLayout.addView(skillLabelView);
    }


    /**
     * 切换技能选择状态
     */
    private void toggleLabelSelection(final TextView skillLabelView, View clickedSkillView) {
        // A label counts as selected only when its tag equals its current text; a null tag (never
        // touched) or an empty tag means unselected.
        if (skillLabelView.getTag() != null && skillLabelView.getTag().toString().equals(skillLabelView.getText().toString())) {
            // 已选中，切换为未选中
            skillLabelView.setTag("");
            skillLabelView.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
            skillLabelView.setTextColor(ColorUtils.getColor(R.color.color666666));
            selectedSkills.remove(skillLabelView.getText().toString()); // 从选中列表中移除
        } else {
            // 未选中，切换为选中
            resetLabelSelection();
            selectedSkills.add(skillLabelView.getText().toString()); // 添加到选中列表
            // clickedSkillView is the clicked label itself, so this tag marks the same view that
            // is recolored below.
            clickedSkillView.setTag(skillLabelView.getText().toString());
            skillLabelView.setBackgroundResource(R.drawable.shape_007dd5_solide);
            skillLabelView.setTextColor(ColorUtils.getColor(R.color.white));

        }
    }

    /**
     * 重置所有技能选择状态
     */
    private void resetLabelSelection() {
        selectedSkills.clear(); // 清空选中列表

        for (int i = 0; i < skillLabelLayout.getChildCount(); i++) {
            TextView skillLabelView = (TextView) skillLabelLayout.getChildAt(i);
            skillLabelView.setBackgroundResource(R.drawable.shape_f8f8f8_solide); // 恢复默认背景
            skillLabelView.setTextColor(ColorUtils.getColor(R.color.color666666)); // 恢复默认文字颜色
            skillLabelView.setTag("");
        }
    }

    @Override
    protected void initViews() {
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        skillLabelLayout = (FlowLayout) viewHolder.findView(R.id.skill_lable_bottom);
        submitButton = (TextView) viewHolder.findView(R.id.tv_submit);

        // 设置提交按钮的点击事件
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用接口方法，传递所有选中的技能
                onSkillSelectedListener.onSkillsSubmitted(selectedSkills);
                resetLabelSelection();
            }

        });

    }


    public void setSkillLabels(List<WorkCateGoryBean> workCateGoryBeans) {
        // Each call starts a fresh empty list. Views already in the flow layout are kept, so
        // another call adds labels after the earlier ones.
        selectedSkills = new ArrayList<>();
        for (int i = 0; i < workCateGoryBeans.size(); i++) {
            addSkillLabel(workCateGoryBeans.get(i).getDictName());
        }
    }

    /**
     * 定义一个接口，用于通知技能选择结果
     */
    public interface OnSkillSelectedListener {
        void onSkillChanged(String oldSkill, String newSkill);

        void onSkillsSubmitted(List<String> selectedSkills);
    }

    // 设置回调
    public void setOnSkillSelectedListener(SkillLabelPopup.OnSkillSelectedListener listener) {
        this.onSkillSelectedListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);

            // From API 24, the height is fixed to the space from the anchor's visible bottom to
            // the screen bottom. For a 2000-pixel-high display and an anchor ending at 300, the
            // popup is 1700 pixels tall. Older versions keep the base height.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }

        super.showAsDropDown(anchor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_skill_pop;
    }
}
