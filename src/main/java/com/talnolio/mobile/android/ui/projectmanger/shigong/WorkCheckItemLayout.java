/*
 * One acceptance row for a task. bind copies the task's content, its workload with unit, a
 * floor-floor number-house location, the unit price and the remaining acceptance figures into the
 * views, and preloads any completed amount into the number field. getEdit reads what the user
 * typed, and disableEdit makes the field display-only.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;

public class WorkCheckItemLayout extends CommonWidgetLayout {

    private String content;
    private String taskCount;
    private TextView titleView, loadView, limitView, unitView, priceUnitView, houseNameView;
    private DecimalEditText editNumView;
    private TaskListBean task;

    /**
     * This constructor leaves task null, so bind works only on rows built with the TaskListBean
     * constructor.
     */
    public WorkCheckItemLayout(Context context, String content, String taskCount) {
        super(context);
        this.content = content;
        this.taskCount = taskCount;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        titleView = holder.findView(R.id.tv_title1);
        loadView = holder.findView(R.id.tv_load1);
        unitView = holder.findView(R.id.tv_unit1);
        editNumView = holder.findView(R.id.edit_num1);
        houseNameView = holder.findView(R.id.tv_house_name);
        limitView = holder.findView(R.id.tv_limit);
        priceUnitView = holder.findView(R.id.tv_price_unit_user);
    }

    public WorkCheckItemLayout(Context context, TaskListBean task) {
        super(context);
        this.task = task;
    }

    public WorkCheckItemLayout bind() {
        titleView.setText(task.getWorkContent());
        loadView.setText("任务量：" + task.getWorkload() + task.getUnit());
        unitView.setText(task.getUnit());
        houseNameView.setText(task.getFloorName() + "-" + task.getFloorNumName() + "-" + task.getHouseName());
        // An empty completed amount is not written, so the field keeps the text or hint it already
        // has.
        if (!TextUtils.isEmpty(task.getCompleteAmount())) {
            editNumView.setText(task.getCompleteAmount());
        }
        // Shows remaining over total, so a limit of 3 and a count of 10 give 3/10.
        limitView.setText("验收余量：" + task.getConstructLimit() + "/" + task.getConstructNum());
        holder.setText(R.id.tv_price_unit_user, "单价: " + task.getPrice());
        return this;
    }

    /**
     * Turning off focus and clicks stops input but keeps the current value visible.
     */
    public void disableEdit() {
        editNumView.setFocusable(false);
        editNumView.setFocusableInTouchMode(false);
        editNumView.setClickable(false);
    }

    /**
     * This is the raw text, which is an empty string when nothing was entered.
     */
    public String getEdit() {
        return editNumView.getText().toString();
    }

    @Override
    protected int getlyout() {
        return R.layout.item_check_work;
    }
}
