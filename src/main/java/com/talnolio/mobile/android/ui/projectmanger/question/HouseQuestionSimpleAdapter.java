/*
 * Binds house-question items into simple rows that hold only the dash-joined location and, as the
 * title, the question content; this adapter sets no click listeners.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * 项目管理--房屋问题adapter
 */
public class HouseQuestionSimpleAdapter extends BaseRecyclerAdapter<HouseQuestionBean> {
    private int viewType;

    public HouseQuestionSimpleAdapter(Context context, RecyclerItemDelegate<HouseQuestionBean> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseQuestionBean item, final int position) {
        // Joins the floor, floor-number and house names with dashes, so parts A, B and C show as
        // "A-B-C".
        holder.setText(R.id.tv_location, item.getFloorName() + "-" + item.getFloorNumName() + "-" + item.getHouseName());
        holder.setText(R.id.tv_title, item.getContent());
    }

}
