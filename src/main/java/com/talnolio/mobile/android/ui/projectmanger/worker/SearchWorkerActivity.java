/*
 * Search screen for workers: the user types text and taps the search button, and the matching
 * users fill the list, or the empty layout shows when there are none. The search request sends
 * only the text. The project id read from the starting intent is passed to the WorkerAddAdapter as
 * a string. The back icon closes the screen.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.net.salary.SalaryRepository;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchWorkerActivity extends BaseActivity {
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.search_post)
    TextView search_post;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;

    private WorkerAddAdapter workerAdapter;
    private ArrayList<String> keyList;
    private int projectId;

    @Override
    protected void initListener() {
        // Clicks on the back icon and the search button reach the two handlers below through
        // RxClickUtils. The handlers declare throws Exception, so the click callback type passed
        // in must allow a checked exception.
        RxClickUtils.bindClicks(o -> {
            onBackClick(o);
        }, image_back);
        RxClickUtils.bindClicks(o -> {
            onSearchClick(o);
        }, search_post);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_worker);
        // The search bar layout, not a NavigationBar, gets the navigation-bar setup on this
        // screen.
        NavigationBarUtils.initNavigationBar(this, layoutSearch);
        StatusBarUtils.setLightMode(this,true);
        // A missing "id" extra gives 0, which is passed on as "0".
        projectId = getIntent().getIntExtra("id", 0);
        workerAdapter = new WorkerAddAdapter(this, new RecyclerItemDelegate<WorkerAddBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_worker_manager_search;
            }

            @Override
            public int getType(WorkerAddBean workerAddBean, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Must come after the adapter is created. The id is given as text, so for example 15
        // becomes "15".
        workerAdapter.setProjectId("" + projectId);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(workerAdapter);

    }

    /**
     * Sends the raw search text, empty or not, to searchProjectUsers. On success the adapter data
     * is replaced first, and the visibility is then chosen from the adapter's own size, so a
     * result of 0 items shows layoutEmpty. On error only the loading dialog closes and the old
     * rows stay.
     */
    private void onSearchClick(Object o) throws Exception {
        showLoading();
        SalaryRepository.searchProjectUsers(search.getText().toString(), new HttpCallback<List<WorkerAddBean>>() {
            @Override
            public void onNext(List<WorkerAddBean> beanList) {
                dialogDismiss();
                workerAdapter.setData(beanList);
                workerAdapter.notifyDataSetChanged();
                if (workerAdapter.getData().size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int status, String msg) {
                dialogDismiss();
            }
        });
    }

    private void onBackClick(Object o) throws Exception {
        // Closes this screen without setting any result.
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
