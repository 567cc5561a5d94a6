/*
 * Binds worker rows in the project management list. Each row shows the name, the category joined
 * with the employment type, and the manager badge and avatar chosen by isManager.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

public class WorkerListAdapter extends BaseRecyclerAdapter<WorkerAddBean> {
    public WorkerListAdapter(Context context, RecyclerItemDelegate<WorkerAddBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, final WorkerAddBean item, int position) {


        holder.setText(R.id.tv_name_person,item.getNickname());
        // Type 1 gets the day-work label. Any other positive value, such as 2 or 5, gets the
        // contract label. Zero or below hides the badge entirely.
        if(item.getEmploymentType() > 0) {
            if(item.getEmploymentType() == 1) {
                holder.setText(R.id.tv_kind,item.getWorkCategory() + "·"+ "日工");
            } else
                holder.setText(R.id.tv_kind,item.getWorkCategory() + "·"+ "包工");

            holder.setVisibility(R.id.tv_kind, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.tv_kind, View.GONE);
        }


        // isManager 0 hides the role badge and uses the worker avatar. Any other value shows
        // roleName with the company avatar. Both branches set the view state so recycled rows are
        // reset.
        if (item.getIsManager() == 0) {
            holder.setVisibility(R.id.tv_kind_manager, View.GONE);
            holder.setImageResource(R.id.image_head,R.mipmap.image_woeker_head);
        } else {
            holder.setVisibility(R.id.tv_kind_manager, View.VISIBLE);
            holder.setText(R.id.tv_kind_manager,item.getRoleName());
            holder.setImageResource(R.id.image_head,R.drawable.image_company_head_tp);


        }


    }

}
