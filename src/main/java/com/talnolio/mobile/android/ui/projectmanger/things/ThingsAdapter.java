/*
 * Binds each ThingsInfoBean to a row of editable fields and writes edits straight back into the
 * bean. convert() shows the name and the count that can be taken, opens WorkerChooseActivity with
 * the project id and row position, hooks the count and remark EditTexts through bindEdit, and
 * builds a photo grid over the bean's URL list. Tapping the add cell reports the row position to
 * the ItemClickListener. Deleting a photo edits that list in place, and the row's delete view goes
 * to onChildClick.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ThingsInfoBean;
import com.talnolio.mobile.android.ui.projectmanger.question.WorkerChooseActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.List;

/**
 * Editable rows of a lending request: count, user (picked with WorkerChooseActivity, request 200),
 * remark and photos. The photo list keeps the "fooot" marker as its add cell, as the screen expects.
 */
public class ThingsAdapter extends BaseRecyclerAdapter<ThingsInfoBean> {
    private final int type;
    /**
     * Parsed with Integer.valueOf when the user picker opens, so it must be numeric by then.
     */
    private String projectId;
    private ItemClickListener itemClickListener;

    public ThingsAdapter(Context context, int type, String projectId, RecyclerItemDelegate<ThingsInfoBean> delegate) {
        super(context, delegate);
        this.type = type;
        this.projectId = projectId;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public List<String> getUrlList(int position) {
        return getItem(position).getUrlList();
    }

    @Override
    public void convert(CommonViewHolder holder, ThingsInfoBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_num, "可领用数量：" + item.getKuCunKeLingYongCount());
        TextView person = holder.findView(R.id.tv_worker);
        // An empty user name shows the prompt text instead.
        person.setText(TextUtils.isEmpty(item.getUseUserName()) ? "请选择使用人" : item.getUseUserName());
        // The context is cast to Activity, so the adapter must be built with one; the position
        // extra lets the picker result be matched to this row.
        person.setOnClickListener(v -> ActivityUtils.startActivityForResult((Activity) context, WorkerChooseActivity.class, 200,
                intent -> {
                    intent.putExtra("id", Integer.valueOf(projectId));
                    intent.putExtra("position", position);
                }));
        // The method references write every edit straight into the bean, so no separate save step
        // is needed.
        bindEdit(holder.findView(R.id.edit_count), item.getApplyCount(), item::setApplyCount);
        bindEdit(holder.findView(R.id.edit_msg), item.getRemark(), item::setRemark);
        List<String> photoList = item.getUrlList();
        // convert runs on every rebind, so the marker is added only when it is absent, and it
        // stays last.
        if (!photoList.contains("fooot")) {
            photoList.add("fooot");
        }
        PhotoGridAdapter photoAdapter = new PhotoGridAdapter(context, photoList, R.layout.item_photo_produce_check);
        MyGridView gridView = holder.findView(R.id.gridView_photo);
        gridView.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }

            @Override
            public void onDeleteClick(String path) {
                // If the removed entry was the marker, it is added back, so the add cell always
                // remains.
                photoList.remove(path);
                if (!photoList.contains("fooot")) {
                    photoList.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
        // Row deletes go through the base adapter's child click path with this position.
        holder.setChildClickListener(R.id.tv_delete, v -> onChildClick(position, v));
    }

    /** A recycled EditText still carries the previous row's watcher: it is removed before setText. */
    private void bindEdit(EditText edit, String text, ValueSink sink) {
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        // setText runs with no watcher attached, so filling a recycled field never writes into the
        // new bean; null shows as empty.
        edit.setText(text == null ? "" : text);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the whole current text, including an empty one.
                sink.set(s.toString());
            }
        };
        edit.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this EditText can find and remove it.
        edit.setTag(watcher);
    }

    /**
     * Receives the current text; item::setApplyCount and item::setRemark both fit it.
     */
    private interface ValueSink {
        void set(String value);
    }
}
