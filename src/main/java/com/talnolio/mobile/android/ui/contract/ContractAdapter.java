/*
 * Binds each SendSignContract row of a recycler list with the company name, a combined worker
 * line, and a status label and date chosen by the list type fixed at construction. Type 0 shows
 * the pending-signature label, type 1 the signed label, and any other value the not-initiated
 * label with the date row hidden.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SendSignContract;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class ContractAdapter extends BaseRecyclerAdapter<SendSignContract> {
    /**
     * List mode, set once in the constructor and shared by every row: 0 and 1 show a dated row,
     * and any other value hides the date.
     */
    private int type = 0;

    public ContractAdapter(Context context, RecyclerItemDelegate<SendSignContract> multiTypeSupport, int type) {
        super(context, multiTypeSupport);
        this.type = type;
    }

    @Override
    public void convert(CommonViewHolder holder, SendSignContract item, int position) {
        holder.setText(R.id.tv_cpy_name, item.getEnterpriseName());
        // Joins three fields with "-" and ".", so values A, B and C give "A-B.C".
        holder.setText(R.id.tv_user_name, item.getUserRealName() + "-" + item.getWorkCategory() + "." + item.getEmploymentType());
        // Visibility is reset to visible on every bind, so the final branch is the only place that
        // hides the date row.
        holder.setVisibility(R.id.layout_date, View.VISIBLE);
        if (type == 0) {
            holder.setText(R.id.tv_state, "待签署");
            // Keeps only the part of the creation time before its first space; a time with no
            // space is shown whole.
            holder.setText(R.id.tv_date, item.getCreateTime().split(" ")[0]);
        } else if (type == 1) {
            holder.setText(R.id.tv_state, "已签署");
            holder.setText(R.id.tv_date, item.getCreateTime().split(" ")[0]);
        } else {
            holder.setText(R.id.tv_state, "未发起");
            holder.setVisibility(R.id.layout_date, View.GONE);
        }
    }

}
