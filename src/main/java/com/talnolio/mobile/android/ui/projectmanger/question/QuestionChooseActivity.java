/*
 * Lets the user pick question types for a project and returns the picked ones to the caller. At
 * start it fetches the project's list of sub-projects, shows the first entry's name as the title
 * and stores its id in selectedKey, then loads question types for that key and the search text.
 * Tapping the title fetches the list again and opens a picker to switch keys. Row child clicks
 * toggle each item's select flag, and submit sends the selected beans back as the result. Each
 * request shows the loading dialog, and every callback path closes it.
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

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.QuestionChooseBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import core.module.net.http.HttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(titleText = "问题类型选择", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row, backgroundColor = R.color.white)
public class QuestionChooseActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private SkillLabelPopup presenter;

    /**
     * Decimal text of the int extra "id", so a launch without that extra queries with "0".
     */
    private String  projectId;
    private QuestionChooseAdapter adapter;
    private String filter;
    private String title;

    /**
     * Key of the entry currently chosen from getTotalProjectIds, sent with every getQuestionTypes
     * call; it stays null until a non-empty list arrives.
     */
    private String selectedKey;
    private ArrayList<String> selectedNames;

    /**
     * No presenter; every request goes straight through ProjectApi.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_worker_choose);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        projectId = "" + getIntent().getIntExtra("id", 0);
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle(title);
        // Each title tap fetches the list again rather than reusing the one loaded at start, so
        // the picker shows the server's current entries.
        navigationBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                ProjectApi.getTotalProjectIds(projectId, new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> result) {
                        // Converts each result to a key/value pair of id and name as strings;
                        // string concatenation turns a null name into the text "null".
                        List<TpKeyBean> mData = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            TpKeyBean tpKeyBean = new TpKeyBean();
                            tpKeyBean.setKey(result.get(i).getId() + "");
                            tpKeyBean.setValue(result.get(i).getName() + "");
                            mData.add(tpKeyBean);

                        }

                        // The loading dialog is closed before the picker opens, so the picker is
                        // not covered.
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(QuestionChooseActivity.this, mData, getWindow().getDecorView(),
                                new PickerDialogHelper.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(String key, String value) {
                                        // Names over 10 characters are cut to their first 10 plus
                                        // "..", so a 12-character name shows 10 characters and two
                                        // dots.
                                        if (value.length() > 10) {
                                            navigationBar.setTitle(value.substring(0, 10) + "..");
                                        } else
                                            navigationBar.setTitle(value);
                                        // The key must be stored before loadQuestions runs,
                                        // because that method reads selectedKey for its query.
                                        selectedKey = key;
                                        loadQuestions();
                                    }
                                });

                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });
            }
        });
        adapter = new QuestionChooseAdapter(this, new RecyclerItemDelegate<QuestionChooseBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_question_choose;
            }

            @Override
            public int getType(QuestionChooseBean item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;

            }
        });
        // Pull-to-refresh and load-more are off because every query replaces the whole list
        // through setData.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(adapter);
        // Opens WorkerQuestionListActivity with the clicked item's id as a string extra "id".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Opened with a position extra: item clicks do nothing
                if (getIntent().getIntExtra("position", -1) > -1)
                    return;

                ActivityUtils.startActivity(WorkerQuestionListActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id", "" + adapter.getItem(position).getId());
                    }
                });

            }
        });

        // Toggles the item's select flag: 0 becomes 1, and any other value becomes 0; the whole
        // list is then redrawn.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View view) {
                if (adapter.getItem(position).getSelect() == 0) {
                    adapter.getItem(position).setSelect(1);
                } else {
                    adapter.getItem(position).setSelect(0);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Starts the chain: the first list entry is chosen, and then question types are loaded for
        // it.
        loadProjectTypes();
    }



    private void loadProjectTypes() {
        showLoading();
        ProjectApi.getTotalProjectIds(projectId, new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> result) {
                List<TpKeyBean> mData = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    TpKeyBean tpKeyBean = new TpKeyBean();
                    tpKeyBean.setKey(result.get(i).getId() + "");
                    tpKeyBean.setValue(result.get(i).getName() + "");
                    mData.add(tpKeyBean);

                }

                // Applies the same 10-character title cut as the picker to the first entry.
                if (mData.size() > 0 && mData.get(0).getValue().length() > 10) {
                    navigationBar.setTitle(mData.get(0).getValue().substring(0, 10) + "..");
                } else if (mData.size() > 0) {
                    navigationBar.setTitle(mData.get(0).getValue());
                }

                // With an empty list there is no key, so no question request is made and the
                // dialog is closed here instead.
                if (mData.size() > 0) {
                    selectedKey = mData.get(0).getKey();
                    loadQuestions();
                } else {
                    dialogDismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        // Submit and cancel are wired through RxClickUtils, so their handlers receive the emitted
        // click object.
        RxClickUtils.bindClicks(o -> submit(o), tv_submit);
        RxClickUtils.bindClicks(o -> cancel(o), tv_cancel);


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads, using the current text; other actions
                // return false so the field handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadQuestions();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Walks every adapter item and gathers those whose select flag is exactly 1.
     */
    private void submit(Object o) throws Exception {
        String ids = "";
        String names = "";
        List<QuestionChooseBean> selectedBeans = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getSelect() == 1) {
                selectedBeans.add(adapter.getItem(i));
                names = names + adapter.getItem(i).getName() + ",";
                ids = ids + adapter.getItem(i).getId() + ",";
            }
        }
        // The names string is used only to tell whether anything was picked; with nothing picked,
        // a toast is shown and the screen stays open.
        if (TextUtils.isEmpty(names)) {
            ToastUtils.show("请选择");
            return;
        }
        final Intent intent = new Intent();

        // An ArrayList is serializable, so the whole selection travels as one "beans" extra.
        intent.putExtra("beans", (Serializable) selectedBeans);
        // The caller receives result code 101 together with the "beans" extra.
        setResult(101, intent);
        finish();
    }

    private void cancel(Object o) throws Exception {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Queries question types with the project id, the current search text and selectedKey, so both
     * a new key and a new search go through here.
     */
    private void loadQuestions() {
        showLoading();
        ProjectApi.getQuestionTypes("" + projectId, search.getText().toString(), selectedKey, new HttpCallback<List<QuestionChooseBean>>() {
            @Override
            public void onNext(List<QuestionChooseBean> result) {
                dialogDismiss();
                // An empty result hides the list entirely; any other result shows it again.
                if (result.size() == 0)
                    recyclerview.setVisibility(View.GONE);
                else
                    recyclerview.setVisibility(View.VISIBLE);

                // The new result replaces the old rows, so select flags set on earlier rows are
                // not carried over.
                adapter.setData(result);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }


}
