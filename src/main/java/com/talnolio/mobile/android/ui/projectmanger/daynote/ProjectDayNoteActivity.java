/*
 * Lists day reports for one project and lets the user switch project or open a report. The project
 * id starts from the intent and is replaced when a project is picked from the title dropdown;
 * loadDayNotes always fetches with the current id. Users of type 200 or higher get an add action.
 * Both adding and opening a row launch AddDayNoteActivity with request code 100. A result code of
 * 100 reloads the list and posts an event carrying code 100.
 */
package com.talnolio.mobile.android.ui.projectmanger.daynote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.ProjectDayNoteBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, titleColor = R.color.black, leftSrc = R.mipmap.image_back_row, titleText = "工程日报")
public class ProjectDayNoteActivity extends BaseActivity {

  /**
   * Kept as a string for the API calls. An absent int extra in the intent becomes "0".
   */
  private String projectId;
  private String projectName;
  private ProjectDayNoteAdapter adapter;
  @BindView(R.id.navigationBar)
  NavigationBar navigationbar;
  @BindView(R.id.recyclerview)
  XRecycleview recyclerview;
  @BindView(R.id.layout_empty)
  RelativeLayout layout;

  @Override
  protected void initListener() {
    // Uses the same 200 threshold as the edit check in AddDayNoteActivity, so only these users can
    // reach add mode.
    if (PreferenceUtils.getInt(R.string.key_user_type) >= 200) {
      navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_add_project) {
        @Override
        public void onClick(View v) {
          //  添加日报
          ActivityUtils.startActivityForResult(ProjectDayNoteActivity.this, AddDayNoteActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
              // Passes only the id and no bean, which puts the opened screen into add mode for
              // users past the threshold.
              intent.putExtra("id", projectId);
            }
          });
        }
      });
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_project_day_note);
    NavigationBarUtils.initNavigationBar(this, navigationbar);
    StatusBarUtils.setLightMode(this, true);
    projectId = getIntent().getIntExtra("id", 0) + "";
    projectName = getIntent().getStringExtra("name");
    adapter = new ProjectDayNoteAdapter(this, new RecyclerItemDelegate<ProjectDayNoteBean>() {
      @Override
      public int getLayoutId(int itemType) {
        return R.layout.item_day_note;
      }

      @Override
      public int getType(ProjectDayNoteBean data, int position) {
        return BaseRecyclerAdapter.TYPE_DEFAULT;
      }

      @Override
      public int getCount() {
        return 0;
      }
    });
    recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    recyclerview.setReFreshEnabled(false);
    recyclerview.setLoadMoreEnabled(false);
    recyclerview.setAdapter(adapter);
    loadDayNotes();

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        ActivityUtils.startActivityForResult(ProjectDayNoteActivity.this, AddDayNoteActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
          @Override
          public void fillIntent(Intent intent) {
            // Passes only the bean and no id, so the opened screen is read-only and cannot submit.
            intent.putExtra("bean", adapter.getItem(position));
          }
        });
      }
    });
    navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
    // The initial title is the full name from the intent, without the 10-character cut applied to
    // later picks.
    navigationbar.setTitle(projectName);
    navigationbar.setOnTitleClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            //  选择项目
            showLoading();
            com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
              @Override
              public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                // Each project becomes a key and value pair, with the id as key and the name as
                // value. The picker returns them as code and desc.
                List<BaseConstantBean> baseConstants = new ArrayList<>();
                for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                  BaseConstantBean baseConstantBean = new TpKeyBean();
                  baseConstantBean.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                  baseConstantBean.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                  baseConstants.add(baseConstantBean);
                }
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(ProjectDayNoteActivity.this, baseConstants, ProjectDayNoteActivity.this.getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                  @Override
                  public void onItemSelected(String code, String desc) {
                    // Names longer than 10 characters are cut to their first 10 characters plus
                    // "..": a 14-character name shows 10 characters followed by "..".
                    if (desc.length() > 10) {
                      navigationbar.setTitle(desc.substring(0, 10) + "..");
                    } else {
                      navigationbar.setTitle(desc);
                    }
                    // Updated before the reload so that loadDayNotes fetches the project just
                    // picked.
                    projectId = code;
                    loadDayNotes();
                  }
                });
              }

              @Override
              public void onError(int code, String msg) {
                dialogDismiss();
              }
            });

          }
        }
    );
  }

  private void loadDayNotes() {
    showLoading();
    ProjectApi.loadDayNotes(projectId, new HttpCallback<List<ProjectDayNoteBean>>() {
      @Override
      public void onNext(List<ProjectDayNoteBean> httpResult) {
        // An empty result shows the empty layout in place of the list; any rows hide it again.
        if (httpResult.size() == 0) {
          layout.setVisibility(View.VISIBLE);
          recyclerview.setVisibility(View.GONE);
        } else {
          layout.setVisibility(View.GONE);
          recyclerview.setVisibility(View.VISIBLE);
        }
        dialogDismiss();
        // Replaces the adapter's rows with the fetched list, then redraws all of them.
        adapter.setData(httpResult);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onError(int code, String msg) {
        // On failure only the dialog closes, and the previous rows and visibility stay as they
        // were.
        dialogDismiss();
      }
    });
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is checked, not the request code. AddDayNoteActivity sets 100 only
    // after a successful submit.
    if (resultCode == 100) {
      loadDayNotes();
      Basebean basebean = new Basebean();
      basebean.setCode(100);
      EventPoster.post(basebean);
    }
  }
}
