/*
 * Fills one task-history row with the status description, the creation date, and six labelled
 * lines: executor, completed amount, acceptance person, acceptance time, approvers and approval
 * finish time. Each value is joined to its label by string concatenation, so a null field shows
 * the text "null" after its label.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class ProjectTaskDetailAdapter  extends BaseRecyclerAdapter<HouseProduceCheckBean.ProjectTaskDetailBean>{

    public ProjectTaskDetailAdapter(Context context, RecyclerItemDelegate<HouseProduceCheckBean.ProjectTaskDetailBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseProduceCheckBean.ProjectTaskDetailBean item, int position) {
        // The status description and the date are shown as they are, with no label, unlike the six
        // lines below.
        holder.setText(R.id.tv_type,item.getStatusDesc());
        holder.setText(R.id.tv_date,item.getCreateTime());
        holder.setText(R.id.tv_name,"执行人: "+item.getUserName());
        holder.setText(R.id.tv_num,"完成数量: "+item.getCompleteAmount());
        holder.setText(R.id.tv_check_name,"验收人: "+item.getCheckName());
        holder.setText(R.id.tv_check_time,"验收时间: "+item.getConstructTime());
        holder.setText(R.id.tv_approval_name,"审批人: "+item.getApprovalNames());
        holder.setText(R.id.tv_approval_time,"审批完成时间: "+item.getApprovalTime());

    }
}
