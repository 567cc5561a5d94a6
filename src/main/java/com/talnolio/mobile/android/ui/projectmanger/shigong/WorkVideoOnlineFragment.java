/*
 * Shows the online videos of one video type, filtered by the search box, and lets the user tick
 * them into the host activity's selection. The type id comes from the fragment arguments. The host
 * must be WorkVideoOnlineActivity, whose getSelectedVideos list is read and changed directly.
 * refreshData fetches the list and marks the rows found in the given selection. It runs on
 * creation for the first tab, on a search, and from the host on page change or removal. Tapping a
 * row opens MoreVideoActivity for that video, and tapping its child view toggles the row's
 * selection.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.bean.WorkVideoBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

public class WorkVideoOnlineFragment extends BaseFragment {




    @BindView(R.id.xrecycleview)
    XRecycleview recycleview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    private VideoSelectAdapter listAdapter;
    /**
     * Set in onAttach and used for every read or change of the selection.
     */
    private WorkVideoOnlineActivity onlineActivity;
    /**
     * Video type id from the arguments, sent with every list request.
     */
    String id;


    @Override
    protected void initViewsAndEvents() {
        // Arguments come from the host's loadVideoKinds and are expected to hold both "id" and
        // "position".
        id = getArguments().getString("id");
        layoutSearch.setVisibility(View.VISIBLE);
        // The list stays hidden until the first response decides between the list and the empty
        // view.
        recycleview.setVisibility(View.INVISIBLE);

        listAdapter = new VideoSelectAdapter(getContext(), new RecyclerItemDelegate<WorkVideoBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_video_online;
            }

            @Override
            public int getType(WorkVideoBean item, int position) {
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The video id is passed to the detail screen as a string extra.
                        intent.putExtra("videoId", "" + listAdapter.getItem(i).getId());
                        intent.putExtra("jpush", "");
                    }
                });
            }
        });


        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int id, View view) {

                // Here id is the row index, not a video id.
                if (listAdapter.getItem(id).isSelect()) {
                    listAdapter.getItem(id).setSelect(false);
                    // Removes each selection entry whose id equals this row's id parsed to an
                    // Integer. The list is fetched from the host on every access.
                    for (int i = 0; i < onlineActivity.getSelectedVideos().size(); i++) {
                        if (onlineActivity.getSelectedVideos().get(i).getId() == Integer.valueOf(listAdapter.getItem(id).getId())) {
                            onlineActivity.getSelectedVideos().remove(onlineActivity.getSelectedVideos().get(i));
                        }
                    }
                } else {

                    // The size includes the entry the label leaves out. For example, 4 entries
                    // show 3/3, and a fourth pick is refused with a toast.
                    if (onlineActivity.getSelectedVideos().size() > 3) {
                        ToastUtils.show("任务最多选择3个视频");
                        return;
                    }

                    listAdapter.getItem(id).setSelect(true);
                    // The new bean copies the id, URL and cover. The string id is parsed to int,
                    // and a non-numeric id throws NumberFormatException.
                    VideoUrlBean videoUrlBean = new VideoUrlBean();
                    videoUrlBean.setId(Integer.parseInt(listAdapter.getItem(id).getId()));
                    videoUrlBean.setUrl(listAdapter.getItem(id).getVideoUrl());
                    videoUrlBean.setCoverUrl(listAdapter.getItem(id).getVideoCoverImageUrl());
                    onlineActivity.getSelectedVideos().add(videoUrlBean);
                }

                // Passing the live list keeps the adapter's marks in step with the host.
                listAdapter.setSelectedVideoIds(onlineActivity.getSelectedVideos());
                listAdapter.notifyDataSetChanged();

            }
        });


        recycleview.setReFreshEnabled(false);
        recycleview.setLoadMoreEnabled(false);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycleview.setAdapter(listAdapter);

        // Only the first tab loads on creation. Other tabs load when the host reports a page
        // change.
        if (getArguments().getInt("position") == 0) {
            refreshData(onlineActivity.getSelectedVideos());
        }


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search reloads through refreshData, which reads the query from the box.
                    refreshData(onlineActivity.getSelectedVideos());
                    return true;
                }

                return false;
            }
        });

    }



    public void refreshData(List<VideoUrlBean> selected) {

        // The loading dialog is shown only while the fragment has a context and a host.
        if (getContext() != null && onlineActivity != null) {
            showLoading();
        }

        // The search text is read when the request is made, so the same call serves both the first
        // load and searches.
        VideoRepository.getVideoListByName(id, search.getText().toString(), new HttpCallback<List<WorkVideoBean>>() {
            @Override
            public void onNext(List<WorkVideoBean> s) {
                // The selection is set before the data so the redraw already shows the check
                // marks.
                listAdapter.setSelectedVideoIds(selected);
                LogUtils.error("zw==" + s.size());
                dialogDismiss();
                listAdapter.setData(s);
                listAdapter.notifyDataSetChanged();
                // An empty result swaps the list for the empty view.
                if (s.size() > 0) {
                    recycleview.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    recycleview.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int code, String error) {
                // Failures show the empty view, the same as zero results.
                dialogDismiss();
                recycleview.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);


        // The host must be WorkVideoOnlineActivity. Any other host throws ClassCastException here.
        onlineActivity = (WorkVideoOnlineActivity) context;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_layout_video_online;
    }

    @Override
    protected void initData() {

    }


}
