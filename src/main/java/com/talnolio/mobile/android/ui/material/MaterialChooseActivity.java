/*
 * Shows the materials of one project, lets the user tick the ones that have prices, and hands the
 * ticked ones back to the caller as an activity result. initView reads the "po" and "id" extras,
 * builds the list and runs the first search, and initListener wires the submit and cancel buttons
 * and the keyboard search action. Selection is not kept in the activity: each tap flips the select
 * flag on the row's bean, and submitSelection later reads those flags back out of the adapter. A
 * new search replaces the beans, so earlier ticks do not survive it.
 */
package com.talnolio.mobile.android.ui.material;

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

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnolio.mobile.android.bean.MaterialSendBean;
import com.talnolio.mobile.android.utils.ApproverUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, titleText = "材料选择")
public class MaterialChooseActivity extends BaseActivity {
    /**
     * Assigned by MaterialChooseActivity_ViewBinding, which needs these fields to be non-private.
     */
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private ArrayList<String> labels;

    private SkillLabelPopup helper;

    private String projectId;
    private String title;

    private MaterialSelectAdapter adapter;

    /**
     * Index passed in under the "po" extra and sent back unchanged under the same key with the
     * result.
     */
    private int position;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network call goes straight through ProjectApi.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_worker_choose);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        search.setHint("请输入材料名称");
        // Falls back to 0 when the caller did not pass "po".
        position = getIntent().getIntExtra("po", 0);
        // May be null if the extra is missing; it is passed to the query as it is.
        projectId = getIntent().getStringExtra("id");
        navigationBar.setTitle(title);
        // Every row gets the same view type, so all rows use the single item_material_choose
        // layout.
        adapter = new MaterialSelectAdapter(this, new RecyclerItemDelegate<MaterialGetInfoBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_material_choose;
            }

            @Override
            public int getType(MaterialGetInfoBean variable, int position) {
                return 65281;
            }

        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each search returns the whole list in one call and replaces the data, so pull-to-refresh
        // and load-more are turned off.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // This position parameter shadows the field of the same name and is the tapped row's
            // index.
            @Override
            public void onChildClick(int position, View childView) {
                // Only materials that have prices can be selected
                List<String> priceList=adapter.getData().get(position).getPriceList();
                // A null or empty price list blocks selection: a row with no prices shows the
                // toast and keeps its select value.
                if(priceList==null||priceList.isEmpty()){
                    ToastUtils.show("当前材料无价格，不能选择");
                }else{
                    // Toggle: 0 becomes 1 and any other value becomes 0; for example, tapping a
                    // priced row twice goes 0 → 1 → 0.
                    if(adapter.getItem(position).getSelect() == 0){
                        adapter.getItem(position).setSelect(1);
                    }else{
                        adapter.getItem(position).setSelect(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The first load uses whatever text the search box holds at this point.
        searchMaterials();
    }

    /**
     * Shows the loading dialog, then queries by projectId and the current search text; on success
     * the returned beans replace the adapter's data.
     */
    private void searchMaterials() {
        showLoading();
        ProjectApi.loadMaterialGetInfo(projectId, search.getText().toString(), new HttpCallback<List<MaterialGetInfoBean>>() {
            @Override
            public void onNext(List<MaterialGetInfoBean> workerAddBeans) {
                dialogDismiss();
                // An empty result hides the list entirely; this screen has no separate empty view.
                if (workerAddBeans.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                }
                adapter.setData(workerAddBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
                // On failure only the dialog is closed; the previous list and its ticks stay as
                // they were.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        // Each handler receives the click event object and ignores it.
        RxClickUtils.bindClicks(this::submitSelection, tv_submit);
        RxClickUtils.bindClicks(this::cancelSelection, tv_cancel);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a new query and consumes the event; any
                // other action returns false so normal handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMaterials();
                    return true;
                }
                return false;
            }
        });
    }

    private void cancelSelection(Object o) throws Exception {
        // Finishes without setResult, so the caller receives the default cancelled result.
        finish();
    }

    private void submitSelection(Object o) throws Exception {
        MaterialSendBean bean = new MaterialSendBean();
        List<MaterialGetInfoBean> list = new ArrayList<>();
        // Collects the ticked rows in list order; for example, with rows 2 and 3 of three ticked,
        // the list holds two beans.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getSelect() == 1) {
                list.add(adapter.getItem(i));
            }
        }
        // With nothing ticked, a toast is shown and the screen stays open.
        if (list.size() == 0) {
            ToastUtils.show("请选择");
            return;
        }
        // The whole batch is rejected if ApproverUtils reports a material without a chosen price.
        if(ApproverUtils.hasMaterialWithoutPrice(list)){
            ToastUtils.show("当前有未选择价格的材料，请选择材料价格");
            return;
        }
        bean.setProjectMateApplyDetailList(list);
        // Return the selected materials to the caller
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        intent.putExtra("po", position);
        // The result code is the literal 100, not RESULT_OK, so the caller must check for 100.
        setResult(100, intent);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
