/*
 * Lists the houses chosen for one material as editable rows, each with floor, floor number and
 * house name, the limit and use counts, and an amount field. The adapter works on the list
 * reference it is given, so edits and deletions change the caller's HouseBean objects and list.
 * Typed amounts go into each bean's applyNum, and the delete icon removes the entry and refreshes.
 */
package com.talnolio.mobile.android.ui.material;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.utils.DecimalEditText;

import java.util.List;

public class HouseAdapter extends BaseAdapter {
    private List<HouseBean> houses;

    public HouseAdapter(List<HouseBean>list){
        this.houses=list;
    }
    /**
     * Appends to that same shared list, so the caller sees the added houses too.
     */
    public void addHouses(List<HouseBean> list) {
        houses.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return houses.size();
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_material_input_new,null);
        }
        TextView workTitle1=convertView.findViewById(R.id.work_title1);
        TextView workNum=convertView.findViewById(R.id.tv_num_leave);
        workTitle1.setText(houses.get(position).getFloorName()+"-"+houses.get(position).getFloorNumName()+"-"+houses.get(position).getHouseName());
        workNum.setText("可用余量: "+houses.get(position).getLimitNum()+"/"+houses.get(position).getUseNum());
        DecimalEditText tv=convertView.findViewById(R.id.edit_num1);
        tv.setDecimalEndNumber(2);
        // A recycled row still holds the previous row's watcher in its tag. Removing it first
        // stops the setText below from writing this row's text into another row's bean.
        if (tv.getTag()!=null&&tv.getTag() instanceof TextWatcher) {
            tv.removeTextChangedListener((TextWatcher) tv.getTag());
        }
        // An empty applyNum is defaulted to the limit, and that default is saved back so the bean
        // holds a value even if the field is never edited.
        if (TextUtils.isEmpty(houses.get(position).getApplyNum())){
            tv.setText(houses.get(position).getLimitNum());
            houses.get(position).setApplyNum(houses.get(position).getLimitNum());
        }else {
            tv.setText(houses.get(position).getApplyNum());
        }
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores "0" rather than an empty string.
                if (TextUtils.isEmpty(s.toString())){
                    houses.get(position).setApplyNum("0");
                }else {
                    houses.get(position).setApplyNum(s.toString());
                }
            }
        };
        tv.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so the next bind of this view can detach it.
        tv.setTag(textWatcher);
        ImageView delete=convertView.findViewById(R.id.image_delete1);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houses.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
