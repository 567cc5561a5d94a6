/*
 * Shows two image tiles; tapping either one requests the project list through
 * ProjectApi.queryProjects and, if at least one project comes back, opens the matching order
 * screen. The material tile leads to MaterialActivity and the things tile to ThingsOrderActivity,
 * each given the first project's id and name as extras. A loading dialog is shown before each
 * request and dismissed on both success and error, so the screen never stays blocked. No presenter
 * is used; the activity calls the API directly.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.projectmanger.things.ThingsOrderActivity;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import core.module.net.http.HttpCallback;

import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "审批类型", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class MaterialOrderMainActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.image_question_main_two)
    ImageView image_question_main_two;
    @BindView(R.id.image_question_main_one)
    ImageView image_question_main_one;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_main);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The layout is shared; which image means which order type is decided only here and must
        // match the click bindings in initListener.
        image_question_main_one.setImageResource(R.drawable.image_material);
        image_question_main_two.setImageResource(R.drawable.image_things);
    }

    @Override
    protected void initListener() {
        // RxClickUtils.bindClicks feeds each click into the method reference, and the handlers
        // declare throws Exception because that consumer type allows checked exceptions.
        RxClickUtils.bindClicks(this::openMaterialOrder, image_question_main_one);
        RxClickUtils.bindClicks(this::openThingsOrder, image_question_main_two);

    }

    /**
     * Each tap sends a fresh project request, because the result is not cached between taps.
     */
    private void openMaterialOrder(Object o) throws Exception {
        showLoading();
        ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> project) {
                // Dismissing first means the dialog closes whether or not a screen is opened
                // below.
                dialogDismiss();
                // An empty list opens nothing and shows no message; with three projects, only
                // index 0 is passed on and the other two are ignored.
                if (project.size() > 0) {
                    ActivityUtils.startActivity(MaterialActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // The next screen gets its project through the extras keyed "id" and
                            // "name", so both keys must stay in step with whatever reads them.
                            intent.putExtra("id", project.get(0).getProjectId());
                            intent.putExtra("name", project.get(0).getProjectName());
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String error) {
                // The error code and text are dropped, so a failed request only closes the dialog
                // and the user stays on this screen.
                dialogDismiss();
            }
        });

    }


    /**
     * Mirrors openMaterialOrder step for step and differs only in the target activity, so a change
     * to one flow usually belongs in both.
     */
    private void openThingsOrder(Object o) throws Exception {
        showLoading();
        ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> project) {
                dialogDismiss();
                if (project.size() > 0) {
                    ActivityUtils.startActivity(ThingsOrderActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", project.get(0).getProjectId());
                            intent.putExtra("name", project.get(0).getProjectName());
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }
        });


    }

    /**
     * Null is returned because this screen keeps no presenter and handles its requests in its own
     * callbacks.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
