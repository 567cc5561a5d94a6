/*
 * Binds lent things: the name, the lent count with the count still to return, and the user. The
 * bottom row shows only when the adapter's type is 0, and the return and damage buttons both
 * report the row position and the tapped view to onChildClick.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TingsOrderBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * Lent things; rows of the type 0 tab (未还完) offer return (tv_send) and damage (tv_damage).
 */
public class ThingsOrderListAdapter extends BaseRecyclerAdapter<TingsOrderBean> {
    private final int type;

    public ThingsOrderListAdapter(int type, Context context, RecyclerItemDelegate<TingsOrderBean> delegate) {
        super(context, delegate);
        this.type = type;
    }

    @Override
    public void convert(CommonViewHolder holder, TingsOrderBean item, int position) {
        holder.setText(R.id.tv_name, item.getSuppliesName());
        // For 5 lent with 2 still to return, the text reads 领用数量：5  待归还：2.
        holder.setText(R.id.tv_num, "领用数量：" + item.getCount() + "  待归还：" + item.getDaiGuiHaiCount());
        holder.setText(R.id.tv_user_name, "使用人：" + item.getUseUserName());
        holder.setVisibility(R.id.layout_bottom, type == 0 ? View.VISIBLE : View.GONE);
        // Both buttons use the same callback with the same position, so the screen tells them
        // apart by the view's id.
        holder.setChildClickListener(R.id.tv_send, v -> onChildClick(position, v));
        holder.setChildClickListener(R.id.tv_damage, v -> onChildClick(position, v));
    }
}
