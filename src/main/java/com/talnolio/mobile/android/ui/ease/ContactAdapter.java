/*
 * Fills each contact row with a ContactBean's nickname and phone number through the shared
 * BaseRecyclerAdapter.
 */
package com.talnolio.mobile.android.ui.ease;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * A contact row: nickname and phone.
 */
public class ContactAdapter extends BaseRecyclerAdapter<ContactBean> {

    /**
     * The item delegate is handed unchanged to BaseRecyclerAdapter.
     */
    public ContactAdapter(Context context, RecyclerItemDelegate<ContactBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, ContactBean data, int position) {
        // Position is not used; each row depends only on its own bean's two values.
        holder.setText(R.id.tv_name, data.getNickname());
        holder.setText(R.id.tv_phone, data.getPhone());
    }
}
