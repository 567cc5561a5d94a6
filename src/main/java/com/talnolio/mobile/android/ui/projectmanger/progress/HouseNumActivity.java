/*
 * Lets the user pick a room in three steps and hands the choice back to the caller. Tapping the
 * building label loads the project's buildings into a picker. Choosing one loads its floors into
 * the floor grid, tapping a floor loads that floor's rooms into the room grid, and tapping a room
 * returns ids and names with result code 200. Both grids share one list, so each load replaces the
 * list's contents and switches which grid is visible. A "bean" extra preselects the building and
 * floor and loads rooms at once.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(titleText = "房间选择", backgroundColor = R.color.white, titleColor = R.color
    .black, leftSrc = R.mipmap.image_back_row)
public class HouseNumActivity extends BaseActivity {
  @BindView(R.id.navigationBar) NavigationBar navigationbar;
  @BindView(R.id.image_back) ImageView imageBack;
  @BindView(R.id.search) EditText search;

  @BindView(R.id.ll_search_parent) LinearLayout llSearchParent;
  @BindView(R.id.layout_search) LinearLayout layoutSearch;
  @BindView(R.id.tv_project) TextView tvProject;
  @BindView(R.id.tv_build) TextView tvBuild;
  @BindView(R.id.tv_floor) TextView tvFloor;
  /**
   * Project whose buildings the picker lists, read from the "id" extra.
   */
  private String projectId;
  /**
   * Key of the chosen building; onFloorClicked will not load floors while it is empty.
   */
  private String floorId;
  /**
   * Id of the chosen floor, sent with room loads and returned to the caller; cleared whenever a
   * new building is picked.
   */
  private String floorNumId;
  @BindView(R.id.layout_key) LinearLayout layoutKey;
  @BindView(R.id.xrecycleview) XRecycleview xrecycleview;
  @BindView(R.id.xrecycleview_floor) XRecycleview xrecycleviewFloor;
  private HouseNameAdapter houseAdapter;
  private HouseNameAdapter floorAdapter;
  /**
   * Backing list handed to both adapters; loadHouses fills it with rooms and loadFloors with floor
   * entries, each replacing the other's contents.
   */
  private List<HouseBean> houseList = new ArrayList<>();
  /**
   * Optional preselection from the "bean" extra; null when the caller passes none.
   */
  private AddWorkBean addWorkBean;

  @Override protected void initListener() {
    RxClickUtils.bindClicks(clicked -> showBuildPicker(clicked), tvBuild);
    RxClickUtils.bindClicks(clicked -> onFloorClicked(clicked), tvFloor);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_house_num);
    NavigationBarUtils.initNavigationBar(this, navigationbar);
    StatusBarUtils.setLightMode(this, true);
    projectId = getIntent().getStringExtra("id");
    // Each grid gets its own header view because a view can be attached to only one parent.
    View headView = LayoutInflater.from(this).inflate(R.layout.layout_grid_head, null);
    View view = LayoutInflater.from(this).inflate(R.layout.layout_grid_head, null);
    addWorkBean = (AddWorkBean) getIntent().getSerializableExtra("bean");
    // Three cells per row; the span lookup below makes header rows fill all three.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    xrecycleview.setLayoutManager(layoutManager);
    xrecycleview.setReFreshEnabled(false);
    xrecycleview.setLoadMoreEnabled(false);

    GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    xrecycleviewFloor.setLayoutManager(layoutManager1);
    xrecycleviewFloor.setReFreshEnabled(false);
    xrecycleviewFloor.setLoadMoreEnabled(false);
    houseAdapter = new HouseNameAdapter(this, new RecyclerItemDelegate<HouseBean>() {
      @Override public int getLayoutId(int type) {
        return R.layout.item_layout_house;
      }

      @Override public int getType(HouseBean item, int position) {
        return 0;
      }

      @Override public int getCount() {
        return 0;
      }
    });

    floorAdapter = new HouseNameAdapter(this, new RecyclerItemDelegate<HouseBean>() {
      @Override public int getLayoutId(int type) {
        return R.layout.item_layout_house;
      }

      @Override public int getType(HouseBean item, int position) {
        return 0;
      }

      @Override public int getCount() {
        return 0;
      }
    });
    // The header row spans all three columns
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        return xrecycleview.isHeaderPosition(position) ? 3 : 1;
      }
    });
    layoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        return xrecycleview.isHeaderPosition(position) ? 3 : 1;
      }
    });
    xrecycleview.addHeadView(headView);
    xrecycleview.setAdapter(houseAdapter);
    xrecycleviewFloor.addHeadView(view);
    xrecycleviewFloor.setAdapter(floorAdapter);
    // Both adapters are given the same list instance, so later loads only change its contents and
    // call notifyDataSetChanged.
    houseAdapter.setData(houseList);
    houseAdapter.notifyDataSetChanged();

    floorAdapter.setData(houseList);
    floorAdapter.notifyDataSetChanged();
    // Returns true only for the search key, which consumes that action; other editor actions fall
    // through to the default handling.
    search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEARCH;
      }
    });

    // Builds the result for the chosen room: ids and names come from the item, the building and
    // floor labels from the text views, and the incoming "position" extra is echoed back (0 when
    // absent). Result code 200 then closes the screen.
    houseAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        intent.putExtra("floorId", floorId);
        intent.putExtra("floorNumId", floorNumId);
        intent.putExtra("houseId", houseAdapter.getItem(position).getHouseId() + "");
        intent.putExtra("houseName", houseAdapter.getItem(position).getHouseName());
        intent.putExtra("floorName", tvBuild.getText().toString());
        intent.putExtra("floorNumName", tvFloor.getText().toString());
        intent.putExtra("floorName", tvBuild.getText().toString());
        intent.putExtra("houseTypeUrl", houseAdapter.getItem(position).getHouseTypeUrl());
        intent.putExtra("houseTypeId", houseAdapter.getItem(position).getHouseTypeId() + "");
        setResult(200, intent);
        finish();
      }
    });

    // Floor entries are HouseBeans built in loadFloors, so getId is the floor id and getFloorName
    // its label; choosing one moves straight on to that floor's rooms.
    floorAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        tvFloor.setText(floorAdapter.getItem(position).getFloorName());
        floorNumId = floorAdapter.getItem(position).getId() + "";
        loadHouses();
      }
    });
    // With a preselection, the building and floor labels and ids come from the bean, so both
    // pickers are skipped.
    if (addWorkBean != null) {
      floorId = addWorkBean.getFloorId() + "";
      floorNumId = addWorkBean.getFloorNumId() + "";
      tvBuild.setText(addWorkBean.getFloorName());
      tvFloor.setText(addWorkBean.getFloorNumName());
      loadHouses();
    }
  }

  /**
   * Fetches rooms for the current project, building and floor, replaces the shared list, and shows
   * the room grid in place of the floor grid. A failure only hides the loading dialog and leaves
   * the grids as they were.
   */
  private void loadHouses() {
    showLoading();
    ProjectApi.loadHouses(projectId, floorId, floorNumId, new HttpCallback<List<HouseBean>>() {
      @Override public void onNext(List<HouseBean> houseBeans) {
        houseList.clear();
        houseList.addAll(houseBeans);
        houseAdapter.notifyDataSetChanged();
        xrecycleview.setVisibility(View.VISIBLE);
        xrecycleviewFloor.setVisibility(View.GONE);
        // An empty result still shows the empty room grid, along with a toast.
        if (houseAdapter.getData().size() == 0) {
          ToastUtils.show("暂无数据");
        }
        dialogDismiss();
      }

      @Override public void onError(int errorCode, String errorMsg) {
        dialogDismiss();
      }
    });
  }

  /**
   * Loads the project's buildings, turns each into a TpKeyBean whose key is the id and whose value
   * is the name, and shows them in a picker. An empty list shows a toast instead of the picker.
   */
  private void showBuildPicker(Object clicked) throws Exception {
    showLoading();
    ProjectApi.loadFloorsByProject(projectId, new HttpCallback<List<FloorBean>>() {
      @Override public void onNext(List<FloorBean> floorBeans) {
        List<BaseConstantBean> list = new ArrayList<>();
        for (int i = 0; i < floorBeans.size(); i++) {
          TpKeyBean bean = new TpKeyBean();
          bean.setKey(floorBeans.get(i).getId() + "");
          bean.setValue(floorBeans.get(i).getFloorName() + "");
          list.add(bean);
        }
        // The loading dialog is dismissed before either the toast or the picker appears.
        dialogDismiss();

        if (list.size() == 0) {
          ToastUtils.show("请创建栋楼号");
          return;
        }

        PickerDialogHelper.getInstance()
            .pickTpKey(HouseNumActivity.this, list, getWindow().getDecorView(),
                new PickerDialogHelper.OnItemSelectedListener() {
                  @Override public void onItemSelected(String key, String value) {
                    tvBuild.setText(value);
                    floorId = key;
                    // Resetting the floor id and label keeps a floor of the previous building from
                    // being paired with the new one; loadFloors then shows the new building's
                    // floors.
                    floorNumId = "";
                    tvFloor.setText("层数");
                    loadFloors();
                  }
                });
      }

      @Override public void onError(int errorCode, String errorMsg) {
        dialogDismiss();
      }
    });
  }

  /**
   * Opening the floor grid needs a building first; without one, only a toast is shown.
   */
  private void onFloorClicked(Object clicked) throws Exception {
    if (TextUtils.isEmpty(floorId)) {
      ToastUtils.show("请选择楼号");
      return;
    }

    loadFloors();
  }

  /**
   * Fetches the floors of the chosen building and rewrites the shared list with one HouseBean per
   * floor. It then shows the floor grid and hides the room grid. A failure only hides the loading
   * dialog.
   */
  private void loadFloors() {
    showLoading();
    ProjectApi.loadFloorList(floorId, new HttpCallback<List<FloorBean>>() {
      @Override public void onNext(List<FloorBean> floorBeans) {
        houseList.clear();
        for (int i = 0; i < floorBeans.size(); i++) {
          HouseBean bean = new HouseBean();
          bean.setId(floorBeans.get(i).getId());
          // The floor's floorNumName fills both floorName and houseName; the floor click handler
          // reads floorName back as the label.
          bean.setFloorName(floorBeans.get(i).getFloorNumName());
          bean.setHouseName(floorBeans.get(i).getFloorNumName());
          houseList.add(bean);
        }
        floorAdapter.notifyDataSetChanged();
        if (floorAdapter.getData().size() == 0) {
          ToastUtils.show("暂无数据");
        }
        xrecycleview.setVisibility(View.GONE);
        xrecycleviewFloor.setVisibility(View.VISIBLE);
        dialogDismiss();
      }

      @Override public void onError(int errorCode, String errorMsg) {
        dialogDismiss();
      }
    });
  }

  /**
   * No presenter: every request goes straight through ProjectApi.
   */
  @Override protected BasePresenter createPresenter() {
    return null;
  }
}
