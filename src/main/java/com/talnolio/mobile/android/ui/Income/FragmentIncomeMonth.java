/*
 * Shows one month's income: a header with the month's totals and a list of daily entries below it.
 * The month arrives as a serialized bean under the "bean" argument, and its create time is sent to
 * the income-details request. On success the header texts and the shared day list are replaced and
 * the adapter is refreshed. On failure only the loading dialog closes, so the previous content
 * stays. A row tap opens the day's work detail for that day's create time.
 */
package com.talnolio.mobile.android.ui.Income;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.IncomTotalNew;
import com.talnolio.mobile.android.bean.IncomeDayBean;
import com.talnolio.mobile.android.ui.attence.DayWorkInfoActivity;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import core.module.net.http.HttpCallback;

public class FragmentIncomeMonth extends BaseFragment {
    /**
     * These header text views are looked up by hand in the inflated header rather than bound,
     * because the header is inflated separately from the root layout.
     */
    TextView tvDate,tvTotal,tvMoneyGet,tvMoneyEat,tvBaoxiao,tv_money_one;
    private TextView tv_reward,tv_fakuan,tv_send_none;
    @BindView(R.id.my_list_view)
    ListView myListView;
    private MonthDayAdapter myAdapter;

    /**
     * This list is shared by the fragment and MonthDayAdapter, and it is replaced wholesale on
     * each successful load.
     */
    List<IncomeDayBean.ListBean> dayBeans = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        // The arguments must hold a MonthIncomeRecordBean under "bean". A missing bundle or entry
        // fails here or at the getCreateTime call below.
        IncomTotalNew.MonthIncomeRecordBean bean = (IncomTotalNew.MonthIncomeRecordBean) getArguments().getSerializable("bean");
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_month_incom, null);
        tvDate = headView.findViewById(R.id.tv_date);
        tvTotal = headView.findViewById(R.id.tv_total);
        tvMoneyGet = headView.findViewById(R.id.tv_money_get);
        tvMoneyEat = headView.findViewById(R.id.tv_money_eat);
        tvBaoxiao = headView.findViewById(R.id.tv_baoxiao);
        tv_money_one = headView.findViewById(R.id.tv_money_one);
        tv_reward = headView.findViewById(R.id.tv_reward);
        tv_fakuan = headView.findViewById(R.id.tv_fakuan);
        tv_send_none = headView.findViewById(R.id.tv_send_none);
        myAdapter = new MonthDayAdapter();
        // The header becomes the first list row, so day rows follow it in the ListView, while the
        // adapter's own positions still start at 0.
        myListView.addHeaderView(headView);
        myListView.setAdapter(myAdapter);
        getData(bean.getCreateTime());
    }

    public void getData(String time){
        showLoading();
        ContractRequests.loadIncomeDetails(time, new HttpCallback<IncomeDayBean>() {
            @Override
            public void onNext(IncomeDayBean bean) {
                // The dialog is closed first on both the success and error paths, so it never
                // stays up after a reply.
                dialogDismiss();
                tvTotal.setText(bean.getTotalMoney());
                tvMoneyGet.setText(bean.getTotalMonthMoney());
                tvMoneyEat.setText(bean.getTotalEatMoney());
                tvBaoxiao.setText(bean.getTotalClaimMoney());
                tv_money_one.setText(bean.getTotalLifeMoney());
                tv_reward.setText(bean.getTotalRewardMoney());
                tv_fakuan.setText(bean.getTotalPunishMoney());
                tv_send_none.setText(bean.getStarMoney());
                // Clearing and then adding keeps the same list object that the adapter reads, so a
                // single notify shows the new days.
                dayBeans.clear();
                dayBeans.addAll(bean.getList());
                myAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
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
    class MonthDayAdapter extends BaseAdapter{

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView==null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_income_total_child, null);
            }
            TextView tv = convertView.findViewById(R.id.tv_month_date);
            // Each create time needs at least two dashes before its first space, or the split
            // index below throws while the row renders. A leading zero in the day part is kept, so
            // a day of "07" shows as "07日".
            TextView rmb = convertView.findViewById(R.id.tv_month_rmb);
                // day of month taken from the "yyyy-MM-dd ..." create time
                tv.setText(dayBeans.get(position).getCreateTime().split(" ")[0].split("-")[2] + "日");
                rmb.setText("" + dayBeans.get(position).getTotalMoney());

            // A new listener is set on each bind so that a recycled row opens the day it now
            // shows. The position is final so the anonymous class can capture it.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(DayWorkInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // Unlike the day label, the extra is the full create time, with the
                            // time part included.
                            intent.putExtra("date",dayBeans.get(position).getCreateTime());
                        }
                    });
                }
            });
            return convertView;
        }
    }
}
