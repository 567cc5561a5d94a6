/*
 * Binds each material send record to a recycler row: an entry-time and location header, a nested
 * list of the record's materials, and a view-only grid of its photo links. Each row's nested list
 * gets its own MaterialInfoAdapter. That inner class reads the outer displayMode to decide whether
 * stock and requested quantities are shown, rounded to two decimal places.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnolio.mobile.android.bean.MaterialSendBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ColorUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MaterialSendAdapter extends BaseRecyclerAdapter<MaterialSendBean> {
    /**
     * 为2时显示库存数量和本次领料数量
     */
    private int displayMode = 2;


    public MaterialSendAdapter(Context context, int displayMode, RecyclerItemDelegate<MaterialSendBean> delegate) {
        super(context, delegate);
    }
    @Override
    public void convert(CommonViewHolder holder, MaterialSendBean item, int position) {
        holder.setText(R.id.tv_time_in, "进场时间: " + item.getFeedTime());
        holder.setText(R.id.tv_house, "使用位置: " + item.getFloorName() + "-" + item.getFloorNumName() + "-" + item.getHouseName());

        // The nested list gets a new adapter on every bind, so a recycled row never keeps the
        // previous record's materials.
        MyListView listView = (MyListView) holder.findView(R.id.my_list_view);
        listView.setAdapter(new MaterialInfoAdapter(item.getProjectMateApplyDetailList()));

        List<String> picList = new ArrayList<>();
        // fileUrl holds comma-separated entries, and only pieces containing "http" become
        // pictures. Three pieces of which one lacks it give two thumbnails, and a null, empty or
        // http-free value leaves the list empty.
        if (!TextUtils.isEmpty(item.getFileUrl()) && item.getFileUrl().contains("http")) {
            String[] coverPaths = item.getFileUrl().split(",");
            for (int i = 0; i < coverPaths.length; i++) {
                if (coverPaths[i].contains("http")) {
                    picList.add(coverPaths[i]);
                }
            }
        }
        PhotoGridAdapter adapter = new PhotoGridAdapter(context, picList, R.layout.item_photo_produce_check);
        MyGridView gridView = (MyGridView) holder.findView(R.id.gridView);
        gridView.setAdapter(adapter);
        // Thumbnails are view-only here, so the adapter's delete control is turned off.
        adapter.hideDelete();
        // With no pictures the grid is removed from layout rather than left as blank space. The
        // else branch restores it because the row view may be recycled from one that hid it.
        if (picList.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Plain BaseAdapter for the nested material list; as an inner class it can read the enclosing
     * adapter's displayMode.
     */
    public class MaterialInfoAdapter extends BaseAdapter {

        List<MaterialGetInfoBean> materials;
        public MaterialInfoAdapter(List<MaterialGetInfoBean> getInfoBeanList) {
            this.materials = getInfoBeanList;
        }

        @Override
        public int getCount() {
            return materials.size();
        }

        @Override
        public Object getItem(int position) {
            return materials.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is passed and inflates a new one only otherwise;
            // the texts and colour below are set again on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_send_info, null);
            }

            MaterialGetInfoBean bean = materials.get(position);

            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_type_size = (TextView) convertView.findViewById(R.id.tv_type_size);
            TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            TextView tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            TextView tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            TextView tv_time_in = (TextView) convertView.findViewById(R.id.tv_time_in);
            TextView tv_num_total = (TextView) convertView.findViewById(R.id.tv_num_total);
            TextView tv_num_out = (TextView) convertView.findViewById(R.id.tv_num_out);
            TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);

            tv_name.setText("材料名称：" + bean.getMateName());
            tv_type_size.setText("规格型号：" + bean.getMateSpeci());
            tv_type.setText("材料品牌：" + bean.getMateBrand());
            tv_unit.setText("单位：" + bean.getMateUnit());
            tv_price.setText("价格：" + bean.getApplyPrice());
            tv_location.setText("使用部位：" + bean.getMateBrand());
            // Shows the room's remaining allowance as limit/use, so limit 5 and use 12 read
            // "5/12".
            tv_time_in.setText("房间可用余量：" + bean.getLimitNum() + "/" + bean.getUseNum() );
            // A limit of zero or less turns the line red. Otherwise the default dark colour is set
            // explicitly, so a recycled red row is reset.
            if (Double.valueOf(bean.getLimitNum()) <= 0) {
                tv_time_in.setTextColor(Color.RED);
            } else {
                tv_time_in.setTextColor(ColorUtils.getColor(R.color.color333333));
            }

            // displayMode is set only by its initializer, to 2, so both quantity lines are filled
            // on each call.
            if (displayMode == 2) {
                BigDecimal bigDecimal1 = new BigDecimal(bean.getStockNum());
                // Both quantities are rounded half-up to two decimals, so 7.456 shows as 7.46 and
                // 12.3 as 12.30.
                tv_num_total.setText("库存数量：" + bigDecimal1.setScale( 2,  RoundingMode.HALF_UP));
                BigDecimal bigDecimal2 = new BigDecimal(bean.getApplyNum());
                tv_num_out.setText("本次领料数量：" + bigDecimal2.setScale( 2,  RoundingMode.HALF_UP));
            }

            return convertView;
        }
    }
}
