/*
 * Binds each ProjectBean to a row that shows its name, content and cover image, and wires five
 * tappable areas of that row to other screens. Four of them (a web construction page, day notes,
 * person attendance and worker management) refuse to open while the project has no attendance
 * rule, and show a toast asking the user to create one first. The fifth opens the rule setup
 * screen for a result, and that result returns to the hosting activity's onActivityResult. The
 * native screens receive the project id and name as the "id" and "name" extras.
 */
package com.talnolio.mobile.android.ui.projectmanger.totalproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectBean;
import com.talnolio.mobile.android.ui.projectmanger.attence.PersonAttenceActivity;
import com.talnolio.mobile.android.ui.projectmanger.daynote.ProjectDayNoteActivity;
import com.talnolio.mobile.android.ui.projectmanger.rule.SetAttenceRuleActivity;
import com.talnolio.mobile.android.ui.projectmanger.worker.WorkerManagerActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.glide.GlideUtils;

public class ProjectMangerAdapter extends BaseRecyclerAdapter<ProjectBean> {

    /**
     * context must be an Activity, because the rule area casts it to one to start a screen for
     * result.
     */
    public ProjectMangerAdapter(Context context, RecyclerItemDelegate<ProjectBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder,final ProjectBean item, int position) {
        holder.setText(R.id.tv_project_name, item.getProjectName());
        holder.setText(R.id.tv_project_content, item.getContent());
        GlideUtils.loadImage(context, item.getProjectCoverImageUrl(), R.drawable.image_project_error, holder.findView(R.id.image_project1));
        // Guard: a project with ruleCount 0 stops here with the "create an attendance rule first"
        // toast and never reaches the web screen.
        holder.setChildClickListener(R.id.layout1, view -> {
            if(item.getRuleCount() == 0){
                ToastUtils.show("请先创建考勤规则");
                return;
            }
            ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                @Override
                public void fillIntent(Intent intent) {
                    // The token and user id are read from preferences when the area is tapped, not
                    // when the row is bound, so the page gets the current stored values as query
                    // parameters.
                    intent.putExtra("webUrl", "https://h5.site.example/static/h5/#/admin/construction/list?token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                    intent.putExtra("webTitle", "施工管理");
                    intent.putExtra("jpush", "");

                }
            });
        });
        // Same rule guard, then the day-note screen for this project.
        holder.setChildClickListener(R.id.layout2, view -> {
            if(item.getRuleCount() == 0){
                ToastUtils.show("请先创建考勤规则");
                return;
            }
            ActivityUtils.startActivity(ProjectDayNoteActivity.class, new ActivityUtils.ActivityResultCallback() {
                @Override
                public void fillIntent(Intent intent) {
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getProjectName());
                }
            });
        });
        // Same rule guard, then the person attendance screen for this project.
        holder.setChildClickListener(R.id.layout3, view -> {
            if(item.getRuleCount() == 0){
                ToastUtils.show("请先创建考勤规则");
                return;
            }
            ActivityUtils.startActivity(PersonAttenceActivity.class, new ActivityUtils.ActivityResultCallback() {
                @Override
                public void fillIntent(Intent intent) {
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getProjectName());
                }
            });
        });
        // Same rule guard, then the worker management screen for this project.
        holder.setChildClickListener(R.id.layout4, view -> {

            if(item.getRuleCount() == 0){
                ToastUtils.show("请先创建考勤规则");
                return;
            }
            ActivityUtils.startActivity(WorkerManagerActivity.class, new ActivityUtils.ActivityResultCallback() {
                @Override
                public void fillIntent(Intent intent) {
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getProjectName());
                }
            });
        });
        // There is no rule guard here, so this area opens even with 0 rules. Request code 100
        // sends the result back to the hosting activity's onActivityResult.
        holder.setChildClickListener(R.id.layout5, view -> {
            ActivityUtils.startActivityForResult((Activity) context, SetAttenceRuleActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                @Override
                public void fillIntent(Intent intent) {
                    // "empty" is set to false only when at least one rule exists. With ruleCount 0
                    // the extra is left out entirely.
                    if(item.getRuleCount() > 0){
                        intent.putExtra("empty", false);
                    }
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getProjectName());
                }
            });
        });

    }
}
