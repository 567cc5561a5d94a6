package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * Worker rows of the salary worker picker: name, work category and a select mark; tapping the mark
 * is a child click that the screen turns into select 0/1.
 */
public class WorkerChooseAdapter extends BaseRecyclerAdapter<SalaryApplyBean> {

    public WorkerChooseAdapter(Context context, RecyclerItemDelegate<SalaryApplyBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, SalaryApplyBean data, int position) {
        holder.setText(R.id.tv_name, data.getNickname());
        holder.setText(R.id.tv_category, data.getWorkCategory());
        holder.setImageResource(R.id.image_select, data.getSelect() == 1 ? R.drawable.image_check_yes : R.drawable.image_check_no);
        holder.setChildClickListener(R.id.image_select, view -> onChildClick(position, view));
    }
}
