/*
 * Shows the detail of one application, keyed by the "typeId" intent extra, and optionally lets the
 * user stop it. loadMaterialInfo fetches the record through ProjectApi.queryApplyDetail. Its
 * callback fills the header text according to the "from" extra, hands the item lines to the
 * adapter, and appends one MaterialPersonView per approval record plus an optional CcPersonView.
 * Tapping a child view in an item opens a chooser over that item's file URLs, and the chosen file
 * goes to openFile. When the "stop" extra is true, the bottom bar leads through confirmStop and
 * stopApplication, which posts an event and closes the screen.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnolio.mobile.android.bean.MaterialInfoBean;
import com.talnolio.mobile.android.bean.MaterialPersonBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.utils.ApkDownloader;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.List;

@NavigationBarConfig(
    titleText = "详情",
    backgroundColor = R.color.white,
    titleColor = R.color.black,
    leftSrc = R.mipmap.image_back_row)
public class MaterialInfoActivity extends BaseActivity {
  @BindView(R.id.navigationBar)
  NavigationBar navigationbar;
  @BindView(R.id.layout_add)
  LinearLayout layout_add;
  MaterialPersonView firstApproveView;
  MaterialPersonView secondApproveView;
  MaterialPersonView thirdApproveView;
  @BindView(R.id.tv_person)
  TextView tv_person;
  @BindView(R.id.tv_date)
  TextView tv_date;
  @BindView(R.id.tv_date1)
  TextView tv_date1;
  @BindView(R.id.tv_num)
  TextView tv_num;
  @BindView(R.id.tv_person1)
  TextView tv_person1;
  @BindView(R.id.tv_agree)
  TextView tv_agree;
  @BindView(R.id.xrecycleview)
  XRecycleview recyclerview;
  @BindView(R.id.layout_bottom)
  LinearLayout layout_bottom;
  @BindView(R.id.layout_empty)
  RelativeLayout layout_empty;
  @BindView(R.id.layout_scroll)
  NestedScrollView scrollView;
  @BindView(R.id.tv_total_price)
  TextView tv_total_price;
  @BindView(R.id.tv_total_price_new)
  TextView tv_total_price_new;
  @BindView(R.id.tv_msg)
  TextView tv_msg;
  @BindView(R.id.tv_file)
  TextView tv_file;

  /**
   * Copied from the "stop" extra (default false); only when it is true is the bottom bar visible
   * and so able to start the stop flow.
   */
  private boolean stopFlag;
  private MaterialInfoAdapter adapter;
  private MaterialPersonBean firstApprover, secondApprover, thirdApprover;
  /**
   * Copied from the "from" extra, default 1. Value 1 adds the price lines, 4 swaps the item list
   * for a file link, and 2 changes only the header wording.
   */
  private int fromType = 1;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_material_info);
    NavigationBarUtils.initNavigationBar(this, navigationbar);
    StatusBarUtils.setLightMode(this, true);
    stopFlag = getIntent().getBooleanExtra("stop", false);
    fromType = getIntent().getIntExtra("from", 1);
    if (!stopFlag) {
      layout_bottom.setVisibility(View.GONE);
    } else {
      layout_bottom.setVisibility(View.VISIBLE);
    }
    // The delegate gives every row the same layout and a constant view type, so all items render
    // with one row layout.
    adapter =
        new MaterialInfoAdapter(
            this,
            fromType,
            new RecyclerItemDelegate<MaterialGetInfoBean>() {
              @Override
              public int getCount() {
                return 0;
              }

              @Override
              public int getLayoutId(int viewType) {
                return R.layout.item_material_get_info;
              }

              @Override
              public int getType(MaterialGetInfoBean materialGetInfoBean, int position) {
                return 65281;
              }
            });
    // Refresh and load-more are off because the list is filled once, from the single detail
    // response.
    recyclerview.setReFreshEnabled(false);
    recyclerview.setLoadMoreEnabled(false);
    recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerview.setAdapter(adapter);
    adapter.setOnItemChildClickListener(
        new OnItemChildClickListener() {
          @Override
          public void onChildClick(int position, View childView) {
            // The clicked item's file URL array is passed unchanged; showAttachmentChooser turns
            // each entry into one dialog row.
            MaterialGetInfoBean bean = adapter.getItem(position);
            showAttachmentChooser(MaterialInfoActivity.this, bean.getFiles());
          }
        });
    loadMaterialInfo();
  }

  @Override
  protected void initListener() {
    // The bar is hidden unless stopFlag is true, so in practice this click only fires on screens
    // opened with "stop" set.
    RxClickUtils.bindClicks(view -> stopAfterCheck(view), layout_bottom);
  }

  private void stopAfterCheck(Object view) throws Exception {
    confirmStop();
  }

  /**
   * The stop request is sent only from the dialog's confirm callback; cancelling leaves the
   * application untouched.
   */
  private void confirmStop() {
    DialogUtils.getInstance()
        .showConfirmDialog(
            this,
            "是否确定中止？",
            "取消",
            "确定",
            new DialogUtils.ConfirmListener() {
              @Override
              public void onConfirm() {
                stopApplication();
              }
            });
  }

  private void loadMaterialInfo() {

    showLoading();
    // The same "typeId" extra is the request key here and the number shown in tv_num on success.
    ProjectApi.queryApplyDetail(
        getIntent().getStringExtra("typeId"),
        new HttpCallback<MaterialInfoBean>() {
          @Override
          public void onNext(MaterialInfoBean t) {
            tv_num.setText("申请编号  " + getIntent().getStringExtra("typeId"));
            // Only type 1 sets the price views; for other types they keep whatever visibility the
            // layout gives them.
            if (fromType == 1) {
              tv_person.setText(t.getCreateName() + "发起的采购申请");
              tv_total_price.setText("采购总价合计：" + t.getTotalPrice() + "元");
              tv_total_price.setVisibility(View.VISIBLE);
              // An empty or null difference reason hides both the actual-total line and the reason
              // line; otherwise both are shown with the actual sum.
              if (TextUtils.isEmpty(t.getDiffReason())) {
                tv_total_price_new.setVisibility(View.GONE);
                tv_msg.setVisibility(View.GONE);
              } else {
                tv_total_price_new.setVisibility(View.VISIBLE);
                tv_msg.setVisibility(View.VISIBLE);
                tv_total_price_new.setText("采购总价实际合计：" + t.getSumPrice() + "元");
                tv_msg.setText("采购合计差异说明：" +t.getDiffReason());
              }
            } else if (fromType == 2) {
              tv_person.setText(t.getCreateName() + "发起的领料申请");
            } else if (fromType == 4) {
              tv_person.setText(t.getCreateName() + "发起的成本审批");
              tv_file.setVisibility(View.VISIBLE);
              recyclerview.setVisibility(View.GONE);
              // The file link is bound inside the callback because it needs the loaded record's
              // file URL, and only type 4 binds it.
              RxClickUtils.bindClicks(
                  view -> openFileAfterCheck(t, view), tv_file);
            }
            tv_date.setText("申请日期  " + t.getCreateTime());
            tv_date1.setText(t.getCreateTime());
            tv_person1.setText(t.getCreateName());

            List<MaterialGetInfoBean> infoData = t.getProjectMaterialApplyJsonList();

            List<MaterialPersonBean> approverData = t.getProjectMaterialApproveRecordList();
            // A "status" extra equal to 1 stamps status 1 onto every item before the adapter
            // receives the list.
            if (getIntent().getIntExtra("status", 0) == 1) {
              for (int i = 0; i < infoData.size(); i++) {
                infoData.get(i).setStatus(1);
              }
            }
            adapter.setData(infoData);
            // One view per approval record is added in list order. The last one hides its line
            // only when no CC view will be appended after it.
            for (int i = 0; i < approverData.size(); i++) {
              MaterialPersonView approveView =
                      new MaterialPersonView(MaterialInfoActivity.this, approverData.get(i))
                              .bindData();
              layout_add.addView(approveView);
              if (i == approverData.size() - 1 && TextUtils.isEmpty(t.getCopyNames())) {
                approveView.hideLine();
              }
            }
            if (!TextUtils.isEmpty(t.getCopyNames())) {
              layout_add.addView(
                  new CcPersonView(MaterialInfoActivity.this, t.getCopyNames()).bindData());
            }
            // Success ends by hiding the loading dialog and empty layout and showing the scroll
            // view; onError only dismisses the dialog, so the empty layout stays.
            adapter.notifyDataSetChanged();
            dialogDismiss();
            layout_empty.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
          }

          private void openFileAfterCheck(final MaterialInfoBean t, Object view) throws Exception {
            openFile(t.getFileUrl());
          }

          @Override
          public void onError(int code, String msg) {
            dialogDismiss();
          }
        });
  }

  /**
   * Loading is shown on progress, dismissed at once on cancel, and dismissed one second after
   * completion via a runnable posted to the navigation bar.
   */
  private void openFile(String path) {
    ApkDownloader.downloadAndOpen(
        this,
        path,
        new ApkDownloader.DownloadCallback() {
          @Override
          public void onCancel() {
            dialogDismiss();
          }

          @Override
          public void onComplete(String localFilePath) {
            navigationbar.postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    dialogDismiss();
                  }
                },
                1000);
          }

          @Override
          public void onProgress() {
            showLoading();
          }
        });
  }

  /**
   * Sends the stop request for the current "typeId" behind a loading dialog; the screen stays open
   * if the request fails.
   */
  private void stopApplication() {
    showLoading();
    ProjectApi.stopApply(
        getIntent().getStringExtra("typeId"),
        new HttpCallback<HttpResult>() {
          @Override
          public void onNext(HttpResult t) {
            dialogDismiss();
            // A Basebean with code 100 is broadcast through EventPoster before finish(), so
            // subscribers elsewhere learn the application was stopped.
            Basebean bean = new Basebean();
            bean.setCode(100);
            EventPoster.post(bean);
            finish();
          }

          @Override
          public void onError(int code, String msg) {
            dialogDismiss();
          }
        });
  }

  /**
   * Each label is "附件" plus a 1-based index plus the text after the URL's last dot. For example,
   * "files/report.pdf?v=2" loses the query, splits on dots into "files/report" and "pdf", and
   * becomes "附件1(pdf)". A URL with no dot keeps its whole pre-query text.
   */
  private void showAttachmentChooser(Context context, final String[] attachments) {
    String[] attachmentName = new String[attachments.length];
    for (int i = 0; i < attachments.length; i++) {
      String trueUrl = attachments[i].split("\\?")[0];
      String convertUrl = trueUrl.replaceAll("\\.", "*");
      String tempArr[] = convertUrl.split("\\*");
      String fileName = tempArr[tempArr.length - 1];
      attachmentName[i] = ("附件" + (i + 1) + "(" + fileName + ")");
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("选择附件");
    builder.setItems(
        attachmentName,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Labels are built in the same order as attachments, so the clicked index maps
            // straight back to its URL.
            openFile(attachments[which]);
          }
        });
    builder.setCancelable(true);
    builder.show();
  }

  /**
   * No presenter is used by this screen.
   */
  @Override
  protected BasePresenter createPresenter() {
    return null;
  }
}
