/*
 * Shows one overtime task for a person, lets the user enter the completed amount, shows the
 * computed pay as the amount changes, and submits it. initData reads the intent's "id" string and
 * serialized bean, fills the labels from the first entry of the overtime task list and may
 * pre-fill the amount. initListener attaches the amount watcher and the submit click. A successful
 * submission adds the executor as a friend and sends a chat message, then finishes with result
 * code 100. Server error code 232 opens a confirm dialog that resubmits with forceFlag set to "1".
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

/**
 * 加班验收
 */
@NavigationBarConfig(
    titleText = "加班验收",
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black
)
public class CheckWorkMoreInfoActivity extends BaseActivity {
  @BindView(R.id.navigationBar)
  NavigationBar navigationbar;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.tv_name_person)
  TextView tv_name_person;
  @BindView(R.id.tv_title_add)
  TextView tvTitleAdd;
  @BindView(R.id.tv_load_add)
  TextView tvLoadAdd;
  @BindView(R.id.edit_num_add)
  DecimalEditText editNumAdd;
  @BindView(R.id.tv_unit_add)
  TextView tvUnitAdd;
  @BindView(R.id.tv_more_money)
  TextView tv_more_money;

  /**
   * taskId comes from the intent extra "id". userId is the executor's id from the bean and is used
   * both as the submission target and as the friend to add.
   */
  private String taskId,userId;
  private ProjectPersonInfoBean personInfo;
  /**
   * Last computed pay. It is refreshed on each text change and recomputed right before submission,
   * so the submitted money always matches the amount being submitted.
   */
  double moneyAmount = 0.00;
  /**
   * Sent with every submission. It starts as "0" and becomes "1" only after the user confirms the
   * dialog, and nothing resets it afterwards on this screen.
   */
  private String forceFlag = "0";

  /**
   * Multiplies the entered amount by the first task's price in BigDecimal, building the price from
   * its string form. For example, amount "1.5" and price 120.0 give 180.0. Text that is not a
   * number, such as a lone ".", makes Double.valueOf throw NumberFormatException.
   */
  private double calcMoneyAmount(String amount) {
    return BigDecimal.valueOf(Double.valueOf(amount))
        .multiply(new BigDecimal(String.valueOf(personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getPrice())))
        .doubleValue();
  }

  // 发送加班验收消息
  private void sendCheckNotice(String fromUserId,String userId,String title) {
    // Both callbacks dismiss the loading indicator, set result 100 and finish, so the screen
    // closes whether or not the friend request succeeds.
    showLoading();
    ContractRequests.addFriend(fromUserId, userId, new HttpCallback<ContactBean>() {
      @Override
      public void onNext(ContactBean result) {
        // The message is a text message whose body comes from a string resource, addressed to the
        // executor's phone. It carries the bean's date under a resource-named key, plus the stored
        // username and the passed title.
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.im_key_overwork_check_value), personInfo.getUser().getPhone());
        message.setAttribute(getString(R.string.im_key_work_check), personInfo.getDate());
        message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
        message.setAttribute("userFrom", title);
        EMClient.getInstance().chatManager().sendMessage(message);
        // Saved through AppContext as well as being handed to the chat manager for sending.
        AppContext.getInstance().saveMessage(message);
        dialogDismiss();
        CheckWorkMoreInfoActivity.this.setResult(100);
        finish();
      }
      @Override
      public void onError(int code, String msg) {
        dialogDismiss();
        CheckWorkMoreInfoActivity.this.setResult(100);
        finish();
      }
    });
  }
  /**
   * 提交按钮
   */
  private void onSubmitClick(Object click) throws Exception {
    // The click object is ignored. Declaring Exception lets this method be called from the lambda
    // given to RxClickUtils.bindClicks.
    submitWorkCheck();
  }

  // 提交工序验收
  private void submitWorkCheck() {
    // Exactly one task object is sent, for the first entry of the task list, and it is serialized
    // into a JSON array string.
    JsonArray array = new JsonArray();
    if (TextUtils.isEmpty(editNumAdd.getText().toString())) {
      ToastUtils.show("加班验收不能为空");
      return;
    }
    // For the one title matched here, amounts above 2 are rejected. For example, 2.5 stops the
    // submission while 2 passes.
    if (tvTitleAdd.getText().toString().equals("其它") && Double.valueOf(editNumAdd.getText().toString()) > 2) {
      ToastUtils.show("其他工序不能大于2");
      return;
    }
    // Recomputed from the current text, so the money sent matches the completeAmount sent in the
    // same request.
    moneyAmount = calcMoneyAmount(editNumAdd.getText().toString());
    JsonObject object = new JsonObject();
    object.addProperty("id", personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getId());
    object.addProperty("completeAmount",editNumAdd.getText().toString());  // 完成工序量
    object.addProperty("unit",personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getUnit());//单位
    array.add(object);
    showLoading();
    // Every value is passed as a string. The overtime task id and the money are converted with +
    // "".
    ProjectApi.submitOvertime(personInfo.getDate(),taskId, userId, personInfo.getProjectConstructionUserWorkOvertimeTask().getId() + "",array.toString(),moneyAmount +"",forceFlag, new HttpCallback<HttpResult>() {
      @Override
      public void onNext(HttpResult result) {
        // The int stored under key_userId becomes the sender side of the friend request, and the
        // executor's nickname becomes the message's userFrom value.
        sendCheckNotice(PreferenceUtils.getInt(R.string.key_userId)+"",userId,personInfo.getUser().getNickname());
      }

      @Override
      public void onError(int code, String msg) {
        dialogDismiss();
        // Only code 232 leads to the dialog. Any other error just hides the loading indicator and
        // leaves the screen open for another try.
        if (code == 232) {
          showForceDialog(msg);
        }
      }
    });
  }

  /**
   * 强制校验弹框
   */
  private void showForceDialog(String message) {
    DialogUtils.getInstance().showConfirmDialog(this, message, "取消", "确定", new DialogUtils.ConfirmListener() {
      @Override
      public void onConfirm() {
        // Set before resubmitting so the repeated request carries "1". The empty-amount and limit
        // checks still run again first.
        forceFlag = "1";
        submitWorkCheck();
      }
    });
  }

  @Override
  protected BasePresenter createPresenter() {
    // No presenter is used, since requests go directly through ContractRequests and ProjectApi.
    return null;
  }

  @Override
  protected void initListener() {
    // 加班输入框自动计算钱数
    editNumAdd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        // An empty field shows 0 and resets moneyAmount without parsing, because Double.valueOf
        // throws on an empty string.
        if (TextUtils.isEmpty(editNumAdd.getText().toString())) {
          tv_more_money.setText("0" + "元");
          moneyAmount = 0.00;
        } else {
          moneyAmount = calcMoneyAmount(editNumAdd.getText().toString());
          // Shows the raw double with no rounding or formatting, for example "180.0元".
          tv_more_money.setText(moneyAmount + "元");
        }
      }
    });
    // Submission is routed through RxClickUtils instead of a plain click listener.
    RxClickUtils.bindClicks(o -> onSubmitClick(o), tvSubmit);
  }

  @Override
  protected void initData() {
    setContentView(R.layout.activity_check_work_more_info);
    NavigationBarUtils.initNavigationBar(this, navigationbar);
    StatusBarUtils.setLightMode(this, true);
    // 获取传递id值
    taskId = getIntent().getStringExtra("id");
    // The bean must be present and hold a user and an overtime task with a non-empty task list,
    // because the lines below dereference them without checks.
    personInfo = (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
    userId = personInfo.getUser().getId();
    tv_name_person.setText("执行人: " + personInfo.getUser().getNickname());
    personInfo = (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
    // 工序名称展示
    tvTitleAdd.setText(personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getWorkContent());
    tvLoadAdd.setText("任务量：" + personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getWorkload()
        + personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getUnit());
    tvUnitAdd.setText(personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getUnit()); // 单位
    // If the task is not reported empty, the field is pre-filled with the first constructOverList
    // entry's completeAmount. If that list has no entries, nothing is set.
    if (!personInfo.getProjectConstructionUserWorkOvertimeTask().isEmpty()) {
      for (int i = 0; i < personInfo.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().size(); i++) {
        editNumAdd.setText("" + personInfo.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().get(0).getCompleteAmount());
      }
    }
  }
}
