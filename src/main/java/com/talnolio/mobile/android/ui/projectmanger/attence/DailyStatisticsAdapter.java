/*
 * Renders one row per day of a person's monthly attendance statistics. Each row shows the day
 * number followed by 日, an arrow image, and the day's status name, colored by a status code string
 * from "0" to "5". Code "1" hides the arrow and every other code shows it. Codes "2" and "3" share
 * the same orange.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.PersonAttenceMonthBean;
import com.talnodor.martian.ui.recycler.CommonRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ColorUtils;

public class DailyStatisticsAdapter extends CommonRecyclerAdapter<PersonAttenceMonthBean.ProjectAttendanceCardRecordDailyStatisticsModelListBean> {
    public DailyStatisticsAdapter(Context context, RecyclerItemDelegate<PersonAttenceMonthBean.ProjectAttendanceCardRecordDailyStatisticsModelListBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, PersonAttenceMonthBean.ProjectAttendanceCardRecordDailyStatisticsModelListBean bean, int position) {
        TextView textView = holder.findView(R.id.tv_name_person);

        textView.setText(bean.getDay() + "日");

        // INVISIBLE, rather than GONE, keeps the arrow's space, so the reason text stays in the
        // same place whether or not the arrow is drawn.
        if (bean.getType().equals("1")) {
            holder.setVisibility(R.id.image_arrow, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.image_arrow, View.VISIBLE);
        }

        TextView tvReason = holder.findView(R.id.tv_reason);
        tvReason.setText(bean.getTypeName());

        // A code outside "0" to "5" sets no color, so a recycled holder keeps whatever color the
        // row it last showed was given.
        if (bean.getType().equals("0")) {
            tvReason.setTextColor(ColorUtils.getColor(R.color.color333333));
        } else if (bean.getType().equals("1")) {
            tvReason.setTextColor(ColorUtils.getColor(R.color.color2ab600));
        } else if (bean.getType().equals("2")) {
            tvReason.setTextColor(ColorUtils.getColor(R.color.colorff8e00));
        } else if (bean.getType().equals("3")) {
            tvReason.setTextColor(ColorUtils.getColor(R.color.colorff8e00));
        } else if (bean.getType().equals("4")) {
            tvReason.setTextColor(ColorUtils.getColor(R.color.colorf3C701));
        } else if (bean.getType().equals("5")) {
            tvReason.setTextColor(ColorUtils.getColor(R.color.coloref5350));
        }
    }
}
