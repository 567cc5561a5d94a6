/*
 * Binds each construction-step row of a house layout check to one recycler item by writing eight
 * text views. Each view gets a fixed label prefix followed by the matching bean value. The base
 * adapter inflates rows through the delegate passed in and calls convert once for each row it
 * binds.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseLayoutCheckBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class HouseLayoutAdapter extends BaseRecyclerAdapter<HouseLayoutCheckBean.HouseTypeConstructListBean> {

  private int type;

  public HouseLayoutAdapter(Context context, int type, RecyclerItemDelegate<HouseLayoutCheckBean.HouseTypeConstructListBean> multiTypeSupport) {
    super(context, multiTypeSupport);
    this.type = type;
  }


  @Override
  public void convert(CommonViewHolder holder, HouseLayoutCheckBean.HouseTypeConstructListBean data, int position) {
    // Values are joined by string concatenation, so a null getter result shows as the text "null"
    // after its label.
    holder.setText(R.id.tv_name, "工序名称：" + data.getConstructName());
    holder.setText(R.id.tv_category, "执行工种：" + data.getConstructWorkCategory());
    holder.setText(R.id.tv_type, "检测项：" + data.getConstructCheckDic());
    holder.setText(R.id.tv_unit, "单位：" + data.getConstructUnit());
    holder.setText(R.id.tv_price, "单价：" + data.getConstructPrice());
    holder.setText(R.id.tv_percent, "成本进度：" + data.getConstructRate());
    holder.setText(R.id.tv_num_total, "完成数量：" + data.getConstructNum());
    holder.setText(R.id.tv_price_use, "预估耗费成本：" + data.getConstructConsume());
  }
}
