/*
 * Shows the user's projects in a vertical list, and swaps to an empty-state layout when the server
 * returns none. initView binds the list to a ProjectMangerAdapter and runs the first loadProjects.
 * Later refreshes go through reloadProjects, which runs when a screen started for a result returns
 * or when a Basebean event with code 100 arrives. Both loaders write into the same adapter and
 * toggle the same two views, so projectAdapter is created before the first fetch. Tapping a row
 * opens AddProjectActivity with that row's ProjectBean.
 */
package com.talnolio.mobile.android.ui.projectmanger.totalproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ProjectBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.annotation.AutoRegister;

/**
 * The title reads "Project management", with a back icon on the left and a black title on a white
 * bar.
 */
@NavigationBarConfig(titleText = "项目管理", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, backgroundColor = R.color.white)
@AutoRegister
public class ProjectMangerActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    /**
     * Created in initView. Both load callbacks replace its contents, so it must exist before any
     * response arrives.
     */
    private ProjectMangerAdapter projectAdapter;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @Override
    protected void initListener() {
        PreferenceUtils.getInt(R.string.key_user_type);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * First load. It shows the loading dialog, fetches the project list and replaces the adapter
     * data with setData. The dialog is closed on success and on error. On error the list and the
     * empty views keep whatever visibility they already had.
     */
    private void loadProjects(){
        showLoading();
        ProjectApi.loadProjects(new HttpCallback<List<ProjectBean>>() {
            @Override
            public void onNext(List<ProjectBean> projectBeans) {
                dialogDismiss();
                // A list of size 0 shows layoutEmpty and hides the list, and any other size does
                // the reverse. The callback calls size() on the list, so it expects a non-null
                // list.
                if(projectBeans.size() == 0){
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }else{
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                projectAdapter.setData(projectBeans);
                projectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int status, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Refresh path. It makes the same request as loadProjects, but it clears the adapter and adds
     * the new items instead of calling setData. It does not call showLoading itself.
     * onActivityResult calls showLoading before it, while the event handler calls it directly, so
     * on that path dialogDismiss runs with no dialog opened here.
     */
    private void reloadProjects(){
        ProjectApi.loadProjects(new HttpCallback<List<ProjectBean>>() {
            @Override
            public void onNext(List<ProjectBean> projectBeans) {
                if(projectBeans.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }else{
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                projectAdapter.clearData();
                projectAdapter.addAll(projectBeans);
                projectAdapter.notifyDataSetChanged();
                // The dialog is closed only after the list has been refilled.
                dialogDismiss();
            }
            @Override
            public void onError(int status, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content is set first, and every view call below works on views from this layout.
        setContentView(R.layout.activity_project_manger);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Every row uses item_project_manger_new with the default view type.
        projectAdapter = new ProjectMangerAdapter(this, new RecyclerItemDelegate<ProjectBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_project_manger_new;
            }

            @Override
            public int getType(ProjectBean projectBean, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // A vertical, non-reversed list with pull-to-refresh and load-more turned off, so the list
        // changes only through the two load methods.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's ProjectBean is sent to AddProjectActivity under the "bean" key.
                // This is a plain start, not a start for result, so closing that screen does not
                // trigger onActivityResult here.
                ActivityUtils.startActivity(AddProjectActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("bean", projectAdapter.getItem(position));
                    }
                });
            }
        });
        // The initial fetch runs after the adapter exists, so the callback has somewhere to put
        // the data.
        loadProjects();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any returning screen triggers a refresh with the loading dialog, whatever the request or
        // result code. The rule screen that the adapter opens with request code 100 comes back
        // through here.
        super.onActivityResult(requestCode, resultCode, data);
        showLoading();
        reloadProjects();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread. Only code 100 reloads, and any other code is ignored. No
     * loading dialog is shown on this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Basebean bean) {
        if (bean.getCode() == 100) {
            reloadProjects();
        }
    }
}
