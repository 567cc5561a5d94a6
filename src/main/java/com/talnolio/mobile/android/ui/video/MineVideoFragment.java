/*
 * Shows one status list of the user's videos, picked by the "type" argument the activity sets (0,
 * 1 or 2). refreshData fetches that list through VideoRepository.getMyVideos with the type as a
 * string, then shows either the list or the empty layout. Only type 0 loads when its views are
 * created; the other tabs load when the activity calls refreshData on page selection. A row tap
 * opens MoreVideoActivity only for type 1 and shows a toast for 0 and 2.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

public class MineVideoFragment extends BaseFragment {

    @BindView(R.id.xrecycleview)
    XRecycleview recycleview;
    private VideoListAdapter listAdapter;
    /**
     * Tab type read from the arguments; it chooses both the server list and the click behaviour.
     */
    int id;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_layout_video_mine;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewsAndEvents() {
        id = getArguments().getInt("type", 0);
        // Hidden until a response arrives; refreshData then sets it to VISIBLE or GONE.
        recycleview.setVisibility(View.INVISIBLE);
        listAdapter = new VideoListAdapter(id,getContext(), new RecyclerItemDelegate<HomeCListBean>() {
            @Override
            public int getType(HomeCListBean homeCListBean, int position) {
                // Every row gets the same view type and the item_video_mine layout.
                return 65281;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_video_mine;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
              // Any type other than 0, 1 or 2 does nothing; for type 1 the tapped item's train
              // video id is passed as the "videoId" string extra.
              switch (id) {
                  case 1:
                      ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                          @Override
                          public void fillIntent(Intent intent) {
                              intent.putExtra("videoId", "" + listAdapter.getItem(position).getTrainVideoId());
                              intent.putExtra("jpush", "");
                          } });
                      break;
                  case 0:
                      ToastUtils.show("审核中不可点击");
                      break;
                  case 2:
                      ToastUtils.show("已拒绝不可点击");
              }
            }
        });
        // The whole list comes from one request, so pull-to-refresh and paging are switched off.
        recycleview.setReFreshEnabled(false);
        recycleview.setLoadMoreEnabled(false);
        recycleview.setHasFixedSize(true);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .VERTICAL, false));
        recycleview.setAdapter(listAdapter);
        //请求第一页
        if (id == 0) {
            // Tabs 1 and 2 wait for the activity's onPageSelected, so a tab the user never opens
            // makes no request.
            refreshData();
        }
    }

    public void refreshData() {
        // Skips the request while the fragment has no context, e.g. when the activity calls this
        // before the fragment is attached.
        if (getContext() != null) {
            showLoading();
            VideoRepository.getMyVideos("" + id, new HttpCallback<List<HomeCListBean>>() {

                @Override
                public void onNext(List<HomeCListBean> homeCListBeans) {
                    dialogDismiss();
                    listAdapter.setData(homeCListBeans);
                    listAdapter.notifyDataSetChanged();
                    // Decides by the adapter's count after the new data is set: zero swaps the
                    // list for the empty layout, anything else shows the list.
                    if (listAdapter.getItemCount() > 0) {
                        recycleview.setVisibility(View.VISIBLE);
                        layoutEmpty.setVisibility(View.GONE);
                    } else {
                        recycleview.setVisibility(View.GONE);
                        layoutEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    dialogDismiss();
                    // A failed request ends in the same view as an empty result, and the code and
                    // message are not shown.
                    recycleview.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
