/*
 * Shows one approval request, chosen by the "typeId" intent extra, and lets the current user
 * approve or reject it. initView reads the "from" extra into fromType, builds the item list
 * adapter and then starts the detail load. The detail callback fills the header. It then builds
 * one row per approval record: the editable MaterialAddView for the current user's step and
 * read-only rows for the others, plus an optional copy row. The agree and refuse buttons send the
 * opinion text, approveLevel and any uploaded image URL through one API call; on success they post
 * an event with code 100 and close. Picked images come back through onActivityResult and are
 * uploaded, and the resulting URL is kept for the next submit.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.utils.ApkDownloader;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black,
    titleText = ""
)
public class MaterialCheckActivity extends BaseActivity {
   private MaterialPersonBean currentPerson;
   private MaterialInfoAdapter materialAdapter;
   @BindView(R.id.navigationBar)
   NavigationBar navigationbar;
   @BindView(R.id.layout_add)
   LinearLayout layout_add;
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
   @BindView(R.id.tv_refuse)
   TextView tv_refuse;
   @BindView(R.id.tv_agree)
   TextView tv_agree;
   @BindView(R.id.tv_msg)
   TextView tv_msg;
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
   @BindView(R.id.tv_file)
   TextView tv_file;
   @BindView(R.id.tv_total_price_new)
   TextView tv_total_price_new;
   /**
    * Level sent with each decision. It starts at 3, is replaced by the server's level when the
    * detail loads, and becomes -1 when the current user's step is the last record.
    */
   private int approveLevel;
   /**
    * URL of the image attached to the opinion. It is null until the first successful upload and
    * set to an empty string when the image is removed, and it is sent unchanged on submit.
    */
   private String uploadedFileUrl;
   private MaterialPersonBean previousPerson;
   /**
    * Created in the detail callback; both submit methods read its text, and uploadFile shows the
    * uploaded image in it.
    */
   MaterialAddView selfApproveView;
   MaterialPersonView secondApproveView;
   MaterialPersonView firstApproveView;
   /**
    * Kind of request, taken from the "from" extra with 1 as the default. The titles set for 1, 2
    * and 4 are purchase, material pick and cost approval, and only 1 shows prices.
    */
   private int fromType;

   public MaterialCheckActivity() {
      this.approveLevel = 3;
      this.fromType = 1;
   }

   /**
    * Lists each file as "n(ext)" and previews the one picked. An empty array gives a dialog with
    * no items.
    */
   private void chooseFileToOpen(Context context, final String[] files) {
      String[] labels = new String[files.length];

      int index;
      // Label each file by its position and extension
      for(index = 0; index < files.length; ++index) {
         // Drops any query after "?", turns every dot into "*" and keeps the last "*"-separated
         // part. For example, "a/b.report.pdf?x=1" becomes "a/b*report*pdf", so the first item
         // reads "1(pdf)". A path with no dot keeps its whole text before the query.
         String[] parts = files[index].split("\\?")[0].replaceAll("\\.", "*").split("\\*");
         StringBuilder label = new StringBuilder();
         label.append("");
         label.append(index + 1);
         label.append("(");
         label.append(parts[parts.length - 1]);
         label.append(")");
         labels[index] = label.toString();
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle("");
      // which is the index of the tapped label, so it maps straight back to the same entry in
      // files.
      builder.setItems(labels, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            MaterialCheckActivity.this.previewFile(files[which]);
         }
      });
      builder.setCancelable(true);
      builder.show();
   }

   /**
    * Fetches the request by the "typeId" extra and builds the screen from it. On error only the
    * loading dialog is closed, so the empty layout, scroll view and bottom bar keep their
    * visibility from the layout.
    */
   private void loadMaterialDetail() {
      this.showLoading();
      ProjectApi.queryApplyDetail(this.getIntent().getStringExtra("typeId"), new HttpCallback<MaterialInfoBean>() {
         @Override
         public void onError(int code, String message) {
            MaterialCheckActivity.this.dialogDismiss();
         }

         @Override
         public void onNext(final MaterialInfoBean info) {
            MaterialCheckActivity.this.tv_num.setText("" + MaterialCheckActivity.this.getIntent().getStringExtra("typeId"));
            MaterialCheckActivity.this.tv_date.setText("" + info.getCreateTime());
            MaterialCheckActivity.this.tv_date1.setText(info.getCreateTime());
            // A file attached to the whole request replaces the item list with a single tappable
            // file link.
            if(!TextUtils.isEmpty(info.getFileUrl())) {
               MaterialCheckActivity.this.tv_file.setVisibility(View.VISIBLE);
               MaterialCheckActivity.this.recyclerview.setVisibility(View.GONE);
               RxClickUtils.bindClicks(clicked -> MaterialCheckActivity.this.previewFile(info.getFileUrl()), MaterialCheckActivity.this.tv_file);
            }

            StringBuilder title;
            if(MaterialCheckActivity.this.fromType == 1) {
               TextView purchaseView = MaterialCheckActivity.this.tv_person;
               title = new StringBuilder();
               title.append(info.getCreateName());
               title.append("发起的采购申请");
               purchaseView.setText(title.toString());
               MaterialCheckActivity.this.tv_total_price.setText("" + info.getTotalPrice() + "");
               MaterialCheckActivity.this.tv_total_price.setVisibility(View.VISIBLE);
               // A non-empty diff reason shows the sum price beside the total and puts the reason
               // in tv_msg; without one, both views are hidden.
               if(TextUtils.isEmpty(info.getDiffReason())) {
                  MaterialCheckActivity.this.tv_total_price_new.setVisibility(View.GONE);
                  MaterialCheckActivity.this.tv_msg.setVisibility(View.GONE);
               } else {
                  MaterialCheckActivity.this.tv_total_price_new.setVisibility(View.VISIBLE);
                  MaterialCheckActivity.this.tv_msg.setVisibility(View.VISIBLE);
                  MaterialCheckActivity.this.tv_total_price_new.setText("" + info.getSumPrice() + "");
                  MaterialCheckActivity.this.tv_msg.setText("" + info.getDiffReason());
               }
            } else if(MaterialCheckActivity.this.fromType == 2) {
               TextView pickView = MaterialCheckActivity.this.tv_person;
               title = new StringBuilder();
               title.append(info.getCreateName());
               title.append("发起的领料申请");
               pickView.setText(title.toString());
            } else if(MaterialCheckActivity.this.fromType == 4) {
               TextView costView = MaterialCheckActivity.this.tv_person;
               title = new StringBuilder();
               title.append(info.getCreateName());
               title.append("发起的成本审批");
               costView.setText(title.toString());
            }

            MaterialCheckActivity.this.tv_person1.setText(info.getCreateName());
            TextView messageView;
            StringBuilder text;
            // For a purchase with a remark, the remark text replaces tv_msg's content and tv_msg
            // is then set to GONE.
            if(MaterialCheckActivity.this.fromType == 1 && !TextUtils.isEmpty(info.getRemark())) {
               messageView = MaterialCheckActivity.this.tv_msg;
               text = new StringBuilder();
               text.append("");
               text.append(info.getRemark());
               messageView.setText(text.toString());
               MaterialCheckActivity.this.tv_msg.setVisibility(View.GONE);
            }

            MaterialCheckActivity.this.approveLevel = info.getLevel();
            info.getProjectMaterialApplyJsonList();
            List records = info.getProjectMaterialApproveRecordList();
            // The picker opened from this view returns through onActivityResult. Removing the
            // image clears the stored URL, so the next submit sends an empty one.
            MaterialCheckActivity.this.selfApproveView = new MaterialAddView(MaterialCheckActivity.this, new MaterialAddView.ImageActionListener() {
               @Override
               public void onPick() {
                  ImagePickerUtils.openImagePicker(MaterialCheckActivity.this);
               }

               @Override
               public void onRemove() {
                  MaterialCheckActivity.this.uploadedFileUrl = "";
               }
            });

            // Rows are added in record order. The stored user id is compared as text, so an id of
            // 42 matches a manager id of "42". Only the first match gets the editable view; after
            // that the view has a parent, so later matches are shown read-only.
            for(int position = 0; position < records.size(); ++position) {
               MaterialPersonBean record = (MaterialPersonBean)records.get(position);
               text = new StringBuilder();
               text.append("");
               text.append(PreferenceUtils.getInt(R.string.key_userId));
               // The current user's own approval step gets the editable view
               if(MaterialCheckActivity.this.selfApproveView.getParent() == null && record.getManagerId().equals(text.toString())) {
                  MaterialCheckActivity.this.layout_add.addView(MaterialCheckActivity.this.selfApproveView);
                  // The last record drops its connecting line only when no copy row follows it.
                  if(position == records.size() - 1 && TextUtils.isEmpty(info.getCopyNames())) {
                     MaterialCheckActivity.this.selfApproveView.hideLine();
                  }

                  // When the user's own step is the last record, the submit sends -1 instead of
                  // the server level.
                  if(position == records.size() - 1) {
                     MaterialCheckActivity.this.approveLevel = -1;
                  }
               } else {
                  MaterialPersonView personView = (new MaterialPersonView(MaterialCheckActivity.this, record)).bindData();
                  MaterialCheckActivity.this.layout_add.addView(personView);
                  if(position == records.size() - 1 && TextUtils.isEmpty(info.getCopyNames())) {
                     personView.hideLine();
                  }
               }
            }

            // The copy row goes after every record row, which is why the last record keeps its
            // line when copy names exist.
            if(!TextUtils.isEmpty(info.getCopyNames())) {
               MaterialCheckActivity.this.layout_add.addView((new CcPersonView(MaterialCheckActivity.this, info.getCopyNames())).bindData());
            }

            // Every item is marked status 1 before the list is handed to the adapter.
            for(int itemIndex = 0; itemIndex < info.getProjectMaterialApplyJsonList().size(); ++itemIndex) {
               info.getProjectMaterialApplyJsonList().get(itemIndex).setStatus(1);
            }

            MaterialCheckActivity.this.materialAdapter.setData(info.getProjectMaterialApplyJsonList());
            MaterialCheckActivity.this.materialAdapter.notifyDataSetChanged();
            // The loading dialog closes and the content replaces the empty layout only after every
            // view above has been filled.
            MaterialCheckActivity.this.dialogDismiss();
            MaterialCheckActivity.this.layout_empty.setVisibility(View.GONE);
            MaterialCheckActivity.this.scrollView.setVisibility(View.VISIBLE);
            MaterialCheckActivity.this.layout_bottom.setVisibility(View.VISIBLE);
         }
      });
   }

   /**
    * Downloads the file at path and opens it through ApkDownloader. Progress shows the loading
    * dialog and cancel closes it. Completion closes it one second later, posted through the
    * navigation bar so the dismissal runs on the UI thread.
    */
   private void previewFile(String path) {
      ApkDownloader.downloadAndOpen(this, path, new ApkDownloader.DownloadCallback() {
         @Override
         public void onComplete(String downloadedPath) {
            MaterialCheckActivity.this.navigationbar.postDelayed(new Runnable() {
               @Override
               public void run() {
                  MaterialCheckActivity.this.dialogDismiss();
               }
            }, 1000L);
         }

         @Override
         public void onCancel() {
            MaterialCheckActivity.this.dialogDismiss();
         }

         @Override
         public void onProgress() {
            MaterialCheckActivity.this.showLoading();
         }
      });
   }

   /**
    * Sends decision "1" with the typeId, approveLevel as text, the opinion and the uploaded URL;
    * unlike rejection, an empty opinion is accepted. On success an event with code 100 goes out
    * through EventPoster and the activity closes. On error only the dialog closes, so the user can
    * press again.
    */
   private void submitApprove(Object clicked) throws Exception {
      this.showLoading();
      ProjectApi.approveApply(this.getIntent().getStringExtra("typeId"), "1", "" + this.approveLevel, this.selfApproveView.getContent(), this.uploadedFileUrl, new HttpCallback<HttpResult>() {
         @Override
         public void onError(int code, String message) {
            MaterialCheckActivity.this.dialogDismiss();
         }

         @Override
         public void onNext(HttpResult result) {
            MaterialCheckActivity.this.dialogDismiss();
            Basebean event = new Basebean();
            event.setCode(100);
            EventPoster.post(event);
            MaterialCheckActivity.this.finishWithFadeAnimation();
         }
      });
   }

   /**
    * Rejection, decision "2", needs a non-empty opinion; without one it only shows a toast and
    * sends nothing. Otherwise the request and its success and error handling match submitApprove.
    */
   private void submitReject(Object clicked) throws Exception {
      if(TextUtils.isEmpty(this.selfApproveView.getContent())) {
         ToastUtils.show("审批意见不能为空");
      } else {
         this.showLoading();
         ProjectApi.approveApply(this.getIntent().getStringExtra("typeId"), "2", "" + this.approveLevel, this.selfApproveView.getContent(), this.uploadedFileUrl, new HttpCallback<HttpResult>() {
            @Override
            public void onError(int code, String message) {
               MaterialCheckActivity.this.dialogDismiss();
            }

            @Override
            public void onNext(HttpResult result) {
               MaterialCheckActivity.this.dialogDismiss();
               Basebean event = new Basebean();
               event.setCode(100);
               EventPoster.post(event);
               MaterialCheckActivity.this.finishWithFadeAnimation();
            }
         });
      }
   }

   /**
    * Uploads the picked image. On success the URL is stored for the next submit and shown in the
    * editable view; on error the previous URL is kept.
    */
   private void uploadFile(String path) {
      this.showLoading();
      UploadRequests.uploadCoverImage(path, new HttpCallback<UpLoadBean>() {
         @Override
         public void onError(int code, String message) {
            MaterialCheckActivity.this.dialogDismiss();
         }

         @Override
         public void onNext(UpLoadBean upLoadBean) {
            MaterialCheckActivity.this.dialogDismiss();
            MaterialCheckActivity.this.uploadedFileUrl = upLoadBean.getFileURL();
            MaterialCheckActivity.this.selfApproveView.setImage_content(upLoadBean.getFileURL());
         }
      });
   }

   @Override
   protected void initListener() {
      // Each button goes through RxClickUtils, which hands the click to the matching submit
      // method.
      RxClickUtils.bindClicks(clicked -> MaterialCheckActivity.this.submitApprove(clicked), this.tv_agree);
      RxClickUtils.bindClicks(clicked -> MaterialCheckActivity.this.submitReject(clicked), this.tv_refuse);
   }

   /**
    * No presenter; the screen calls the API helpers directly.
    */
   @Override
   protected BasePresenter createPresenter() {
      return null;
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
      this.setContentView(R.layout.activity_material_check);
      NavigationBarUtils.initNavigationBar(this, this.navigationbar);
      StatusBarUtils.setLightMode(this, true);
      Intent intent = this.getIntent();
      // Read before the adapter is built, since the adapter receives it.
      this.fromType = intent.getIntExtra("from", 1);
      this.materialAdapter = new MaterialInfoAdapter(this, this.fromType, new RecyclerItemDelegate<MaterialGetInfoBean>() {
         @Override
         public int getCount() {
            return 0;
         }

         @Override
         public int getLayoutId(int type) {
            return R.layout.item_material_get_info;
         }

         @Override
         public int getType(MaterialGetInfoBean item, int position) {
            return '\uff01';
         }
      });
      // The items come from one detail request, so pull-to-refresh and load-more are turned off.
      this.recyclerview.setReFreshEnabled(false);
      this.recyclerview.setLoadMoreEnabled(false);
      this.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      this.recyclerview.setAdapter(this.materialAdapter);
      // Tapping a child view of an item opens the chooser for that item's attached files.
      this.materialAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
         @Override
         public void onChildClick(int position, View clickView) {
            String[] files = MaterialCheckActivity.this.materialAdapter.getItem(position).getFiles();
            MaterialCheckActivity.this.chooseFileToOpen(MaterialCheckActivity.this, files);
         }
      });
      // Runs last because its callback fills the adapter, which must exist by then.
      this.loadMaterialDetail();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(resultCode == ImagePicker.RESULT_CODE_ITEMS) {
         // A picker result without data, or for another request code, only shows a toast.
         if(data == null || requestCode != ImagePickerUtils.imagePickRequestCode) {
            ToastUtils.show("");
            return;
         }

         ArrayList items = (ArrayList)data.getSerializableExtra("extra_result_items");
         // Only the first picked image is used. Its uri is turned into a file path with a ".jpg"
         // suffix and then uploaded.
         String path = FileUtils.getPathFromUri(this.getBaseContext(), ((ImageItem)items.get(0)).uri, ".jpg");
         this.uploadFile(path);
      }

   }
}
