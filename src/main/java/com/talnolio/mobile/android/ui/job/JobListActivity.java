/*
 * Lists recruitment posts filtered by project, city, work category and search text. Each filter
 * TextView keeps its query value in its tag and a display label in its text. loadJobs sends the
 * three tags and the search box text, puts the response into the adapter, and switches between the
 * list and the empty layout. The city picker, project picker, work-category result, keyboard
 * search action and reset button each update their filter and then call loadJobs. Tapping a row
 * opens JobInfoActivity with that post's id and an empty "jpush" extra.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnolio.mobile.android.ui.userInfo.WorkerCategoryActivity;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:招工信息列表
 */
public class JobListActivity extends BaseActivity {

    /**
     * The tag holds the selected project key from the picker; "" means no project filter.
     */
    @BindView(R.id.tv_project)
    TextView tvProject;  //所属项目

    /**
     * The tag holds "key-value" from the address picker; "" means no city filter.
     */
    @BindView(R.id.tv_city)
    TextView tvCity; //所属城市

    /**
     * The tag holds the chosen category name itself; "" means no category filter.
     */
    @BindView(R.id.tv_workCategory)
    TextView tvWorkCategory;  //工种名称

    @BindView(R.id.search)
    EditText search;//搜索关键字

    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;

    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    @BindView(R.id.tv_reset)
    TextView tv_reset;

    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;

    //list适配器
    private JobInfoAdapter adapter;
    /**
     * Only used to give the adapter an empty starting list; loadJobs passes the response list to
     * setData instead.
     */
    private List<JobInfoBean> jobList = new ArrayList<>();

    /**
     * 城市选择回调
     */
    private void onCitySelected(final String key, final String value) {
        // Labels longer than 6 characters are cut to 6 plus ".."; for example, "ABCDEFGH" becomes
        // "ABCDEF..". The tag keeps the full pair, so key "12" and value "North" give the tag
        // "12-North".
        if (value.length() > 6) {
            tvCity.setText(value.substring(0, 6) + "..");
        } else {
            tvCity.setText(value);
        }
        tvCity.setTag(key + "-" + value);
        loadJobs();
    }

    /**
     * 查询招工信息列表
     */
    private void loadJobs() {
        // The loading dialog is closed in both onNext and onError.
        showLoading();
        // All three filter tags must be non-null here. initView and resetFilters set them to ""
        // before any load.
        JobInfoApi.getRecruits(tvProject.getTag().toString(), tvCity.getTag().toString(), tvWorkCategory.getTag().toString(),search.getText().toString(),new HttpCallback<List<JobInfoBean>>() {
            @Override
            public void onNext(List<JobInfoBean> jobInfoBeans) {
                dialogDismiss();
                adapter.setData(jobInfoBeans);
                adapter.notifyDataSetChanged();
                // When the adapter reports zero items, the empty layout replaces the list;
                // otherwise the list is shown.
                if (adapter.getItemCount() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                    xrecycleview.setVisibility(View.GONE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                    xrecycleview.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(int code, String message) {
                // On error, only the dialog closes, so the previous list and visibility stay as
                // they were.
                dialogDismiss();
            }
        });

    }

    /**
     * The handlers are bound through RxClickUtils, which accepts lambdas that call methods
     * declared to throw Exception.
     */
    @Override
    protected void initListener() {

        //重置按钮
        RxClickUtils.bindClicks(o -> resetFilters(o), tv_reset);

        //选择工种
        RxClickUtils.bindClicks(o -> openWorkCategory(o), tvWorkCategory);

        //选择项目
        RxClickUtils.bindClicks(o -> showProjectPicker(o), tvProject);

        //选择地区
        RxClickUtils.bindClicks(o -> showCityPicker(o), tvCity);

    }


    private void showCityPicker(Object obj) throws Exception {
        // The picker's key and value go to onCitySelected, which updates the city filter and
        // reloads.
        AddressPickerUtils.showAddressPicker(this, (key, value) -> onCitySelected(key, value));

    }

    private void showProjectPicker(Object obj) throws Exception {
        // The project list is fetched from the server on every tap, with the loading dialog shown
        // until it answers.
        showLoading();
        JobInfoApi.getAllProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> totalProjectIdBean) {
                // Each project becomes a TpKeyBean with its id as the key and its name as the
                // value; concatenating with "" turns both into strings.
                List<BaseConstantBean> baseConstantBean = new ArrayList<>();
                for (int i=0;i<totalProjectIdBean.size();i++){
                    TpKeyBean tpKeyBean=new TpKeyBean();
                    tpKeyBean.setKey(""+totalProjectIdBean.get(i).getProjectId());
                    tpKeyBean.setValue(""+totalProjectIdBean.get(i).getProjectName());
                    baseConstantBean.add(tpKeyBean);
                }
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(JobListActivity.this,baseConstantBean, getWindow().getDecorView(),new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        // The label uses the same 6-character truncation as the city, but the tag
                        // stores only the key, not "key-value".
                        if (value.length() > 6) {
                            tvProject.setText(value.substring(0, 6) + "..");
                        } else {
                            tvProject.setText(value);
                        }
                        tvProject.setTag(key);
                        loadJobs();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });

    }


    private void openWorkCategory(Object obj) throws Exception {
        // Launches the category screen with request code 200 and the extra "code" = 200.
        // onActivityResult checks for a result code of 200.
        ActivityUtils.startActivityForResult(this, WorkerCategoryActivity.class, 200, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("code", 200);
            }
        });
    }

    private void resetFilters(Object obj) throws Exception {
        // All three tags go back to "", the default labels are restored and the search box is
        // cleared, followed by a single reload.
        tvProject.setTag("");
        tvProject.setText("项目");
        tvCity.setTag("");
        tvCity.setText("地区");
        tvWorkCategory.setText("工种");
        tvWorkCategory.setTag("");
        search.setText("");
        loadJobs();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_job_list);

        NavigationBarUtils.initNavigationBar(this, layoutSearch);
        StatusBarUtils.setLightMode(this, true);

        tvProject.setTag("");
        tvCity.setTag("");
        tvWorkCategory.setTag("");

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads and consumes the event; any other
                // action returns false so default handling continues.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    loadJobs();
                    return true;
                }
                return false;
            }
        });

        // Every row uses item_list_job with one fixed view type.
        adapter = new JobInfoAdapter(this, new RecyclerItemDelegate<JobInfoBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_list_job;
            }

            @Override
            public int getType(JobInfoBean item, int position) {
                return 0xFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }

        });

        // Pull-to-refresh and load-more are both disabled, so the list changes only through the
        // filter actions.
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        xrecycleview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        xrecycleview.setAdapter(adapter);
        adapter.setData(jobList);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(JobInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The id is read from the adapter item at click time. The empty "jpush"
                        // value makes JobInfoActivity skip its push bookkeeping.
                        intent.putExtra("jobId", adapter.getItem(position).getId());
                        intent.putExtra("jpush","");
                    }
                });
            }
        });

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first load runs with all three filter tags empty and the search box text.
        loadJobs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first entry of the returned "kinds" list is used, and it becomes both the label
        // and the filter tag before the reload.
        if (resultCode == 200) {
            tvWorkCategory.setText(data.getStringArrayListExtra("kinds").get(0));
            tvWorkCategory.setTag(data.getStringArrayListExtra("kinds").get(0));
            loadJobs();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go directly through JobInfoApi.
        return null;
    }
}
