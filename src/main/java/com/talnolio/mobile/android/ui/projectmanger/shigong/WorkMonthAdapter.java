/*
 * Binds one WorkMonthBean per row to a recycler list that shows a date, a reply icon and three
 * task-tag icons. Each tag icon is image_task_add when its flag is zero, and image_task_row for
 * any other value. Tapping the reply icon opens ReplyDayWorkEditActivity for that row's id in
 * manager mode. Taps on layout1 to layout3 are handed to the base class's onChildClick along with
 * the bound position.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkMonthBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ActivityUtils;

public class WorkMonthAdapter extends BaseRecyclerAdapter<WorkMonthBean> {

    private String projectId;
    private String projectName;
    private int type;

    public WorkMonthAdapter(Context context, RecyclerItemDelegate<WorkMonthBean> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, final WorkMonthBean t, int position) {

        // Only the exact value 1 shows the reply icon; 0 or any other value hides it.
        if (t.getIsAnswer() == 1) {
            holder.setVisibility(R.id.image_reply, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.image_reply, View.GONE);
        }

        // Tag1 follows isHaveTask, tag2 follows isConstructTask and tag3 follows
        // isHaveOverTimeTask. Both branches set an image so that a recycled row never keeps the
        // previous item's icon.
        if (t.getIsHaveTask()==0){
            holder.setImageResource(R.id.image_task_tag1, R.drawable.image_task_add);
        }else{
            holder.setImageResource(R.id.image_task_tag1, R.drawable.image_task_row);
        }

        if (t.getIsConstructTask()==0){
            holder.setImageResource(R.id.image_task_tag2, R.drawable.image_task_add);
        }else{
            holder.setImageResource(R.id.image_task_tag2, R.drawable.image_task_row);
        }

        if (t.getIsHaveOverTimeTask()==0){
            holder.setImageResource(R.id.image_task_tag3, R.drawable.image_task_add);
        }else{
            holder.setImageResource(R.id.image_task_tag3, R.drawable.image_task_row);
        }

        // The row bean is captured as final, so the extras are read from the row that was bound
        // here.
        holder.setChildClickListener(R.id.image_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ReplyDayWorkEditActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The id is joined with "" so that it is sent as a String extra. The task
                        // list is passed explicitly as null.
                        intent.putExtra("id", t.getId()+"");
                        intent.putExtra("fromManager", true);
                        intent.putExtra("nickName", t.getNickName());
                        intent.putParcelableArrayListExtra("task",null);
                    }
                });
            }
        });

        holder.setText(R.id.tv_date, t.getDate());
        // Each lambda captures the position at bind time and passes it on together with the tapped
        // view.
        holder.setChildClickListener(R.id.layout1, view -> handleLayout1Click(position, view));
        holder.setChildClickListener(R.id.layout2, v -> handleLayout2Click(position, v));
        holder.setChildClickListener(R.id.layout3, v -> handleLayout3Click(position, v));
    }

    public void setProjectInfo(String projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * All three handlers do the same thing, forwarding the position and view unchanged to
     * onChildClick.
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
