/*
 * Binds one job posting to a list row by copying its project name, content and creation time into
 * text views, and reducing the project area to a single city label.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnodor.martian.ui.recycler.CommonRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

public class JobInfoAdapter extends CommonRecyclerAdapter<JobInfoBean> {


    public JobInfoAdapter(Context context, RecyclerItemDelegate<JobInfoBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, JobInfoBean jobInfoBean, int postion) {
        holder.setText(R.id.tv_title, jobInfoBean.getProjectName());
        holder.setText(R.id.tv_msg, jobInfoBean.getContent());
        holder.setText(R.id.tv_date, jobInfoBean.getCreateTime());
        // The area is split on "-" and the second piece is shown when there is one:
        // "Guangdong-Shenzhen-Nanshan" gives "Shenzhen", while "Shenzhen" with no dash is shown
        // whole; an empty area splits to one empty piece and shows blank.
        String[] areaParts = jobInfoBean.getProjectArea().split("-");
        holder.setText(R.id.tv_city,areaParts.length>1?areaParts[1]:areaParts[0]);
    }
}
