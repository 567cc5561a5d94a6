/*
 * Shows one read-only row per work entry: its location, the chosen people, and the chosen
 * procedure's title, task amount and unit, each left blank when the entry lacks it. Tapping the
 * people text opens ClassWorkerChooseActivity for a result with request code 1001. It passes the
 * row position so the picked workers can be tied back to that entry.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AddWorkBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.List;

/**
 * 工序信息 & 工程量
 */
public class WorkInfoAdapter extends BaseAdapter {

    /**
     * Read-only per-row work info with a person picker; text is cleared when data is absent, so
     * recycled rows do not keep text from an earlier row.
     */
    private Activity activity;
    /**
     * Held by reference, and getView reads each entry again on every bind.
     */
    private List<AddWorkBean> works;
    private String workCategory;
    private String projectId, userId;

    public WorkInfoAdapter(Activity activity, String projectId, String userId, String workCategory, List<AddWorkBean> works) {
        this.works = works;
        this.activity = activity;
        this.projectId = projectId;
        this.userId = userId;
        this.workCategory = workCategory;
    }

    @Override
    public int getCount() {
        return this.works.size();
    }

    @Override
    public Object getItem(int position) {
        return works.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_class_work_info, null);
        final TextView loadView = (TextView) convertView.findViewById(R.id.tv_load1);
        final TextView titleView = (TextView) convertView.findViewById(R.id.tv_title1);
        TextView priceUnitView = (TextView) convertView.findViewById(R.id.tv_price_unit_user);
        TextView normalView = (TextView) convertView.findViewById(R.id.tv_normal1);
        TextView locationView = (TextView) convertView.findViewById(R.id.tv_location);
        TextView personView = (TextView) convertView.findViewById(R.id.tv_person);


        if (!TextUtils.isEmpty(works.get(position).getHouseName())) {
            // Location is floor, floor number and house name joined by hyphens, shown only when a
            // house name exists.
            locationView.setText(works.get(position).getFloorName() + "-" + works.get(position).getFloorNumName() + "-" + works.get(position).getHouseName());
        } else {
            locationView.setText("");
        }

        if (!TextUtils.isEmpty(works.get(position).getNames())) {
            personView.setText(works.get(position).getNames());

        } else {
            personView.setText("");
        }

        final WorkProcedureBean.ListBean list = works.get(position).getList();

        // An id of 0 marks an unchosen procedure, and those fields are cleared.
        if (list != null && list.getId() != 0) {

            titleView.setText(list.getTitle());

            // The task amount comes from the class user count, not from a workload field.
            loadView.setText("任务量：" + list.getClassUserNum());

            // The unit text goes into the price-unit view.
            priceUnitView.setText(list.getUnit());
        } else {
            titleView.setText("");
            loadView.setText("");
            priceUnitView.setText("");
        }


        personView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityUtils.startActivityForResult(activity, ClassWorkerChooseActivity.class, 1001, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {

                        // The project id is sent as an Integer, so projectId must be a decimal
                        // number string, or Integer.valueOf throws NumberFormatException when the
                        // people text is tapped.
                        intent.putExtra("id", Integer.valueOf(projectId));
                        intent.putExtra("position", position);
                        intent.putExtra("userId", userId);

                    }
                });

            }
        });

        return convertView;
    }
}
