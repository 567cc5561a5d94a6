/*
 * Binds one acceptance-check record into a list row: a fixed header, the check content, the check
 * time and the checker's name, a read-only photo grid, and a pass/fail badge. The base adapter
 * calls convert once per bound position. Each call builds a new photo list and grid adapter for
 * that row from the comma-separated file field.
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

public class AcceptanceCheckAdapter   extends BaseRecyclerAdapter<ProduceCheckDetailBean.ProjectAcceptanceCheckListBean> {

    public AcceptanceCheckAdapter(Context context, RecyclerItemDelegate<ProduceCheckDetailBean.ProjectAcceptanceCheckListBean> multiTypeSupport) {
        super(context, multiTypeSupport);

    }


    @Override
    public void convert(CommonViewHolder holder, ProduceCheckDetailBean.ProjectAcceptanceCheckListBean item, int position) {
        holder.setText(R.id.tv_type,"核验详情");
        // The badge view is made visible here. The fix adapter, which uses the same view ids,
        // never sets it.
        holder.setVisibility(R.id.tv_state, View.VISIBLE);
        holder.setText(R.id.tv_check_info,item.getCheckContent());
        holder.setText(R.id.tv_check_time,"核验时间: "+item.getCreateTime());
        holder.setText(R.id.tv_check_name,"核验人: "+item.getCheckUserName());

        // The empty list is handed to the grid adapter first and filled below. The adapter is
        // attached to the grid only after the list is filled.
        List<String>photoList=new ArrayList<>();
        PhotoGridAdapter adapter=new PhotoGridAdapter(context,photoList,R.layout.item_photo_produce_check);
        MyGridView gridView=holder.findView(R.id.gridView_photo_look);
        adapter.hideDelete();
        String[] photo =item.getCheckFile().split(",");
        for (int i = 0; i < photo.length; i++) {
            if (photo[i].contains("http")) {
                photoList.add(photo[i]);
            }
        }
        // Both branches are set because rows are recycled, and a grid left visible by an earlier
        // row would otherwise stay visible.
        if(photoList.size()>0){
            gridView.setVisibility(View.VISIBLE);
        }else {
            gridView.setVisibility(View.GONE);
        }
        gridView.setAdapter(adapter);
        // Every status except "0" shows the blue pass badge. equals is called on the status
        // itself, so the status must not be null.
        if( item.getCheckStatus().equals("0")){//核验状态 "0" 为不合格
            holder.findView(R.id.tv_state).setBackgroundResource(R.drawable.shape_f56c6c_solide_5);
            holder.setText(R.id.tv_state,"不合格");
        }else {
            holder.findView(R.id.tv_state).setBackgroundResource(R.drawable.shape_007dd5_solide_5);
            holder.setText(R.id.tv_state,"合格");
        }
    }
}
