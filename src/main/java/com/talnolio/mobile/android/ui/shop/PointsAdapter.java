/*
 * Binds each points-history row: it shows the title, creation time and credit amount, and colours
 * the credit by the row's type. Rows arrive through the base adapter's convert callback, one item
 * and position at a time.
 */
package com.talnolio.mobile.android.ui.shop;

import android.content.Context;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.PointsBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ColorUtils;

public class PointsAdapter extends BaseRecyclerAdapter<PointsBean.AllListBean> {
    public PointsAdapter(Context context, RecyclerItemDelegate<PointsBean.AllListBean> multiSupport) {
        super(context, multiSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, PointsBean.AllListBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        TextView tvPoint = holder.findView(R.id.tv_point);
        tvPoint.setText(item.getCredit());

        // Type 1 gets the orange-toned colour and type 2 the dark grey. Any other type sets no
        // colour here, so the view keeps whatever colour it already had.
        if (item.getType() == 1) {
            tvPoint.setTextColor(ColorUtils.getColor(R.color.colorff6d29));
        } else if (item.getType() == 2) {
            tvPoint.setTextColor(ColorUtils.getColor(R.color.color333333));
        }
    }
}
