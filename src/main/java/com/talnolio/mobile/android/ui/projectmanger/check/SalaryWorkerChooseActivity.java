/*
 * Lets the user choose salary application entries and hands them back to the calling screen.
 * initView reads the id, name and date extras, titles the bar with the name, and loads the list
 * from ProjectApi, passing the search box text; the keyboard search action reloads it. Tapping a
 * row's child view flips that entry's select flag. Submit collects the flagged entries and returns
 * them as the list extra with result code 100, while cancel closes without a result.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleText = "人员选择", titleColor = R.color.black)
public class SalaryWorkerChooseActivity extends BaseActivity {


    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;


    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.search)
    EditText search;
    private SalaryApplySelectAdapter workerAdapter;
    /**
     * id is sent as the second argument of each load; name is used only as the screen title.
     */
    private String id;
    private String name;


    @Override
    protected void initListener() {
        RxClickUtils.bindClicks((v) -> {
            submitSelection(v);
        }, tv_submit);

        RxClickUtils.bindClicks((v) -> {
            cancelSelection(v);
        }, tv_cancel);

        // Only the IME search action is consumed; returning false for other actions leaves their
        // default handling in place.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadWorkers();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_worker_choose);

        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);

        id = getIntent().getStringExtra("id");

        name = getIntent().getStringExtra("name");

        navigationBar.setTitle(name);


        workerAdapter = new SalaryApplySelectAdapter(this, new RecyclerItemDelegate<SalaryApplyBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_worker_salary_choose;
            }

            @Override
            public int getType(SalaryApplyBean bean, int i) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        // Refresh and load-more are off; each search fills the whole list from a single request.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(workerAdapter);
        workerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

            }
        });
        // Selection state lives in each bean's select field rather than in the adapter, so
        // submitSelection reads it back from the beans. A value of 0 becomes 1 and any other value
        // becomes 0, and the whole list is redrawn after each toggle.
        workerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View clickView) {

                if (workerAdapter.getItem(position).getSelect() == 0) {
                    workerAdapter.getItem(position).setSelect(1);
                } else {
                    workerAdapter.getItem(position).setSelect(0);
                }

                workerAdapter.notifyDataSetChanged();
            }
        });


        loadWorkers();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Reads the date extra and the current search text on every call, so an empty box sends an
     * empty string. The list is hidden when the response is empty, but the adapter still receives
     * the empty list.
     */
    private void loadWorkers() {
        showLoading();
        ProjectApi.loadSalaryApplies(getIntent().getStringExtra("date"), id + "", search.getText().toString(), new HttpCallback<List<SalaryApplyBean>>() {
            @Override
            public void onNext(List<SalaryApplyBean> list) {
                dialogDismiss();

                if (list.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                }

                workerAdapter.setData(list);
                workerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Walks every adapter position and keeps beans whose select is exactly 1. With none selected
     * it shows a toast and stays open. The selection goes back as an ArrayList extra named list
     * under result code 100, which the caller must check for.
     */
    private void submitSelection(Object o) throws Exception {
        ArrayList<SalaryApplyBean> list = new ArrayList<>();
        for (int i = 0; i < workerAdapter.getItemCount(); i++) {
            if (workerAdapter.getItem(i).getSelect() == 1) {
                list.add(workerAdapter.getItem(i));
            }
        }

        if (list.size() == 0) {
            ToastUtils.show("请选择人员");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("list", list);
        setResult(100, intent);
        finish();
    }

    /**
     * Closing without setResult leaves the caller with the default RESULT_CANCELED and no data.
     */
    private void cancelSelection(Object o) throws Exception {
        finish();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private SkillLabelPopup categoryDialog;
    private ArrayList<String> selectedCategories;
    private String selectedSkill;

    public void loadWorkCategories() {
        ContractRequests.loadWorkCategories(new HttpCallback<List<WorkCateGoryBean>>() {
            @Override
            public void onNext(List<WorkCateGoryBean> list) {
                dialogDismiss();

                selectedCategories = new ArrayList<>();

                // 创建对话框
                categoryDialog = new SkillLabelPopup(SalaryWorkerChooseActivity.this);
                categoryDialog.setSkillLabels(list);

                categoryDialog.setOnSkillSelectedListener(new SkillLabelPopup.OnSkillSelectedListener() {
                    @Override
                    public void onSkillChanged(String skillName, String categoryId) {

                    }

                    @Override
                    public void onSkillsSubmitted(List<String> selectedSkills) {

                        if (selectedSkills.size() == 0) {
                            return;
                        }

                        selectedSkill = selectedSkills.get(0);

                        categoryDialog.dismiss();

                        loadWorkers();
                    }
                });

            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }
}
