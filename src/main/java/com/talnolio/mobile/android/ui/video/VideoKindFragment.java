/*
 * Shows paged video items in one of two two-column staggered grids. Both adapters are given the
 * same list, listBeans. A pull-to-refresh or a tab reload fetches page 1 into that list, notifies
 * both adapters, and after 500 ms swaps which grid is visible and flips currentGrid. Reaching the
 * bottom of the outer SmartScrollView appends later pages through loadMoreData, which writes to
 * the adapter that currentGrid selects. hasMore acts both as a request-in-flight guard and as an
 * end-of-data flag, and pageNum holds the next page to ask for. After a reload, the empty layout
 * replaces the refresh container when there are no items or the request fails.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.HomeVideoBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.utils.SmartScrollView;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按分类展示视频列表的fragment
 */
public class VideoKindFragment extends BaseFragment {

    /**
     * Selects the active grid. 0 means recycleview and listAdapter, and 1 means recycleview1 and
     * listAdapter1. Only the delayed swap in clickTabData and refreshData changes it, and
     * loadMoreData reads it to choose which adapter to append to.
     */
    int currentGrid = 0;
    /**
     * Category id read from the fragment arguments. It is sent with every page request.
     */
    String id;
    /**
     * Filter sent with page requests. loadMoreData sends an empty string when this is null, and
     * clickTabData resets it to empty.
     */
    private String param;
    @BindView(R.id.scrollView)
    SwipeRefreshLayout scrollView;
    @BindView(R.id.xrecycleview)
    RecyclerView recycleview;
    @BindView(R.id.xrecycleview1)
    RecyclerView recycleview1;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    private VideoListAdapter2 listAdapter;
    private VideoListAdapter2 listAdapter1;
    /**
     * loadMoreData clears this before its request, so bottom scrolls while that request is pending
     * return at once. It becomes true again only when a response reports a next page, or when a
     * reload resets it.
     */
    private boolean hasMore = true;
    private boolean bottom = true;
    /**
     * Reloads clear and refill this same instance rather than assigning a new list.
     */
    List<HomeCListBean> listBeans = new ArrayList<>();
    /**
     * Next page to request. Reloads fetch page 1 and leave this at 2, so the first bottom scroll
     * asks for page 2, the next one for page 3, and so on.
     */
    private int pageNum = 1;
    @BindView(R.id.nest_scrollView)
    SmartScrollView nestedScrollView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request goes straight through VideoRepository.
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_layout_video_kind;
    }

    /**
     * Appends the next page of 20 items to whichever grid currentGrid marks as current. It does nothing
     * while a request is pending or after the last page.
     */
    private void loadMoreData() {
        if (!hasMore)
            return;
        hasMore = false;
        showLoading();
        // Requests pages of 20 items for the current filter and category id.
        VideoRepository.getVideoPageListByParam(param == null ? "" : param, id, pageNum, 20, new HttpCallback<HomeVideoBean>() {
            @Override
            public void onNext(HomeVideoBean videoBean) {
                // Advanced before the items are added, so the next call asks for the following
                // page even when this one returned fewer than 20 items.
                pageNum++;

                LogUtils.error("zw==" + (videoBean.getList().size()));
                if (currentGrid == 0) {
                    // Counts items before the append so the insert range starts there. For
                    // example, with 20 shown and 20 received, this notifies inserts at (20, 20).
                    int oldListSize = listAdapter.getItemCount();
                    listAdapter.addAll(videoBean.getList());
                    listAdapter.notifyItemRangeInserted(oldListSize, listAdapter.getItemCount() - oldListSize);
                } else {
                    int oldListSize = listAdapter1.getItemCount();
                    listAdapter1.addAll(videoBean.getList());
                    listAdapter1.notifyItemRangeInserted(oldListSize, listAdapter1.getItemCount() - oldListSize);
                }
                // The dialog and hasMore are settled 200 ms later. Until then hasMore stays false,
                // so bottom scrolls in that window start no request.
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        if (!videoBean.isHasNextPage()) {
                            hasMore = false;
                            recycleview.smoothScrollToPosition(listAdapter.getItemCount());
                            recycleview1.smoothScrollToPosition(listAdapter.getItemCount());
                        } else {
                            hasMore = true;
                        }
                    }
                }, 200);
            }

            @Override
            public void onError(int code, String msg) {
                // hasMore stays false here, so paging does nothing more until a reload sets it
                // back to true.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {

        // Requires arguments holding "id"; getArguments() must not be null here.
        id = getArguments().getString("id");
        // Kept hidden until the first response decides between showing the list and showing the
        // empty layout.
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.setColorSchemeColors(ColorUtils.getColor(R.color.main_color));
        // A pull of 200 pixels triggers the refresh.
        scrollView.setDistanceToTriggerSync(200);
        scrollView.setProgressBackgroundColorSchemeColor(Color.WHITE);
        scrollView.setSize(DensityUtils.dp2px(20.0F));
        // Every item uses the stagger item layout and the single view type 0XFF01.
        listAdapter = new VideoListAdapter2(getContext(), new RecyclerItemDelegate<HomeCListBean>() {
            @Override
            public int getLayoutId(int itemViewType) {
                return R.layout.item_video_stagger;
            }

            @Override
            public int getType(HomeCListBean courseBaseBean, int position) {
                return 0XFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // Opens MoreVideoActivity with the item's id as a string under "videoId"
                        // and an empty "jpush" extra.
                        intent.putExtra("videoId", "" + listAdapter.getItem(position).getId());
                        intent.putExtra("jpush", "");
                    }
                });
            }
        });
        listAdapter1 = new VideoListAdapter2(getContext(), new RecyclerItemDelegate<HomeCListBean>() {
            @Override
            public int getLayoutId(int itemViewType) {
                return R.layout.item_video_stagger;
            }

            @Override
            public int getType(HomeCListBean courseBaseBean, int position) {
                return 0XFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Load-more is turned off on listAdapter1 only. Paging for both grids comes from the
        // scroll view's bottom callback.
        listAdapter1.setLoadMoreEnabled(false);
        listAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("videoId", "" + listAdapter.getItem(position).getId());
                        intent.putExtra("jpush", "");
                    }
                });
            }
        });
        recycleview.setHasFixedSize(false);
        recycleview1.setHasFixedSize(false);
        recycleview.setFocusable(false);
        recycleview1.setFocusable(false);

        // Each RecyclerView gets its own layout manager because one layout manager can be attached
        // to only one RecyclerView at a time.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        recycleview.setLayoutManager(staggeredGridLayoutManager);
        recycleview1.setLayoutManager(staggeredGridLayoutManager1);
        // Item animations are off, so inserts and full refreshes show without animation.
        recycleview.setItemAnimator(null);
        recycleview1.setItemAnimator(null);
        // Both adapters get the same list, so one refill feeds both grids.
        listAdapter.setData(listBeans);
        listAdapter1.setData(listBeans);
        recycleview.setAdapter(listAdapter);
        recycleview1.setAdapter(listAdapter1);

        scrollView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 with the current param.
                scrollView.setRefreshing(true);
                refreshData(param);
            }
        });

        // Scrolling the outer view to its bottom is the only trigger for paging; reaching the top
        // does nothing.
        nestedScrollView.setScanScrollChangedListener(new SmartScrollView.ScrollListener() {
            @Override
            public void onScrolledToBottom() {
                loadMoreData();
            }

            @Override
            public void onScrolledToTop() {

            }
        });
    }

    @Override
    protected void initData() {
        // Loads only when a "position" argument exists. Otherwise the list stays hidden until
        // clickTabData or refreshData runs.
        if (getArguments().getString("position") == null)
            return;
        hasMore = true;
        // First load: page 1 with an empty filter and no grid swap. Both adapters are notified
        // because they share listBeans.
        VideoRepository.getVideoPageListByParam("", id, 1, 20, new HttpCallback<HomeVideoBean>() {
            @Override
            public void onNext(HomeVideoBean videoBean) {
                if (!videoBean.isHasNextPage())
                    hasMore = false;
                pageNum++;
                scrollView.setRefreshing(false);
                listBeans.clear();
                LogUtils.error("zw==" + (videoBean.getList().size()));

                setImageHeight(videoBean);
                dialogDismiss();

                listBeans.addAll(videoBean.getList());
                listAdapter.notifyDataSetChanged();
                listAdapter1.notifyDataSetChanged();

                // The first page's size decides whether the list or the empty layout is shown.
                if (videoBean.getList().size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                if (!videoBean.isHasNextPage())
                    hasMore = false;
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                scrollView.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        });

        // Shown after the request is issued; both callbacks dismiss it.
        showLoading();
    }

    private void setImageHeight(HomeVideoBean videoBean) {
    }

    /**
     * Clears the filter and reloads page 1 into listBeans. It shows the loading dialog only while
     * attached to a context, but it sends the request either way.
     */
    public void clickTabData() {
        param = "";
        if (getContext() != null)
            showLoading();
        // Resets paging so the next loadMoreData after this reload asks for page 2.
        pageNum = 1;
        hasMore = true;

        VideoRepository.getVideoPageListByParam("", id, pageNum, 20, new HttpCallback<HomeVideoBean>() {
            @Override
            public void onNext(HomeVideoBean videoBean) {
                if (!videoBean.isHasNextPage())
                    hasMore = false;
                pageNum++;
                listBeans.clear();
                LogUtils.error("zw==" + (videoBean.getList().size()));
                listBeans.addAll(videoBean.getList());
                // The grid that is currently hidden gets notified first, so it is already laid out
                // when it becomes visible; the visible one shares listBeans, so it is notified too.
                if (currentGrid == 0) {
                    listAdapter1.notifyDataSetChanged();
                    listAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.notifyDataSetChanged();
                    listAdapter1.notifyDataSetChanged();
                }
                // After 500 ms the hidden grid is shown, the old grid is hidden and then
                // re-synced, and currentGrid is flipped.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (currentGrid == 0) {
                            recycleview1.setVisibility(View.VISIBLE);
                            recycleview.setVisibility(View.INVISIBLE);
                            listAdapter.notifyDataSetChanged();
                            currentGrid = 1;
                        } else {
                            recycleview.setVisibility(View.VISIBLE);
                            recycleview1.setVisibility(View.INVISIBLE);
                            listAdapter1.notifyDataSetChanged();
                            currentGrid = 0;
                        }

                    }
                }, 500);
                // Dismissed at once, before the delayed grid swap runs.
                dialogDismiss();
                if (videoBean.getList().size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                scrollView.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Stores param even when detached, so later refreshes and loadMoreData use it. It then reloads
     * page 1 using the swipe spinner instead of the loading dialog, and swaps grids as
     * clickTabData does.
     */
    public void refreshData(String param) {
        this.param = param;
        if (getContext() == null)
            return;
        scrollView.setRefreshing(true);
        pageNum = 1;
        hasMore = true;

        VideoRepository.getVideoPageListByParam(param, id, 1, 20, new HttpCallback<HomeVideoBean>() {
            @Override
            public void onNext(HomeVideoBean videoBean) {
                if (!videoBean.isHasNextPage())
                    hasMore = false;
                pageNum++;
                scrollView.setRefreshing(false);
                listBeans.clear();
                LogUtils.error("zw==" + (videoBean.getList().size()));
                listBeans.addAll(videoBean.getList());
                if (currentGrid == 0) {
                    listAdapter1.notifyDataSetChanged();
                    listAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.notifyDataSetChanged();
                    listAdapter1.notifyDataSetChanged();
                }
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (currentGrid == 0) {
                            recycleview1.setVisibility(View.VISIBLE);
                            recycleview.setVisibility(View.INVISIBLE);
                            listAdapter.notifyDataSetChanged();
                            currentGrid = 1;
                        } else {
                            recycleview.setVisibility(View.VISIBLE);
                            recycleview1.setVisibility(View.INVISIBLE);
                            listAdapter1.notifyDataSetChanged();
                            currentGrid = 0;
                        }

                    }
                }, 500);

                if (videoBean.getList().size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                scrollView.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Only stores the filter; the next pull-to-refresh or loadMoreData sends it.
     */
    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Spreads columnSpacing across the columns so each cell gets the same total horizontal inset.
     * With spanCount 2 and columnSpacing 10, column 0 gets left 0 and right 5, and column 1 gets
     * left 5 and right 0. Only positions at or past spanCount get top spacing of rowSpacing.
     */
    public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final String tag = "GridSpaceItemDecoration";
        //列数
        private int spanCount;
        //行间距
        private int rowSpacing;
        //列间距
        private int columnSpacing;

        public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
            this.spanCount = spanCount;
            this.rowSpacing = rowSpacing;
            this.columnSpacing = columnSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            outRect.left = (column) * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = rowSpacing;
            }
        }
    }

}
