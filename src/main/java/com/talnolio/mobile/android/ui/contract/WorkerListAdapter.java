/*
 * Lists WorkerAddBean rows with nickname and phone, plus a head image chosen by the list type
 * fixed at construction. Tapping a row's add button opens ContractSendCpyActivity, with the
 * worker's nickname and phone and the adapter's type passed as intent extras.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ActivityUtils;

public class WorkerListAdapter extends BaseRecyclerAdapter<WorkerAddBean> {
    /**
     * Type 2 selects the company head image, and any other value selects the red head image; the
     * value is also forwarded to the next screen.
     */
    private int type = 0;
    private String workerId;

    public WorkerListAdapter(Context context, RecyclerItemDelegate<WorkerAddBean> multiTypeSupport, int type) {
        super(context, multiTypeSupport);
        this.type = type;
    }

    @Override
    public void convert(CommonViewHolder holder, final WorkerAddBean worker,
                        final int position) {
        // Nickname and phone are joined by " · ", so A and B give "A · B".
        holder.setText(R.id.tv_name_person, worker.getNickname() + " · " + worker.getPhone());
        if (type == 2) {
            holder.setImageResource(R.id.image_head, R.mipmap.image_company_head);
        } else {
            holder.setImageResource(R.id.image_head, R.drawable.image_head_red);
        }

        holder.setChildClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final parameter worker lets the listener send this row's data rather than
                // another row's.
                ActivityUtils.startActivity(ContractSendCpyActivity.class
                        , new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent intent) {
                                intent.putExtra("name", worker.getNickname());
                                intent.putExtra("phone", worker.getPhone());
                                // Passed as an int extra, so the receiving screen must read it as
                                // an int.
                                intent.putExtra("type", type);
                            }
                        });
            }
        });
    }

    public void setWorkerId(String id) {
        this.workerId = id;
    }


}
