/*
 * Binds worker items into selectable rows. Each row shows the nickname, an optional work-category
 * label suffixed by employment type, and a role badge and head image that change for managers. A
 * circle shows whether the worker is selected. Taps on the circle go to the base adapter's
 * child-click handling with the row position; this adapter only draws getSelect() and never
 * changes it.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class WorkerAdapter extends BaseRecyclerAdapter<WorkerAddBean> {

    public WorkerAdapter(Context context, RecyclerItemDelegate<WorkerAddBean> delegate) {
        super(context, delegate);
    }

    private void onSelectClicked(int pos, View view) {
        onChildClick(pos, view);
    }

    @Override
    public void convert(CommonViewHolder holder, WorkerAddBean item, final int position) {
        holder.setText(R.id.tv_name_person, item.getNickname());
        // Type 1 adds the "·日工" suffix, any other positive value adds "·包工", and zero or a
        // negative value hides the label; for example, category "X" with type 2 shows "X·包工".
        if (item.getEmploymentType() > 0) {
            if(item.getEmploymentType() == 1){
                holder.setText(R.id.tv_kind, item.getWorkCategory() + "·日工");}else{
                holder.setText(R.id.tv_kind, item.getWorkCategory() + "·包工");
            }
            holder.setVisibility(R.id.tv_kind, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_kind, View.GONE);
        }
        // Only 0 counts as a non-manager; any other value shows the role-name badge and the
        // company head image.
        if (item.getIsManager() == 0) {
            holder.setVisibility(R.id.tv_kind_manager, View.GONE);
            holder.setImageResource(R.id.image_head, R.mipmap.image_woeker_head);
        } else {
            holder.setVisibility(R.id.tv_kind_manager, View.VISIBLE);
            holder.setText(R.id.tv_kind_manager, item.getRoleName());
            holder.setImageResource(R.id.image_head, R.drawable.image_company_head_tp);
        }
        // Only 0 draws the unselected circle; any other value draws the selected icon.
        if (item.getSelect() == 0) {
            holder.setImageResource(R.id.image_select, R.drawable.image_cancle_circle);
        } else {
            holder.setImageResource(R.id.image_select, R.drawable.image_select);
        }
        holder.setChildClickListener(R.id.image_select, v -> {
            onSelectClicked(position, v);
        });
    }

}
