/*
 * Binds each work-procedure entry to a row with its title, a numbered step label and an editable
 * price that is written back into the item as the user types. Each row keeps its current
 * TextWatcher in the EditText's tag, so a recycled row drops the previous item's watcher before it
 * is filled again. Tapping delete removes the item from the adapter's data and redraws the whole
 * list.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

public class WorkProcedureAdapter extends BaseRecyclerAdapter<WorkProcedureBean.ListBean> {

    public WorkProcedureAdapter(Context context, RecyclerItemDelegate<WorkProcedureBean.ListBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, final WorkProcedureBean.ListBean item, final int position) {
        holder.setText(R.id.tv_kind, item.getTitle());
        // The label uses a 1-based number, so position 0 shows step 1 and position 3 shows step 4.
        holder.setText(R.id.tv_num, "执行工序" + (position + 1));

        EditText text = holder.findView(R.id.edit_price);

        // The old watcher must come off before setText below. Otherwise, loading this item's price
        // into a recycled row would fire the previous item's watcher and overwrite that item's
        // price.
        if (holder.findView(R.id.edit_price).getTag() != null) {
            if (text.getTag() instanceof TextWatcher) {
                text.removeTextChangedListener((TextWatcher) text.getTag());
            }

        }
        // The value is set before the new watcher is attached, so loading it does not write back
        // into the item.
        text.setText(item.getPrice());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setPrice(s.toString());
            }
        };
        text.addTextChangedListener(textWatcher);
        // The tag is the only handle to this watcher, and the next bind of this view uses it to
        // detach the watcher.
        text.setTag(textWatcher);


        holder.findView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time. notifyDataSetChanged rebinds
                // every row, so each listener captures a fresh position after a removal.
                getData().remove(position);
                notifyDataSetChanged();


            }
        });
    }

}
