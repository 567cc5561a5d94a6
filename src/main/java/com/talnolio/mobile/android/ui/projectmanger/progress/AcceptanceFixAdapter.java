/*
 * Binds one rectification record into a list row: a fixed header, the fix description, the fix
 * time and the fixer's name, plus a read-only photo grid. The grid is filled from the
 * comma-separated fix file field. Unlike the check adapter, it sets no status badge and leaves
 * tv_state as the layout has it.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProduceCheckDetailBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

import java.util.ArrayList;
import java.util.List;

public class AcceptanceFixAdapter  extends BaseRecyclerAdapter<ProduceCheckDetailBean.ProjectAcceptanceFixListBean> {


    public AcceptanceFixAdapter(Context context, RecyclerItemDelegate<ProduceCheckDetailBean.ProjectAcceptanceFixListBean> multiTypeSupport) {
        super(context, multiTypeSupport);

    }

    @Override
    public void convert(CommonViewHolder holder, ProduceCheckDetailBean.ProjectAcceptanceFixListBean item, int position) {

        holder.setText(R.id.tv_type,"整改详情");
        holder.setText(R.id.tv_check_info,item.getFixDesc());
        holder.setText(R.id.tv_check_time,"整改时间: "+item.getCreateTime());
        holder.setText(R.id.tv_check_name,"整改人: "+item.getFixUserName());

        // Each bind creates its own list and grid adapter. The list is filled after the adapter is
        // constructed but before setAdapter attaches it.
        List<String>photoList=new ArrayList<>();
        PhotoGridAdapter adapter=new PhotoGridAdapter(context,photoList,R.layout.item_photo_produce_check);
        MyGridView gridView=holder.findView(R.id.gridView_photo_look);
        adapter.hideDelete();
        // Only the comma-separated entries that contain "http" are kept. An empty fix file string
        // therefore gives an empty list and a hidden grid.
        String[] photo =item.getFixFile().split(",");
        for (int i = 0; i < photo.length; i++) {
            if (photo[i].contains("http")) {
                photoList.add(photo[i]);
            }
        }
        // Visibility is set in both branches so that a recycled row never keeps the previous row's
        // grid state.
        if(photoList.size()>0){
            gridView.setVisibility(View.VISIBLE);
        }else {
            gridView.setVisibility(View.GONE);
        }
        gridView.setAdapter(adapter);
    }
}
