/*
 * Lets the user narrow down houses by picking a project, then a building, then a floor, each from
 * a picker filled by a network call, and shows the matching houses in a three-column grid under an
 * inflated header. The picker steps share the fields projectId, buildingId and floorNumId. A later
 * step will not run until the id above it is set, and choosing a higher level clears the lower ids
 * and resets their labels. Choosing a building or a floor, or resuming the screen with a project
 * set, calls loadHouses, which refills the list behind the adapter. Tapping a house opens
 * QuestionHouseActivity with its display name and the house bean.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.ItemViewTypeResolver;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目-问题反馈
 */
@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, titleText = "问题反馈", titleColor = R.color.black, backgroundColor = R.color.white)
public class ProjectQuestionActivity extends BaseActivity {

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
     * Created in initView; the item click handler and loadHouses both read it, so initView must
     * run before any picker result or resume reload arrives.
     */
    private HouseListAdapter houseAdapter;

    /**
     * Ids chosen in the pickers, kept as strings; an empty or null value means that level has not
     * been picked, which the TextUtils.isEmpty checks rely on.
     */
    private String projectId, buildingId, floorNumId;
    /**
     * Flattened houses of every group returned by the last loadHouses call; handed to the adapter
     * once in initView and afterwards cleared and refilled rather than replaced.
     */
    private List<HouseBean.HouseListBean> houses = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_question);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Header inflated with no parent; it is added to the recycler below and takes the
        // positions that the span lookup treats as header positions.
        View   view     = LayoutInflater.from(this).inflate(R.layout.layout_grid_head, null);
        // Three columns; the span lookup below returns this same number for the header, so
        // changing one needs the other changed too.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);

        xrecycleview.setLayoutManager(layoutManager);
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        // Every item gets type 0 and the same item layout, so all houses render alike.
        houseAdapter = new HouseListAdapter(this, new RecyclerItemDelegate<HouseBean.HouseListBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getType(HouseBean.HouseListBean bean, int position) {
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_layout_house_question;
            }
        });

        //设置head
        xrecycleview.addHeadView(view);
        // the header spans the full row, houses take one column each
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (xrecycleview.isHeaderPosition(position)) {
                    return 3;
                }
                return 1;
            }
        });
        xrecycleview.setAdapter(houseAdapter);
        houseAdapter.setData(houses);
        houseAdapter.notifyDataSetChanged();
        // Returns true for the search IME action so that action is consumed without further work;
        // any other action returns false and is left to default handling.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                return true;
            }
            return false;
        });
        houseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The "id" extra is always 1 here.
                ActivityUtils.startActivity(QuestionHouseActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // Builds a name such as "A-3-301" from floorName, floorNumName and the
                        // house name; the first two parts are the values loadHouses copied onto
                        // each house from its group.
                        intent.putExtra("name", houseAdapter.getItem(position).getFloorName() +
                        "-" + houseAdapter.getItem(position).getFloorNumName() + "-" + houseAdapter.getItem(position).getHouseNameX());
                        intent.putExtra("id", 1);
                        intent.putExtra("bean", houseAdapter.getItem(position));
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
        // Each label opens its own picker; the building and floor pickers first check that the
        // level above has been chosen.
        RxClickUtils.bindClicks( (v) -> {
        showProjectPicker(v);
            }, tvProject);
        RxClickUtils.bindClicks((v) -> {
            showBuildingPicker(v);
        }, tvBuild);
        RxClickUtils.bindClicks((v) -> {
            showFloorNumPicker(v);
        }, tvFloor);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fetches the buildings of the chosen project and offers them in a picker keyed by building
     * id. Picking one stores buildingId, clears the floor choice and loads houses for the whole
     * building, since floorNumId is then empty.
     */
    private void showBuildingPicker(Object v) throws Exception {
        if(TextUtils.isEmpty(projectId)){
            ToastUtils.show("请选择项目");
            return;
        }
        // The loading dialog is closed in both callbacks; on error it only closes, with no message
        // shown.
        showLoading();
        ProjectApi.loadFloorsByProject(projectId, new HttpCallback<List<FloorBean>>() {
            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }

            @Override
            public void onNext(List<FloorBean> floorBeans) {
                List<BaseConstantBean> projectConstants = new ArrayList<>();
                for (int i = 0; i < floorBeans.size(); i++) {
                    BaseConstantBean dataDicBizBean = new TpKeyBean();
                    // Appending an empty string turns the id into text, e.g. id 12 becomes key
                    // "12"; a null name likewise becomes the text "null".
                    dataDicBizBean.setKey(floorBeans.get(i).getId() + "");
                    dataDicBizBean.setValue(floorBeans.get(i).getFloorName() + "");
                    projectConstants.add(dataDicBizBean);
                }

                dialogDismiss();
                if(projectConstants.size() == 0){
                    ToastUtils.show("请创建栋楼号");
                    return;
                }
                // When the list is not empty, the loading dialog is dismissed before the picker
                // opens. The error callback also dismisses it.
                PickerDialogHelper.getInstance().pickTpKey(ProjectQuestionActivity.this, projectConstants, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvBuild.setText(value);
                        buildingId = key;
                        tvFloor.setText("层数");
                        // Cleared before loadHouses so the query is not limited to a floor id from
                        // the previous building.
                        floorNumId = "";
                        loadHouses();
                    }
                });
            }
        });
    }

    /**
     * Same flow as showBuildingPicker one level down: fetches the floors of the chosen building,
     * labels them by floor number name, and on selection stores floorNumId and reloads houses for
     * that floor.
     */
    private void showFloorNumPicker(Object v) throws Exception {
        if(TextUtils.isEmpty(buildingId)){
            ToastUtils.show("请选择楼号");
            return;
        }
        showLoading();
        ProjectApi.loadFloorList(buildingId, new HttpCallback<List<FloorBean>>() {
            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }

            @Override
            public void onNext(List<FloorBean> floorBeans) {
                List<BaseConstantBean> projectConstants = new ArrayList<>();
                for (int i = 0; i < floorBeans.size(); i++) {
                    BaseConstantBean dataDicBizBean = new TpKeyBean();
                    dataDicBizBean.setKey(floorBeans.get(i).getId() + "");
                    dataDicBizBean.setValue(floorBeans.get(i).getFloorNumName() + "");
                    projectConstants.add(dataDicBizBean);
                }
                dialogDismiss();

                if(projectConstants.size() == 0){
                    ToastUtils.show("请创建层数");
                    return;
                }

                PickerDialogHelper.getInstance().pickTpKey(ProjectQuestionActivity.this, projectConstants, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvFloor.setText(value);
                        floorNumId = key;
                        loadHouses();
                    }
                });
            }
        });
    }

    /**
     * Queries houses for the current project, building and floor ids, any of which may be empty,
     * and refills the grid from the result.
     */
    private void loadHouses() {
        showLoading();
        ProjectApi.loadHousesByNum(projectId, buildingId, floorNumId, new HttpCallback<List<HouseBean>>() {
            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }

            @Override
            public void onNext(List<HouseBean> headerHeames) {
                // The response is a list of groups, each holding a houseList; the loop copies the
                // group's floor and floor-number names onto each house before flattening, so two
                // groups with 4 and 2 houses leave 6 entries in houses.
                houses.clear();
                for (int i = 0; i < headerHeames.size(); i++) {
                    for (int j = 0; j < headerHeames.get(i).getHouseList().size(); j++) {
                        headerHeames.get(i).getHouseList().get(j).setFloorNumName(headerHeames.get(i).getFloorNumName());
                        headerHeames.get(i).getHouseList().get(j).setFloorName(headerHeames.get(i).getFloorName());
                    }
                    houses.addAll(headerHeames.get(i).getHouseList());
                }
                // The refresh comes before the empty-state check, which reads the adapter's item
                // count; layoutEmpty shows only when that count is 0.
                houseAdapter.notifyDataSetChanged();
                dialogDismiss();
                if (houseAdapter.getItemCount() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }

            }

        });
    }

    /**
     * Loads the project list through the material ProjectApi, a different class from the payment
     * ProjectApi used for buildings, floors and houses.
     */
    private void showProjectPicker(Object v) throws Exception {
        showLoading();
        com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onError(int code, String message) {
            dialogDismiss();
            }

            @Override
            public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                List<BaseConstantBean> projectConstants = new ArrayList<>();
                for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                    BaseConstantBean dataDicBizBean = new TpKeyBean();
                    dataDicBizBean.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                    dataDicBizBean.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                    projectConstants.add(dataDicBizBean);
                }
                dialogDismiss();

                if(projectConstants.size() == 0){
                    ToastUtils.show("暂无项目");
                    return;
                }

                PickerDialogHelper.getInstance().pickTpKey(ProjectQuestionActivity.this, projectConstants, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvProject.setText(value);
                        projectId = key;
                        tvBuild.setText("栋楼号");
                        tvFloor.setText("层数");
                        floorNumId = "";
                        buildingId = "";
                    }
                });
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, such as after returning from QuestionHouseActivity, once a
        // project is set, using whatever building and floor ids are stored.
        if(!TextUtils.isEmpty(projectId)){
            loadHouses();
        }
    }

    /**
     * Reports view type 3 for every input type.
     */
    public class FixedSpanLookup implements ItemViewTypeResolver {
        @Override
        public int getViewType(int type) {
            return 3;
        }
    }
}
