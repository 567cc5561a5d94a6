/*
 * Shows a material's candidate prices as a single-choice list. The selection is stored in the
 * material's selectPriceIndex, so the choice persists in the bean and is what the material row
 * displays. Tapping a row stores its position and redraws every row.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

import java.util.List;

public class PriceListAdapter extends BaseRecyclerAdapter<String> {
    private MaterialGetInfoBean material;

    public PriceListAdapter(Context context, List<String> mData, MaterialGetInfoBean material) {
        super(context, mData, R.layout.item_material_price_list);
        this.material=material;
    }
    private void onPriceClick(final int position, View view) {
        this.material.setSelectPriceIndex(position);
        notifyDataSetChanged();
    }

    @Override
    public void convert(CommonViewHolder holder, String item, final int position) {
        holder.setText(R.id.tvPrice,item+"元");
        // A negative index means nothing is chosen, so every row shows unchecked. E.g. with three
        // prices and index 1, only the second row is checked.
        if (material.getSelectPriceIndex()>=0) {
            if (material.getSelectPriceIndex() == position) {
                holder.setImageResource(R.id.ivSelect, R.drawable.image_check_yes);
            }else{
                holder.setImageResource(R.id.ivSelect, R.drawable.image_check_no);
            }
        }else{
            holder.setImageResource(R.id.ivSelect, R.drawable.image_check_no);
        }
        holder.setChildClickListener(R.id.item,(v)->onPriceClick(position,v));
    }
}
