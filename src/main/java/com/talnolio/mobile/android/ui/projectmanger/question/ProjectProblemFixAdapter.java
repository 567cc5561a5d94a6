/*
 * Binds rectification records: the fix description, the verifier and time, a pass/fail badge, a
 * photo grid and a video entry. Status 0 shows "不合格" (failed) on one badge drawable; any other
 * status shows "合格" (passed) on another. Photos come from a comma-separated URL string, and only
 * pieces containing "http" are kept; the grid is hidden when none remain. A video URL that is
 * non-empty and contains "http" shows an entry that opens VideoScanActivity with the URL as
 * "path".
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseQuestionInfoBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectProblemFixAdapter extends BaseRecyclerAdapter<HouseQuestionInfoBean.ProjectProblemFixListDTO> {

    public ProjectProblemFixAdapter(Context context, RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemFixListDTO> dataSupport) {
        super(context, dataSupport);
    }

    @Override

    public void convert(CommonViewHolder holder, HouseQuestionInfoBean.ProjectProblemFixListDTO data, int position) {
        holder.setText(R.id.tv_check_info, data.getFixDesc());
        holder.setText(R.id.tv_check_time, "核验时间: " + data.getCreateTime());
        holder.setText(R.id.tv_check_name, "核验人: " + data.getCreatorName());
        // Only 0 counts as failed, so any other value, including unexpected codes, is shown as
        // passed.
        if (data.getStatus() == 0) {
            holder.setText(R.id.tv_state, "不合格");
            holder.findView(R.id.tv_state).setBackgroundResource(R.drawable.shape_d50000_solide_5);
        } else {
            holder.setText(R.id.tv_state, "合格");
            holder.findView(R.id.tv_state).setBackgroundResource(R.drawable.shape_007dd5_solide_5);
        }

        // A new list and grid adapter are made on every bind, so a recycled row never keeps the
        // photos of the item it showed before.
        List<String> photos = new ArrayList<>();
        PhotoGridAdapter adapter = new PhotoGridAdapter(context, photos, R.layout.item_photo_produce_check);
        GridView gridView = holder.findView(R.id.gridView_photo_look);
        adapter.hideDelete();
        String[] urls = data.getImageUrl().split(",");
        for (int i = 0; i < urls.length; i++) {
            if (urls[i].contains("http")) {
                photos.add(urls[i]);
            }
        }
        if (photos.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }
        // Checking for emptiness first keeps contains from running on a null URL.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getVideoUrl().contains("http")) {
            holder.setVisibility(R.id.layout_image_photo, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.layout_image_photo, View.GONE);

        }

        gridView.setAdapter(adapter);
        // Set on every bind, whatever the visibility; it captures this bind's item, so the URL
        // played is always the one for the row on screen.
        holder.findView(R.id.layout_image_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", data.getVideoUrl());
                    }
                });
            }
        });
    }
}
