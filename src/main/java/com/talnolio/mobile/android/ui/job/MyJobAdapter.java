/*
 * Row adapter for the user's own job postings. It shows the same project, content, date and city
 * fields as the public list, styles the stop button by publish status, and forwards the delete,
 * edit and stop buttons to the shared child-click callback with the row position.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnodor.martian.ui.recycler.CommonRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ColorUtils;

public class MyJobAdapter extends CommonRecyclerAdapter<JobInfoBean> {

    public MyJobAdapter(Context context, RecyclerItemDelegate<JobInfoBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, JobInfoBean jobInfoBean, final int position) {
        holder.setText(R.id.tv_title, jobInfoBean.getProjectName());
        holder.setText(R.id.tv_msg, jobInfoBean.getContent());
        holder.setText(R.id.tv_date, jobInfoBean.getCreateTime());
        // The area is split on "-" and the second piece is shown when present:
        // "Guangdong-Shenzhen" gives "Shenzhen" and "Shenzhen" stays whole.
        String[] areaParts = jobInfoBean.getProjectArea().split("-");
        holder.setText(R.id.tv_city, areaParts.length > 1 ? areaParts[1] : areaParts[0]);
        TextView tv_stop = holder.findView(R.id.tv_stop);
        // Status 0 gets the grey stroked background and grey text. Any other status gets the
        // 007dd5 oval background and matching text color.
        if (jobInfoBean.getPublicStatus() == 0) {
            holder.findView(R.id.tv_stop).setBackgroundResource(R.drawable.shape_999999_stroke_25);
            tv_stop.setTextColor(ColorUtils.getColor(R.color.color999999));
        } else {
            holder.findView(R.id.tv_stop).setBackgroundResource(R.drawable.shap_tuoyuan_007dd5);
            tv_stop.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        }
        // All three buttons go to the same onChildClick with the position and the clicked view.
        // The listener receives the view, so it can tell which button was pressed.
        holder.setChildClickListener(R.id.tv_delete, view -> onDeleteClick(position, view));
        holder.setChildClickListener(R.id.tv_edit, view -> onEditClick(position, view));
        holder.setChildClickListener(R.id.tv_stop, view -> onStopClick(position, view));
    }

    private void onDeleteClick(int position, View view) {
        onChildClick(position, view);
    }

    private void onEditClick(int position, View view) {
        onChildClick(position, view);
    }

    private void onStopClick(int position, View view) {
        onChildClick(position, view);
    }
}
