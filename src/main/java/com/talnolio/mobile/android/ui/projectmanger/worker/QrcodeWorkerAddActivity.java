/*
 * Lists the workers of one project, filtered by a search box, and lets the user switch project
 * from the title. The project id and name come from the starting intent. Tapping the title fetches
 * all projects and turns them into key/value pairs for a picker. Picking one changes the title and
 * projectId and reloads the list. loadWorkers filters by the current projectId and the search
 * text. It runs at start, on the keyboard's search action, after a project switch and on a
 * Basebean event with code 10. Tapping a worker opens SearchWorkerSetActivity for result, with the
 * project id and that worker.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.annotation.AutoRegister;

/**
 * The initial title reads "Add personnel". initView replaces it with the project name and adds a
 * down-arrow drawable to the title.
 */
@NavigationBarConfig(titleText = "人员添加", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, backgroundColor = R.color.white)
@AutoRegister
public class QrcodeWorkerAddActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    private WorkerSimpleAdapter workerAdapter;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;


    private SkillLabelPopup skillLabelPopup;
    private ArrayList<String> pendingKeys;
    /**
     * Kept as a String. When it comes from the intent it is the int id turned into text, and when
     * it comes from the picker it is the picker's key string.
     */
    private String projectId;
    private String projectName;
    private String remark;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    @Override
    protected void initListener() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; other actions return false and are
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    loadWorkers();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_worker);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        //加载项目下成员及角色
        projectId = "" + getIntent().getIntExtra("id", 0);
        projectName = getIntent().getStringExtra("name");
        loadWorkers();
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle(projectName);
        // Tapping the title loads every project, shows them in a picker and reloads the workers
        // for the chosen one. On error only the dialog closes and the current project stays.
        navigationBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // This is a different ProjectApi class from the imported one, which is why it is
                // named in full.
                com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> result) {
                        List<BaseConstantBean> shifList = new ArrayList<>();
                        // Each project becomes a TpKeyBean whose key is the id and whose value is
                        // the name, both as strings. For example, project 7 named "A" becomes key
                        // "7" and value "A". An empty result gives the picker an empty list.
                        for (int i = 0; i < result.size(); i++) {
                            TpKeyBean tpKeyBean = new TpKeyBean();
                            tpKeyBean.setKey("" + result.get(i).getProjectId());
                            tpKeyBean.setValue("" + result.get(i).getProjectName());
                            shifList.add(tpKeyBean);
                        }
                        // The loading dialog is closed before the picker opens over the decor
                        // view.
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(QrcodeWorkerAddActivity.this, shifList, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String keyItem, String valueItem) {
                                navigationBar.setTitle(valueItem);
                                // keyItem is the id string built above, so it can go straight into
                                // projectId, and the next loadWorkers uses it.
                                projectId = keyItem;
                                loadWorkers();
                            }
                        });
                    }

                    @Override
                    public void onError(int status, String msg) {
                        dialogDismiss();
                    }
                });
            }
        });

        // Rows use item_worker_qrcode_add with a single view type.
        workerAdapter = new WorkerSimpleAdapter(this, new RecyclerItemDelegate<WorkerAddBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_worker_qrcode_add;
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
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(workerAdapter);

        workerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Request code 100. This class has no onActivityResult override of its own.
                ActivityUtils.startActivityForResult(QrcodeWorkerAddActivity.this, SearchWorkerSetActivity.class,100, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // "id" is sent here as a String, unlike the int "id" that this screen
                        // itself reads.
                        intent.putExtra("id", "" + projectId);
                        WorkerAddBean workerAddBean = workerAdapter.getItem(position);
                        // The item's projectId is set to 0 before the same getItem result is put
                        // into the intent as "bean".
                        workerAddBean.setProjectId(0);
                        intent.putExtra("bean", workerAdapter.getItem(position));
                    }
                });
            }
        });

        loadWorkers();
    }

    /**
     * Shows the loading dialog, then asks for the workers of projectId whose data matches the
     * current search text, which may be empty. On success an empty list shows layoutEmpty and
     * hides the list, any other size does the reverse, and the adapter data is replaced. On error
     * only the dialog is closed and the previous rows stay.
     */
    private void loadWorkers() {
        showLoading();
        ProjectApi.loadWorkersByProjectParam("" + projectId, search.getText().toString(), new HttpCallback<List<WorkerAddBean>>() {
            @Override
            public void onNext(List<WorkerAddBean> workerAddBeans) {
                dialogDismiss();
                if (workerAddBeans.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                workerAdapter.setData(workerAddBeans);
                workerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int status, String msg) {
                dialogDismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean basebean) {
        if (basebean.getCode() == 10) {
            loadWorkers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
