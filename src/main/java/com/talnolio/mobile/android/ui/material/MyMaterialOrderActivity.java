/*
 * Lists material requisition orders for one project and lets the user switch projects. initView
 * asks for the project list and selects the first project. That sets the title and projectId, then
 * loadOrders fills the list. Tapping the title fetches the projects again and shows a picker.
 * MaterialOrderHandler applies the chosen project the same way and reloads. Tapping an order opens
 * MyMaterialOrderInfoActivity with that order's applyId.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.projectmanger.check.ProjectCheckAdapter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.PickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMaterialOrderActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;

    private ProjectCheckAdapter adapter;

    /**
     * The id of the selected project as a string; loadOrders reads it, so it must be set before
     * the first load.
     */
    private String projectId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_material_order);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        // The title starts empty and is replaced by a project name once the project list arrives.
        navigationbar.setTitle("");



        ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {

                // With an empty project list the title stays empty and no orders are loaded.
                if (totalProjectIdBeans.size() > 0){
                    String projectName = totalProjectIdBeans.get(0).getProjectName();
                    navigationbar.setTitle(projectName);
                    // The first project in the server's order is selected by default.
                    projectId = String.valueOf(totalProjectIdBeans.get(0).getProjectId());
                    loadOrders();
                }
            }

            // A failed project query leaves the screen with an empty title and an empty list.
            @Override
            public void onError(int code, String msg) {
            }
        });

        // Each title tap starts a new project query rather than reusing the first result.
        navigationbar.setOnTitleClickListener(v->{
            showProjectPicker(v);
        });



        adapter = new ProjectCheckAdapter(this, new RecyclerItemDelegate<ProjectCheckBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_check_project;
            }

            @Override
            public int getType(ProjectCheckBean item, int position) {
                // Every item has the same type, so item_check_project is the only layout.
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Sets adapter type 0 before the adapter is attached.
        adapter.setType(0);

        // Refresh and load-more are off; the list changes only through loadOrders.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(MyMaterialOrderInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // Passes the tapped order's applyId so the info screen can load that
                        // order.
                        intent.putExtra("applyId", adapter.getItem(position).getApplyId());
                    }
                });
            }
        });
    }

    /**
     * Replaces the list with the orders of the project in projectId, closing the loading dialog on
     * both success and error.
     */
    private void loadOrders(){
        showLoading();
        ProjectApi.queryProjectMaterialCheckList(projectId, new HttpCallback<List<ProjectCheckBean>>() {
            @Override
            public void onNext(List<ProjectCheckBean> materialInfoBean) {
                adapter.setData(materialInfoBean);
                adapter.notifyDataSetChanged();
                dialogDismiss();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }


    private void showProjectPicker(View view) {
        showLoading();
        // A new handler is created for each picker request, so each one works on the list from its
        // own response.
        ProjectApi.queryProjects(new MaterialOrderHandler());
    }

    /**
     * An inner class, so it can set the activity's title and projectId and call loadOrders
     * directly.
     */
    class MaterialOrderHandler extends HttpCallback<List<TotalProjectIdBean>> {
        @Override
        public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
            dialogDismiss();

            // Names are added in the same order as the beans, so a picker index maps straight back
            // to totalProjectIdBeans.
            List<String> names = new ArrayList<>();
            for (TotalProjectIdBean bean : totalProjectIdBeans) {
                names.add(bean.getProjectName());
            }

            // The picker opens on index 0, and the handler and the list go to
            // MaterialOrderCallback together.
            PickerUtils.showOptionsPicker(MyMaterialOrderActivity.this, names, 0, new MaterialOrderCallback(this, totalProjectIdBeans));

        }

        /**
         * Applies the project at position, which must be a valid index into the list shown in the
         * picker, and then reloads the orders.
         */
        void onProjectPicked(List<TotalProjectIdBean> totalProjectIdBeans, int position) {

            TotalProjectIdBean totalProjectId = totalProjectIdBeans.get(position);
            String projectName = totalProjectId.getProjectName();
            navigationbar.setTitle(projectName);
            // Concatenating with "" gives the same string as String.valueOf in the first load.
            projectId = totalProjectId.getProjectId() + "";

            loadOrders();
        }

        @Override
        public void onError(int code, String msg) {
            // On failure only the dialog closes; the current project and list stay as they were.
            dialogDismiss();
        }
    }



}//class MyMaterialOrderActivity
