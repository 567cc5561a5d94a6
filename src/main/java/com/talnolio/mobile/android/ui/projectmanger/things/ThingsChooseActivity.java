/*
 * Lets the user pick one or more entries from a project's item list and return them to the calling
 * screen. initView reads the "po" and "id" extras, sets up the list with a tap-to-toggle handler
 * and runs the first loadThings, which queries ProjectApi.searchThings with projectId and the
 * current search text and replaces the adapter data. The search key and the category popup both go
 * back through loadThings. Each row's select flag (0 or 1) is the shared state between the click
 * handler and submitSelection, which hands the flagged rows back with result code 100 and the
 * unchanged po value.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ThingsInfoBean;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import core.module.net.http.HttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 材料选择页
 */
@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleText = "\u7269\u6599\u9009\u62e9",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row
)
public class ThingsChooseActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    /**
     * Read once from the "id" extra and sent with every search request.
     */
    private String projectId;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private String title;

    private ThingsChooseAdapter adapter;


    /**
     * Comes from the "po" extra, 0 when absent, and is written back unchanged into the result
     * intent next to the chosen rows.
     */
    private int poCode;
    /**
     * Kept as a field so the submit listener created in the same callback can dismiss it; each
     * successful category load replaces it with a new popup.
     */
    private SkillLabelPopup categoryDialog;
    private ArrayList<String> categoryNames;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_worker_choose);
        NavigationBarUtils.initNavigationBar(ThingsChooseActivity.this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        search.setHint("\u8bf7\u8f93\u5165\u7269\u6599\u540d\u79f0");
        poCode = getIntent().getIntExtra("po", 0);
        projectId = getIntent().getStringExtra("id");
        navigationBar.setTitle(title);

        // The delegate gives every row the item_material_choose layout and one shared view type.
        adapter = new ThingsChooseAdapter(this, new RecyclerItemDelegate<ThingsInfoBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_material_choose;
            }

            @Override
            public int getType(ThingsInfoBean bean, int position) {
                return 65281;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(ThingsChooseActivity.this, RecyclerView.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Toggles the flag: 0 becomes 1 and any other value becomes 0, so a row with an
                // unexpected flag is treated as selected and is cleared on tap.
                if (adapter.getItem(pos).getSelect() == 0) {
                    adapter.getItem(pos).setSelect(1);
                } else {
                    adapter.getItem(pos).setSelect(0);
                }
                // Rebinds every row, not just the tapped one, so the selected state redraws
                // whatever position it is in.
                adapter.notifyDataSetChanged();
            }
        });
        // The first load runs with whatever is in the search box at this point, normally empty
        // text.
        loadThings();
    }

    @Override
    protected void initListener() {

        RxClickUtils.bindClicks(this::submitSelection, tv_submit);
        RxClickUtils.bindClicks(this::cancelSelection, tv_cancel);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning true consumes it, while
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadThings();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Walks every adapter row in order and keeps those flagged 1; for example, flags 1, 0, 1
     * return rows 0 and 2. With nothing flagged it shows a toast and stays open.
     */
    private void submitSelection(Object unused) throws Exception {
        List<ThingsInfoBean> lists = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getSelect() == 1) {
                lists.add(adapter.getItem(i));
            }
        }
        if (lists.size() == 0) {
            ToastUtils.show("\u8bf7\u9009\u62e9");
            return;
        }
        Intent mIntent = new Intent();
        // ArrayList implements Serializable, so the cast holds; the receiver reads the list back
        // under the key "bean".
        mIntent.putExtra("bean", (Serializable) lists);
        mIntent.putExtra("po", poCode);
        // The result code is 100 rather than RESULT_OK, so the caller has to compare against 100
        // to pick up the selection.
        setResult(100, mIntent);
        finish();
    }

    private void cancelSelection(Object unused) throws Exception {
        finish();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading dialog, then requests items for projectId filtered by the current search
     * text. On success the loading dialog is dismissed and the adapter data is replaced. On error
     * the dialog is dismissed and the earlier rows and their flags stay as they were.
     */
    private void loadThings() {
        showLoading();
        ProjectApi.searchThings(projectId, search.getText().toString(), new HttpCallback<List<ThingsInfoBean>>() {
            @Override
            public void onNext(List<ThingsInfoBean> response) {
                dialogDismiss();
                // An empty response hides the whole list, and a later non-empty response shows it
                // again, so visibility always follows the latest successful result.
                if (response.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                }
                adapter.setData(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Fetches categories and shows them in a SkillLabelPopup. Confirming with an empty result list
     * does nothing and leaves the dialog open; otherwise the dialog closes and items reload using
     * only the search text, since the chosen categories are not passed to loadThings.
     */
    public void showCategoryDialog() {
        ContractRequests.loadWorkCategories(new HttpCallback<List<WorkCateGoryBean>>() {
            @Override
            public void onNext(List<WorkCateGoryBean> response) {
                dialogDismiss();
                categoryNames = new ArrayList<>();
                for (int i = 0; i < response.size(); i++) {
                }
                // A new popup is built from the fresh category list each time, rather than reusing
                // an earlier one.
                categoryDialog = new SkillLabelPopup(ThingsChooseActivity.this);
                categoryDialog.setSkillLabels(response);
                categoryDialog.setOnSkillSelectedListener(new SkillLabelPopup.OnSkillSelectedListener() {
                    @Override
                    public void onSkillsSubmitted(List<String> results) {
                        if (results.size() == 0) {
                            return;
                        }
                        categoryDialog.dismiss();
                        loadThings();
                    }

                    @Override
                    public void onSkillChanged(String categoryName, String categoryId) {

                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dialogDismiss();
            }
        });
    }

}
