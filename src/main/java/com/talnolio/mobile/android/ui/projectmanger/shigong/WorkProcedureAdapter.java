/*
 * Lists procedures to choose from. Each row shows a check icon drawn from its selected flag, its
 * title, a base unit price and a daily ration in its unit. The adapter only displays the list, so
 * a selection shows only after the flag in the shared list is updated and the adapter refreshed.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkProcedureBean;

import java.util.List;

public class WorkProcedureAdapter extends BaseAdapter {

    private Context context;
    private List<WorkProcedureBean.ListBean> procedures;

    public WorkProcedureAdapter(Context context, List<WorkProcedureBean.ListBean> procedures) {
        this.procedures = procedures;
        this.context = context;
    }

    @Override
    public int getCount() {
        return procedures.size();
    }

    @Override
    public Object getItem(int position) {
        return procedures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_procedure_work, null);
        }

        ImageView selectView = (ImageView) convertView.findViewById(R.id.image_select);

        // The icon follows the bean's flag on every bind, so a recycled row never keeps another
        // row's check.
        if (procedures.get(position).isSetect()) {
            selectView.setImageResource(R.drawable.image_video_select);
        } else {
            selectView.setImageResource(R.drawable.image_test_select_no);
        }


        TextView titleView = (TextView) convertView.findViewById(R.id.tv_title);
        TextView priceView = (TextView) convertView.findViewById(R.id.tv_price);
        TextView numView = (TextView) convertView.findViewById(R.id.tv_num);

        titleView.setText(procedures.get(position).getTitle());

        // Pads the price text: 12.5 gets a 0 and shows as 12.50, while 12 gets .0 and shows as
        // 12.0. Each is followed by 元/ and the unit.
        if (procedures.get(position).getPrice().contains(".")) {
            priceView.setText("基础单价: " + procedures.get(position).getPrice() + "0元/" + procedures.get(position).getUnit());
        } else {
            priceView.setText("基础单价: " + procedures.get(position).getPrice() + ".0元/" + procedures.get(position).getUnit());
        }

        // The ration is placed directly before the unit, so 8 with a unit of m gives 8m.
        numView.setText("日定量: " + procedures.get(position).getRation() + procedures.get(position).getUnit());

        return convertView;
    }

}
