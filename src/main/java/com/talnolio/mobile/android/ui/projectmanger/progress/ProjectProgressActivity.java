/*
 * Lets the user narrow a project down to a building and floor, and shows that selection's houses
 * in a three-column grid under a full-width header. Three text views open cascading pickers: the
 * projects, then the buildings of the chosen project, then the floors of the chosen building. Each
 * list is fetched from the server and shown as key-value pairs through PickerDialogHelper. The
 * chosen IDs are kept in projectId, buildingId and floorId, and choosing a higher level clears the
 * lower ones. Choosing a building or floor reloads houses into houseList, and tapping a house
 * opens its detail screen with that house's bean.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.FloorBean;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.ItemViewTypeResolver;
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
 * 项目进度
 */
@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleText = "奖优罚劣",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row
)
public class ProjectProgressActivity extends BaseActivity {


    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.layout_key)
    LinearLayout layoutKey;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;


    /**
     * Renders houseList. It is created in initView, so loadHouses must not run before initView.
     */
    private HouseStateAdapter houseAdapter;
    /**
     * Flat list of the houses from every group in the last response; it is handed to the adapter
     * in initView and loadHouses refills it.
     */
    private List<HouseBean.HouseListBean> houseList = new ArrayList<>();
    /**
     * These IDs are picker keys, that is, server IDs turned into text. An empty string means the
     * level was cleared; buildingId and floorId are null until first set.
     */
    private String projectId;
    private String buildingId;
    private String floorId;






    /**
     * Needs a project first and otherwise only shows a toast. It loads the project's buildings and
     * turns each into a TpKeyBean whose key is the ID as text (ID 12 becomes "12") and whose value
     * is the building name, then opens a picker with them.
     */
    private void onBuildingClick(Object view) throws Exception {

        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        showLoading();
        ProjectApi.loadFloorsByProject(projectId, new HttpCallback<List<FloorBean>>() {
            @Override
            public void onNext(List<FloorBean> floorBeans) {
                List<BaseConstantBean> dataList = new ArrayList<>();
                for (int i = 0; i < floorBeans.size(); i++) {
                    TpKeyBean tpKeyBean = new TpKeyBean();
                    tpKeyBean.setKey(floorBeans.get(i).getId() + "");
                    tpKeyBean.setValue(floorBeans.get(i).getFloorName() + "");
                    dataList.add(tpKeyBean);
                }
                // The dialog is dismissed before the empty check, so the toast path also clears
                // it.
                dialogDismiss();
                if (dataList.size() == 0) {
                    ToastUtils.show("请创建栋楼号");
                    return;
                }
                // Choosing a building stores its key, resets the floor label and sets floorId to
                // empty, then loads houses with that empty floor ID.
                PickerDialogHelper.getInstance().pickTpKey(ProjectProgressActivity.this, dataList, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvBuild.setText(value);
                        buildingId = key;
                        tvFloor.setText("层数");
                        floorId = "";
                        loadHouses();
                    }
                });
            }

            @Override
            public void onError(int err, String errMsg) {
                dialogDismiss();
            }
        });

    }

    /**
     * Same flow one level down: it needs buildingId, loads that building's floors labelled by
     * their floor-number names, and on a choice stores floorId and reloads houses.
     */
    private void onFloorClick(Object view) throws Exception {

        if (TextUtils.isEmpty(buildingId)) {
            ToastUtils.show("请选择楼号");
            return;
        }
        showLoading();
        ProjectApi.loadFloorList(buildingId, new HttpCallback<List<FloorBean>>() {
            @Override
            public void onNext(List<FloorBean> floorBeans) {
                List<BaseConstantBean> dataList = new ArrayList<>();
                for (int i = 0; i < floorBeans.size(); i++) {
                    TpKeyBean tpKeyBean = new TpKeyBean();
                    tpKeyBean.setKey(floorBeans.get(i).getId() + "");
                    tpKeyBean.setValue(floorBeans.get(i).getFloorNumName() + "");
                    dataList.add(tpKeyBean);
                }
                dialogDismiss();
                if (dataList.size() == 0) {
                    ToastUtils.show("请创建层数");
                    return;
                }
                PickerDialogHelper.getInstance().pickTpKey(ProjectProgressActivity.this, dataList, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvFloor.setText(value);
                        floorId = key;
                        loadHouses();
                    }
                });
            }

            @Override
            public void onError(int err, String errMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Fetches houses for the current project, building and floor. Each HouseBean in the response
     * carries floor names and a list of houses; the inner loop copies both names onto every house
     * so a flat grid cell can still show them, then those houses are appended to houseList in
     * response order.
     */
    private void loadHouses() {
        showLoading();
        houseAdapter.notifyDataSetChanged();
        ProjectApi.loadHousesByFloorNum(projectId, buildingId, floorId, new HttpCallback<List<HouseBean>>() {
            @Override
            public void onNext(List<HouseBean> houseBeans) {
                // Cleared only on success, so a failed request leaves the previous houses on
                // screen.
                houseList.clear();
                for (int i = 0; i < houseBeans.size(); i++) {
                    for (int j = 0; j < houseBeans.get(i).getHouseList().size(); j++) {
                        houseBeans.get(i).getHouseList().get(j).setFloorNumName(houseBeans.get(i).getFloorNumName());
                        houseBeans.get(i).getHouseList().get(j).setFloorName(houseBeans.get(i).getFloorName());
                    }
                    houseList.addAll(houseBeans.get(i).getHouseList());
                }

                houseAdapter.notifyDataSetChanged();
                dialogDismiss();
                // The empty layout is shown when the adapter reports 0 items after the refresh,
                // and hidden otherwise.
                if (houseAdapter.getItemCount() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int err, String errMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Loads every project through the ProjectApi class in the net.api.material package, not the
     * imported one, and offers them in a picker keyed by project ID.
     */
    private void onProjectClick(Object view) throws Exception {
        showLoading();
        com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                List<BaseConstantBean> dataList = new ArrayList<>();
                for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                    TpKeyBean tpKeyBean = new TpKeyBean();
                    tpKeyBean.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                    tpKeyBean.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                    dataList.add(tpKeyBean);
                }
                dialogDismiss();
                if (dataList.size() == 0) {
                    ToastUtils.show("暂无项目");
                    return;
                }

                PickerDialogHelper.getInstance().pickTpKey(ProjectProgressActivity.this, dataList, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        // A new project invalidates the old building and floor, so both labels go
                        // back to their prompts and both IDs become empty; houses are not reloaded
                        // until a building is chosen.
                        tvProject.setText(value);
                        projectId = key;
                        tvBuild.setText("栋楼号");
                        tvFloor.setText("层数");
                        floorId = "";
                        buildingId = "";
                    }
                });
            }

            @Override
            public void onError(int err, String errMsg) {
                dialogDismiss();

            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initListener() {
        // Wires the three selector labels to their picker handlers through RxClickUtils.
        RxClickUtils.bindClicks(this::onProjectClick, tvProject);
        RxClickUtils.bindClicks(this::onBuildingClick, tvBuild);
        RxClickUtils.bindClicks(this::onFloorClick, tvFloor);

    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_project_progress);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);


        // Inflated with no parent; it becomes the recycler's header below.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_grid_head, null);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        xrecycleview.setLayoutManager(gridLayoutManager);
        // Refresh and load-more are switched off, so the list changes only through the pickers.
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);

        // The delegate gives every item view type 0 and the single layout
        // item_layout_project_progress.
        houseAdapter = new HouseStateAdapter(this, new RecyclerItemDelegate<HouseBean.HouseListBean>() {
            @Override
            public int getType(HouseBean.HouseListBean houseListBean, int position) {
                return 0;
            }

            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_layout_project_progress;
            }
        });
        xrecycleview.addHeadView(headView);
        // With three columns, each house takes one column, so houses fill three per row under the
        // header.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header spans the whole row
                if (xrecycleview.isHeaderPosition(position)) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        xrecycleview.setAdapter(houseAdapter);
        // houseList is empty at this point, so the grid shows only the header until a building or
        // floor is picked.
        houseAdapter.setData(houseList);
        houseAdapter.notifyDataSetChanged();
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action is consumed here and nothing else is done with it;
                // any other action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    return true;
                }
                return false;
            }
        });
        houseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes a display name built as floorName-floorNumName-houseNameX, for example
                // "A-3-301", plus id 1 and the house bean itself under "bean"; putExtra accepts
                // the bean only as Serializable or Parcelable.
                ActivityUtils.startActivity(HouseProduceProressActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        //通过intent传递数据
                        intent.putExtra("name", houseAdapter.getItem(position).getFloorName() + "-" + houseAdapter.getItem(position).getFloorNumName() + "-" + houseAdapter.getItem(position).getHouseNameX());
                        intent.putExtra("id", 1);
                        intent.putExtra("bean", houseAdapter.getItem(position));
                    }
                });
            }
        });

    }


    /**
     * Reports view type 3 for every position; it is separate from the GridLayoutManager lookup set
     * in initView.
     */
    public class SpanSizeLookup implements ItemViewTypeResolver {


        @Override
        public int getViewType(int position) {
            return 3;
        }
    }
}
