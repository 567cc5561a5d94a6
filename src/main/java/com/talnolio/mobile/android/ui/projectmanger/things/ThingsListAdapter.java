/*
 * Binds the things of one request: supplies name, the count under a 数量 label and the user under a
 * 使用人 label, with no click handling.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ThingsBackBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * The things of one lending, return or damage request under review.
 */
public class ThingsListAdapter extends BaseRecyclerAdapter<ThingsBackBean.ListDTO> {

    public ThingsListAdapter(Context context, RecyclerItemDelegate<ThingsBackBean.ListDTO> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, ThingsBackBean.ListDTO item, int position) {
        holder.setText(R.id.tv_name, item.getSuppliesName());
        // The count is joined into the text, so a count of 3 reads 数量：3.
        holder.setText(R.id.tv_num, "数量：" + item.getCount());
        holder.setText(R.id.tv_user_name, "使用人：" + item.getUseUserName());
    }
}
