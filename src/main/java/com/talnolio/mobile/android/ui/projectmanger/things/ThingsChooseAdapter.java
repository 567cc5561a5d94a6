/*
 * Binds lendable things: the name, the count available to lend, and a check icon that is on only
 * when select equals 1. The adapter sets no click listener, so selection changes made elsewhere
 * show only on the next bind.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ThingsInfoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * Rows of lendable things with their free stock; the check mark follows the bean's select flag.
 */
public class ThingsChooseAdapter extends BaseRecyclerAdapter<ThingsInfoBean> {

    public ThingsChooseAdapter(Context context, RecyclerItemDelegate<ThingsInfoBean> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, ThingsInfoBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_kind, "可领用数量：" + item.getKuCunKeLingYongCount());
        // Any select value other than 1 shows the unchecked icon.
        holder.setImageResource(R.id.image_select, item.getSelect() == 1 ? R.drawable.image_check_yes : R.drawable.image_check_no);
    }
}
