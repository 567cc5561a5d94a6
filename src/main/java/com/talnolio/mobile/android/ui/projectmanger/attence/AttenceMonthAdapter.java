/*
 * Binds each row of a monthly attendance list by writing the bean's nickname and work category
 * into the row's name and skill text views; which row layout is used is left to the
 * RecyclerItemDelegate given to the constructor.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Context;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AttenceMonthBean;
import com.talnodor.martian.ui.recycler.CommonRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

public class AttenceMonthAdapter extends CommonRecyclerAdapter<AttenceMonthBean> {
    public AttenceMonthAdapter(Context context, RecyclerItemDelegate<AttenceMonthBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, AttenceMonthBean bean, int position) {
        TextView tvName = holder.findView(R.id.tv_name_person);
        TextView tvWorkKind = holder.findView(R.id.tv_skill);

        tvName.setText(bean.getNickname());
        tvWorkKind.setText(bean.getWorkCategory());
    }
}
