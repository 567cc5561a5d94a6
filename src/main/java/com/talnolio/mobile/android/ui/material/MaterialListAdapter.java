/*
 * Binds the editable material rows of an application form. Each row shows the material's name,
 * spec, brand, unit and chosen price, a photo grid, a nested list of chosen houses, an entry date,
 * a user and a remark. Edits are written straight into the row's MaterialGetInfoBean: the remark
 * through a text watcher, and photo removals through the bean's own URL list. Picking a user or a
 * location starts another activity and puts this row's position in the intent. Delete and date
 * taps go to the base adapter's child-click handling, and adding a photo is reported through
 * PhotoClickListener.
 */
package com.talnolio.mobile.android.ui.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnolio.mobile.android.ui.projectmanger.question.WorkerChooseActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.List;

public class MaterialListAdapter extends BaseRecyclerAdapter<MaterialGetInfoBean> {
    private int type;
    /**
     * Project id passed to both the user and location pickers, and it can be replaced later
     * through setPid.
     */
    private String pid;
    /**
     * Both are reassigned on every convert, so after a layout pass they point to the last row
     * bound, not to any particular row.
     */
    private HouseAdapter houseAdapter;
    private MyListView listView;
    private PhotoClickListener clickListener;
    public MaterialListAdapter(Context context,int type ,String id,RecyclerItemDelegate<MaterialGetInfoBean> support) {
        super(context,support);
        this.type=type;
        this.pid=id;
    }

    private void onDeleteClick(final int position, View view) {
        onChildClick(position, view);
    }

    private void onTimeClick(final int position, View view) {
        onChildClick(position, view);
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position);
    }
    @Override
    public void convert( CommonViewHolder holder, MaterialGetInfoBean item, final int position) {
        holder.setText(R.id.tv_num,"材料"+(position+1));
        // URLs are parsed from the comma-separated fileUrl only while urlList is empty, so
        // repeated binds add no duplicates, and pieces without "http" are dropped. E.g.
        // "httpA,note,httpB" yields httpA and httpB.
        if (!TextUtils.isEmpty(item.getFileUrl())&&item.getFileUrl().contains("http")&&item.getUrlList().size()==0) {
            String[] split = item.getFileUrl().split(",");
            for (int i=0;i<split.length;i++) {
                if (split[i].contains("http")) {
                    item.getUrlList().add(split[i]);
                }
            }
        }
        List<String> photoList = item.getUrlList();
        // The "fooot" marker is appended once, after the URLs. Because photoList is the bean's own
        // list, getUrlsAt returns it along with the URLs.
        if (!photoList.contains("fooot")) {
            photoList.add("fooot");
        }
        PhotoGridAdapter photoAdapter=new PhotoGridAdapter(context,photoList,R.layout.item_photo_produce_check);
        if (TextUtils.isEmpty(item.getFeedDate())) {
            holder.setText(R.id.tv_time,"请选择进场时间");
        }else{
            holder.setText(R.id.tv_time,item.getFeedDate());
        }
        TextView person=holder.findView(R.id.tv_worker);
        TextView location=holder.findView(R.id.tv_location);
        TextView content=holder.findView(R.id.tv_content);
        TextView type=holder.findView(R.id.tv_type);
        TextView cppy=holder.findView(R.id.tv_cpy);
        type.setText("规格型号: "+item.getMateSpeci());
        // Displays the price at selectPriceIndex, which PriceListAdapter sets. The index must be
        // within priceList here, or get throws.
        holder.setText(R.id.tv_price, "价格："+item.getPriceList().get(item.getSelectPriceIndex()));
        cppy.setText("品牌: "+item.getMateBrand()+"     单位: "+item.getMateUnit());

        MyGridView gridView=holder.findView(R.id.gridView_photo);
        listView=holder.findView(R.id.my_list_view);
        houseAdapter=new HouseAdapter(item.getHouseRespList());
        listView.setAdapter(houseAdapter);
        gridView.setAdapter(photoAdapter);
        if (!TextUtils.isEmpty(item.getUseUserName())) {
            person.setText(item.getUseUserName());
        }else{
            person.setText("请选择使用人");
        }
        // The location label gets the prompt only when no house is chosen, and otherwise keeps its
        // current text.
        if (item.getHouseRespList().size()==0) {
            location.setText("请选择具体位置");
        }
        content.setText(item.getMateName());
        holder.setChildClickListener(R.id.tv_delete,(v)-> onDeleteClick(position, v));
        holder.setChildClickListener(R.id.tv_time,(v)-> onTimeClick(position, v));
        EditText editMsg=holder.findView(R.id.edit_msg);
        // Uses the same watcher-in-tag scheme as the house rows: the old watcher is detached
        // before setText, so a recycled editor does not write this remark into the previous item.
        if (editMsg.getTag()!=null&&editMsg.getTag() instanceof TextWatcher) {
            editMsg.removeTextChangedListener((TextWatcher) editMsg.getTag());
        }
        if (TextUtils.isEmpty(item.getRemark())) {
            editMsg.setText("");
        }else{
            editMsg.setText(item.getRemark());
        }
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setRemark(s.toString());
            }
        };
        editMsg.addTextChangedListener(textWatcher);
        editMsg.setTag(textWatcher);
        person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityUtils.startActivityForResult((Activity)context, WorkerChooseActivity.class, 200, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The user picker gets pid through Integer.valueOf, so pid must be a
                        // decimal integer string here. The location picker below gets pid as a
                        // String, along with the material id.
                        intent.putExtra("id",Integer.valueOf(pid));
                        intent.putExtra("position",position);
                    }
                });
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivityForResult((Activity)context, HouseNumMoreActivity.class, 1001, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id",pid);
                        intent.putExtra("mId",item.getId());
                        intent.putExtra("position",position);

                    }
                });
            }
        });
        //图片选择  添加 点击回调
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                if (clickListener!=null) {
                    clickListener.onPhotoClick(position);
                }


            }

            @Override
            public void onDeleteClick(String photo) {

                // Removing from the bean's own list deletes the URL for this row. The marker is
                // added back if it was the entry removed, and only this row's grid is refreshed.
                photoList.remove(photo);
                if (!photoList.contains("fooot")) {
                    photoList.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setPid(String pId){
        this.pid=pId;
    }
    public List<String> getUrlsAt(int position) {
        return getItem(position).getUrlList();
    }
    public void setClickListener(PhotoClickListener clickPhoto) {
        this.clickListener=clickPhoto;
    }
}
