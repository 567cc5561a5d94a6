/*
 * Shows read-only detail cards for materials in one of two modes chosen at construction. With
 * viewType 1 it shows the purchase block with quantity, unit price, total and a contract badge.
 * With viewType 2 it shows the requisition block with stock and requested quantity, and any other
 * value shows only the common fields. Amounts are parsed into BigDecimal and rounded to two places
 * for display. A tap on the file label goes to the base adapter's child-click handling with the
 * row position.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MaterialInfoAdapter extends BaseRecyclerAdapter<MaterialGetInfoBean> {
    private int viewType;

    public MaterialInfoAdapter(Context context,int viewType,RecyclerItemDelegate<MaterialGetInfoBean> multite) {
        super(context,multite);
        this.viewType=viewType;
    }

    /**
     * Forwards the file tap to the base adapter's onChildClick with the row's position.
     */
    private void onFileClick(final int position, View view) {
        onChildClick(position, view);
    }

    @Override
    public void convert(CommonViewHolder holder, MaterialGetInfoBean item, final int position) {
        holder.setText(R.id.tv_name,"材料名称："+item.getMateName());
        holder.setText(R.id.tv_type_size,"规格型号："+item.getMateSpeci());
        holder.setText(R.id.tv_type,"材料品牌："+item.getMateBrand());
        holder.setText(R.id.tv_unit,"单位："+item.getMateUnit());
        holder.setText(R.id.tv_location,"使用部位："+item.getUse());
        holder.setText(R.id.tv_time_in,"进场时间："+item.getFeedTime());
        // The remark line is hidden when there is no remark. Its text is filled in per mode below,
        // so in any other mode it keeps whatever text the layout already holds.
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.setVisibility(R.id.tv_num_msg,View.GONE);
        }else{
            holder.setVisibility(R.id.tv_num_msg,View.VISIBLE);
        }
        //材料采购
        if (viewType==1) {
            if (item.getStatus()==1) {
                holder.setVisibility(R.id.layout_check,View.GONE);

            }else{
                holder.setVisibility(R.id.layout_check,View.GONE);
            }
            // setScale(2, HALF_UP) pads or rounds for display, e.g. 3.1 shows as 3.10 and 7.456 as
            // 7.46. A value BigDecimal cannot parse or represent makes this constructor throw.
            BigDecimal price = new BigDecimal(item.getApplyPrice());
            BigDecimal totalPrice = new BigDecimal(item.getApplyTotalPrice());
            holder.setVisibility(R.id.layout_buy,View.VISIBLE);
            holder.setVisibility(R.id.layout_out,View.GONE);
            holder.setText(R.id.tv_num,"本次采购数量："+item.getApplyNum());
            holder.setText(R.id.tv_price,"本次采购单价："+ price.setScale(2, RoundingMode.HALF_UP));
            holder.setText(R.id.tv_price_total,"本次采购总价："+totalPrice.setScale(2, RoundingMode.HALF_UP));
            holder.setText(R.id.tv_num_msg,"差异说明："+item.getRemark());
            if (item.getIsContract()==1) {
                holder.setVisibility(R.id.image_new,View.VISIBLE);
            }else{
                holder.setVisibility(R.id.image_new,View.GONE);
            }
        }else if (viewType==2) {
            holder.setVisibility(R.id.layout_buy,View.GONE);
            holder.setVisibility(R.id.layout_out,View.VISIBLE);
            // In requisition mode, the stock quantity line is shown only when status is 1.
            if (item.getStatus()==1) {
                holder.setVisibility(R.id.tv_num_total,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.tv_num_total,View.GONE);
            }
            BigDecimal stockNum = new BigDecimal(item.getStockNum());
            BigDecimal applyNum = new BigDecimal(item.getApplyNum());

            holder.setText(R.id.tv_num_total,"库存数量："+stockNum.setScale(2, RoundingMode.HALF_UP));
            holder.setText(R.id.tv_num_out,"本次领料数量："+applyNum.setScale(2, RoundingMode.HALF_UP));
            holder.setText(R.id.tv_num_msg,"备注："+item.getRemark());
        }
        // The file label is visible only when a file URL exists, and its click listener is
        // attached either way.
        if (!TextUtils.isEmpty(item.getFileUrl())) {
            holder.setVisibility(R.id.tv_file, View.VISIBLE);
        }else{
            holder.setVisibility(R.id.tv_file, View.GONE);
        }
        holder.setChildClickListener(R.id.tv_file,(v)-> onFileClick(position, v));
    }
}
