/*
 * Edits a list of work entries, one numbered row each. Every row shows its room and, once a
 * procedure is chosen, a card with the procedure title, an editable completed amount, its unit and
 * the remaining workload. Typing in the amount field writes straight into the entry's procedure
 * bean through a TextWatcher, and the delete controls change the shared works list and then
 * refresh. Choosing a room or a procedure starts other screens for a result with request codes 101
 * and 100, passing the row position so the result can be tied back to the row.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AddWorkBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.ui.projectmanger.progress.HouseNumActivity;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkContentAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * This list is shared with the caller by reference, and the delete handlers clear or remove
     * entries in it.
     */
    private List<AddWorkBean> works;
    private String workCategory;
    private String projectId, userId;


    public WorkContentAdapter(Activity activity, String projectId, String userId, String workCategory, List<AddWorkBean> works) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_layout_work_content, null);

        final TextView contentView = (TextView) convertView.findViewById(R.id.tv_content);
        final TextView titleView = (TextView) convertView.findViewById(R.id.work_title1);
        final TextView editNumView = (TextView) convertView.findViewById(R.id.edit_num1);
        TextView unitView = (TextView) convertView.findViewById(R.id.tv_unit1);
        TextView normalView = (TextView) convertView.findViewById(R.id.tv_normal1);
        final CardView cardLayout = (CardView) convertView.findViewById(R.id.layout_card);
        ImageView deleteImage = (ImageView) convertView.findViewById(R.id.image_delete1);
        TextView deleteView = (TextView) convertView.findViewById(R.id.tv_delete);
        TextView numView = (TextView) convertView.findViewById(R.id.tv_num);
        TextView locationView = (TextView) convertView.findViewById(R.id.tv_location);

        // Rows are numbered from one, so position 0 gets the label with 1.
        numView.setText("执行工序" + (position + 1));

        // a recycled view still carries the watcher of its previous row
        if (editNumView.getTag() != null) {
            if (editNumView.getTag() instanceof TextWatcher) {
                editNumView.removeTextChangedListener((TextWatcher) editNumView.getTag());
            }
        }

        // A row with no house name shows a pick-a-room prompt instead of a location.
        if (!TextUtils.isEmpty(works.get(position).getHouseName())) {
            locationView.setText(works.get(position).getFloorName() + "-" + works.get(position).getFloorNumName() + "-" + works.get(position).getHouseName());
        } else {
            locationView.setText("请选择房间");
        }

        final WorkProcedureBean.ListBean list = works.get(position).getList();

        // A null procedure or an id of 0 means none is chosen yet: the card is hidden, and the
        // content view becomes the button for picking one.
        if (list != null && list.getId() != 0) {
            cardLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            titleView.setText(list.getTitle());
            // With no completed amount, the daily ration is shown and written back, so an
            // untouched row still holds a value. A ration of 8 with an empty amount shows and
            // stores 8.
            editNumView.setText(TextUtils.isEmpty(list.getCompleteAmount()) ? list.getRation() : list.getCompleteAmount());
            list.setCompleteAmount(editNumView.getText().toString());
            unitView.setText(list.getUnit());
            normalView.setText("工序余量: " + list.getWorkloadLimit() + "/" + list.getConstructNum());
        } else {
            cardLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }


        // This row's watcher is added only after the text above is set. As a result, that setText
        // neither fires the new watcher nor, since the old one is removed, writes into a previous
        // row's bean.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores 0 rather than an empty amount.
                if (TextUtils.isEmpty(s.toString())) {
                    list.setCompleteAmount("0");
                } else {
                    list.setCompleteAmount(s.toString());
                }
            }
        };
        editNumView.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag lets the next bind of this view find and remove it.
        editNumView.setTag(textWatcher);


        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // A house id of 0 means no room is picked yet, and choosing a procedure needs a
                // room first.
                if (works.get(position).getHouseId() == 0) {

                    ToastUtils.show("请选择房间");
                    return;

                } else {
                    ActivityUtils.startActivityForResult(activity, WorkProcedureActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // The procedure picker gets an empty preselection, a limit of 1, the
                            // project, user, category and row position, and the house id as a
                            // string.
                            intent.putExtra("data", new ArrayList<WorkProcedureBean.ListBean>());
                            intent.putExtra("id", projectId);
                            intent.putExtra("limit", 1);
                            intent.putExtra("userId", userId);
                            intent.putExtra("kind", workCategory);
                            intent.putExtra("position", position);
                            intent.putExtra("houseId", works.get(position).getHouseId() + "");
                        }
                    });
                }
            }
        });

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the chosen procedure is cleared, so after the refresh the card hides and
                // the pick button returns.
                works.get(position).setList(null);
                notifyDataSetChanged();
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the whole row; the refresh rebinds every row, so the positions captured
                // in listeners match the shorter list.
                works.remove(position);
                notifyDataSetChanged();
            }
        });

        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityUtils.startActivityForResult(activity, HouseNumActivity.class, 101, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {

                        intent.putExtra("id", projectId);
                        intent.putExtra("position", position);
                        // Only a row whose floor id is above 0 sends its current entry to the room
                        // picker.
                        if (works.get(position).getFloorId() > 0) {
                            intent.putExtra("bean", works.get(position));
                        }

                    }
                });
            }
        });
        return convertView;
    }

}
