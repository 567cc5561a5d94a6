/*
 * Renders a candidate worker row with name, category and years of work, work area, an
 * employment-type badge, and a manager badge and avatar. The add button opens
 * SearchWorkerSetActivity and passes the bound item and the project id stored by setProjectId. The
 * id is read when the button is clicked, not when the row is bound. If setProjectId has not been
 * called by then, the "id" extra is null.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ActivityUtils;

public class WorkerAddAdapter extends BaseRecyclerAdapter<WorkerAddBean> {
    public WorkerAddAdapter(Context context, RecyclerItemDelegate<WorkerAddBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }
    /**
     * Shared by all rows. Changing it later also affects rows that are already on screen, because
     * listeners read the field on click.
     */
    private  String projectId;
    @Override
    public void convert(CommonViewHolder holder, final WorkerAddBean item,final int position) {


        holder.setText(R.id.tv_name_person,item.getNickname());
        // A category "A" with workYear 3 gives "A·3年". A null category becomes the text "null"
        // through string concatenation.
        holder.setText(R.id.tv_skill,item.getWorkCategory()+ "·"+ item.getWorkYear()+"年");
        holder.setText(R.id.tv_address,item.getWorkArea());

        // Only type 1 and type 2 show a badge, each with its own label. Zero, negative values and
        // anything above 2 hide it. Every branch sets the visibility, so a recycled row never
        // keeps a stale badge.
        if(item.getEmploymentType() > 0) {
            if(item.getEmploymentType() == 1) {
                holder.setText(R.id.tv_kind,"日工");
                holder.setVisibility(R.id.tv_kind, View.VISIBLE);
            } else if(item.getEmploymentType() == 2) {
                holder.setVisibility(R.id.tv_kind, View.VISIBLE);
                holder.setText(R.id.tv_kind,"包工");
            } else{
                holder.setVisibility(R.id.tv_kind, View.GONE);
            }
        }else {
            holder.setVisibility(R.id.tv_kind, View.GONE);
        }


        // Only isManager 0 counts as a plain worker: the role badge is hidden and the worker
        // avatar is used. Any other value shows roleName and the company avatar.
        if (item.getIsManager() == 0) {
            holder.setVisibility(R.id.tv_kind_manager, View.GONE);
            holder.setImageResource(R.id.image_head,R.mipmap.image_woeker_head);
        } else {
            holder.setVisibility(R.id.tv_kind_manager, View.VISIBLE);
            holder.setText(R.id.tv_kind_manager,item.getRoleName());
            holder.setImageResource(R.id.image_head,R.drawable.image_company_head_tp);

        }


        // The click starts a plain activity launch with no result code, so this adapter gets
        // nothing back from the settings screen.
        holder.setChildClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(SearchWorkerSetActivity.class,new ActivityUtils.ActivityResultCallback() {

                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("bean",item);
                        intent.putExtra("id",projectId);
                    }
                });


            }
        });
    }
    /**
     * Call this before any add button can be tapped, so the launched screen receives a real
     * project id.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
