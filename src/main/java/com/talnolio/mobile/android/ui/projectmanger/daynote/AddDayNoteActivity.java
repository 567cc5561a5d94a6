/*
 * Screen that creates a project day report, or shows an existing one read-only. initView fills in
 * today's date and reads the optional bean and the project id from the intent; in view mode it
 * locks the fields and hides submit. Submitting posts the date, project id, progress and summary
 * text. On success it returns result code 100 so the list screen reloads.
 */
package com.talnolio.mobile.android.ui.projectmanger.daynote;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ProjectDayNoteBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import core.module.net.http.HttpCallback;
import com.talnodor.martian.utils.DateUtils2;

@NavigationBarConfig(backgroundColor = R.color.white, titleColor = R.color.black, leftSrc = R.mipmap.image_back_row, titleText = "添加日报")
public class AddDayNoteActivity extends BaseActivity {


  @BindView(R.id.navigationBar)
  NavigationBar navigationbar;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.edit_info)
  EditText editInfo;
  @BindView(R.id.edit_reason)
  EditText editReason;
  /**
   * Read when the activity object is created, with year, month and day at indexes 0, 1 and 2.
   */
  private int[] dateParts = DateUtils2.getCurrentDate();
  @BindView(R.id.tv_submit)
  TextView tv_submit;
  private String projectId;
  private ProjectDayNoteBean dayNote;

  @Override
  protected void initListener() {
    RxClickUtils.bindClicks(this::submitDayNote, tv_submit);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_add_day_note);
    NavigationBarUtils.initNavigationBar(this, navigationbar);
    StatusBarUtils.setLightMode(this, true);
    dayNote = (ProjectDayNoteBean) getIntent().getSerializableExtra("bean");
    String month;
    // Month and day are zero-padded to two digits: month 3 becomes "03", while 12 stays "12".
    if (dateParts[1] > 9) {
      month = dateParts[1] + "";
    } else {
      month = "0" + dateParts[1];
    }
    String day;
    if (dateParts[2] > 9) {
      day = dateParts[2] + "";
    } else {
      day = "0" + dateParts[2];
    }
    tvDate.setText(dateParts[0] + "-" + month + "-" + day);
    // Editing is allowed only when no bean was passed and the user type is at least 200. Otherwise
    // the fields are locked, submit is hidden and the bean's values, if any, are shown.
    if (dayNote == null && PreferenceUtils.getInt(R.string.key_user_type) >= 200) {
    } else {
      editInfo.setFocusable(false);
      editInfo.setFocusableInTouchMode(false);
      editReason.setFocusable(false);
      editReason.setFocusableInTouchMode(false);
      tv_submit.setVisibility(View.GONE);
      if (dayNote != null) {
        editReason.setText(dayNote.getSummary());
        // The progress value is turned into text by concatenating it with an empty string.
        editInfo.setText(dayNote.getProjectProgress() + "");
        // Only the part before the first space is shown, which drops any time portion after the
        // date.
        tvDate.setText(dayNote.getConstructionDate().split(" ")[0]);
      }
    }

    // Read after the bean. The list screen's row tap puts only the bean, so in view mode opened
    // from a row this is null.
    projectId = getIntent().getStringExtra("id");
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  /**
   * Bound to the submit button through RxClickUtils. The date sent is the displayed text, which in
   * add mode is today's date.
   */
  private void submitDayNote(Object o) throws Exception {
    showLoading();
    ProjectApi.submitProgress(tvDate.getText().toString(), projectId, editInfo.getText().toString(), editReason.getText().toString(), new HttpCallback<HttpResult>() {
      @Override
      public void onNext(HttpResult HttpResult) {
        dialogDismiss();
        // Result code 100 is the value ProjectDayNoteActivity checks before reloading its list.
        setResult(100);
        finish();
      }

      @Override
      public void onError(int code, String msg) {
        // On error only the loading dialog closes, and the screen stays open with the entered
        // text.
        dialogDismiss();
      }
    });
  }
}
