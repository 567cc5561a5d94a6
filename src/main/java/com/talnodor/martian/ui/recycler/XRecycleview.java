/*
 * Adds pull-to-refresh and load-more to a RecyclerView by wrapping the caller's adapter so that
 * header views come first, the caller's items next and footer views last. Vertical touch moves
 * open the built-in refresh header through onMove and releaseAction, and a scroll that goes idle
 * with the last position visible calls onLoadMore. The isLoading and noMoreData flags stop
 * repeated loads until finishLoadMore or setNoMoreData changes them. The headViews, footViews and
 * headerTypes lists decide every wrapped position and view type, so the wrap adapter, the touch
 * handling and the data observer all read the same state. The observer passes the caller's change
 * events on, shifted by the header count, and switches between the list and an optional empty
 * view.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnodor.martian.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class XRecycleview extends RecyclerView {
    private static final int neutralValue = 0;//中间值 0
    private static final int headerViewType = -5;//头部View显示的类型
    private static final int footerViewType = -3;//底部View显示的类型
    private static final int headerPositionOffset = 10000;//头部添加View 的类型的 初始偏移量
    /**
     * The finger's move is divided by this in onTouchEvent, so a 30 px drag moves the header 20
     * px.
     */
    private static final double dragRatio = 1.5;//头部移动的速率
    private boolean refreshEnabled = true;//下拉刷新 开关
    private boolean loadMoreEnabled = true;//加载更多开关
    private ArrayList<View> headViews = new ArrayList<>();//头部View的集合
    private ArrayList<View> footViews = new ArrayList<>();//底部View的集合
    /**
     * Set to true when a load-more starts, and set to false by finishLoadMore and before each
     * onRefresh call; while true, onScrollStateChanged starts no new load.
     */
    private boolean isLoading = false;//正在加载
    /**
     * Changed only through setNoMoreData; while true, reaching the end of the list never calls
     * onLoadMore.
     */
    private boolean noMoreData = false;//没有更多的数据
    //当数据变化回调
    private final RecyclerView.AdapterDataObserver dataObserver = new XRecycleviewDataObserver();
    /**
     * Assigned in initViews and addHeadView, and is the same object as headViews.get(0) when the
     * built-in header is listed.
     */
    private XRecycleviewLoadMoreHeadView headView;//头部View ，该View为内置的默认的 头部样式
    /**
     * -1 means there is no reference point; onTouchEvent puts it back to -1 on ACTION_UP and every
     * other unhandled action.
     */
    private float lastY = -1;//上次触摸的Y坐标
    private RefreshAndLoadMoreListener refreshListener;//回调监听刷新和加载更多的 监听
    private XRecycleviewWrapAdapter wrapAdapter;//包装后的Adapter
    private boolean customFootAdded = false;//是否自定义添加了底部
    private boolean interceptFlag; //是否拦截
    private View emptyView;//显示的 空布局
    /**
     * fling multiplies the velocity by these factors, so 2.0 doubles the throw distance and 0.5
     * halves it.
     */
    private double flingSpeedX = 1.0;//fling方向的加速度X
    private double flingSpeedY = 1.0;//fling的方向的加速度Y
    /**
     * Read only when the wrap adapter is attached, in onAttachedToRecyclerView.
     */
    private ItemViewTypeResolver spanSizeProvider;//类似于网格布局的手动设置横向占几个Item
    //保存的Head的ViewType
    private List<Integer> headerTypes = new ArrayList<>();

    public XRecycleview(Context context) {
        this(context, null);
    }

    public XRecycleview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here. The field initialisers have already run, so both switches
     * are still true and initViews builds the built-in header and the built-in footer.
     */
    public XRecycleview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Returns the largest of the last visible positions, one per span, so {7, 9, 8} gives 9; the
     * array must hold at least one element because index 0 is read first.
     */
    private int getMaxValue(int[] lastPostions) {
        int max = lastPostions[0];
        for (int value : lastPostions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * 初始化 头部布局和尾部布局
     */
    private void initViews() {
        if (refreshEnabled) {
            //内置的有默认样式的头部
            XRecycleviewLoadMoreHeadView loadMoreHeader = new XRecycleviewLoadMoreHeadView(getContext());
            // Index 0 is reserved for the refresh header, since getItemViewType reports position 0 as
            // headerViewType while any header is listed.
            headViews.add(0, loadMoreHeader);
            this.headView = loadMoreHeader;
        }
        if (loadMoreEnabled) {
            //内置的有默认样式的底部布局
            XRecycleviewRefreshFootView footView = new XRecycleviewRefreshFootView(getContext());
            // Clearing first leaves exactly one footer in the list, which is the only slot the
            // footer methods use.
            footViews.clear();
            footViews.add(footView);
            // Starts hidden; onScrollStateChanged shows it only when a load-more actually starts.
            footViews.get(0).setVisibility(GONE);
        }
    }

    /**
     * 添加自定义的底部布局
     *
     * @param footView
     */
    public void addFootView(View footView) {
        // Replaces any footer, the built-in one included; after this, setNoMoreData stores only
        // the flag, and loading state is shown by visibility alone.
        footViews.clear();
        footViews.add(footView);
        // Keeps the wrap adapter from collapsing this footer when load-more is disabled.
        this.customFootAdded = true;
    }

    /**
     * @param headView 添加自定义的头部View
     */
    public void addHeadView(View headView) {
        // When the first slot does not hold the built-in header, one is put in front, so index 0
        // stays the refresh slot that getItemViewType reports as headerViewType.
        if (refreshEnabled && (headViews.size() > 0)) {
            if (!(headViews.get(0) instanceof XRecycleviewLoadMoreHeadView)) {
                XRecycleviewLoadMoreHeadView loadMoreHeader = new XRecycleviewLoadMoreHeadView(getContext());
                //第一个位置不是内置的刷新头部时，补上内置的刷新头部
                headViews.add(0, loadMoreHeader);
                this.headView = loadMoreHeader;
            }
        }
        // headerTypes belongs to this XRecycleview. The type is the list size after adding: the
        // first custom header behind the built-in one gets 10002, the next 10003, and
        // getItemViewType looks them up with position - 1.
        headViews.add(headView);
        //当添加了头部 有多少个头部View  根据位置设置ViewType的值
        headerTypes.add(headViews.size() + headerPositionOffset);
    }

    /**
     * Starts a load-more when scrolling stops with the last item visible. Needs a listener,
     * load-more enabled, no load in progress, more data available, and a header status below
     * STATE_REFRESHING (the state setRefreshing puts it in), so a load and a refresh do not start
     * together.
     */
    @Override
    public void onScrollStateChanged(int state) {//当RecycleView滑动状态改变时 监听 控制加载更多和刷新
        super.onScrollStateChanged(state);
        LogUtils.error("recycle-------state==" + state + "--isloading=" + isLoading + "--loadenable==" + loadMoreEnabled);
        if (state == RecyclerView.SCROLL_STATE_IDLE && refreshListener != null && !isLoading && loadMoreEnabled) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            //找到最后最后位置
            int lastVisibleItemPosition;
            // A StaggeredGridLayoutManager gives one last position per span, so the largest is
            // taken; any layout manager that is neither grid type is cast to LinearLayoutManager.
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = getMaxValue(into);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            // The last visible position must be the final wrapped position, which counts the
            // footer, and the list must hold more items than it shows. With 20 wrapped items and 8
            // children, a last position of 19 passes; a list that fits on screen never starts a
            // load.
            if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount() && !noMoreData && headView.getStatus() < XRecycleviewLoadMoreHeadView.STATE_REFRESHING) {
                View footer = footViews.isEmpty() ? null : footViews.get(0);
                // The flag is set before the callback, so a scroll-state change during onLoadMore
                // cannot start a second load.
                isLoading = true;
                // The built-in footer shows its progress state; a custom footer is only made
                // visible.
                if (footer instanceof XRecycleviewRefreshFootView) {
                    ((XRecycleviewRefreshFootView) footer).setState(XRecycleviewRefreshFootView.STATE_LOADING);
                } else if (footer != null) {
                    footer.setVisibility(View.VISIBLE);
                }
                LogUtils.error("recycle---加载完成");
                refreshListener.onLoadMore();
            }
        }
    }

    public View getmEmptyView() {
        return emptyView;
    }

    public XRecycleviewWrapAdapter getmWrapAdapter() {
        return wrapAdapter;
    }

    // view 在X轴 和Y轴滑动时
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    /**
     * @param position
     * @return 判断position是否在Footer
     */
    public boolean isFooterPosition(int position) {
        // Both delegates need wrapAdapter, which only setAdapter creates.
        return wrapAdapter.isFooterAt(position);
    }

    /**
     * @param positon 判断position是否在Head
     * @return
     */
    public boolean isHeaderPosition(int positon) {
        return wrapAdapter.isHeadPosition(positon);
    }

    /**
     * @return 判断是否有头部
     */
    public boolean hasHeader() {
        // The first header must have a parent, meaning it is currently laid out as a list child;
        // otherwise touch moves do not drive the refresh header.
        return headViews != null && !headViews.isEmpty() && headViews.get(0).getParent() != null;
    }

    /**
     * Changes visibility only; isLoading stays as it was.
     */
    public void hideFootView() {
        if (footViews.size() > 0) {
            footViews.get(0).setVisibility(View.GONE);
        }
    }


    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The scaled values are cut to int, so a velocity of 1000 with a factor of 1.5 becomes
        // 1500.
        return super.fling((int) (velocityX * flingSpeedX), (int) (velocityY * flingSpeedY));
    }

    /**
     * Clears the load-more state and hides the footer first, then ends the header refresh.
     */
    public void completeAllLoading() {
        finishLoadMore();
        completeRefresh();
    }

    public void completeRefresh() {
        headView.refreshComplete();
    }

    /**
     * @param l    Current horizontal scroll origin.
     * @param t    Current vertical scroll origin.
     * @param oldl Previous horizontal scroll origin.
     * @param oldt Previous vertical scroll origin.
     * RecyclerView 滑动的距离
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 清除头部view 视图
     */
    public void clearHeadViews() {
        // Empties the built-in header's own children and both header lists, so every position
        // after this belongs to inner items or footers; the headView field still points at the old
        // header.
        headView.removeAllViews();
        headViews.removeAll(headViews);
        headerTypes.clear();
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // On the first event after a reset, the reference point is taken from that event, so a
        // move that arrives without an ACTION_DOWN gives a zero delta rather than a jump.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, so a finger moving down gives a positive delta.
                float deltaY = e.getRawY() - lastY;
                LogUtils.debug("xrecycle  移动的距离==" + deltaY);
                lastY = e.getRawY();
                if (hasHeader() && refreshEnabled) {
                    this.headView.onMove((float) (deltaY / dragRatio));
                    if (headView.getVisibleHeight() > 0 && headView.getStatus() < XRecycleviewLoadMoreHeadView.STATE_REFRESHING) {
                        // Returning without calling super keeps the RecyclerView from scrolling
                        // its items while the header is being pulled open and has not started
                        // refreshing.
                        return false;
                    }
                }
                break;
            // ACTION_UP and every other action, cancel included, end the gesture: the reference is
            // reset and the header is released.
            case MotionEvent.ACTION_UP:
            default:
                lastY = -1;
                if (hasHeader() && refreshEnabled) {
                    // A refresh starts only when releaseAction returns true and a listener is set;
                    // isLoading is cleared so a load-more can run after the refresh.
                    if (headView.releaseAction()) {
                        if (refreshListener != null) {
                            this.isLoading = false;
                            refreshListener.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Index 0 is the refresh slot and has no headerTypes entry, so only a custom header at index >
     * 0 removes one. The remaining types keep their values and onCreateViewHolder still maps them
     * by indexOf + 1: with [refresh, A, B] and [10002, 10003], removing A leaves [refresh, B] and
     * [10003], so type 10003 maps to index 1, which is B.
     */
    public void removeHeadView(View headView) {
        // headerTypes drops the entry of a removed custom header.
        if (headViews.contains(headView)) {
            int index = headViews.indexOf(headView);
            if (index > 0) {
                headerTypes.remove(index - 1);
            }
            headViews.remove(index);
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        headView.refreshComplete();
    }

    /**
     * 结束加载更多
     */
    public void finishLoadMore() {
        // The flag is cleared before the footer check, so another load can start even when there
        // is no footer.
        isLoading = false;
        if (footViews.size() < 1) {
            return;
        }
        View footView = footViews.get(0);
        if (footView instanceof XRecycleviewRefreshFootView) {
            ((XRecycleviewRefreshFootView) footView).setState(XRecycleviewRefreshFootView.STATE_HIDDEN);
        } else {
            footView.setVisibility(GONE);
        }
    }

    /**
     * The observer is registered on the caller's adapter. onChanged runs once straight away so the
     * empty view matches the initial count without waiting for a data change.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The previous inner adapter is detached from the observer so its changes no longer reach
        // this view.
        if (wrapAdapter != null && wrapAdapter.innerAdapter != null) {
            wrapAdapter.innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = new XRecycleviewWrapAdapter(adapter);
        // RecyclerView gets the wrapper, so every position it reports counts the headers and
        // footers.
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Has no visible effect until an adapter is set, because onChanged checks for one.
        dataObserver.onChanged();
    }

    public void setFlingSpeedX(double speedX) {//设置X方向的加速度
        this.flingSpeedX = speedX;
    }

    public void setFlingSpeedY(double speedY) {
        this.flingSpeedY = speedY;
    }

    /**
     * 类似于网格布局中的设置占的列数
     *
     * @param itemType
     */
    public void setGrideSpanNum(ItemViewTypeResolver itemType) {
        // It takes effect only through onAttachedToRecyclerView, so call it before setAdapter.
        this.spanSizeProvider = itemType;
    }

    /**
     * @param enabled 设置建啊在更多开关
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        LogUtils.debug("xrecycle  footsize==" + headViews.size());

        // Disabling hides the footer and removes it from the list; enabling again does not put a
        // footer back.
        if (!enabled && footViews.size() > 0) {
            footViews.get(0).setVisibility(View.GONE);
            footViews.removeAll(footViews);
        }
    }

    /**
     * 是否还有更多的数据
     * 没有更多的数据 或者 更多的数据 会显示不同的文字提示
     *
     * @param noMoredata
     */
    public void setNoMoreData(boolean noMoredata) {
        // The flag is always stored; only the built-in footer shows it, as STATE_NO_MORE for true
        // and STATE_HIDDEN for false.
        this.noMoreData = noMoredata;
        //没有底部View或者是自定义的底部View时，不设置状态
        if (footViews.size() < 1 || !(footViews.get(0) instanceof XRecycleviewRefreshFootView)) {
            return;
        }
        ((XRecycleviewRefreshFootView) footViews.get(0))
                .setState(noMoreData ? XRecycleviewRefreshFootView.STATE_NO_MORE : XRecycleviewRefreshFootView.STATE_HIDDEN);
    }

    /**
     * 设置刷新开关
     *
     * @param enabled
     */
    public void setReFreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        LogUtils.debug("xrecycle  headsize==" + headViews.size());
        // The header stays in the list and keeps position 0, and onBindViewHolder collapses it;
        // enabling again does not make it visible.
        if (!enabled && headViews.size() > 0) {
            headView.setVisibility(View.GONE);
            headViews.get(0).setVisibility(View.GONE);
        }
    }

    public void setRefreshAndLoadMoreListener(RefreshAndLoadMoreListener listener) {
        this.refreshListener = listener;
    }

    /**
     * 设置当前RecycleVIew对象刷新状态
     *
     * @param refreshing
     */
    public void setRefreshing(boolean refreshing) {
        // Only a true value with refresh enabled and a listener set has an effect; false does
        // nothing.
        if (refreshing && refreshEnabled && refreshListener != null) {
            headView.setState(XRecycleviewLoadMoreHeadView.STATE_REFRESHING);
            // Moving by the measured height opens the header to its full size in the refreshing
            // state.
            headView.onMove(headView.getMeasuredHeight());
            this.isLoading = false;
            refreshListener.onRefresh();
        }
    }

    /**
     * 设置数据变化监听器
     */
    private class XRecycleviewDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Counts one slot per listed header and footer; when the wrapped total equals
         * that count, the list is treated as empty. With both enabled, one header, one footer and
         * an empty inner adapter, 2 equals 2 and emptyView replaces the list.
         */
        @Override
        public void onChanged() {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                int count = headViews.size() + footViews.size();
                if (adapter.getItemCount() == count) {
                    emptyView.setVisibility(View.VISIBLE);
                    XRecycleview.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    XRecycleview.this.setVisibility(View.VISIBLE);
                }
            }
            // The wrap adapter is notified in full so headers and footers are bound again along
            // with the items.
            if (wrapAdapter != null)
                wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions are shifted by the header count, so inner position 3 with 2 headers
            // becomes wrapped position 5.
            wrapAdapter.notifyItemRangeChanged(positionStart + headViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + headViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only a move of one item can be passed on as a single move; any larger move rebinds
            // the whole list.
            if (itemCount == 1) {
                wrapAdapter.notifyItemMoved(fromPosition + headViews.size(), toPosition + headViews.size());
            } else {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + headViews.size(), itemCount);
        }
    }

    /**
     * onRefresh comes from a released pull or setRefreshing, and onLoadMore from an idle scroll at
     * the end. The caller ends them with completeRefresh or finishRefresh and finishLoadMore.
     */
    public interface RefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }


    /**
     * Wrapped positions are [0, headCount) for headers, then the inner items, then the last
     * footCount positions for footers.
     */
    public class XRecycleviewWrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Adapter innerAdapter;

        public XRecycleviewWrapAdapter(Adapter adapter) {
            this.innerAdapter = adapter;
        }

        /**
         * Holds a header or footer view as it is; nothing is bound to it.
         */
        private class StaticViewHolder extends RecyclerView.ViewHolder {
            public StaticViewHolder(View itemView) {
                super(itemView);
            }
        }


        /**
         * Installed only if setGrideSpanNum was called before the adapter is attached and the
         * layout manager is a GridLayoutManager. Headers and footers take the full span count. Other positions
         * ask spanSizeProvider, which receives the view type from getItemViewType, not the position.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            if (XRecycleview.this.spanSizeProvider != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (gridLayoutManager != null) {
                                int fixedPosition = XRecycleviewWrapAdapter.this.getItemViewType(position);
                                int intendedSize = XRecycleview.this.spanSizeProvider.getViewType(fixedPosition);
                                // Headers and footers span the whole row; with a span count of 3,
                                // a header returns 3 and an item returns what spanSizeProvider
                                // gives for its type.
                                return !XRecycleviewWrapAdapter.this.isHeadPosition(position) && !XRecycleviewWrapAdapter.this.isFooterAt(position) ? intendedSize : gridLayoutManager.getSpanCount();
                            } else {
                                return !XRecycleviewWrapAdapter.this.isHeadPosition(position) && !XRecycleviewWrapAdapter.this.isFooterAt(position) ? gridLayoutManager.getSpanCount() : 1;
                            }
                        }
                    });
                }
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //刷新关闭时，隐藏刷新View
            if (!XRecycleview.this.refreshEnabled && this.isFirstPosition(position)) {
                // Position 0 is collapsed only when its layout params are
                // LinearLayout.LayoutParams; with any other params nothing changes.
                this.setLinearViewVisible(false, holder.itemView);
                return;
            }
            //添加更多开关关闭时  隐藏加载更多的VIew
            if (!XRecycleview.this.loadMoreEnabled && this.isFooterAt(position) && !XRecycleview.this.customFootAdded) {
                this.setRecyclerViewVisible(false, holder.itemView);
                return;
            }
            //位置在头部View范围内时，不执行方法
            if (isHeadPosition(position)) {
                return;
            }
            // Footer positions reach this point with adjPosition at or past the inner count, so
            // the bounds check skips them.
            int adjPosition = position - getHeadCount();
            if (null != innerAdapter) {
                if (adjPosition < innerAdapter.getItemCount()) {
                    this.innerAdapter.onBindViewHolder(holder, adjPosition);
                }
            }
        }

        /**
         * Custom header types are looked up in headerTypes; the entry at index i belongs to
         * headViews.get(i + 1). Unmatched types go to the inner adapter.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //判断viewType 为刷新时
            if (viewType == headerViewType) {
                //返回内置的 或者 自定义的 刷新View
                return new StaticViewHolder(headViews.get(0));
            } else {
                //判断是否为自定义添加的头部View
                if (headerTypes.contains(viewType)) {
                    //保存的头部View的类型值与viewType一致时，说明该view是自定义的 headview
                    //返回自定义的头部View
                    return new StaticViewHolder(headViews.get(headerTypes.indexOf(viewType) + 1));
                } else if (viewType == footerViewType) {
                    // Every footer position shares one type and is served by footViews.get(0).
                    return new StaticViewHolder(footViews.get(0));
                }
            }
            // Every other type, neutralValue included, is created by the inner adapter.
            return this.innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (null != lp && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                // In a staggered grid, header and footer rows are set to span every column.
                if (this.isHeadPosition(holder.getLayoutPosition()) || this.isFooterAt(holder.getLayoutPosition())) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(true);
                }
            }
        }

        public int getFootCount() {
            return footViews.size();
        }

        public int getHeadCount() {
            return headViews.size();
        }

        public boolean isFooterAt(int position) {
            // Covers the last footViews.size() positions: with 12 items and one footer only 11
            // matches, and with no footers the range is empty.
            return position < getItemCount() && position >= getItemCount() - footViews.size();
        }

        public boolean isHeadPosition(int position) {
            return position >= 0 && position < headViews.size();
        }

        /**
         * Making the view GONE and giving it zero size keeps it from taking space; setting the
         * params again makes the change take effect.
         */
        public void setLinearViewVisible(boolean visible, View itemView) {
            if (itemView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                if (visible) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                    params.height = 0;
                    params.width = 0;
                }
                itemView.setLayoutParams(params);
            }
        }

        /**
         * Does the same as setLinearViewVisible, but for views whose params are
         * RecyclerView.LayoutParams.
         */
        public void setRecyclerViewVisible(boolean visible, View itemView) {
            if (itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (visible) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                    params.height = 0;
                    params.width = 0;
                }
                itemView.setLayoutParams(params);
            }
        }

        @Override
        public int getItemCount() {
            // Headers and footers are counted whether or not an inner adapter is present.
            int extra = 0;
            if (null != innerAdapter) {
                extra = getHeadCount() + getFootCount();
                return extra + innerAdapter.getItemCount();
            } else {
                extra = getHeadCount() + getFootCount();
                return extra;
            }
        }

        @Override
        public long getItemId(int position) {
            // Headers and footers return -1, the value of RecyclerView.NO_ID; inner positions
            // return the inner adapter's id.
            if (innerAdapter != null && position >= getHeadCount()) {
                int adjPosition = position - getHeadCount();
                if (adjPosition < innerAdapter.getItemCount()) {
                    return innerAdapter.getItemId(adjPosition);
                }
            }
            return -1;
        }

        /**
         * 根据position返回每个位置显示的类型
         *
         * @param position
         * @return
         */
        @Override
        public int getItemViewType(int position) {
            // Position 0 is headerViewType while any header is listed, even with refresh disabled;
            // onBindViewHolder then collapses it.
            if (this.isFirstPosition(position)) { //position 为0
                return headerViewType;
            } else if (this.isHeadPosition(position)) { //position 在头部View范围内
                // The custom header at position p uses headerTypes.get(p - 1), so position 2 gives
                // the second stored type, 10003 in the numbering described in addHeadView.
                return headerTypes.get(position - 1);
            } else if (this.isFooterAt(position)) {
                return footerViewType;
            } else {
                int adjPosition = position - getHeadCount();
                if (null != innerAdapter) {
                    if (adjPosition < innerAdapter.getItemCount()) {
                        return this.innerAdapter.getItemViewType(adjPosition);
                    }
                }
                // Used when there is no inner adapter or the adjusted position is past its items.
                return neutralValue;
            }
        }


        /**
         * Position 0 is the refresh slot only while the header list is not empty.
         */
        public boolean isFirstPosition(int position) {
            return position == 0 && !headViews.isEmpty();
        }
    }

}
