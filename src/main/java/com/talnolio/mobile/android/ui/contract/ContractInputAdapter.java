/*
 * Lists ContractExcelBean rows, each showing a process name and a quantity, unit price and amount
 * line. Taps on a row's delete icon go to the base adapter's child-click handling, together with
 * the row position.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ContractExcelBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class ContractInputAdapter extends BaseRecyclerAdapter<ContractExcelBean> {

    public ContractInputAdapter(Context context, RecyclerItemDelegate<ContractExcelBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, ContractExcelBean item, final int position) {
        holder.setText(R.id.tv_name, item.getProcessName());
        // Labels are quantity, unit price and amount, with four spaces between them and the values
        // concatenated as the getters return them.
        holder.setText(R.id.tv_num, "数量: " + item.getProcessNum() + "    " + "单价: " + item.getProcessPrice()+ "    " + "金额: " + item.getProcessMoney());
        // The position captured at bind time is what the delete tap reports, so the row must be
        // rebound after items shift.
        holder.setChildClickListener(R.id.image_delete, view -> {
            onDeleteClick(position, view);
        });
    }

    /**
     * Forwards to the base adapter's onChildClick, so whoever listens for child clicks decides
     * what deleting does.
     */
    private void onDeleteClick(final int position, View view) {
        onChildClick(position, view);
    }
}
