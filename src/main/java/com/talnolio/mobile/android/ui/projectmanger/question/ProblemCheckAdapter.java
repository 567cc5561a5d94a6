/*
 * Binds acceptance-check records: the check text, the rectifier and acceptor labels, a photo grid
 * and a video entry. Image URLs arrive as one comma-separated string; only pieces that contain
 * "http" are shown, and the grid is hidden when none are left. The video entry is visible only for
 * a non-empty URL containing "http", and tapping it opens VideoScanActivity with that URL under
 * the "path" extra.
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

public class ProblemCheckAdapter extends BaseRecyclerAdapter<HouseQuestionInfoBean.ProjectProblemCheck> {

    public ProblemCheckAdapter(Context context, RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemCheck> dataSupport) {
        super(context, dataSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, HouseQuestionInfoBean.ProjectProblemCheck data, int position) {
        holder.setText(R.id.tv_check_info, data.getContent());
        holder.setText(R.id.tv_change_name, "整改人: " + data.getFixUserName());
        holder.setText(R.id.tv_check_time, "验收人: " + data.getCreatorName());
        holder.setText(R.id.tv_check_name, "验收时间: " + data.getCreateTime());

        // A new list and grid adapter are made on every bind, so photos from a recycled row never
        // carry over to the next item.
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

        // The emptiness check comes first, so contains is never called on a null URL.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getVideoUrl().contains("http")) {
            holder.setVisibility(R.id.layout_image_photo, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.layout_image_photo, View.GONE);

        }

        // The adapter is attached after the photo list is filled and the grid's visibility is set.
        gridView.setAdapter(adapter);
        // The listener is attached whatever the visibility, and it captures this bind's item, so a
        // tap always plays the URL of the record shown in the row.
        holder.findView(R.id.layout_image_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // "path" is the key under which the player screen gets the video URL.
                        intent.putExtra("path", data.getVideoUrl());
                    }
                });
            }
        });
    }


}
