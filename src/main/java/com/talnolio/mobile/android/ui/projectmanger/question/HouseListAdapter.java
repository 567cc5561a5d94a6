/*
 * Binds one house entry per row: location name, progress text and a unit-type label, then recolors
 * the state badge. The badge takes the item's own color string when there is one, otherwise a grey
 * resource.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ColorUtils;

public class HouseListAdapter extends BaseRecyclerAdapter<HouseBean.HouseListBean> {

    public HouseListAdapter(Context context, RecyclerItemDelegate<HouseBean.HouseListBean> dataSupport) {
        super(context, dataSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseBean.HouseListBean houseBean, int position) {
        TextView tv_state = holder.findView(R.id.tv_state);
        // The cast requires tv_state's background to be a shape drawable; setColor then recolors
        // that drawable in place instead of swapping the background.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
        holder.setText(R.id.tv_location, houseBean.getHouseNameX());
        holder.setText(R.id.tv_state, houseBean.getPercent());
        holder.setText(R.id.tv_type, "户型:"+houseBean.getHouseTypeName());
        // A null or empty color uses the grey fallback; anything else goes to Color.parseColor,
        // which accepts forms like "#RRGGBB" and throws IllegalArgumentException on text it cannot
        // parse.
        if (TextUtils.isEmpty(houseBean.getColor())){
            drawable.setColor(ColorUtils.getColor(R.color.color999999));
        }else {
            drawable.setColor(Color.parseColor(houseBean.getColor()));

        }
    }
}
