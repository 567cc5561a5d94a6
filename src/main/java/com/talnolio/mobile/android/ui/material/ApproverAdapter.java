package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

import java.util.List;

/**
 * One row per approver level; the name starts empty and a tap is passed on as an item click.
 */
public class ApproverAdapter extends BaseRecyclerAdapter<ApproverBean> {
    public ApproverAdapter(Context context, List<ApproverBean> datas) {
        super(context, datas, R.layout.item_approver_list);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, ApproverBean item, int position) {
        // For example, level 2 shows "2级审批人：".
        viewHolder.setText(R.id.tvLevel, item.getLevel() + "级审批人：");
        // Cleared on each bind so a recycled row never keeps an earlier name.
        viewHolder.setText(R.id.tvUserName, "");
        viewHolder.setChildClickListener(R.id.tvUserName, view -> onSelectClick(position, view));
    }

    private void onSelectClick(int position, View view) {
        onChildClick(position, view);
    }
}
