/*
 * Fills each house cell with its name, a percentage label and its house type, and tints the state
 * badge with a colour string carried by the item itself.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ColorUtils;

public class HouseStateAdapter extends BaseRecyclerAdapter<HouseBean.HouseListBean> {

    public HouseStateAdapter(Context context, RecyclerItemDelegate<HouseBean.HouseListBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseBean.HouseListBean item, int position) {

        // Casts the badge's background to GradientDrawable so its fill can be recoloured; the
        // tv_state background in the item layout must be a shape drawable or this cast throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.findView(R.id.tv_state).getBackground();
        holder.setText(R.id.tv_location, item.getHouseNameX());
        holder.setText(R.id.tv_state, item.getPercent());
        // Puts the "户型:" caption in front of the house type name.
        holder.setText(R.id.tv_type, "户型:" + item.getHouseTypeName());
        // A null or empty colour string falls back to the grey resource. Otherwise
        // Color.parseColor accepts a form such as "#FF0000" and throws IllegalArgumentException
        // for text it cannot parse.
        if (TextUtils.isEmpty(item.getColor())) {
            gradientDrawable.setColor(ColorUtils.getColor(R.color.color999999));
        }else{
            gradientDrawable.setColor(Color.parseColor(item.getColor()));
        }
    }
}
