package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

/**
 * Rows showing an application's state; type, fixed at construction, chooses which parts are
 * visible.
 */
public class ProjectStateAdapter extends BaseRecyclerAdapter<ProjectCheckBean> {

    private int type;

    public ProjectStateAdapter(int type, Context context, RecyclerItemDelegate<ProjectCheckBean> delegate) {
        super(context, delegate);
        this.type = type;
    }

    @Override
    public void convert(CommonViewHolder viewHolder, ProjectCheckBean item, int position) {
        viewHolder.setText(R.id.tv_person, item.getInitiatorName());
        // With type 2 the state icon is always shown, and the bottom bar only for items whose type
        // is 2.
        if (type == 2) {
            viewHolder.setVisibility(R.id.image_state, View.VISIBLE);
            if (item.getType() == 2){
                viewHolder.setVisibility(R.id.layout_bottom, View.VISIBLE);
            }else {
                viewHolder.setVisibility(R.id.layout_bottom, View.GONE);
            }
        } else {
            // Type 1 hides the state icon; any other type apart from 2 shows it.
            if (type == 1) {
                viewHolder.setVisibility(R.id.image_state, View.GONE);
            } else {
                viewHolder.setVisibility(R.id.image_state, View.VISIBLE);
            }

            viewHolder.setVisibility(R.id.layout_bottom, View.GONE);
        }

        viewHolder.setText(R.id.tv_num, item.getApplyId());
        viewHolder.setText(R.id.tv_date, item.getCreateTime());
        // Status values map to icons 0 in progress, 1 agreed, 2 refused, 3 paused, 4 and 5 accept
        // variants; others keep the previous icon of a recycled row.
        if (item.getStatus() == 0) {
            viewHolder.setImageResource(R.id.image_state, R.drawable.image_material_doing);
        } else if (item.getStatus() == 1) {
            viewHolder.setImageResource(R.id.image_state, R.drawable.image_material_aggree);
        } else if (item.getStatus() == 2) {
            viewHolder.setImageResource(R.id.image_state, R.drawable.image_material_refuse);
        } else if (item.getStatus() == 3) {
            viewHolder.setImageResource(R.id.image_state, R.drawable.image_material_pause);
        } else if (item.getStatus() == 5) {
            viewHolder.setImageResource(R.id.image_state, R.drawable.image_material_refuse_accept);
        } else if (item.getStatus() == 4) {
            viewHolder.setImageResource(R.id.image_state, R.drawable.image_material_agree_accept);
        }

        // Agree and refuse buttons appear only for status 1.
        if (item.getStatus() == 1) {
            viewHolder.setVisibility(R.id.tv_agree, View.VISIBLE);
            viewHolder.setVisibility(R.id.tv_refuse, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.tv_agree, View.GONE);
            viewHolder.setVisibility(R.id.tv_refuse, View.GONE);
        }

        // All three buttons report through the same child click, so the listener must tell them
        // apart by the view.
        viewHolder.setChildClickListener(R.id.tv_send, view -> onSendClick(position, view));
        viewHolder.setChildClickListener(R.id.tv_agree, view -> onAgreeClick(position, view));
        viewHolder.setChildClickListener(R.id.tv_refuse, view -> onRefuseClick(position, view));
    }


    private void onSendClick(int position, View view) {
        onChildClick(position, view);
    }

    private void onAgreeClick(int position, View view) {
        onChildClick(position, view);
    }

    private void onRefuseClick(int position, View view) {
        onChildClick(position, view);
    }
}
