/*
 * Shows task records in a RecyclerView, one row per TaskListBean, and lets the user step each
 * row's completed count down or up with minus and plus buttons. onCreateViewHolder inflates a row
 * and TaskViewHolder looks up its child views once; onBindViewHolder fills them from the bean at
 * that position and wires the row, minus and plus clicks. Both buttons read the current count back
 * from the row's text, clamp it between zero and the task's whole workload, and updateItem writes
 * the result to the text view and to the bean, so the list itself holds the edits. Row taps reach
 * the ItemClickListener as a position.
 */
package com.talnolio.mobile.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TaskListBean;

import java.util.ArrayList;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflater;

    /**
     * Kept by reference, so setComplete calls from plus and minus change beans in the caller's
     * list too.
     */
    private ArrayList<TaskListBean> taskList;

    /**
     * May be null; a null listener at bind time leaves that row without a tap handler.
     */
    private ItemClickListener clickListener;

    public TaskListAdapter(ArrayList<TaskListBean> taskList, Activity activity, ItemClickListener listener) {
        this.taskList = taskList;
        this.activity = activity;
        this.clickListener = listener;
        inflater = LayoutInflater.from(activity);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int postion) {

        // Only TaskViewHolder rows are filled; any other holder is left unchanged.
        if (viewHolder instanceof TaskViewHolder) {

            final TaskListBean task = taskList.get(postion);
            final TaskViewHolder holder = (TaskViewHolder) viewHolder;

            // Joins floor, floor number and house with dashes; string concatenation prints a null
            // part as the word null.
            holder.locationView.setText(task.getFloorName() + "-" + task.getFloorNumName() + "-" + task.getHouseName());
            holder.titleView.setText(task.getWorkContent());
            // Workload and unit are joined with no separator, e.g. "12.00" and "m" show "12.00m".
            holder.taskCountView.setText(task.getWorkload() + task.getUnit());
            // A null complete shows as empty text, which readCountFromView later reads as 0.
            holder.completeCountView.setText(task.getComplete());

            if (clickListener != null) {
                // The lambda captures the position given at this bind and reports it when tapped.
                holder.itemLayout.setOnClickListener(view -> onItemClicked(postion, view));
            }
            // Minus and plus are rewired on every bind, replacing the listeners a recycled row
            // held for an earlier bean.
            holder.minusView.setOnClickListener(view -> onMinusClicked(viewHolder, task, view));
            holder.addView.setOnClickListener(view -> onPlusClicked(viewHolder, task, view));
        }
    }

    /**
     * Reads the shown count as a whole number; empty text gives 0, and text such as "3.5" or "abc"
     * also gives 0, so the next minus yields 0 and the next plus yields at most 1.
     */
    private int readCountFromView(TextView countView) {
        try {
            String text = countView.getText().toString().trim();
            return text.isEmpty() ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int parseWorkloadCount(TaskListBean task) {
        try {
            // The workload may be a decimal such as "12.00" or "2.4"; plus counts whole units, so
            // the cap is its whole part. A null or non-number parses as 0, and plus is capped at 0.
            return (int) Double.parseDouble(task.getWorkload());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private void onItemClicked(int position, View view) {
        clickListener.onItemClick(position);
    }

    /**
     * Lowers the shown count by one, floored at 0: 3 becomes 2, 0 stays 0.
     */
    private void onMinusClicked(@NonNull RecyclerView.ViewHolder viewHolder, TaskListBean task, View view) {
        final TaskViewHolder holder = (TaskViewHolder) viewHolder;
        int currentCount = readCountFromView(holder.completeCountView);
        int updatedCount = Math.max(currentCount - 1, 0);
        updateItem(holder, task, updatedCount);
    }

    /**
     * Raises the shown count by one but never above the whole workload: with workload "12.00", 11
     * becomes 12 and 12 stays 12, while a count already above the cap, such as 15, drops to 12.
     */
    private void onPlusClicked(@NonNull RecyclerView.ViewHolder viewHolder, TaskListBean task, View view) {
        final TaskViewHolder holder = (TaskViewHolder) viewHolder;
        int currentCount = readCountFromView(holder.completeCountView);
        int workloadCount = parseWorkloadCount(task);
        int updatedCount = Math.min(currentCount + 1, workloadCount);
        updateItem(holder, task, updatedCount);
    }

    /**
     * Writes the same value to the view and the bean so a later rebind of this row shows the
     * edited count; the bean receives whole-number text such as "7".
     */
    private void updateItem(TaskViewHolder holder, TaskListBean task, int newCount) {
        holder.completeCountView.setText(String.valueOf(newCount));
        task.setComplete(String.valueOf(newCount));
    }

    /**
     * Inflates with the parent so the row gets its layout params, but attachToRoot is false
     * because RecyclerView adds the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
        // Create view
        View itemLayoutView = inflater.inflate(R.layout.item_task_info, viewGroup, false);
        return new TaskViewHolder(itemLayoutView);
    }

    @Override
    public int getItemCount() {
        // Reads whichever list is current, so taskList must be non-null while the adapter is
        // attached.
        return taskList.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding does no searching; each id must
     * exist in item_task_info.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout itemLayout;
        private final TextView locationView;
        private final TextView titleView;
        private final TextView taskCountView;
        private final TextView completeCountView;
        private final ImageView minusView;
        private final ImageView addView;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            locationView = itemView.findViewById(R.id.tv_location);
            titleView = itemView.findViewById(R.id.tv_title);
            taskCountView = itemView.findViewById(R.id.tv_task_count);
            completeCountView = itemView.findViewById(R.id.tv_complete_count);
            minusView = itemView.findViewById(R.id.iv_minus);
            addView = itemView.findViewById(R.id.iv_add);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Swaps the list reference without copying and redraws every row; later edits go to the new
     * list's beans.
     */
    public void setTaskList(ArrayList<TaskListBean> taskList) {
        this.taskList = taskList;
        this.notifyDataSetChanged();
    }


    /**
     * Rows already wired call whichever listener this field holds at tap time, but rows bound
     * while it was null get no tap handler until bound again.
     */
    public void setItemClickListener(ItemClickListener onItemClickListener) {
        clickListener = onItemClickListener;
    }

}
