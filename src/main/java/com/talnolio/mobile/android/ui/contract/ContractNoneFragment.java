/*
 * Lists contracts for a project from loadNoSignContracts and filters them by the search box text.
 * Tapping a row opens ContractInputActivity with that row's worker and project data under request
 * code 100. onActivityResult reloads the list when the result code is 100, which
 * ContractInputActivity sets after a successful submission. pId comes from the fragment arguments,
 * and getList stores it again, so the search action and the reload both use the last project
 * passed in.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.SendSignContract;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.List;

public class ContractNoneFragment extends BaseFragment {

    /**
     * Every row reports this one view type, so all rows are inflated from item_contract_layout.
     */
    private static final int fillType = 0xFF01;
    private ContractAdapter adapter;

    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.search)
    EditText search;

    /**
     * Project id shared by the initial load, the search action and the reload after a result.
     */
    private String pId;

    /**
     * pId is saved before the context check, so a call made without a context updates the project
     * for later reloads but sends no request.
     */
    public void getList(String pId) {
        this.pId = pId;
        if (getContext() == null) {
            return;
        }
        showLoading();
        // Sends the current search text, which is empty when nothing is typed, along with the
        // project id.
        ContractRequests.loadNoSignContracts(pId, search.getText().toString(), new HttpCallback<List<SendSignContract>>() {
            @Override
            public void onNext(List<SendSignContract> list) {
                dialogDismiss();
                // An empty reply shows layoutEmpty and hides the list; otherwise the list is shown
                // and layoutEmpty is hidden.
                if (list.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                // The reply list replaces the adapter's data and all rows are redrawn.
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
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
        return R.layout.layout_contract_fragment;
    }

    @Override
    protected void initViewsAndEvents() {

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);

        // The fragment must be created with arguments; pId is read after the list setup but before
        // the adapter and the first load.
        pId = getArguments().getString("pId");

        adapter = new ContractAdapter(getContext(), new RecyclerItemDelegate<SendSignContract>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.item_contract_layout;
            }

            @Override
            public int getType(SendSignContract sendSignContract, int i) {
                return fillType;
            }
        }, 3);

        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                ActivityUtils.startActivityForResult(getActivity(), ContractInputActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // Each value except state is turned into text by concatenation with an
                        // empty string, so ContractInputActivity can read it with getStringExtra.
                        intent.putExtra("userId", adapter.getItem(position).getUserId() + "");
                        intent.putExtra("workCategory", adapter.getItem(position).getWorkCategory() + "");
                        intent.putExtra("pId", adapter.getItem(position).getProjectId() + "");
                        intent.putExtra("name", adapter.getItem(position).getUserRealName() + "");
                        intent.putExtra("phone", adapter.getItem(position).getPhone() + "");
                        // state is passed as it is returned, without the empty-string
                        // concatenation used for the other extras.
                        intent.putExtra("state", adapter.getItem(position).getEmploymentType());
                    }
                });
            }
        });

        // Runs after the adapter exists, because the reply handler calls adapter.setData.
        getList(pId);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads and is consumed; other actions return
                // false so the editor handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getList(pId);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list when the result code is 100, whatever the request code, so the
        // submitted contract's row is refreshed from the server.
        if (resultCode == 100) {
            getList(pId);
        }
    }
}
