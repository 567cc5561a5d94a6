/*
 * A summary row for one piece of work. The constructor stores the location, content and task
 * count, and bind writes them into the row, with the count after a task-amount label, and makes
 * the more marker visible.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.util.AttributeSet;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;

public class WorkCheckLayout extends CommonWidgetLayout {

    private String content;
    private String taskCount;
    private String location;

    public WorkCheckLayout(Context context, String location, String content, String taskCount) {
        super(context);
        this.content = content;
        this.taskCount = taskCount;
        this.location = location;
    }

    public WorkCheckLayout bind() {
        holder.setText(R.id.tv_content, content);
        holder.setText(R.id.tv_num, "任务量: "+taskCount);
        holder.setText(R.id.tv_location, location);
        holder.setVisible(R.id.tv_more, true);
        return this;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
    }

    @Override
    protected int getlyout() {
        return R.layout.item_layout_work_check;
    }
}
