/*
 * Lets the user pick one or more workers on a project and hands their names and ids back to the
 * caller. initView reads the project id and a position from the intent, builds the adapter and
 * loads workers; a keyboard search, a project picked from the title, or a submitted skill each
 * reload through loadWorkers, which filters by the current projectId, selectedSkill and search
 * text. Tapping a row's child view toggles its select flag, and tapping the row opens that
 * worker's question list. Submit joins the selected names and ids into comma strings and finishes
 * with result code 100.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员，提交后返回所选人员的名称和id
 */
@NavigationBarConfig(titleText = "人员选择", backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class WorkerChooseActivity extends BaseActivity {

    private WorkerAdapter adapter;
    /**
     * Stored as a string; it starts as the intent's int "id" (0 when absent gives "0") and is
     * replaced by the key chosen in the title picker.
     */
    private String projectId;
    /**
     * Read from the intent in initView and returned unchanged under "position" in the result; it
     * stays 0 when the extra is missing.
     */
    private int position = 0;

    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Filters use whatever projectId, selectedSkill and search text hold when it is called;
     * selectedSkill is null until a skill is submitted. adapter must already exist, because onNext
     * writes straight into it.
     */
    private void loadWorkers() {
        showLoading();
        ProjectApi.loadWorkersByTrade("" + projectId, selectedSkill, search.getText().toString(), new HttpCallback<List<WorkerAddBean>>() {
            @Override
            public void onNext(List<WorkerAddBean> workerAddBean) {
                dialogDismiss();
                // An empty result hides the list view instead of showing empty rows, but the
                // adapter still receives the empty list.
                if (workerAddBean.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                }
                adapter.setData(workerAddBean);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure only the loading dialog closes; the list keeps its previous data.
                dialogDismiss();
            }
        });
    }

    private String title;
    /**
     * Set only when skills are submitted, and then only to the first skill chosen.
     */
    private String selectedSkill;

    /**
     * Collects every item whose select is 1. Example: items 0 and 2 selected with nicknames "A"
     * and "C" and ids 5 and 9 build "A,C," and "5,9,"; cutting the last character returns name
     * "A,C" and id "5,9".
     */
    private void onSubmitClick(Object v) throws Exception {
        String s = "";
        String userId = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getSelect() == 1) {
                s += adapter.getItem(i).getNickname() + ",";
                userId += adapter.getItem(i).getId() + ",";
            }
        }
        // Only the names string is checked: with nothing selected a toast asks the user to choose
        // and the screen stays open, so the substring calls below never run on an empty string.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show("请选择");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", s.substring(0, s.length() - 1));
        intent.putExtra("id", userId.substring(0, userId.length() - 1));
        intent.putExtra("position", position);
        // The result code is 100 rather than RESULT_OK, so the caller has to match on 100.
        setResult(100, intent);
        finish();
    }

    /**
     * Finishes without setResult, so the caller gets the default canceled result and no extras.
     */
    private void onCancelClick(Object v) throws Exception {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::onSubmitClick, tv_submit);
        RxClickUtils.bindClicks(this::onCancelClick, tv_cancel);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action reloads and consumes the event; other actions
                // return false so the default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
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
        // The int extra is turned into a string here to match the field and the API call; a
        // missing extra gives "0".
        projectId = "" + getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle(title);

        // Loads all projects, maps each to a key/value pair of project id and name, and shows a
        // picker; choosing one updates the title and projectId, then reloads the workers.
        navigationBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                        List<BaseConstantBean> stages = new ArrayList<>();
                        for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                            BaseConstantBean baseConstantBeb = new TpKeyBean();
                            // Concatenating with "" turns the id and name into strings; a null
                            // name becomes "null".
                            baseConstantBeb.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                            baseConstantBeb.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                            stages.add(baseConstantBeb);
                        }
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(WorkerChooseActivity.this, stages, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                // Names longer than 10 characters are cut: "ABCDEFGHIJKL" (12)
                                // shows as "ABCDEFGHIJ..", while a name of exactly 10 is shown
                                // whole.
                                if (value.length() > 10) {
                                    navigationBar.setTitle(value.substring(0, 10) + "..");
                                } else {
                                    navigationBar.setTitle(value);
                                }
                                projectId = key;
                                loadWorkers();
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dialogDismiss();
                    }
                });

            }
        });


        // Every item gets the same type, so all rows use item_worker_choose.
        adapter = new WorkerAdapter(this, new RecyclerItemDelegate<WorkerAddBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getType(WorkerAddBean homeBean, int position) {
                return 0xFF01;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_worker_choose;
            }

        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh and load-more are off, so the whole list comes from a single request.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(WorkerQuestionListActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The worker id is sent as a string, which matches
                        // WorkerQuestionListActivity reading "id" with getStringExtra.
                        intent.putExtra("id", "" + adapter.getItem(position).getId());
                    }
                });
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View view) {
                // Toggles between 0 and 1; any other value becomes 0. The whole list is refreshed
                // instead of only the changed row.
                if (adapter.getItem(position).getSelect() == 0) {
                    adapter.getItem(position).setSelect(1);
                } else {
                    adapter.getItem(position).setSelect(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Runs after the adapter and listeners exist, because the load callback uses adapter.
        loadWorkers();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private ArrayList<String> categoryNames;
    private SkillLabelPopup skillDialog;

    /**
     * Fetches the work categories, builds a skill popup from them and wires its submit handler;
     * submitting takes the first chosen skill, closes the popup and reloads the workers. An empty
     * submission returns early, so the popup stays open.
     */
    public void loadSkillCategories() {
        ContractRequests.loadWorkCategories(new HttpCallback<List<WorkCateGoryBean>>() {
            @Override
            public void onNext(List<WorkCateGoryBean> workCateGoryBeans) {
                dialogDismiss();
                categoryNames = new ArrayList<>();
                workCateGoryBeans.size();

                skillDialog = new SkillLabelPopup(WorkerChooseActivity.this);
                skillDialog.setSkillLabels(workCateGoryBeans);
                skillDialog.setOnSkillSelectedListener(new SkillLabelPopup.OnSkillSelectedListener() {
                    @Override
                    public void onSkillChanged(String key, String value) {
                    }

                    @Override
                    public void onSkillsSubmitted(List<String> selectedSkills) {
                        if (selectedSkills.size() == 0) {
                            return;
                        }
                        selectedSkill = selectedSkills.get(0);
                        skillDialog.dismiss();
                        loadWorkers();
                    }
                });


            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();
            }
        });
    }

}
