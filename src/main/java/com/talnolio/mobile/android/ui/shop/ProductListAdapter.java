/*
 * Binds each product item to its row: the image is loaded into the row's image view, and the
 * title, price and credit go into three text views, with fixed Chinese label text placed around
 * the price and credit values.
 */
package com.talnolio.mobile.android.ui.shop;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ShopBean;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.glide.GlideUtils;

public class ProductListAdapter extends BaseRecyclerAdapter<ShopBean.ProductListBean> {

    public ProductListAdapter(Context context, RecyclerItemDelegate<ShopBean.ProductListBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, ShopBean.ProductListBean item, int position) {
        GlideUtils.loadImage(MartianApp.getContext(), item.getImgUrl(), 0, holder.findView(R.id.image_shop));
        holder.setText(R.id.tv_shop, item.getTitle());
        holder.setText(R.id.tv_money, "市场价"+item.getPrice()+"元");
        holder.setText(R.id.tv_points, item.getCredit()+"积分");
    }
}
