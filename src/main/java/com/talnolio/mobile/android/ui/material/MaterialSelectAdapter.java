package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

import java.util.List;

/**
 * Selectable material rows, each with its own price list.
 */
public class MaterialSelectAdapter extends BaseRecyclerAdapter<MaterialGetInfoBean> {
    public MaterialSelectAdapter(Context context, RecyclerItemDelegate<MaterialGetInfoBean> multi) {
        super(context, multi);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, MaterialGetInfoBean item, int position) {
        List<String> priceList = item.getPriceList();
        viewHolder.setChildClickListener(R.id.image_select, view -> onSelectClick(position, view));
        viewHolder.setText(R.id.tv_name, item.getMateName());
        viewHolder.setText(R.id.tv_kind, "规格型号: " + item.getMateSpeci());
        viewHolder.setText(R.id.tv_cpy, "品牌: " + item.getMateBrand() + "     单位: " + item.getMateUnit());
        // Zero means unselected; any other value shows the selected icon.
        if (item.getSelect() == 0) {
            viewHolder.setImageResource(R.id.image_select, R.drawable.image_cancle_circle);
        } else {
            viewHolder.setImageResource(R.id.image_select, R.drawable.image_select);
        }

        View tv = viewHolder.findView(R.id.tvNoPrice);
        RecyclerView rv = (RecyclerView) viewHolder.findView(R.id.rcvPrice);
        // A null or empty price list shows the no-price text instead of the list.
        if (priceList == null || priceList.isEmpty()) {
            tv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind, so recycled rows never
            // show another item's prices.
            rv.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW));
            rv.setAdapter(new PriceListAdapter(context, priceList, item));
        }
    }

    private void onSelectClick(int position, View view) {
        onChildClick(position, view);
    }
}
