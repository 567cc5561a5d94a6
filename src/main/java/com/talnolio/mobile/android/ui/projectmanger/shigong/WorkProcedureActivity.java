/*
 * Shows a searchable list of work procedures for one category and lets the user tick up to a quota
 * of them, then hands the ticked entries back to the screen that opened it. initView reads the
 * launch extras and starts loadWorkCategories; when the categories arrive, that builds the
 * category popup and runs the first searchWorkProcedures. The title text is the category sent with
 * every search, and it can be changed by the popup or by a result from another screen. The
 * selection lives as a flag on each bean in procedureList, and row clicks, the clear button and
 * the confirm button all read or write that flag.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SkillLabelPopup;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分部工程 或者 分项工程
 */
public class WorkProcedureActivity extends BaseActivity {


    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * Entries the caller had already chosen, read from the "data" extra; their count is subtracted
     * from limit, so they shrink how many new rows can be ticked here.
     */
    List<WorkProcedureBean.ListBean> selectedList;
    WorkProcedureAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<WorkProcedureBean.ListBean> procedureList = new ArrayList<>();
    private int limit;   //最多选择
    private String itemId;
    private String kind;
    private ArrayList<String> skills;
    private SkillLabelPopup categoryPopup;   //选择工种的分类
    private String kindName; //工种名称
    private String houseId;
    private String userId;


    @Override
    protected void initListener() {
        // The title is the only way to open the category popup, and the handlers are routed
        // through RxClickUtils rather than plain click listeners.
        RxClickUtils.bindClicks(o -> onTitleClick(o), tv_title);
        RxClickUtils.bindClicks(o -> onBackClick(o), image_back);
        RxClickUtils.bindClicks(o -> onSelectClick(o), tvSelect);
        RxClickUtils.bindClicks(o -> onRemoveClick(o), tvRemove);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_procedure);
        NavigationBarUtils.initNavigationBar(this, layout_title);
        StatusBarUtils.setLightMode(this, true);

        // The launch extras are read before the first request because searchWorkProcedures uses
        // itemId, houseId, userId and the title text set from kind.
        selectedList = (List<WorkProcedureBean.ListBean>) getIntent().getSerializableExtra("data");
        // With no "limit" extra, at most two entries can be chosen in total.
        limit = getIntent().getIntExtra("limit", 2);
        itemId = getIntent().getStringExtra("id");
        kind = getIntent().getStringExtra("kind");
        houseId = getIntent().getStringExtra("houseId");
        userId = getIntent().getStringExtra("userId");
        tv_title.setText(kind);
        adapter = new WorkProcedureAdapter(this, procedureList);
        listView.setAdapter(adapter);
        loadWorkCategories();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Counts the rows ticked on this screen, which is compared against the quota left
                // after the earlier choices.
                int count = 0; //记录已选择工种的额个数
                for (int i = 0; i < procedureList.size(); i++) {
                    if (procedureList.get(i).isSetect()) {
                        count++;
                    }
                }
                // Quota example: limit 2 with one entry in selectedList leaves 1, so once one row
                // is ticked, tapping an unticked row only shows the toast, while tapping the
                // ticked row unticks it.
                if (count == limit - selectedList.size()) { //当选择个数 等于 限制个数 就不许在选
                    if (!procedureList.get(position).isSetect()) {
                        ToastUtils.show("最多选择" + limit + "个");
                        return;
                    } else {
                        procedureList.get(position).setSetect(false);
                        adapter.notifyDataSetChanged();
                    }
                } else { //其他的未选择则自由选择
                    if (!procedureList.get(position).isSetect()) {
                        procedureList.get(position).setSetect(true);
                    } else {
                        procedureList.get(position).setSetect(false);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; other editor actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWorkProcedures();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 carries a "kinds" list whose first entry becomes the new category,
        // and the list is then reloaded for it.
        if (resultCode == 200) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("kinds");
            tv_title.setText(stringArrayListExtra.get(0));
            searchWorkProcedures();
        }
    }

    private void onTitleClick(Object o) throws Exception {
        // categoryPopup stays null until loadWorkCategories succeeds, so tapping the title earlier
        // does nothing.
        if (categoryPopup != null) {
            categoryPopup.showAsDropDown(layout_title);
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    /**
     * 选择分部工程  或者   分项工程
     */
    private void onSelectClick(Object o) throws Exception {
        // This local list shadows the skills field; only the rows ticked on this screen are
        // collected and returned.
        ArrayList<WorkProcedureBean.ListBean> skills = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < procedureList.size(); i++) {
            if (procedureList.get(i).isSetect()) {
                count++;
                skills.add(procedureList.get(i));
            }
        }
        // Nothing ticked keeps the screen open with a prompt; otherwise it finishes with result
        // code 100, the ticked beans under "data", and the caller's "position" extra echoed back,
        // defaulting to 0.
        if (count > 0) {
            Intent intent = new Intent();
            intent.putExtra("data", skills);
            intent.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(100, intent);
            finish();
        } else {
            ToastUtils.show("请选择");
        }

    }


    private void onRemoveClick(Object o) throws Exception {
        // Unticks every row on this screen; entries in selectedList are untouched, so the
        // remaining quota goes back to limit minus their count.
        for (int i = 0; i < procedureList.size(); i++) {
            procedureList.get(i).setSetect(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void searchWorkProcedures() {
        showLoading();
        // With no houseId, the list is queried by category alone and the user id is read again
        // from the launch intent; otherwise the house-scoped query also gets houseId. Both send
        // the title text, the search box text and itemId.
        if (TextUtils.isEmpty(houseId)) {
            ProjectApi.loadWorkProcedureByKind(tv_title.getText().toString(), getIntent().getStringExtra("userId"), search.getText().toString(), itemId, new HttpCallback<WorkProcedureBean>() {
                @Override
                public void onNext(WorkProcedureBean workProcedureBean) {
                    List<WorkProcedureBean.ListBean> list = workProcedureBean.getList();
                    // The new server beans replace the old ones, so ticks made on the previous
                    // result are dropped along with those beans.
                    procedureList.clear();
                    procedureList.addAll(list);
                    adapter.notifyDataSetChanged();
                    dialogDismiss();
                    // An empty result hides both the list and the bottom action bar and shows the
                    // empty layout; a non-empty result reverses this.
                    if (procedureList.size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onError(int code, String message) {
                    // A failed request only closes the loading dialog, leaving the previous list
                    // and visibility as they were.
                    dialogDismiss();
                }
            });
            adapter.notifyDataSetChanged();
        } else {
            // Same handling as the category-only branch, differing only in the request made.
            ProjectApi.loadWorkProcedure(houseId, tv_title.getText().toString(), userId, search.getText().toString(), itemId, new HttpCallback<WorkProcedureBean>() {
                @Override
                public void onNext(WorkProcedureBean workProcedureBean) {
                    List<WorkProcedureBean.ListBean> list = workProcedureBean.getList();
                    procedureList.clear();
                    procedureList.addAll(list);
                    adapter.notifyDataSetChanged();
                    dialogDismiss();
                    if (procedureList.size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onError(int code, String message) {
                    dialogDismiss();
                }
            });
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 获取工种分类
     */
    public void loadWorkCategories() {
        showLoading();
        // The procedure list is first loaded only after the categories arrive, so a failed
        // category request leaves the list empty and the title popup unavailable.
        ContractRequests.loadWorkCategories(new HttpCallback<List<WorkCateGoryBean>>() {
            @Override
            public void onNext(List<WorkCateGoryBean> workCateGoryBeans) {
                searchWorkProcedures();
                skills = new ArrayList<>();
                categoryPopup = new SkillLabelPopup(WorkProcedureActivity.this);
                categoryPopup.setSkillLabels(workCateGoryBeans);
                categoryPopup.setOnSkillSelectedListener(new SkillLabelPopup.OnSkillSelectedListener() {
                    @Override
                    public void onSkillsSubmitted(List<String> myskill) {
                        // An empty submission is ignored; otherwise only the first chosen category
                        // is used, it replaces the title, and the list is reloaded for it.
                        if (myskill.size() == 0) return;
                        kindName = myskill.get(0);
                        tv_title.setText(kindName);
                        categoryPopup.dismiss();
                        searchWorkProcedures();
                    }

                    @Override
                    public void onSkillChanged(String key, String value) {

                    }
                });

            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }
}
