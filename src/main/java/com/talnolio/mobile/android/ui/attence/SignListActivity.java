/*
 * Shows a project's sign-in records in a list and lets the user narrow them by keyword, date and
 * sign-in point, or switch project from the title bar. Every filter change ends in loadSignList.
 * It reads the current project id, the search text and the tags of the date and point labels, then
 * fills the adapter and switches between the list and the empty view. The tags, not the visible
 * label text, carry the filter values. So initData must set them before the first load, and
 * resetFilters sets them back to empty strings.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.SignListBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The title text given here is replaced in initData by the project name from the intent.
 */
@NavigationBarConfig(
        leftSrc = R.mipmap.image_back_row,
        backgroundColor = R.color.white,
        titleColor = R.color.black, titleText = "人员管理"
)
public class SignListActivity extends BaseActivity {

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
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_reset)
    TextView tv_reset;

    /**
     * Created in initData before the first load, and given each new result list by loadSignList.
     */
    private SignListAdapter signAdapter;

    /**
     * projectId is kept as a string. It starts from the intent's int extra and is overwritten with
     * the picker key when the user picks another project from the title.
     */
    private String projectId, projectName,label;

    private ArrayList<String> options;



    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The reset, date and point labels go through RxClickUtils, while the search box reacts only
     * to the keyboard's search action.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::resetFilters, tv_reset);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a reload. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //开始搜索
                    loadSignList();
                    return true;
                }
                return false;
            }
        });
        RxClickUtils.bindClicks(this::showDatePicker, tv_date);
        RxClickUtils.bindClicks(this::showPositionPicker, tv_position);
    }

    /**
     * Set in initData from DateUtils2.getCurrentDate(). showDatePicker reads indexes 0, 1 and 2 as
     * the year, month and day that open the picker. setDateAndReload does not change it, so the
     * picker always opens on the date read at start-up.
     */
    int[] dateParts;

    /**
     * Picker callback. The chosen string is both shown and stored in the tag, and the tag is what
     * loadSignList sends as the date filter.
     */
    private void setDateAndReload(String selected) {
        tv_date.setText(selected);
        tv_date.setTag(selected);
        loadSignList();
    }
    /**
     * Sends the project id, the search text, the point tag and the date tag, where an empty tag
     * means that filter is unset. Both tags must be non-null here, or toString() throws.
     */
    private void loadSignList(){
        showLoading();
        AttendanceApiClient.loadPatrolRecordList(projectId, search.getText().toString(), tv_position.getTag().toString(), tv_date.getTag().toString(), new HttpCallback<List<SignListBean>>() {
            @Override
            public void onNext(List<SignListBean> signListBeans) {
                // On success the new list goes to the adapter and the loading dialog is closed
                // before the empty check.
                signAdapter.setData(signListBeans);
                signAdapter.notifyDataSetChanged();
                dialogDismiss();
                // A non-empty result shows the list. Zero items hide it and show layoutEmpty
                // instead.
                if (signListBeans.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the loading dialog is closed, so the previous list and its
                // visibility stay as they were.
                dialogDismiss();
            }
        });
    }
    /**
     * 重置搜索
     */
    private void resetFilters(Object v) throws Exception {
        // The labels go back to their placeholder text while the tags become empty, so the reload
        // sends no date or point filter.
        tv_date.setText("日期");
        tv_date.setTag("");
        tv_position.setText("签到点位");
        tv_position.setTag("");
        search.setText("");
        loadSignList();
    }

    private void showDatePicker(Object v) throws Exception {
        // Pads month and day to two digits: month 3 gives "03", and month 12 stays "12".
        String month = dateParts[1] > 9 ? dateParts[1] + "" : "0" + dateParts[1];
        String day = dateParts[2] > 9 ? dateParts[2] + "" : "0" + dateParts[2];
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this,
                getWindow().getDecorView(), "", dateParts[0] + "", month, day, this::setDateAndReload);
    }

    /**
     * Fetches the sign-in points for the current project on every click, then offers them in a
     * picker.
     */
    private void showPositionPicker(Object v) throws Exception {
        showLoading();
        AttendanceApiClient.loadPatrolList(projectId, new HttpCallback<List<SignListBean>>() {
            @Override
            public void onNext(List<SignListBean> totalProjectIdBeans) {
                // Each point becomes a key/value pair, with its project id as key and its address
                // as value. The pairs are built before the size check, so an empty response yields
                // an empty collection that is never shown.
                List<BaseConstantBean> constantBeans = new ArrayList<>();
                for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                    TpKeyBean tpKeyBean = new TpKeyBean();
                    tpKeyBean.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                    tpKeyBean.setValue(totalProjectIdBeans.get(i).getAddress() + "");
                    constantBeans.add(tpKeyBean);
                }
                dialogDismiss();
                // With no points the user gets a toast and no picker opens.
                if (totalProjectIdBeans.size() == 0) {
                    ToastUtils.show("无签到点位");
                    return;
                }
                PickerDialogHelper.getInstance().pickTpKey(SignListActivity.this,
                        constantBeans, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                // The chosen address is stored as the point tag, so loadSignList
                                // filters by that value rather than by the key.
                                tv_position.setText(value);
                                tv_position.setTag(value);
                                loadSignList();
                            }
                        });
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }


    @Override
    protected void initData() {
        setContentView(R.layout.activity_sign_list);
        dateParts = DateUtils2.getCurrentDate();
        // Both tags get empty strings so that loadSignList can call toString() on them at the
        // first load at the end of this method.
        tv_position.setTag("");
        tv_date.setTag("");
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        // A missing id extra yields "0".
        projectId = getIntent().getIntExtra("id", 0) + "";
        projectName = getIntent().getStringExtra("name");
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle(projectName);
        // Tapping the title loads all projects and lets the user switch. The choice changes the
        // title and projectId and reloads the list, but keeps the date, point and search filters.
        navigationBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                        List<BaseConstantBean> constantBeans = new ArrayList<>();
                        for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                            TpKeyBean tpKeyBean = new TpKeyBean();
                            // The key is the project id and the value is its name, so the picker
                            // hands back the id the list request needs.
                            tpKeyBean.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                            tpKeyBean.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                            constantBeans.add(tpKeyBean);
                        }
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(SignListActivity.this,
                                constantBeans, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(String key, String value) {
                                        navigationBar.setTitle(value);
                                        projectId = key;
                                        loadSignList();
                                    }
                                });
                    }

                    @Override
                    public void onError(int code, String message) {
                        dialogDismiss();
                    }
                });
            }
        });

        // Every row uses the same layout, as getType returns one constant for all items.
        signAdapter = new SignListAdapter(this, new RecyclerItemDelegate<SignListBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_list_sign;
            }

            @Override
            public int getType(SignListBean item, int position) {
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh and load-more are both off. The list reloads only through the search
        // action, the pickers, the title or reset.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(signAdapter);
        // First load, with empty filters and the intent's project id.
        loadSignList();
    }

}
