/*
 * Supplies a generic RecyclerView adapter that binds either a list of items or one repeated item
 * into CommonViewHolder rows, leaving per-row binding to the subclass's convert. Rows are inflated
 * from a fixed layout id, or from the layout a RecyclerItemDelegate returns for each view type.
 * The same delegate supplies view types per position and, in single-item mode, the row count. When
 * singleData is non-null, it takes precedence over the list in counting, typing and binding. Click
 * listeners must be set before rows bind, since onBindViewHolder attaches them then, and
 * onItemDismiss needs a RemoveItemCallback set first.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodor.martian.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.talnolio.mobile.android.R;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> implements ItemDismissCallback {
    public static final int TYPE_DEFAULT = 0xff01;
    public static final int TYPE_ERROR = 0xff02;
    public static final int TYPE_EMPTY = 0xff03;
    public static final int TYPE_LOADING = 0xff04;
    public static final int TYPE_RETRY = 0xff05;
    public static final int TYPE_HEADER = 0xff06;
    public static final int TYPE_FOOTER = 0xff07;
    /**
     * The backing list is stored by reference. The single-item and delegate constructors leave it
     * as an empty ArrayList, while the list constructor and setData may set it to null, which the
     * add methods, getItem and getItemCount tolerate.
     */
    protected List<T> data = new ArrayList<>();
    protected Context context;
    protected LayoutInflater layoutInflater;
    public OnItemClickListener itemClickListener;//条目点击侦听
    public OnItemLongClickListener itemLongClickListener;//条目长按侦听
    private OnItemChildClickListener itemChildClickListener;//子控件点击侦听
    private RemoveItemCallback removeItemCallback;//删除item回调
    /**
     * When non-null, this decides the layout per view type, the view type per position and the
     * single-item row count. It is set only through the delegate constructors.
     */
    private RecyclerItemDelegate multiTypeSupport;//多类型布局支持
    /**
     * This layout is inflated for every row when no delegate is set. onCreateViewHolder overwrites
     * it with the delegate's choice and replaces any value of zero or less with R.layout.empty.
     */
    private int layoutId;//布局id
    /**
     * When non-null, every row binds this same object instead of an element of data.
     */
    private T singleData;//只有一条数据
    /**
     * Applied to each holder in onCreateViewHolder, so changing it affects only holders created
     * afterwards.
     */
    private boolean recyclable = true;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, RecyclerItemDelegate<T> multiTypeSupport) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.multiTypeSupport = multiTypeSupport;
    }

    //---------------------------------单条数据的场景----------------------------------
    public BaseRecyclerAdapter(Context context, T data, int layoutId) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.singleData = data;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, T data, RecyclerItemDelegate<T> multiTypeSupport) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.singleData = data;
        this.multiTypeSupport = multiTypeSupport;
    }


    /**
     * Appends into the current list, or adopts the given list itself when there is none; a null
     * argument changes nothing. No notify call is made, so the caller has to refresh the view.
     */
    public void addAll(List<T> data) {
        if (data == null) return;
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
    }

    /**
     * Null items and a null list are ignored. The position must lie in 0..size, since
     * List.add(int, E) throws otherwise; no notify call follows.
     */
    public void insertItem(int position, T item) {
        if (item == null || this.data == null) {
            return;
        }
        this.data.add(position, item);
    }

    public void addItem(T item) {
        if (item == null || this.data == null) {
            return;
        }
        this.data.add(item);
    }

    protected void onChildClick(int position, View view) {
        if (itemChildClickListener != null)
            itemChildClickListener.onChildClick(position, view);
    }


    /**
     * Empties the stored list in place, so a list the caller passed in is emptied as well.
     */
    public void clearData() {
        data.clear();
    }

    public List<T> getData() {
        return data;
    }


    /**
     * Returns null when the list is null or the index is out of range, because the lookup
     * exception is caught and printed rather than rethrown.
     */
    public T getItem(int position) {
        if (data == null) {
            return null;
        }
        T item = null;
        try {
            item = data.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

    public T getSingleData() {
        return singleData;
    }

    public boolean isRecyclable() {
        return recyclable;
    }

    /**
     * Each listener captures the position passed at this bind, and it is attached only if already
     * set. In single-item mode every position converts singleData; otherwise data.get(position) is
     * used.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        if (itemClickListener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

        if (itemLongClickListener != null) {
            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onLongClick(position);
                }
            });
        }
        if (singleData != null) {
            convert(holder, singleData, position);
        } else {
            convert(holder, data.get(position), position);
        }

    }

    /**
     * With a delegate that maps type 2 to layout 0, layoutId becomes 0 and then falls back to
     * R.layout.empty. Without a delegate, the constructor's layoutId serves every view type.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (multiTypeSupport != null) {
            layoutId = multiTypeSupport.getLayoutId(viewType);
        }
        if (layoutId <= 0) {
            layoutId = R.layout.empty;
        }
        View view = layoutInflater.inflate(layoutId, parent, false);
        CommonViewHolder viewHolder = new CommonViewHolder(view);
        if (recyclable) {
            viewHolder.setIsRecyclable(true);
        } else {
            viewHolder.setIsRecyclable(false);
        }
        return viewHolder;
    }

    /**
     * Subclasses fill the holder's views here. The data is singleData in single-item mode,
     * otherwise the list element at position.
     */
    public abstract void convert(CommonViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener childClickListener) {
        this.itemChildClickListener = childClickListener;
    }

    /**
     * Treats the adapter position as one ahead of the list index. For position 3 it removes
     * data[2], announces removal of adapter row 3, then reports index 2 to the RemoveItemCallback.
     */
    @Override
    public void onItemDismiss(int position) {
        LogUtils.debug("xrecycle   onItemDissmiss==position=" + position + "--DateSize==" + data.size());
        data.remove(position - 1);
        notifyItemRemoved(position);
        removeItemCallback.removeItem(position - 1);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setOnRemoveItemCallback(RemoveItemCallback removeItemCallback) {
        this.removeItemCallback = removeItemCallback;
    }

    public void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    /**
     * A non-null value switches counting, typing and binding to single-item mode; null switches
     * back to the list.
     */
    public void setSingleData(T singleData) {
        this.singleData = singleData;
    }

    /**
     * Stores the caller's list by reference without notifying; a null list makes getItemCount
     * return 0.
     */
    public void setData(List<T> mData) {
        this.data = mData;
    }

    @Override
    public int getItemCount() {
        // Without a delegate the count is the list size, or one for a single item. With a delegate
        // and a single item, the delegate decides how many rows repeat that item.
        if (multiTypeSupport == null) {
            return singleData != null ? 1 : (data == null ? 0 : data.size());
        } else {
            return singleData != null ? multiTypeSupport.getCount() : (data == null ? 0 : data.size());
        }
    }

    /**
     * With a delegate, the type comes from getType applied to the list element, or to singleData
     * in single-item mode. Without one, the RecyclerView default type is returned for every
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        if (multiTypeSupport != null) {
            if (singleData == null) {
                return multiTypeSupport.getType(data.get(position), position);
            } else {
                LogUtils.debug("TAG  ==" + position + "--mMultiTypeSupport.getItemType(t, position)==" + multiTypeSupport.getType(singleData, position));
                return multiTypeSupport.getType(singleData, position);
            }
        } else {
            return super.getItemViewType(position);
        }

    }

    /**
     * Receives the list index of an item removed through onItemDismiss.
     */
    public interface RemoveItemCallback {
        void removeItem(int position);
    }
}
