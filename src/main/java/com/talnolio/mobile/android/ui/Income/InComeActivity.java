/*
 * Shows the yearly income summary: a header with the year's income, paid and limit totals above a
 * list of month records. Setup builds the header and configures the recycler view with refresh and
 * load-more turned off. It then makes a row tap open the month screen with that month's record,
 * and finally starts the load. A successful reply fills the header and replaces the adapter data,
 * while a failure hides the list and shows the empty layout.
 */
package com.talnolio.mobile.android.ui.Income;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.IncomTotalNew;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;

import java.io.Serializable;

import core.module.net.http.HttpCallback;

@NavigationBarConfig(titleText = "收入统计", backgroundColor = R.color.white, titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class InComeActivity extends BaseActivity {
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    private IncomeMonthAdapter incomeAdapter;
    /**
     * These are header text views looked up by hand in the separately inflated header.
     * loadIncomeTotal writes to them, so they must be set before it runs.
     */
    TextView tvIncome, tvSendNone, tvSend;

    @Override
    protected void initListener() {
    }

    private void loadIncomeTotal() {
        showLoading();
        ContractRequests.loadYearIncome(new HttpCallback<IncomTotalNew>() {
            @Override
            public void onNext(IncomTotalNew headBean) {
                recyclerview.setVisibility(View.VISIBLE);
                // Amounts are shown with a yen prefix, so a total of 1200 reads "¥1200".
                tvIncome.setText("¥" + headBean.getTotalYearMoney());
                tvSend.setText("¥" + headBean.getTotalYearPayMoney());
                tvSendNone.setText("¥" + headBean.getTotalYearLimitMoney());
                dialogDismiss();
                // The month records replace the adapter data, and the notify that follows redraws
                // the rows.
                incomeAdapter.setData(headBean.getMonthIncomeRecord());
                incomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                recyclerview.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_in_come);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        View headView = LayoutInflater.from(this).inflate(R.layout.head_incom_total, null);
        tvIncome = headView.findViewById(R.id.tv_income);
        tvSendNone = headView.findViewById(R.id.tv_send_none);
        tvSend = headView.findViewById(R.id.tv_send);
        // A one-column vertical grid lays rows out like a plain vertical list, and the override
        // keeps vertical scrolling enabled.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        incomeAdapter = new IncomeMonthAdapter(this, new RecyclerItemDelegate<IncomTotalNew.MonthIncomeRecordBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_income_total_parent;
            }

            @Override
            public int getType(IncomTotalNew.MonthIncomeRecordBean item, int position) {
                // Every item gets the same view type, so all rows use the single parent layout
                // returned above.
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.addHeadView(headView);
        recyclerview.setAdapter(incomeAdapter);
        incomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The position is final so the anonymous callback can use it when it fills the
                // intent.
                ActivityUtils.startActivity(IncomeMonthActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The record is cast to Serializable for putExtra, so
                        // MonthIncomeRecordBean must implement it or the cast throws when the row
                        // is tapped.
                        intent.putExtra("bean",(Serializable) incomeAdapter.getItem(position));
                    }
                });
            }
        });
        // This runs last, after the header fields and the adapter exist, because its callbacks
        // write to both.
        loadIncomeTotal();


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
