/*
 * Binds FixTypeBean rows into list item views, and the integer type given at construction decides
 * which views are filled. Every type except 3 shows content and creation time, and type 0 also
 * shows a bottom bar with an agree button. Type 3 shows the address detail and the content as a
 * title. A tap on the agree button goes to the base adapter's onChildClick with the row position.
 */
package com.talnolio.mobile.android.ui.fix;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.FixTypeBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class FixTypeAdapter extends BaseRecyclerAdapter<FixTypeBean> {
    /**
     * Fixed once in the constructor; convert reads it on every bind to choose the view set and
     * whether the bottom bar is shown.
     */
    private int type;

    public FixTypeAdapter(final int type, Context context, RecyclerItemDelegate<FixTypeBean> delegate) {
        super(context, delegate);
        this.type = type;
    }

    @Override
    public void convert(CommonViewHolder holder, FixTypeBean item, final int position) {
        // Type 3 fills tv_location and tv_title and leaves the content, date and agree views
        // untouched.
        if (type != 3){
            holder.setText(R.id.tv_content,item.getContent());
            holder.setText(R.id.tv_date,item.getCreateTime());
            if (type == 0) {
                holder.setVisibility(R.id.layout_bottom, View.VISIBLE);
                // Status 1 hides the agree button; any other status value shows it.
                if (item.getStatus() == 1) {
                    holder.setVisibility(R.id.tv_agree, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_agree, View.VISIBLE);
                }
            } else {
                holder.setVisibility(R.id.layout_bottom, View.GONE);
            }
            // Set for every type except 3, even while the bottom bar is hidden. A click goes to
            // onChildClick with the row position.
            holder.setChildClickListener(R.id.tv_agree, v -> onAgreeClick(position,v));
        }else {
            holder.setText(R.id.tv_location,item.getAddressDetail());
            holder.setText(R.id.tv_title,item.getContent());
        }
    }

    /**
     * The position is the one captured when the row was bound.
     */
    private void onAgreeClick(final int position, View v) {
        onChildClick(position, v);
    }
}
