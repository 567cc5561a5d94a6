/*
 * Lists the construction items of a house, showing each item's name and an action button. The
 * button's visibility depends on the item's status. Taps on the button go through onDoClick to the
 * base adapter's child-click callback with the row position, so the host screen decides what the
 * action does.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class HouseProduceAdapter extends BaseRecyclerAdapter<HouseProduceBean> {


    private int type;
    public HouseProduceAdapter(Context context, RecyclerItemDelegate<HouseProduceBean> multiTypeSupport) {
        super(context, multiTypeSupport);

    }

    // forwards the click to the registered child click listener
    private void onDoClick(final int position, View view){
        onChildClick(position, view);

    }

    @Override
    public void convert(CommonViewHolder holder, HouseProduceBean item, int position) {

        // Status 0 and status 5 hide the action, and every other status shows it. Both branches
        // are needed because recycled rows keep their last visibility.
        if(item.getStatus()==0||item.getStatus()==5){
            holder.setVisibility(R.id.tv_do, View.GONE);

        }else {
            holder.setVisibility(R.id.tv_do, View.VISIBLE);

        }
        holder.setText(R.id.tv_name, item.getConstructName());
        // A new listener is set on every bind, and it reports the position given to this bind.
        holder.setChildClickListener(R.id.tv_do, view -> {
            onDoClick(position, view);

        });

    }


    public void setType(int type) {
        this.type = type;
    }
}
