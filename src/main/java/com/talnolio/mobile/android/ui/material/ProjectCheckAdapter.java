package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

/**
 * Rows for pending approvals with a check mark and an application type label.
 */
public class ProjectCheckAdapter extends BaseRecyclerAdapter<ProjectCheckBean> {

    private int type;

    public ProjectCheckAdapter(Context context, RecyclerItemDelegate<ProjectCheckBean> delegate) {
        super(context, delegate);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(CommonViewHolder viewHolder, ProjectCheckBean item, int position) {
        // Any nonzero choice counts as checked.
        if (item.getChoice() == 0) {
            viewHolder.setImageResource(R.id.image_check, R.drawable.image_check_no);
        } else {
            viewHolder.setImageResource(R.id.image_check, R.drawable.image_check_yes);
        }
        // Both branches hide layout_info, so type has no visible effect here.
        if (type == 1) {
            viewHolder.setVisibility(R.id.layout_info, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.layout_info, View.GONE);
        }
        // Types outside 5 to 13 leave tv_type unchanged, so a recycled row can keep an older
        // label.
        if (item.getType() == 5) {
            viewHolder.setText(R.id.tv_type, "报销申请");
        } else if (item.getType() ==6 ) {
            viewHolder.setText(R.id.tv_type, "冲借款申请");
        } else if (item.getType() ==7 ) {
            viewHolder.setText(R.id.tv_type, "借款申请");
        } else if (item.getType() ==8 ) {
            viewHolder.setText(R.id.tv_type, "银行付款(快速通道)");
        } else if (item.getType() ==9 ) {
            viewHolder.setText(R.id.tv_type, "合同申请");
        } else if (item.getType() ==10 ) {
            viewHolder.setText(R.id.tv_type, "公章申请");
        } else if (item.getType() ==11 ) {
            viewHolder.setText(R.id.tv_type, "银行付款(项目人员)");
        } else if (item.getType() ==12 ) {
            viewHolder.setText(R.id.tv_type, "开发票申请");
        } else if(item.getType() ==13 ) {
            viewHolder.setText(R.id.tv_type, "税务申请");
        }
        viewHolder.setText(R.id.tv_name_per, item.getApproverName());
        // A null or empty total shows "--" instead of a blank.
        if (item.getTotalMoney()==null|| TextUtils.isEmpty(item.getTotalMoney())){
            viewHolder.setText(R.id.tv_money,"--");
        }else {
            viewHolder.setText(R.id.tv_money, item.getTotalMoney());
        }
        viewHolder.setText(R.id.tv_person, "发起人：" + item.getInitiatorName());
        viewHolder.setText(R.id.tv_num, item.getApplyId());
        viewHolder.setText(R.id.tv_date, item.getCreateTime());
        // Only the check icon reports clicks, not the whole row.
        viewHolder.setChildClickListener(R.id.image_check, view -> onCheckClick(position, view));
    }


    private void onCheckClick(int position, View view) {
        onChildClick(position, view);
    }
}
