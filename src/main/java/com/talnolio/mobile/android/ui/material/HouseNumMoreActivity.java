/*
 * Lets the user choose a building and then a floor of one project, and shows the houses that match
 * the project, building, floor and material in a three-column grid where a tap toggles a house's
 * selection. The building and floor pickers each fill their list from the server, write buildId or
 * floorNumId and then call loadHouses, which refills the list the adapter shares. The floor picker
 * needs a building first, and picking a new building clears the chosen floor. The navigation bar
 * action returns the selected houses and the caller's position to the launching screen.
 */
package com.talnolio.mobile.android.ui.material;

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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AddWorkBean;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.FloorBean;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.ui.projectmanger.progress.HouseAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "房间选择", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class HouseNumMoreActivity extends BaseActivity {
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

    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    @BindView(R.id.xrecycleview_floor)
    XRecycleview xrecycleviewFloor;

    /**
     * Project id read from the "id" extra; passed unchanged to both the building list query and
     * the house query.
     */
    private String projectId;
    private String buildId;
    /**
     * Empty string right after a new building is picked and until a floor is chosen; it can also
     * be prefilled from the "bean" extra.
     */
    private String floorNumId;
    /**
     * Material id from the "mId" extra, sent only with the house query.
     */
    private String materialId;
    private HouseAdapter adapter;

    @Override
    protected void initListener() {
        // Tapping the building label loads the project's buildings; tapping the floor label loads
        // that building's floors, so the floor picker depends on the building being picked first.
        RxClickUtils.bindClicks(view -> showBuildPicker(view), tvBuild);
        RxClickUtils.bindClicks(this::onFloorClick, tvFloor);
    }

    private void onFloorClick(Object o) throws Exception {
        // Without a building there is no id to list floors for, so the user gets a toast and no
        // request is sent.
        if (TextUtils.isEmpty(buildId)) {
            ToastUtils.show("请选择楼号");
            return;
        }
        showFloorPicker();
    }

    private void showFloorPicker() {
        showLoading();
        ProjectApi.loadFloorList(buildId, new HttpCallback<List<FloorBean>>() {
            @Override
            public void onNext(List<FloorBean> baseConstantBeans) {
                // Each FloorBean becomes a TpKeyBean with its id as key and its floor number name
                // as value, both turned into strings by the concatenation; the picker hands these
                // back as key and value.
                List<BaseConstantBean> list = new ArrayList<>();
                for (int i = 0; i < baseConstantBeans.size(); i++) {
                    TpKeyBean tpKeyBean = new TpKeyBean();
                    tpKeyBean.setKey(baseConstantBeans.get(i).getId() + "");
                    tpKeyBean.setValue(baseConstantBeans.get(i).getFloorNumName() + "");
                    list.add(tpKeyBean);
                }
                // An empty result shows a toast, but the picker is still opened with the empty
                // list.
                if (list.size() == 0) {
                    ToastUtils.show("暂无数据");
                }
                // The loading dialog is closed before the picker opens so it does not cover it.
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(HouseNumMoreActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvFloor.setText(value);
                        // The key is the floor id from the list above, and the grid is reloaded at
                        // once for the new floor.
                        floorNumId = key;
                        loadHouses();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the loading dialog closes; the current building, floor and grid
                // stay as they were.
                dialogDismiss();
            }
        });
    }

    /**
     * Queries houses with the four current ids; floorNumId is empty when a building has just been
     * picked without a floor.
     */
    private void loadHouses() {
        showLoading();
        ProjectApi.loadHousesByMaster(projectId, buildId, floorNumId, materialId, new HttpCallback<List<HouseBean>>() {
            @Override
            public void onNext(List<HouseBean> houseBeans) {
                // The adapter was given this same list in initView, so the list is changed in
                // place and not replaced. A new list would leave the adapter showing stale data.
                houses.clear();
                houses.addAll(houseBeans);
                adapter.notifyDataSetChanged();
                // The grid is made visible after every successful load, even when the result is
                // empty.
                xrecycleview.setVisibility(View.VISIBLE);
                // Checks the adapter's data, which is the list just refilled, so an empty server
                // result triggers the toast.
                if (adapter.getData().size() == 0) {
                    ToastUtils.show("暂无数据");
                }
                dialogDismiss();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Optional "bean" extra; when present, initView prefills building and floor from it and loads
     * houses without any picker.
     */
    private AddWorkBean addWorkBean;

    //请选择楼号
    private void showBuildPicker(Object o) throws Exception {
        // Lists the project's buildings, keyed by id with the building name as value; unlike the
        // floor picker, an empty list stops here after closing the loading dialog.
        showLoading();
        ProjectApi.loadFloorsByProject(projectId, new HttpCallback<List<FloorBean>>() {
            @Override
            public void onNext(List<FloorBean> baseConstantBeans) {
                List<BaseConstantBean> list = new ArrayList<>();
                for (int i = 0; i < baseConstantBeans.size(); i++) {
                    TpKeyBean tpKeyBean = new TpKeyBean();
                    tpKeyBean.setKey(baseConstantBeans.get(i).getId() + "");
                    tpKeyBean.setValue(baseConstantBeans.get(i).getFloorName() + "");
                    list.add(tpKeyBean);
                }
                // Closing the dialog before the empty check means it is dismissed on both the
                // empty path and the picker path.
                dialogDismiss();
                if (list.size() == 0) {
                    ToastUtils.show("请创建栋楼号");
                    return;
                }
                PickerDialogHelper.getInstance().pickTpKey(HouseNumMoreActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvBuild.setText(value);
                        buildId = key;
                        //清空楼层号
                        floorNumId = "";
                        // The old floor id belongs to the previous building, so both the id and
                        // the label are reset before reloading by building alone.
                        tvFloor.setText("层数");
                        loadHouses();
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
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_num);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(HouseNumMoreActivity.this, true);
        // "id" and "mId" are read before any request, since every query uses them.
        projectId = getIntent().getStringExtra("id");
        materialId = getIntent().getStringExtra("mId");
        // The header is inflated without a parent and later added to the recycler as a full-width
        // row.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_grid_head, null);
        addWorkBean = (AddWorkBean) getIntent().getSerializableExtra("bean");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        xrecycleview.setLayoutManager(gridLayoutManager);
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        // The delegate always reports view type 0 and a single item layout, so every house uses
        // item_layout_house.
        adapter = new HouseAdapter(this, new RecyclerItemDelegate<HouseBean>() {
            @Override
            public int getType(HouseBean houseBean, int position) {
                return 0;
            }

            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_layout_house;
            }
        });
        // The header position spans all 3 columns and each house spans 1, so with 7 houses the
        // grid shows the header, then rows of 3, 3 and 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (xrecycleview.isHeaderPosition(position)) {
                    return 3;
                }
                return 1;
            }
        });
        xrecycleview.addHeadView(view);
        xrecycleview.setAdapter(adapter);
        xrecycleviewFloor.setVisibility(View.GONE);
        // The adapter holds this very list; loadHouses changes it in place.
        adapter.setData(houses);
        adapter.notifyDataSetChanged();
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        // Collects every house whose isSelect is 1, returns them as an ArrayList under "list"
        // together with the "position" extra from the launching intent (0 if absent), and closes
        // with result code 200.
        navigationbar.addAction(new NavigationBar.NavigationBarItem("确定", com.talnodor.martian.utils.ColorUtils.getColor(R.color.color007dd5)) {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                List<HouseBean> list = new ArrayList<>();
                for (int i1 = 0; i1 < adapter.getData().size(); i1++) {
                    if (adapter.getItem(i1).getIsSelect() == 1) {
                        list.add(adapter.getItem(i1));
                    }
                }
                intent.putExtra("list", (Serializable) list);
                setResult(200, intent);
                finish();
            }
        });
        // Selection is stored on the HouseBean itself and toggles between 1 and 0; after
        // loadHouses the grid holds the response's beans, so their isSelect values are whatever
        // the response carries.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (adapter.getItem(position).getIsSelect() == 1) {
                    adapter.getItem(position).setIsSelect(0);
                } else {
                    adapter.getItem(position).setIsSelect(1);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Prefilling sets both ids and both labels directly, then loads houses; getFloorId and
        // getFloorNumId are turned into strings by concatenation.
        if (addWorkBean != null) {
            buildId = addWorkBean.getFloorId() + "";
            floorNumId = addWorkBean.getFloorNumId() + "";
            tvBuild.setText(addWorkBean.getFloorName());
            tvFloor.setText(addWorkBean.getFloorNumName());
            loadHouses();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all requests go straight through ProjectApi.
        return null;
    }


    /**
     * Field initializers run when the object is built, before initView, so this list is never null
     * when it is handed to the adapter even though it is declared last.
     */
    private List<HouseBean> houses = new ArrayList<>();
}
