/*
 * Lists the workers of one project and filters them by a work category chosen in a popup and by a
 * keyword submitted from the keyboard's search action. The project id comes from the launch
 * intent, and tapping the title can switch it through a picker filled from the project list. A
 * category submit, a search action, a project switch, a code-10 event-bus message and a confirmed
 * removal each call loadWorkers. loadWorkers chooses one of two endpoints by the stored user type
 * and replaces the adapter's data. Tapping a row opens the per-worker settings screen. A long
 * press starts a confirm-then-remove flow, which for user type 200 is preceded by a worker-detail
 * check.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import app.config.annotation.AutoRegister;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.OnItemLongClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The static title set here is replaced by the project name in initView.
 */
@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, backgroundColor = R.color.white, titleText = "人员管理", titleColor = R.color.black)
@AutoRegister()
public class WorkerManagerActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    private WorkerListAdapter workerAdapter;
    /**
     * Built from an int extra, so it is "0" when the extra is missing. After a pick in the title
     * picker it holds the picked key. The add action parses it with Integer.valueOf, so it must
     * stay a decimal integer string.
     */
    private String projectId;
    private String projectName;

    //workCategory
    private ArrayList<String> skillNames;
    private SkillLabelPopup workCategoryPicker;
    /**
     * Null until the user submits a category in the popup. loadWorkers passes it to the server as
     * is.
     */
    private String workCategory;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used. Every request goes straight through the static API helpers below.
        return null;
    }


    /**
     * Fetches the worker's detail for the current project. A res of 0 goes straight to
     * removeWorker's confirm dialog. Any other res first shows the server's desc text in a confirm
     * dialog, and confirming that dialog opens removeWorker's own dialog, so the user confirms
     * twice.
     */
    private void addWorker(int position){
        showLoading();
        com.talnolio.mobile.android.api.payment.ProjectApi.loadWorkerDetail("" + projectId, "" + workerAdapter.getItem(position).getUserId(), new HttpCallback<WorkerAddBean>() {
            @Override
            public void onNext(WorkerAddBean beans) {
                dialogDismiss();
                if (beans.getRes() == 0) {
                    removeWorker(position);
                } else {
                    showConfirmDialog(position,beans.getDesc());
                }
            }


            @Override
            public void onError(int errorNo, String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Submits the worker at this position through submitJoin. On success it hands off to
     * removeWorker, which still asks for confirmation before anything is removed. On error only
     * the loading indicator is closed.
     */
    private void promoteToManager(int position) {
        showLoading();

        com.talnolio.mobile.android.api.payment.ProjectApi.submitJoin("" + projectId, "" + workerAdapter.getItem(position).getUserId(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult beans) {
                dialogDismiss();

                removeWorker(position);

            }


            @Override
            public void onError(int errorNo, String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Confirming only moves on to removeWorker's dialog and sends no request. Cancelling leaves
     * the list untouched.
     */
    private void showConfirmDialog(int position,String content){
        DialogUtils.getInstance().showConfirmDialog(this, content, "取消", "确定", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                removeWorker(position);
            }
        });

    }

    private void loadWorkers() {
        // User type 200 uses the skill-only endpoint, and every other type uses the skill-and-key
        // endpoint. Both send the same three values: project id, category and the current search
        // text.
        if (PreferenceUtils.getInt(R.string.key_user_type) == 200) {
            showLoading();

            // The search text is read at call time, so a reload triggered by a category pick or a
            // project switch also keeps any typed keyword.
            com.talnolio.mobile.android.api.payment.ProjectApi.loadWorkersBySkill("" + projectId, workCategory, search.getText().toString(), new HttpCallback<List<WorkerAddBean>>() {
                @Override
                public void onNext(List<WorkerAddBean> beans) {
                    dialogDismiss();

                    // An empty result shows the empty layout and hides the list. The adapter is
                    // still cleared with the empty data below.
                    if (beans.size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                    workerAdapter.setData(beans);
                    workerAdapter.notifyDataSetChanged();



                }


                @Override
                public void onError(int errorNo, String strMsg) {
                    // On error the previous list and visibility are left unchanged, and only the
                    // loading indicator closes.
                    dialogDismiss();
                }
            });
        } else {
            showLoading();


            com.talnolio.mobile.android.api.payment.ProjectApi.loadWorkersBySkillAndKey("" + projectId, workCategory, search.getText().toString(), new HttpCallback<List<WorkerAddBean>>() {
                @Override
                public void onNext(List<WorkerAddBean> beans) {
                    dialogDismiss();

                    if (beans.size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                    workerAdapter.setData(beans);
                    workerAdapter.notifyDataSetChanged();



                }


                @Override
                public void onError(int errorNo, String strMsg) {
                    dialogDismiss();
                }
            });
        }
    }

    /**
     * Asks for confirmation, then calls assignUserToProject for the worker at this position. A
     * success does not dismiss the loader directly. loadWorkers shows its own loader and dismisses
     * it when the reload returns.
     */
    private void removeWorker(final int position) {
        String dialogTitle = "";
        // Only isManager exactly 1 gets the manager text, which warns that the manager's people
        // pass to the project. Any other value gets the ordinary removal text.
        if(workerAdapter.getItem(position).getIsManager() == 1) {
            dialogTitle = "确定移除此管理员？移除后该管理员名下所有人员归项目所有";
        } else dialogTitle = "确定从项目中移除此人吗";
        DialogUtils.getInstance().showConfirmDialog(this, dialogTitle, "取消", "确定", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {

                showLoading();
                // The worker is read from the adapter when the user confirms, not when the dialog
                // opens.
                com.talnolio.mobile.android.api.payment.ProjectApi.assignUserToProject("" + WorkerManagerActivity.this.projectId, "" + workerAdapter.getItem(position).getUserId(), new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult beans) {
                        loadWorkers();

                    }


                    @Override
                    public void onError(int errorNo, String strMsg) {
                        dialogDismiss();
                    }
                });

            }
        });

    }

    /**
     * Fetches the category list and builds a fresh SkillLabelPopup from it each time. The popup
     * field stays null until this request succeeds. A submit takes the first selected category as
     * the filter, closes the popup and reloads the list.
     */
    public void loadWorkCategories(){
        ContractRequests.loadWorkCategories(new HttpCallback<List<WorkCateGoryBean>>() {
            @Override
            public void onNext(List<WorkCateGoryBean> beans) {
                dialogDismiss();

                skillNames = new ArrayList<>();

                beans.size();



                workCategoryPicker = new SkillLabelPopup(WorkerManagerActivity.this);
                workCategoryPicker.setSkillLabels(beans);
                workCategoryPicker.setOnSkillSelectedListener(new SkillLabelPopup.OnSkillSelectedListener() {


                    @Override
                    public void onSkillChanged(String name, String value) {
                    }

                    @Override
                    public void onSkillsSubmitted(List<String> myskills) {

                        // An empty submission returns early. The popup stays open and the current
                        // filter is kept.
                        if(myskills.size() == 0) {
                            return;
                        }
                        // Only the first selected entry is used, so selecting several categories
                        // filters by just one of them.
                        workCategory = myskills.get(0);
                        workCategoryPicker.dismiss();
                        loadWorkers();

                    }


                });


            }


            @Override
            public void onError(int errorNo, String strMsg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        // Only the keyboard's search action reloads, and it returns true to consume the event. Any
        // other action returns false so the default handling still runs.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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
        // The content view must be set before the navigation bar is initialised. The adapter must
        // be created and attached before the final loadWorkers, because its reply calls
        // workerAdapter.setData.
        setContentView(R.layout.activity_all_worker);

        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);

        // The id is read as an int, with 0 when it is absent, and then turned into a string. For
        // example, an extra of 42 gives "42".
        projectId = "" + getIntent().getIntExtra("id", 0);
        projectName = getIntent().getStringExtra("name");

        loadWorkCategories();
        navigationBar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_add_project) {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(SearchWorkerActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The add screen receives the id as an Integer, while the row tap below
                        // sends it as a String. Each receiver reads the type it expects.
                        intent.putExtra("id",Integer.valueOf(projectId));
                    }
                });
            }
        });


        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle(projectName);
        navigationBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();

                com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> beans) {


                        // Each project becomes a key/value pair of id and name, both converted
                        // with string concatenation, so a null name becomes "null".
                        List<BaseConstantBean> tpKeyBeans = new ArrayList<>();
                        for (int i = 0; i < beans.size(); i++) {
                            TpKeyBean tpKeyBean = new TpKeyBean();
                            tpKeyBean.setKey(beans.get(i).getProjectId() + "");
                            tpKeyBean.setValue(beans.get(i).getProjectName() + "");
                            tpKeyBeans.add(tpKeyBean);
                        }

                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(WorkerManagerActivity.this,
                                tpKeyBeans, getWindow().getDecorView(),
                                new PickerDialogHelper.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(String tpKey, String tpValue) {
                                        navigationBar.setTitle(tpValue);
                                        // Switching project keeps the chosen category and the
                                        // typed keyword, and reloads with them.
                                        projectId = tpKey;
                                        loadWorkers();

                                    }
                                });

                    }


                    @Override
                    public void onError(int errorNo, String strMsg) {
                        dialogDismiss();
                    }
                });
            }
        });

        workerAdapter = new WorkerListAdapter(this, new RecyclerItemDelegate<WorkerAddBean>() {
            @Override
            public int getType(WorkerAddBean item, int position) {
                // There is one view type, and every row uses item_worker_manager.
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_worker_manager;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(WorkerManagerActivity.this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        // Pull-to-refresh and load-more are off, because each request returns the whole list at
        // once.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(workerAdapter);

        workerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {



                // Request code 100 is sent so that the settings screen's result can be told apart.
                ActivityUtils.startActivityForResult(WorkerManagerActivity.this, SearchWorkerSetActivity.class,100, new ActivityUtils.ActivityResultCallback() {

                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id",""+projectId);
                        intent.putExtra("bean",workerAdapter.getItem(position));
                    }

                });
            }
        });



        workerAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onLongClick(int position) {

                // User type 200 runs the detail check in addWorker before removal. All other types
                // go straight to the confirm dialog.
                if (PreferenceUtils.getInt(R.string.key_user_type) == 200) {
                    addWorker(position);
                } else {
                    removeWorker(position);
                }
                return false;
            }
        });

        loadWorkers();
    }

    /**
     * Runs on the main thread, so it may touch views. Only code 10 triggers a reload, and any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean bean) {

        if(bean.getCode() == 10) {

            loadWorkers();
        }


    }


    /**
     * No reload happens here. Returning from other screens refreshes the list only through the
     * event-bus message.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
