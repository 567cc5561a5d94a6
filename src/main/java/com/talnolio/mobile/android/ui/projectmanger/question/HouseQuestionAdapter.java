/*
 * Renders house questions in one of two modes picked by viewType. Mode 0 shows the assignee,
 * update time and an edit button; any other value shows the checker and check time and hides the
 * button. Edit taps go through the base adapter's child-click path, so the screen that owns this
 * adapter receives them with the row position.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class HouseQuestionAdapter extends BaseRecyclerAdapter<HouseQuestionBean> {

    public HouseQuestionAdapter(Context context, RecyclerItemDelegate<HouseQuestionBean> dataSupport) {
        super(context, dataSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseQuestionBean houseQuestionBean, int position) {

        // Floor, floor number and house name are joined with hyphens, e.g. "3", "2", "301" gives
        // "3-2-301".
        holder.setText(R.id.tv_location, houseQuestionBean.getFloorName() + "-" + houseQuestionBean.getFloorNumName() + "-" + houseQuestionBean.getHouseName());
        holder.setText(R.id.tv_content, houseQuestionBean.getContent());
        holder.setChildClickListener(R.id.image_edit, (view -> {
            onEditClick(position, view);
        }));
        // viewType is read on every bind, so rows already on screen only change mode after the
        // list is refreshed following setViewType.
        if (viewType == 0) {
            holder.setText(R.id.tv_name, "执行人：" + houseQuestionBean.getFixUserName());
            holder.setText(R.id.tv_time, houseQuestionBean.getUpdateTime());
            holder.setVisibility(R.id.image_edit, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_name, "核验人：" + houseQuestionBean.getCheckUserName());
            holder.setText(R.id.tv_time, houseQuestionBean.getCheckTime());
            holder.setVisibility(R.id.image_edit, View.GONE);
        }
    }


    private void onEditClick(int position, View view) {
        onChildClick(position, view);
    }

    /**
     * Defaults to 0, so the assignee mode is used until setViewType is called.
     */
    private int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
