/*
 * Binds each HouseBean to a grid cell that shows its floor-number name and house name, and styles
 * the cell as selected or not from the bean's isSelect value.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Context;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ColorUtils;

public class HouseAdapter extends BaseRecyclerAdapter<HouseBean> {

    public HouseAdapter(Context context, RecyclerItemDelegate<HouseBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseBean item, int position) {

        // Joins the two names with a hyphen, so floorNumName "3" and houseName "301" display as
        // "3-301".
        holder.setText(R.id.tv_location, item.getFloorNumName() + "-" + item.getHouseName());
        TextView tv = holder.findView(R.id.tv_location);


        // Only the value 1 counts as selected; 0 or any other value gets the outlined, dark-text
        // style. Both branches set the text colour and the background because RecyclerView reuses
        // holders, and a reused cell would otherwise keep the previous item's look.
        if (item.getIsSelect() == 1) {
            tv.setTextColor(ColorUtils.getColor(R.color.white));
            holder.findView(R.id.layout).setBackground(ColorUtils.getDrawable(R.drawable.shape_007dd5_solide_5));
        } else {
            tv.setTextColor(ColorUtils.getColor(R.color.color333333));
            holder.findView(R.id.layout).setBackground(ColorUtils.getDrawable(R.drawable.shape_d9d9d9_stroke_5));
        }

    }
}
