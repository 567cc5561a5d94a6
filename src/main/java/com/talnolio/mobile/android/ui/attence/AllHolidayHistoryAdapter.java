/*
 * Fills each row of a recycler list of leave requests from an AllHolidayHistoryBean: requester
 * name, approval status with icon, leave type, day count, start and end times and reason. The base
 * adapter calls convert once for each row it binds, passing that row's bean.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Context;
import android.widget.ImageView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AllHolidayHistoryBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class AllHolidayHistoryAdapter extends BaseRecyclerAdapter<AllHolidayHistoryBean> {


    public AllHolidayHistoryAdapter(Context mContext, RecyclerItemDelegate<AllHolidayHistoryBean> model) {
        super(mContext, model);
    }


    @Override
    public void convert(CommonViewHolder holder, final AllHolidayHistoryBean item, int position) {

        holder.setText(R.id.tv_name, item.getNickname());
        ImageView imageView = (ImageView) holder.findView(R.id.image_shenpi);
        // Approval states 1, 2 and 3 each set both the status text and its icon. Any other value
        // leaves both as they were in the reused row view.
        if (item.getApprovalState() == 1) {
            imageView.setImageResource(R.drawable.image_shenpi_in);
            holder.setText(R.id.tv_shenpi_state, "审批中");
        } else if (item.getApprovalState() == 2) {
            holder.setText(R.id.tv_shenpi_state, "审批通过");

            imageView.setImageResource(R.drawable.image_shenpi_sucess);
        } else if (item.getApprovalState() == 3) {
            holder.setText(R.id.tv_shenpi_state, "审批拒绝");
            imageView.setImageResource(R.drawable.image_shenpi_failed);
        }

        holder.setText(R.id.tv_holiday_kind, item.getLeaveType());
        // The day count is shown with the 天 suffix, so 3 becomes "3天".
        holder.setText(R.id.tv_holiday_days, item.getLeaveDays() + "天");
        holder.setText(R.id.tv_holiday_time, item.getStartTime());
        holder.setText(R.id.tv_holiday_time1, item.getEndTime());
        holder.setText(R.id.tv_holiday_reason, item.getLeaveReason());


    }


}
