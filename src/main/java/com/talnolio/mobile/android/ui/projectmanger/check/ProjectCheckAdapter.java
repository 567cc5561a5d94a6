/*
 * Renders approval-request rows with a check image, and in list type 8 also shows the request
 * kind, the approver and the amount. The type set through setType decides which blocks are visible
 * for every row, so it must be set before data is bound, or the adapter refreshed afterwards. Taps
 * on the check image go to the base adapter's child-click handling with the row position. This
 * adapter never changes the choice value itself.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class ProjectCheckAdapter extends BaseRecyclerAdapter<ProjectCheckBean> {

    /**
     * Defaults to 0 until setType is called, which puts every row into the branch that hides the
     * name, approver and amount blocks.
     */
    private int type;

    public ProjectCheckAdapter(Context context, RecyclerItemDelegate<ProjectCheckBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    private void onItemCheckClick(final int position, View view) {
        onChildClick(position, view);
    }


    @Override
    public void convert(CommonViewHolder holder, ProjectCheckBean data, int position) {
        // Any choice value other than 0 shows the checked image, not only 1.
        if (data.getChoice() == 0) {
            holder.setImageResource(R.id.image_check, R.drawable.image_check_no);
        } else {
            holder.setImageResource(R.id.image_check, R.drawable.image_check_yes);
        }
        if (type == 1) {
            holder.setVisibility(R.id.layout_info, View.GONE);
        } else {
            holder.setVisibility(R.id.layout_info, View.GONE);
        }
        // Request type codes 5 to 13 map to fixed labels. Any other code leaves tv_type untouched,
        // so a recycled view keeps the label of the row it showed before.
        if (type == 8) {
            holder.setVisibility(R.id.layout_name, View.VISIBLE);
            holder.setVisibility(R.id.layout_name_per, View.VISIBLE);
            holder.setVisibility(R.id.layout_mo, View.VISIBLE);
            if (data.getType() == 5) {
                holder.setText(R.id.tv_type, "报销申请");
            } else if (data.getType() == 6) {
                holder.setText(R.id.tv_type, "冲借款申请");
            } else if (data.getType() == 7) {
                holder.setText(R.id.tv_type, "借款申请");
            } else if (data.getType() == 8) {
                holder.setText(R.id.tv_type, "银行付款(快速通道)");
            } else if (data.getType() == 9) {
                holder.setText(R.id.tv_type, "合同申请");
            } else if (data.getType() == 10) {
                holder.setText(R.id.tv_type, "公章申请");
            } else if (data.getType() == 11) {
                holder.setText(R.id.tv_type, "银行付款(项目人员)");
            } else if (data.getType() == 12) {
                holder.setText(R.id.tv_type, "开发票申请");
            } else if (data.getType() == 13) {
                holder.setText(R.id.tv_type, "税务申请");
            }
            holder.setText(R.id.tv_name_per, data.getApproverName());
            // An empty or null total shows the placeholder "--" instead of a blank field.
            if (TextUtils.isEmpty(data.getTotalMoney())) {
                holder.setText(R.id.tv_money, "--");
            } else {
                holder.setText(R.id.tv_money, data.getTotalMoney());
            }
        } else {
            holder.setVisibility(R.id.layout_name, View.GONE);
            holder.setVisibility(R.id.layout_name_per, View.GONE);
            holder.setVisibility(R.id.layout_mo, View.GONE);
        }
        holder.setText(R.id.tv_person, "发起人：" + data.getInitiatorName());
        holder.setText(R.id.tv_num, data.getApplyId());
        holder.setText(R.id.tv_date, data.getCreateTime());
        // The listener is set again on every bind so that it captures this row's position and not
        // that of a recycled view's earlier row.
        holder.setChildClickListener(R.id.image_check, view -> {
            onItemCheckClick(position, view);
        });
    }

    /**
     * Changing the type does not rebind rows already on screen, so the caller must notify the
     * adapter afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }
}
