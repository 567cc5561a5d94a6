/*
 * Shows each house's name in one text view per recycler row. The row layout comes from the
 * delegate that the caller passes in.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class HouseNameAdapter extends BaseRecyclerAdapter<HouseBean> {

    public HouseNameAdapter(Context context, RecyclerItemDelegate<HouseBean> multiTypeSupport) {
        super(context, multiTypeSupport);

    }


    @Override
    public void convert(CommonViewHolder holder, HouseBean item, int position) {
        // Only the name is bound, so any other views in the row keep whatever the layout inflated.
        holder.setText(R.id.tv_location,item.getHouseName());
    }
}
