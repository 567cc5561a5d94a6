/*
 * Binds one WorkMonthBean per row, like WorkMonthAdapter, but marks the three task kinds with
 * coloured text chips instead of icons. A flag of zero gives grey text (color333333) on the eeeeee
 * shape. Any other value gives blue text (color007dd5) on the e5f5ff shape. classType is fixed at
 * construction and decides whether layout_class is shown. Reply taps open ReplyDayWorkEditActivity
 * in manager mode, and taps on layout1 to layout3 go to the base class's onChildClick with the
 * bound position.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkMonthBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;

public class WorkMonthClassAdapter extends BaseRecyclerAdapter<WorkMonthBean> {

    private String projectId;
    private String projectName;
    private int type;
    /**
     * Read in every bind. Only the value 1 shows layout_class.
     */
    private int classType;

    /**
     * classType comes first and is kept for the adapter's lifetime; no setter changes it.
     */
    public WorkMonthClassAdapter(int classType, Context context, RecyclerItemDelegate<WorkMonthBean> delegate) {
        super(context, delegate);
        this.classType = classType;
    }

    @Override
    public void convert(CommonViewHolder holder, final WorkMonthBean t, int position) {

        // Only the exact value 1 shows the reply icon.
        if (t.getIsAnswer() == 1) {
            holder.setVisibility(R.id.image_reply, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.image_reply, View.GONE);
        }
        // Set in both branches so that recycled rows do not keep an old visibility.
        if (classType==1){
            holder.setVisibility(R.id.layout_class, View.VISIBLE);
        }else{
            holder.setVisibility(R.id.layout_class,View.GONE);
        }
        // findView returns the type it is assigned to, so the layout must hold TextViews under
        // these ids.
        TextView title3View = holder.findView(R.id.title3);
        TextView title2View = holder.findView(R.id.title2);
        TextView title1View = holder.findView(R.id.title1);
        // title1 follows isHaveTask. Example: isHaveTask 0 gives grey text on the eeeeee shape; 1
        // or 2 give blue text on the e5f5ff shape.
        if (t.getIsHaveTask() == 0) {
            title1View.setTextColor(ColorUtils.getColor(R.color.color333333));
            title1View.setBackground(ColorUtils.getDrawable(R.drawable.shape_eeeeee_solide_5));
        } else {
            title1View.setTextColor(ColorUtils.getColor(R.color.color007dd5));
            title1View.setBackground(ColorUtils.getDrawable(R.drawable.shape_solide_e5f5ff_5));
        }
        // The chip order does not match the getter order: title3 follows isConstructTask, and
        // title2 (below) follows isHaveOverTimeTask.
        if (t.getIsConstructTask() == 0) {
            title3View.setTextColor(ColorUtils.getColor(R.color.color333333));
            title3View.setBackground(ColorUtils.getDrawable(R.drawable.shape_eeeeee_solide_5));
        } else {
            title3View.setTextColor(ColorUtils.getColor(R.color.color007dd5));
            title3View.setBackground(ColorUtils.getDrawable(R.drawable.shape_solide_e5f5ff_5));
        }
        if (t.getIsHaveOverTimeTask() == 0) {
            title2View.setTextColor(ColorUtils.getColor(R.color.color333333));
            title2View.setBackground(ColorUtils.getDrawable(R.drawable.shape_eeeeee_solide_5));
        } else {
            title2View.setTextColor(ColorUtils.getColor(R.color.color007dd5));
            title2View.setBackground(ColorUtils.getDrawable(R.drawable.shape_solide_e5f5ff_5));
        }


        // The bean captured here supplies the id, sent as a String, and the nickname. The task
        // list is passed as null.
        holder.setChildClickListener(R.id.image_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ReplyDayWorkEditActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id", t.getId() + "");
                        intent.putExtra("fromManager", true);
                        intent.putExtra("nickName", t.getNickName());
                        intent.putParcelableArrayListExtra("task", null);
                    }
                });
            }
        });

        holder.setText(R.id.tv_date, t.getDate());
        // Each lambda passes the bind-time position and the tapped view to the base class's
        // onChildClick.
        holder.setChildClickListener(R.id.layout1, view -> handleLayout1Click(position, view));
        holder.setChildClickListener(R.id.layout2, v -> handleLayout2Click(position, v));
        holder.setChildClickListener(R.id.layout3, v -> handleLayout3Click(position, v));
    }

    /**
     * Only stores the values; rows already bound are not refreshed.
     */
    public void setProjectInfo(String projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each of the three handlers forwards its arguments to onChildClick unchanged.
     */
    private void handleLayout1Click(int position, View v) {
        onChildClick(position, v);
    }

    private void handleLayout2Click(int position, View v) {
        onChildClick(position, v);
    }

    private void handleLayout3Click(int position, View v) {
        onChildClick(position, v);
    }


}
