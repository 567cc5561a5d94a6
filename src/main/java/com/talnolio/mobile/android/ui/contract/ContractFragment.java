/*
 * Shows a searchable list of contracts for one project and contract type, and opens a tapped
 * contract's file in CommonWebViewActivity. initViewsAndEvents reads type and pId from the
 * fragment arguments, builds the adapter and click handlers, then calls getList. getList sends the
 * current search text with the request and swaps the reply into the adapter, showing the empty
 * layout for an empty reply. For type 0 a tap passes the row's own file URL. Other types go
 * through downloadContract, which fetches the contract by id and passes the returned file URL. The
 * pId field is shared between getList and the search action, so a search reloads the project last
 * passed to getList.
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

public class ContractFragment extends BaseFragment {

    /**
     * Every row reports this one view type from getType, so all rows are inflated from
     * item_contract_layout.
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
     * Contract type from the arguments; it is sent with each list request and decides whether a
     * row tap opens the file directly or downloads it first.
     */
    private int type;
    /**
     * Project id that the search action reloads with; getList overwrites it on each call.
     */
    private String pId;

    /**
     * Shows the loading dialog, fetches the contract by id and opens CommonWebViewActivity with
     * the reply's file URL in the "pdf" extra; on error the dialog is dismissed and nothing else
     * happens.
     */
    public void downloadContract(String contractId) {
        showLoading();
        ContractRequests.downloadContract(contractId, new HttpCallback<SendSignContract>() {
            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }

            @Override
            public void onNext(SendSignContract sendSignContract) {
                dialogDismiss();
                ActivityUtils.startActivity(CommonWebViewActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("pdf", sendSignContract.getContractFileUrl());
                    }
                });
            }
        });
    }

    /**
     * Only pId is stored here, while type is used just for this request, so the search action
     * keeps reloading with the type field from the arguments.
     */
    public void getList(int type, String pId) {
        this.pId = pId;
        // pId is saved before this check, so a call made while the fragment has no context still
        // updates the project used by later searches, but sends no request.
        if (getContext() == null) return;
        showLoading();
        // The type goes as text, for example 2 becomes "2", together with whatever is in the
        // search box, so an empty box sends an empty filter.
        ContractRequests.loadEnterpriseContracts(pId, type + "",
                search.getText().toString(), new HttpCallback<List<SendSignContract>>() {
                    @Override
                    public void onNext(List<SendSignContract> list) {
                        dialogDismiss();
                        // An empty reply hides the list and shows layoutEmpty; any other size does
                        // the opposite, so the two views are never visible together.
                        if (list.size() == 0) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            layoutEmpty.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        // The adapter gets the reply list and redraws every row, so the previous
                        // results are replaced rather than added to.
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
        // Needs the fragment to have been created with arguments; a missing "type" key reads as 0,
        // which selects the direct-open path on tap.
        type = getArguments().getInt("type");
        pId = getArguments().getString("pId");

        // Vertical list with pull-to-refresh and load-more turned off, so new data only arrives
        // through getList.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        // The adapter is built with the fragment's type as its last argument.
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
        }, type);

        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // type 0 opens the contract file directly, other types fetch it first
                if (type == 0) {
                    ActivityUtils.startActivity(CommonWebViewActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // position is captured as final, and the item is looked up when the
                            // intent is filled, not when the row is tapped.
                            intent.putExtra("pdf", adapter.getItem(position).getContractFileUrl());
                        }
                    });
                } else {
                    // The contract id is turned into text by concatenation with an empty string
                    // before it is requested.
                    downloadContract(adapter.getItem(position).getContractId() + "");
                }
            }
        });

        // Runs after the adapter is created, because the reply handler in getList calls
        // adapter.setData.
        getList(type, pId);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads and is consumed; any other action
                // returns false so the editor handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getList(type, pId);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }
}
