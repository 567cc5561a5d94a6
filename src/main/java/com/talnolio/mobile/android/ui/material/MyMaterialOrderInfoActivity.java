package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.MaterialSendBean;
import com.talnolio.mobile.android.bean.MaterialSendInfoNewBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;

/**
 * Manager review of one material application, keyed by the "applyId" intent extra, with an
 * optional comment and one optional photo.
 */
public class MyMaterialOrderInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    private MaterialSendAdapter adapter;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.image_del)
    ImageView image_del;
    @BindView(R.id.image_content)
    ImageView image_content;
    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Set only after a successful upload; stays null when no photo is attached, and is sent as is.
     */
    private String fileUrl;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::onImageClick, image_content);
        RxClickUtils.bindClicks(this::resetImage, image_del);
        RxClickUtils.bindClicks(this::submitAgree, tv_agree);
        RxClickUtils.bindClicks(this::submitRefuse, tv_refuse);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_material_order_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationbar.setTitle("领料确认");
        // Every item is reported as the same view type, so one parent layout is used for all rows.
        adapter = new MaterialSendAdapter(this, 1, new RecyclerItemDelegate<MaterialSendBean>() {
            @Override
            public int getType(MaterialSendBean item, int position) {
                return 65281;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_material_send_parent;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // The list is shown once with no pull-to-refresh or paging, so both are switched off.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        // Runs after the adapter is attached so the response has a list to fill.
        loadMaterialInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled; other results, including a cancelled pick, are ignored
        // silently.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is uploaded; an empty list here would throw.
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            } else {
                ToastUtils.show("没有数据");
            }
        }
    }

    private void loadMaterialInfo() {
        showLoading();
        ProjectApi.loadMaterialSendInfoNew(getIntent().getStringExtra("applyId"), new HttpCallback<MaterialSendInfoNewBean>() {
            @Override
            public void onNext(MaterialSendInfoNewBean materialInfoBean) {
                // setData alone is followed by notifyDataSetChanged(), and the loading dialog is
                // closed only after both.
                adapter.setData(materialInfoBean.getProjectMaterialApplyJsonList());
                adapter.notifyDataSetChanged();
                dialogDismiss();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the dialog is closed and the list stays empty with no message.
                dialogDismiss();
            }
        });
    }

    private void onImageClick(Object event) throws Exception{
        // The delete icon being visible means a photo is already set, so the picker opens only
        // when none is shown.
        if (image_del.getVisibility() == View.GONE) {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        ImagePickerUtils.openImagePicker(this);
    }

    /**
     * Resets the view and clears fileUrl, so no photo is sent with the review.
     */
    private void resetImage(Object event) throws Exception{
        fileUrl = null;
        image_content.setImageResource(R.drawable.image_add_materil);
        image_del.setVisibility(View.GONE);
    }

    /**
     * Agree sends status "4" and allows an empty comment.
     */
    private void submitAgree(Object event) throws Exception{

        showLoading();
        ProjectApi.submitManagerReview(getIntent().getStringExtra("applyId"), "4", etContent.getText().toString(), fileUrl, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult object) {
                dialogDismiss();
                // Code 100 is posted so other screens can react to the finished review before this
                // page closes.
                Basebean basebean = new Basebean();
                basebean.setCode(100);
                EventPoster.post(basebean);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Refuse sends status "5" and needs a non-empty comment; whitespace alone passes the check.
     */
    private void submitRefuse(Object event) throws Exception{

        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        showLoading();
        ProjectApi.submitManagerReview(getIntent().getStringExtra("applyId"), "5", etContent.getText().toString(), fileUrl, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult object) {
                dialogDismiss();
                Basebean basebean = new Basebean();
                basebean.setCode(100);
                EventPoster.post(basebean);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    //异步上传图片;展示图片
    private void uploadImage(String path) {
        showLoading();
        UploadRequests.uploadCoverImage(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean bean) {
                dialogDismiss();
                // fileUrl is stored before display so a submit right after upload includes it.
                fileUrl = bean.getFileURL();
                showImage(fileUrl);
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    //显示图片
    public void showImage(String url) {
        GlideUtils.loadImage(this, url, R.drawable.image_default_video, image_content);
        // Showing the delete icon also blocks a new pick until it is removed.
        image_del.setVisibility(View.VISIBLE);
    }
}
