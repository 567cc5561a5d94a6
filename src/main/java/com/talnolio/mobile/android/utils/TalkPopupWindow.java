/*
 * Shows a video's comments in a focusable popup two thirds of the screen tall. The constructor
 * sets up the list, the input line and the close button, then starts the first load.
 * refreshComments fetches comments by videoId. On success it updates the list, the count label and
 * the empty image together; on failure only a toast appears. Taps on the input line do something
 * only once a TalkListener is set.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.VideoTalkBean;
import com.talnolio.mobile.android.net.video.VideoRequests;
import com.talnolio.mobile.android.ui.video.VideoTalkAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ScreenUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

import core.module.net.http.HttpCallback;

/**
 * The comments of one video in a bottom sheet: the list and a text line that opens the input dialog.
 */
public class TalkPopupWindow extends PopupWindow {
    /**
     * The views are found once in the constructor and reused by every refresh.
     */
    private final String videoId;
    private final VideoTalkAdapter adapter;
    private final TextView countText;
    private final View emptyView;
    private TalkListener talkListener;

    public TalkPopupWindow(Activity activity, String videoId) {
        // Width fills the window, and height is two thirds of the screen height in integer math,
        // so 2400 gives 1600. The final true makes the popup focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_video_talk, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 3, true);
        this.videoId = videoId;
        View root = getContentView();
        // The transparent background together with setOutsideTouchable lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        countText = root.findViewById(R.id.tv_talk_num);
        emptyView = root.findViewById(R.id.image_empty);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The delegate gives the same layout and the same fixed type for every comment item.
        adapter = new VideoTalkAdapter(activity, new RecyclerItemDelegate<VideoTalkBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_video_talk;
            }

            @Override
            public int getType(VideoTalkBean item, int position) {
                return 0XFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerView.setAdapter(adapter);
        TextView editText = root.findViewById(R.id.tv_edit);
        // The listener is read at tap time, so setTalkListener can be called after construction.
        editText.setOnClickListener(v -> {
            if (talkListener != null) {
                talkListener.onInputClick(editText);
            }
        });
        root.findViewById(R.id.image_close).setOnClickListener(v -> dismiss());
        // The first load starts during construction, and its callbacks use the views found above.
        refreshComments();
    }

    /**
     * Shows the sheet at the bottom of the anchor's window.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // A caller of showAsDropDown(anchor) gets this bottom placement with no offset instead of
        // a drop-down. The other showAsDropDown overloads keep their platform behaviour.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setTalkListener(TalkListener talkListener) {
        this.talkListener = talkListener;
    }

    /**
     * Loads the comments of the video again.
     */
    public void refreshComments() {
        VideoRequests.fetchVideoComments(videoId, new HttpCallback<List<VideoTalkBean>>() {
            @Override
            public void onNext(List<VideoTalkBean> talks) {
                // The new list replaces the old one and the whole list redraws. The count is the
                // size followed by 条评论, so 5 gives 5条评论.
                adapter.setData(talks);
                adapter.notifyDataSetChanged();
                countText.setText(talks.size() + "条评论");
                // An empty result shows the empty image, and the list stays in place with no rows.
                emptyView.setVisibility(talks.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the earlier list, count and empty image stay as they were.
                ToastUtils.show(msg);
            }
        });
    }

    public interface TalkListener {
        void onInputClick(TextView tv_edit);
    }
}
