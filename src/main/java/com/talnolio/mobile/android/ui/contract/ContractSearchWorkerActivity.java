/*
 * Shows a search box and a list of workers for a contract. Typing a name and tapping the search
 * button fetches matching persons from SalaryRepository and fills the list, or shows an
 * empty-state layout when nothing comes back. initView reads the contract id and type from the
 * starting intent and hands them to the adapter, so it must run before any search can fill the
 * list. initListener wires the back and search buttons. The adapter is the state shared between
 * setup and the search callback.
 */
package com.talnolio.mobile.android.ui.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.net.salary.SalaryRepository;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractSearchWorkerActivity extends BaseActivity {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.search_post)
    TextView search_post;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    private WorkerListAdapter workerAdapter;
    private int contractType;
    private int contractId;
    private ArrayList<String> workerNames;

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::closePage, image_back);//返回添加工人
        RxClickUtils.bindClicks(this::searchWorkers, search_post);//搜索工人
    }

    private void closePage(Object o) throws Exception {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_worker);
        NavigationBarUtils.initNavigationBar(this, layoutSearch);
        StatusBarUtils.setLightMode(this, true);
        // If either extra is missing it falls back to 0, so the adapter receives "0" through
        // setWorkerId.
        contractId = getIntent().getIntExtra("id",0);
        contractType = getIntent().getIntExtra("type",0);
        (workerAdapter = new WorkerListAdapter(this,new RecyclerItemDelegate<WorkerAddBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_worker_contract_search;
            }

            @Override
            public int getType(WorkerAddBean item, int position) {
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        },contractType)).setWorkerId(contractId + "");
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Pull-to-refresh and load-more are both switched off, so each search replaces the whole
        // list with the result of a single fetch.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(workerAdapter);
    }

    /**
     * 搜索工人
     */
    private void searchWorkers(Object o) throws Exception {
        // The query is the raw text of the search box and may be empty. The loading dialog opened
        // here is closed in both callbacks, so it does not stay on screen after a failure.
        showLoading();
        SalaryRepository.fetchContractPersons(search.getText().toString(), new HttpCallback<List<WorkerAddBean>>() {
            @Override
            public void onNext(List<WorkerAddBean> adapteAddListBeans) {
                dialogDismiss();
                workerAdapter.setData(adapteAddListBeans);
                workerAdapter.notifyDataSetChanged();
                // Visibility depends on the adapter's data after setData rather than on the
                // incoming list, so the list and the empty view swap according to what the adapter
                // now holds.
                if (workerAdapter.getData().size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure the previous results and visibility stay as they were.
                dialogDismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
