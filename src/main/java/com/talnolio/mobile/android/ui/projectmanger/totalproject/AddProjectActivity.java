/*
 * Displays one ProjectBean taken from the launching intent, with no network call of its own.
 * initView inflates the layout and applies the navigation bar config and light status bar, then
 * copies the bean's fields into the views.
 */
package com.talnolio.mobile.android.ui.projectmanger.totalproject;

import android.os.Bundle;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ProjectBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.glide.GlideUtils;

/**
 * One project of the project list, opened from its row with the row's bean as "bean": cover,
 * name and description.
 */
@NavigationBarConfig(titleText = "项目详情", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, backgroundColor = R.color.white)
public class AddProjectActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_project);
        NavigationBarUtils.initNavigationBar(this, findViewById(R.id.navigationBar));
        StatusBarUtils.setLightMode(this, true);
        // The "bean" extra must be present and must be a ProjectBean; without it, the getters
        // below throw on null.
        ProjectBean bean = (ProjectBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_project_name)).setText(bean.getProjectName());
        ((TextView) findViewById(R.id.tv_project_content)).setText(bean.getContent());
        // The cover loads asynchronously through GlideUtils, with image_project_error passed along
        // with the URL.
        GlideUtils.loadImage(this, bean.getProjectCoverImageUrl(), R.drawable.image_project_error, findViewById(R.id.image_project1));
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, because everything the screen shows comes from the intent.
        return null;
    }
}
