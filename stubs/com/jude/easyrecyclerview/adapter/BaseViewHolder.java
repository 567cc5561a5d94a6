// Stand-in for EasyRecyclerView's item holder (com.jude.easyrecyclerview.adapter.BaseViewHolder): the
// members app.widget.holder.BaseViewHolder calls.
package com.jude.easyrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The item view inflated from res into parent's context, not attached.
     */
    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Shows the item; the holder's subclass fills its views.
     */
    public void setData(M data) {
    }
}
