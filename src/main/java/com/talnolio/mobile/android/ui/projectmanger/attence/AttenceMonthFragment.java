/*
 * Shows the monthly attendance list for one project, filtered by a month string and an optional
 * search key, and opens a per-person month screen when a row is tapped. The date and id come from
 * the fragment's arguments. setDate and setKey replace the month or the key and load again, and
 * the keyboard's search action calls setKey with the search box's text. Each load replaces the
 * adapter's data and switches between the list and the empty placeholder.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.AttenceMonthBean;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.List;

public class AttenceMonthFragment extends BaseFragment {
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    private AttenceMonthAdapter attenceAdapter;
    private String date;
    private String id;
    /**
     * Stays null until the first search, so the first load goes out with a null key.
     */
    private String key;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_attence_month;
    }

    @Override
    protected void initData() {

    }

    /**
     * Uses attenceAdapter, so setDate and setKey are only usable after initViewsAndEvents has
     * created it.
     */
    private void getdata() {
        showLoading();
        // The id is read from the arguments again on every load, so it matches them even when
        // setDate or setKey triggers the call.
        id = getArguments().getString("id");
        ProjectApi.loadMonthlyAttendance(id, date, key, new HttpCallback<List<AttenceMonthBean>>() {
            @Override
            public void onNext(List<AttenceMonthBean> attenceTotalBeans) {
                dialogDismiss();
                attenceAdapter.setData(attenceTotalBeans);
                attenceAdapter.notifyDataSetChanged();
                // A non-empty result hides the placeholder and shows the list; an empty one leaves
                // both views as they were.
                if (attenceTotalBeans.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
                // A failed load hides the list and shows the placeholder, whatever the earlier
                // result was.
                layoutEmpty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        date = getArguments().getString("date");
        id = getArguments().getString("id");
        attenceAdapter = new AttenceMonthAdapter(getContext(), new RecyclerItemDelegate<AttenceMonthBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_total_attence;
            }

            @Override
            public int getType(AttenceMonthBean item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(attenceAdapter);
        attenceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The four extras are the ones AttenceMonthInfoActivity reads on start; the user
                // id is turned into text by concatenation.
                ActivityUtils.startActivity(AttenceMonthInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("name",attenceAdapter.getItem(position).getNickname());
                        intent.putExtra("date",date);
                        intent.putExtra("projectId",id);
                        intent.putExtra("userId",attenceAdapter.getItem(position).getId()+"");
                    }
                });
            }
        });
        // The first load runs only after the adapter and layout manager are in place, since its
        // callback fills that adapter.
        getdata();
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setKey(search.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    public void setDate(String str) {
        date = str;
        getdata();
    }

    public void setKey(String str) {
        key = str;
        getdata();
    }

}
