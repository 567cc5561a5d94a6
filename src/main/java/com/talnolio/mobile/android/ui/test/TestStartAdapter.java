/*
 * Builds a list of test questions in which each row shows a title and an inner list of that
 * question's answer options. Every row gets a new ScoreItemAdapter over its options, and a tap on
 * an option goes to the registered OnChildClickListener with both indexes. The shared showScore
 * flag decides whether option values appear beside their codes, and each option's select value
 * picks its icon and colour.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TestStartBean;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.talnodor.martian.utils.ColorUtils;

import java.util.List;

public class TestStartAdapter extends BaseAdapter {

    private OnChildClickListener listener;
    private Context context;
    private List<TestStartBean.ListResultBean> items;
    private boolean showScore;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public TestStartAdapter(Context context, List<TestStartBean.ListResultBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setShowScore(boolean isShow) {
        this.showScore = isShow;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated without a parent, so the row root's XML layout parameters are ignored.
            // Recycled rows are reused and fully rebound below.
            view = LayoutInflater.from(context).inflate(R.layout.item_start_test, null);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(items.get(position).getTitle());

        final MyListView myListView = view.findViewById(R.id.my_list_view);
        // A new inner adapter on every bind keeps a recycled row from showing another question's
        // options.
        ScoreItemAdapter scoreItemAdapter = new ScoreItemAdapter(items.get(position).getScoreList());
        myListView.setAdapter(scoreItemAdapter);
        myListView.setNestedScrollingEnabled(false);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // pos is the question index captured from getView and pos2 the option index. For
                // example, the third option of the first question arrives as (0, 2).
                listener.onChildClick(position, position2);
            }
        });
        return view;
    }

    interface OnChildClickListener {
        void onChildClick(int pos, int pos2);
    }

    /**
     * Non-static so it reads the outer showScore at bind time. Toggling the flag affects rows only
     * once they are bound again.
     */
    class ScoreItemAdapter extends BaseAdapter {

        List<TestStartBean.ListResultBean.ScoreListBean> scores;

        public ScoreItemAdapter(List<TestStartBean.ListResultBean.ScoreListBean> listBean) {
                this.scores = listBean;
        }

        @Override
        public int getCount() {
            return scores.size();
        }

        @Override
        public Object getItem(int position) {
            return scores.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_start_test, null);
            }
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(scores.get(position).getTypeCode() + "");
            if (showScore) {
                // With showScore on, the text set just above is replaced by the code combined with
                // the value.
                tvName.setText(scores.get(position).getTypeCode()+scores.get(position).getTypeValue());
            }
            ImageView image = view.findViewById(R.id.image_choice);
            // A select value of 1 gets the chosen icon and highlight colour. Any other value
            // resets both, so recycled views do not keep old styling.
            if (scores.get(position).getSelect() == 1) {
                image.setImageResource(R.drawable.image_test_select_yes);
                tvName.setTextColor(ColorUtils.getColor(R.color.color007dd5));
            } else {
                image.setImageResource(R.drawable.image_test_select_no);
                tvName.setTextColor(ColorUtils.getColor(R.color.color333333));
            }

            return view;
        }
    }
}
