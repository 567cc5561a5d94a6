/*
 * Shows one material requisition, found by the "typeId" intent extra, and lets the current user
 * approve or reject it. initView builds the item list and calls startLoading. On success,
 * startLoading fills the header, adds one row per approval record to layout_add and creates
 * sendRequest, the editable opinion view. It puts sendRequest in the current user's first pending
 * step. Picking an image from sendRequest ends in onActivityResult, which uploads the image and
 * stores its URL in fileUrl. The approve and reject handlers send the typeId, a status, sendType,
 * the opinion text and fileUrl, then post an event and finish.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.MaterialSendBean;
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
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;

@NavigationBarConfig(
        titleText = "",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class MaterialSendCheckActivity extends BaseActivity {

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
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @BindView(R.id.layout_scroll)
    NestedScrollView scrollView;

    private MaterialSendAdapter adapter;
    /**
     * Null until the first successful load, so the approve and reject handlers return early before
     * then. Once created, it also carries the opinion text and the image for both submissions.
     */
    MaterialAddView sendRequest;

    /**
     * Starts at 3 but is replaced by the record's level when the load succeeds; it is sent as a
     * string with every approve or reject call.
     */
    private int sendType = 3;
    /**
     * Read from the "from" intent extra (default 1) in initView and passed to MaterialSendAdapter.
     */
    private int fromType = 1;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    /**
     * Null until an upload succeeds; onRemove resets it to "". Whatever it holds is sent as the
     * attachment with approve or reject.
     */
    private String fileUrl;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Both buttons go through RxClickUtils; the handlers declare Exception so they can be
        // passed as method references here.
        RxClickUtils.bindClicks(this::submitApproval,tv_agree);

        //拒绝

        RxClickUtils.bindClicks(this::submitRejection,tv_refuse);

    }

    private void startLoading(){
        showLoading();
        // The info endpoint is in the payment api package, while approveApply is called on the
        // material ProjectApi; both calls key off the same "typeId" extra.
        com.talnolio.mobile.android.api.payment.ProjectApi.loadMaterialSendInfoNew(getIntent().getStringExtra("typeId"), new HttpCallback<com.talnolio.mobile.android.bean.MaterialSendInfoNewBean>() {
            @Override
            public void onNext(com.talnolio.mobile.android.bean.MaterialSendInfoNewBean info) {
                dialogDismiss();
                // The number shown is the intent's typeId, not a field of the response.
                tv_num.setText(getIntent().getStringExtra("typeId"));
                tv_date.setText(info.getCreateTime());
                tv_date1.setText(info.getCreateTime());
                // The creator's name is followed by a fixed suffix that labels the entry as a
                // material requisition.
                tv_person.setText(info.getCreateName() + "发起的领料申请");
                tv_person1.setText(info.getCreateName());
                tv_remark.setText(info.getRemark());
                // The record's level replaces the default in sendType, so later submissions carry
                // the server's level.
                sendType = info.getLevel();
                sendRequest = new MaterialAddView(MaterialSendCheckActivity.this, new MaterialAddView.ImageActionListener() {
                    @Override
                    public void onPick() {
                        ImagePickerUtils.openImagePicker(MaterialSendCheckActivity.this);
                    }

                    @Override
                    public void onRemove() {
                        // Clearing the URL here means the next approve or reject carries an empty
                        // attachment instead of the removed upload.
                        fileUrl = "";
                    }
                });
                java.util.List<com.talnolio.mobile.android.bean.MaterialPersonBean> records = info.getProjectMaterialApproveRecordList();
                // Records are added in list order, so layout_add shows the approval chain as the
                // server orders it.
                for (int i = 0; i < records.size(); i++) {
                    // The current user's pending step gets the editable opinion view.
                    if (records.get(i).getManagerId().equals("" + com.talnodor.martian.utils.PreferenceUtils.getInt(R.string.key_userId))
                            && records.get(i).getManagerStatus() == 0 && sendRequest.getParent() == null) {
                        layout_add.addView(sendRequest);
                    } else {
                        // Every other record, including a second pending step for the same user,
                        // is shown as a read-only MaterialPersonView.
                        layout_add.addView(new MaterialPersonView(MaterialSendCheckActivity.this, records.get(i)).bindData());
                    }
                }
                // The cc row is added only when the copy-names string is non-empty.
                if (!TextUtils.isEmpty(info.getCopyNames())) {
                    layout_add.addView(new CcPersonView(MaterialSendCheckActivity.this, info.getCopyNames()).bindData());
                }
                // Replaces the adapter's items with the applied materials; notifyDataSetChanged
                // redraws the list.
                adapter.setData(info.getProjectMaterialApplyJsonList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    //审批通过
    private void submitApproval(Object obj) throws Exception {
        // Guards against a tap before the load has succeeded, while sendRequest is still null.
        if (sendRequest == null) {
            return;
        }
        //审批通过
        showLoading();
        ProjectApi.approveApply(
                getIntent().getStringExtra("typeId"),
                "1",
                sendType+"",
                sendRequest.getContent(),
                        fileUrl,
                new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        dialogDismiss();
                        // A Basebean with code 100 is posted through EventPoster before the screen
                        // closes; this happens only when the call succeeds.
                        Basebean basebean = new Basebean();
                        basebean.setCode(100);

                        EventPoster.post(basebean);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the loading dialog closes; the screen stays open so the
                        // user can retry.
                        dialogDismiss();
                    }
                }
        );
    }


    private void submitRejection(Object obj) throws Exception {
        if (sendRequest == null) {
            return;
        }
        // Rejection needs a non-empty opinion, unlike approval; the toast says the approval
        // opinion cannot be empty.
        if (TextUtils.isEmpty(sendRequest.getContent())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        showLoading();
        ProjectApi.approveApply(
                getIntent().getStringExtra("typeId"),
                "2",
                sendType+"",
                sendRequest.getContent(),
                fileUrl,
                new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        dialogDismiss();

                       Basebean basebean = new Basebean();
                       basebean.setCode(100);

                       EventPoster.post(basebean);
                       finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                      dialogDismiss();
                    }
                }
        );
    }

    /**
     * Downloads the file at imageUrl and opens it through ApkDownloader, tying the loading dialog
     * to the download callbacks.
     */
    private void processImage(String imageUrl) {
        ApkDownloader.downloadAndOpen(
                MaterialSendCheckActivity.this,
                imageUrl, new ApkDownloader.DownloadCallback() {
                    @Override
                    public void onCancel() {
                        dialogDismiss();
                    }

                    @Override
                    public void onComplete(String result) {
                        // The dialog closes 1000 ms after completion; posting through
                        // navigationbar runs the dismissal on that view's UI thread.
                        navigationbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialogDismiss();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onProgress() {
                        // showLoading is called on each progress callback, so the dialog reappears
                        // if it was dismissed in between.
                        showLoading();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_material_send_check);
        NavigationBarUtils.initNavigationBar(this, navigationbar);

        StatusBarUtils.setLightMode(this, true);


        // Default 1 when the caller did not supply "from".
        fromType = getIntent().getIntExtra("from", 1);

        adapter = new MaterialSendAdapter(this, fromType, new RecyclerItemDelegate<MaterialSendBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_material_send_parent;
            }

            @Override
            public int getType(MaterialSendBean item, int position) {
                // Every item reports the same type, so getLayoutId always supplies the same parent
                // layout.
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        // Pull-to-refresh and load-more are off; the list is filled only by startLoading.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);

        // Runs last because its success callback writes to adapter, which must already exist.
        startLoading();
        }//initView(Bundle savedInstanceState)



    /**
     * Uploads the local file and, on success, stores the returned URL both in fileUrl for
     * submission and in sendRequest for display. sendRequest must already exist; this holds
     * because the picker is opened from its onPick.
     */
    private void uploadImage(String imageUrl){
        showLoading();

        UploadRequests.uploadFile(imageUrl, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();

                fileUrl = upLoadBean.getFileURL();
                sendRequest.setImage_content(upLoadBean.getFileURL());
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选中
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                // Only the first selected image is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Converts the content URI to a file path with a ".jpg" suffix before upload.
                String pathPhoto = FileUtils.getPathFromUri(
                        getBaseContext(), images.get(0).uri, ".jpg");

                uploadImage(pathPhoto);

            } else {
                ToastUtils.show("");
            }
        }
    }

}//class MaterialSendCheckActivity
