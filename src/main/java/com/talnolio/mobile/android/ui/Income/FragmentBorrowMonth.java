/*
 * Shows a month list of borrow days under a date and total header. Setup attaches the adapter and
 * seeds the shared list with placeholder beans, so the list shows that many rows. A tap on any row
 * opens the day detail screen. The adapter reads the same list that the fragment fills, so the
 * list must change before notifyDataSetChanged is called.
 */
package com.talnolio.mobile.android.ui.Income;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.IncomeDayBean;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentBorrowMonth extends BaseFragment {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.my_list_view)
    ListView myListView;
    private DayAdapter myAdapter;
    /**
     * This list is shared with DayAdapter, and its size is the row count.
     */
    List<IncomeDayBean> dayBeans = new ArrayList<>();
    @Override
    protected void initViewsAndEvents() {
        myAdapter = new DayAdapter();
        myListView.setAdapter(myAdapter);
        // fills the list with 20 empty entries
        for (int i=0;i<20;i++){
            IncomeDayBean bean = new IncomeDayBean();
            dayBeans.add(bean);
        }
        myAdapter.notifyDataSetChanged();
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is not passed on, so every row opens the same detail screen.
                ActivityUtils.startActivity(BorrowDayInfoActivity.class);
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_income_month;
    }

    @Override
    protected void initData() {

    }
    class DayAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return dayBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return dayBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused. A new row is inflated only when there is none to recycle, and the
            // label is rewritten on every call so a recycled row never keeps an old day.
            if (convertView==null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_income_total_child, null);
            }
            TextView tv = convertView.findViewById(R.id.tv_month_date);
            // The label comes from the position alone, not from the bean. Position 0 reads "1日"
            // and position 19 reads "20日".
            tv.setText((position+1)+"日");
            return convertView;
        }
    }
}
