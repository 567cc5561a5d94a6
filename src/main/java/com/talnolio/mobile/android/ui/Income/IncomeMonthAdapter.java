/*
 * Fills each row of a month-income list from a MonthIncomeRecordBean: the creation time plus three
 * money amounts, each prefixed with "¥". The layout and view type come from the
 * RecyclerItemDelegate passed to the constructor.
 */
package com.talnolio.mobile.android.ui.Income;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.IncomTotalNew;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class IncomeMonthAdapter extends BaseRecyclerAdapter<IncomTotalNew.MonthIncomeRecordBean> {
    public IncomeMonthAdapter(Context context, RecyclerItemDelegate<IncomTotalNew.MonthIncomeRecordBean> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, IncomTotalNew.MonthIncomeRecordBean bean, int pos) {
        holder.setText(R.id.tv_date,bean.getCreateTime());
        // Each amount is appended as returned, with no number formatting, so the bean's value
        // decides how decimals appear.
        holder.setText(R.id.tv_income,"¥"+bean.getTotalMoney());
        holder.setText(R.id.tv_send,"¥"+bean.getTotalPayMoney());
        holder.setText(R.id.tv_send_none,"¥"+bean.getTotalLimitMoney());
    }


}
