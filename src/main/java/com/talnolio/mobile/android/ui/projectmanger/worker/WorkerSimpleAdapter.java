/*
 * Binds a compact worker row with the name, category and years of work, and hometown. isManager
 * picks the avatar and whether the manager badge shows. The badge's text is never set in this
 * adapter, so it shows the layout's own text.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

public class WorkerSimpleAdapter extends BaseRecyclerAdapter<WorkerAddBean> {
    public WorkerSimpleAdapter(Context context, RecyclerItemDelegate<WorkerAddBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, final WorkerAddBean item, int position) {

        holder.setText(R.id.tv_name_person,item.getNickname());
        // workYear 5 with category "A" gives "A·5年". A null category or year shows as "null"
        // through concatenation.
        holder.setText(R.id.tv_kind,item.getWorkCategory()+ "·"+ item.getWorkYear()+"年");
        holder.setText(R.id.tv_address,item.getHometown());



        // isManager 0 hides the badge and uses the worker avatar. Any other value shows the badge
        // and uses the company avatar.
        if (item.getIsManager() == 0) {
            holder.setVisibility(R.id.tv_kind_manager, View.GONE);
            holder.setImageResource(R.id.image_head,R.mipmap.image_woeker_head);
        } else {
            holder.setVisibility(R.id.tv_kind_manager, View.VISIBLE);
            holder.setImageResource(R.id.image_head,R.drawable.image_company_head_tp);

        }


    }

}
