/*
 * Lets the user pick one or more workers from a server list and hands the choice back to the
 * caller. initView reads the "userId" and integer "id" extras, builds the list and loads it once;
 * the keyboard search action reloads using the current search text and skill. Tapping a row flips
 * its select flag. Submit joins the selected names and ids into comma-separated strings and
 * returns them, with the caller's "position" echoed back, under result code 100; cancel just
 * finishes.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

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
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.ui.projectmanger.question.WorkerAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleText = "人员选择", titleColor = R.color.black)
public class ClassWorkerChooseActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private WorkerAdapter adapter;
    private String userId;
    private String recordId;
    /**
     * Skill filter; null until a skill is chosen in the skill popup, and sent as-is with every
     * load.
     */
    private String skill;
    private SkillLabelPopup skillDialog;
    private ArrayList<String> skillList;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

        RxClickUtils.bindClicks(o -> confirmSelection(o), tv_submit);
        RxClickUtils.bindClicks(o -> cancelSelection(o), tv_cancel);

        // Returns true only for the search action so it is consumed; other actions fall back to
        // default handling.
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
        userId = getIntent().getStringExtra("userId");
        // The integer "id" extra becomes a string; when it is absent this is "0".
        recordId = getIntent().getIntExtra("id", 0) + "";
        navigationBar.setTitle("人员选择");
        adapter = new WorkerAdapter(this, new RecyclerItemDelegate<WorkerAddBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_worker_choose;
            }

            @Override
            public int getType(WorkerAddBean item, int position) {
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A select value of 0 becomes 1, and any other value becomes 0; the whole list is
                // then redrawn.
                if (adapter.getItem(position).getSelect() == 0) {
                    adapter.getItem(position).setSelect(1);
                } else {
                    adapter.getItem(position).setSelect(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The first load runs with an empty search text and a null skill.
        loadWorkers();

    }


    @Override
    protected void onResume() {
        // Nothing is reloaded on resume; the list only changes through search, skill choice or the
        // first load.
        super.onResume();
    }

    public void showSkillDialog() {
        // Fetches the work categories, builds a fresh popup with them, and waits for a submit.
        ContractRequests.loadWorkCategories(new HttpCallback<List<WorkCateGoryBean>>() {
            @Override
            public void onNext(List<WorkCateGoryBean> bean) {
                dialogDismiss();
                skillList = new ArrayList<>();
                int sum = bean.size();
                skillDialog = new SkillLabelPopup(ClassWorkerChooseActivity.this);
                skillDialog.setSkillLabels(bean);
                skillDialog.setOnSkillSelectedListener(new SkillLabelPopup.OnSkillSelectedListener() {
                    @Override
                    public void onSkillChanged(String skillCategories, String skillLabel) {

                    }

                    @Override
                    public void onSkillsSubmitted(List<String> mSkill) {
                        // An empty submit is ignored and leaves the popup open; otherwise only the
                        // first chosen skill is kept, the popup closes and the list reloads.
                        if (mSkill.size() == 0) {
                            return;
                        }
                        skill = mSkill.get(0);
                        skillDialog.dismiss();
                        loadWorkers();
                    }

                });
            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
            }


        });

    }

    private void loadWorkers() {
        showLoading();
        // Search text and skill are both sent on every load, so the two filters combine.
        ProjectApi.loadWorkersByUser(userId, recordId + "", skill, search.getText().toString(), new HttpCallback<List<WorkerAddBean>>() {
            @Override
            public void onNext(List<WorkerAddBean> attenceTotalBeans) {
                dialogDismiss();
                // An empty result hides the list entirely; any rows make it visible again.
                if (attenceTotalBeans.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                }
                adapter.setData(attenceTotalBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
            }
        });
    }

    /**
     * Collects selected rows in list order, each followed by a comma; with workers A (id 3) and B
     * (id 7) selected this builds "A,B," and "3,7,", and the last character is cut to give "A,B"
     * and "3,7".
     */
    private void confirmSelection(Object o) throws Exception {
        String name = "";
        String id = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getSelect() == 1) {
                name = name + adapter.getItem(i).getNickname() + ",";
                id = id + adapter.getItem(i).getId() + ",";
            }
        }
        // No selection shows a toast and leaves the screen open.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请选择");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", name.substring(0, name.length() - 1));
        intent.putExtra("id", id.substring(0, id.length() - 1));
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        // The result code is 100, not RESULT_OK, so callers must test for 100.
        setResult(100, intent);
        finish();
    }

    private void cancelSelection(Object o) throws Exception {
        // No result is set here, so the caller gets a canceled result.
        finish();
    }

}
