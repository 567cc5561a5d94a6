/*
 * Binds house-question items into list rows, showing the content and a dash-joined location. A
 * mode flag decides the rest of the row: mode 0 shows the fix user name, the update time and a
 * visible edit icon; any other mode shows the check user name, the check time and a hidden edit
 * icon. A tap on the edit icon goes to the base adapter's child-click handling with the row
 * position.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * 项目管理--房屋问题adapter
 */
public class HouseQuestionAdapter2 extends BaseRecyclerAdapter<HouseQuestionBean> {
    /**
     * Mode 0 selects the fix-user layout; any other value selects the check-user layout.
     */
    private int viewType;

    public HouseQuestionAdapter2(int viewType, Context context, RecyclerItemDelegate<HouseQuestionBean> delegate) {
        super(context, delegate);
        this.viewType = viewType;
    }

    private void onEditClicked(int pos, View view) {
        onChildClick(pos, view);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseQuestionBean item, final int position) {
        holder.setText(R.id.tv_content, item.getContent());
        // Joins three name parts with dashes, so parts A, B and C show as "A-B-C".
        holder.setText(R.id.tv_location, item.getFloorName() + "-" + item.getFloorNumName() + "-" + item.getHouseName());
        holder.setChildClickListener(R.id.image_edit, v -> {
            onEditClicked(position, v);
        });
        if (viewType == 0) {
            holder.setText(R.id.tv_name, "执行人：" + item.getFixUserName());
            holder.setText(R.id.tv_time, item.getUpdateTime());
            holder.setVisibility(R.id.image_edit, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_name, "核验人：" + item.getCheckUserName());
            holder.setText(R.id.tv_time, item.getCheckTime());
            holder.setVisibility(R.id.image_edit, View.GONE);
        }
    }

    /**
     * Takes effect only for rows bound after the change, because convert reads the mode at bind
     * time; rows already on screen keep the old mode until they are rebound.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
