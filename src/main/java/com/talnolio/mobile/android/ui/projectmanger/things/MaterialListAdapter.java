/*
 * Binds request rows: a label chosen by the request type, the apply id as the number, and a state
 * icon that shows on every tab except tab 1. The bottom action row is hidden on all tabs.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * Lending, return and damage requests of a project; tab 1 (pending) hides the state icon.
 */
public class MaterialListAdapter extends BaseRecyclerAdapter<MaterialBean> {
    /**
     * The tab this list belongs to, fixed when the adapter is built; only the value 1 hides the
     * state icon.
     */
    private final int id;

    public MaterialListAdapter(int id, Context context, RecyclerItemDelegate<MaterialBean> delegate) {
        super(context, delegate);
        this.id = id;
    }

    @Override
    public void convert(CommonViewHolder holder, MaterialBean item, int position) {
        // Type 2 maps to 归还申请, 3 to 报损申请, and any other value, 1 included, to 领用申请.
        String kind = item.getType() == 2 ? "归还申请" : item.getType() == 3 ? "报损申请" : "领用申请";
        holder.setText(R.id.tv_person, kind);
        holder.setText(R.id.tv_num, item.getApplyId());
        holder.setVisibility(R.id.image_state, id == 1 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.layout_bottom, View.GONE);
    }
}
