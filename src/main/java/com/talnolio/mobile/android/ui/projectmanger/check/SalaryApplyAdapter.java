/*
 * ListView adapter for editing salary amounts per applicant. Each row shows the applicant name, an
 * amount field that writes back into the shared bean list, and a delete button. Edits and removals
 * change the caller's list directly, and the listener is told after each change so the owner can
 * recompute from that list. Because views are recycled, each bind first detaches the watcher left
 * by the row the view showed before.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.app.Activity;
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
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnolio.mobile.android.utils.DecimalEditText;

import java.util.List;

public class SalaryApplyAdapter extends BaseAdapter {
    /**
     * Held by reference, so removals here shrink the list the caller passed in.
     */
    private List<SalaryApplyBean> salaryApplies;
    private SalaryChangeListener changeListener;
    private Activity context;
    private String remarkA;
    private String remarkB;
    private String remarkC;

    public SalaryApplyAdapter(Activity context, List<SalaryApplyBean> salaryApplies, SalaryChangeListener changeListener) {
        this.salaryApplies = salaryApplies;
        this.changeListener = changeListener;
        this.context = context;
    }

    @Override
    public int getCount() {
        return salaryApplies.size();
    }

    @Override
    public Object getItem(int i) {
        return salaryApplies.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated without a parent, so the root's layout params from the XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_check_money, null);
        }
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView image_delete = view.findViewById(R.id.image_delete1);
        tv_name.setText("申请人: " + salaryApplies.get(position).getNickname());
        DecimalEditText edit_num = view.findViewById(R.id.edit_num1);

        // The previous watcher is kept in the view tag. Removing it first stops the setText below
        // from writing this row's text into another row's bean and firing an extra change
        // callback.
        if ((edit_num.getTag() != null)) {
            if (edit_num.getTag() instanceof TextWatcher) {
                edit_num.removeTextChangedListener((TextWatcher) edit_num.getTag());
            }
        }
        edit_num.setDecimalStarNumber(10);
        edit_num.setText(salaryApplies.get(position).getApply());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field stores "0" rather than an empty string, so the list never
                // holds a blank amount.
                if (TextUtils.isEmpty(editable.toString())) {
                    salaryApplies.get(position).setApply("0");
                } else {
                    salaryApplies.get(position).setApply(editable.toString());
                }
                // Runs after each text change; the argument is a fixed empty string, not a
                // computed total.
                changeListener.onChanged("");
            }
        };
        edit_num.addTextChangedListener(watcher);
        edit_num.setTag(watcher);
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time, then rebinds all rows so later
                // rows get watchers and delete handlers with their new positions.
                salaryApplies.remove(position);
                notifyDataSetChanged();
                changeListener.onChanged("0");
            }
        });
        return view;
    }

    /**
     * 对外提供改变总金额接口
     */
    public interface SalaryChangeListener {
        void onChanged(String total);
    }
}
