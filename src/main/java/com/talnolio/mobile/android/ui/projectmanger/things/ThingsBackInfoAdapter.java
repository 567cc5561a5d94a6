/*
 * Binds record rows: the creator under a 归还人 label when the adapter's type is 2 and a 报损人 label
 * otherwise, then the creation time, then the approver name followed by two spaces and the
 * approval time.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ThingsUseInfoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * Return (type 2) or damage (type 3) records of one lent thing.
 */
public class ThingsBackInfoAdapter extends BaseRecyclerAdapter<ThingsUseInfoBean.ListDTO> {
    /**
     * Fixed when the adapter is built and used for every row, so a single list cannot mix the two
     * labels.
     */
    private final int type;

    public ThingsBackInfoAdapter(Context context, int type, RecyclerItemDelegate<ThingsUseInfoBean.ListDTO> delegate) {
        super(context, delegate);
        this.type = type;
    }

    @Override
    public void convert(CommonViewHolder holder, ThingsUseInfoBean.ListDTO item, int position) {
        // Any type other than 2, not only 3, shows the 报损人 label.
        holder.setText(R.id.tv_name, (type == 2 ? "归还人：" : "报损人：") + item.getCreateUserName());
        holder.setText(R.id.tv_date, item.getCreateTime());
        holder.setText(R.id.tv_check_name, "审批人：" + item.getApproveName() + "  " + item.getApproveTime());
    }
}
