/*
 * Shows a material requisition in read-only form, using the same layout and the same info request
 * as the check screen, keyed by the "typeId" extra. initView sets the layout, attaches a photo
 * grid and the item adapter, then calls startLoading. startLoading fills the header, adds a
 * read-only row for every approval record, adds the cc row and loads the material items. No click
 * listeners are registered, so the screen has no approve or reject actions.
 */
package com.talnolio.mobile.android.ui.material;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.MaterialSendBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.ApkDownloader;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
        titleText = "",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class MaterialSendInfoActivity extends BaseActivity {

    @BindView(R.id.tv_refuse_content)
    TextView tv_refuse_content;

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
    @BindView(R.id.refuse_name)
    TextView refuse_name;
    @BindView(R.id.refuse_time)
    TextView refuse_time;



    @BindView(R.id.layout_refuse)
    LinearLayout layout_refuse;
    @BindView(R.id.tv_remark)
    TextView tv_remark;



    @BindView(R.id.xrecycleview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.gridView_refuse)
    MyGridView gridView_refuse;

    private MaterialSendAdapter adapter;

    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    private String filePath;

    private int sendType = 3;

    private PhotoGridAdapter photoAdapter;
    /**
     * The list given to PhotoGridAdapter at construction; nothing shown adds paths to it.
     */
    private  List<String> photoPaths = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    private void startLoading() {
        showLoading();
        // Same request and success handling as the check screen, except that no editable opinion
        // view is created.
        com.talnolio.mobile.android.api.payment.ProjectApi.loadMaterialSendInfoNew(getIntent().getStringExtra("typeId"), new core.module.net.http.HttpCallback<com.talnolio.mobile.android.bean.MaterialSendInfoNewBean>() {
            @Override
            public void onNext(com.talnolio.mobile.android.bean.MaterialSendInfoNewBean info) {
                dialogDismiss();
                // The number shown comes from the intent's typeId, not from the response.
                tv_num.setText(getIntent().getStringExtra("typeId"));
                tv_date.setText(info.getCreateTime());
                tv_date1.setText(info.getCreateTime());
                tv_person.setText(info.getCreateName() + "发起的领料申请");
                tv_person1.setText(info.getCreateName());
                tv_remark.setText(info.getRemark());
                java.util.List<com.talnolio.mobile.android.bean.MaterialPersonBean> records = info.getProjectMaterialApproveRecordList();
                // Every record becomes a MaterialPersonView, including the current user's pending
                // step.
                for (int i = 0; i < records.size(); i++) {
                    layout_add.addView(new MaterialPersonView(MaterialSendInfoActivity.this, records.get(i)).bindData());
                }
                // The cc row appears only when copy names are non-empty.
                if (!android.text.TextUtils.isEmpty(info.getCopyNames())) {
                    layout_add.addView(new CcPersonView(MaterialSendInfoActivity.this, info.getCopyNames()).bindData());
                }
                adapter.setData(info.getProjectMaterialApplyJsonList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reuses the check screen's layout, so every id bound here must exist in
        // activity_material_send_check.
        setContentView(R.layout.activity_material_send_check);
        NavigationBarUtils.initNavigationBar(this, navigationbar);

        StatusBarUtils.setLightMode(this, true);

        photoAdapter = new PhotoGridAdapter(this, photoPaths,R.layout.item_photo_produce_check);
        gridView_refuse.setAdapter(photoAdapter);
        // Delete buttons are hidden, because photos here are view-only.
        photoAdapter.hideDelete();

        // fromType is fixed at 1 here, while the check screen reads it from the "from" extra.
        adapter = new MaterialSendAdapter(this, 1, new RecyclerItemDelegate<MaterialSendBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_material_send_parent;
            }

            @Override
            public int getType(MaterialSendBean item, int position) {
                // One type for every item means a single parent layout is used.
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        // A plain RecyclerView, so there are no refresh or load-more switches to turn off.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);

        // Called after both adapters exist, because the success callback fills adapter.
        startLoading();
    }//initView(Bundle savedInstanceState)


    /**
     * Downloads and opens the file at imageUrl; the dialog shows on progress, closes on cancel and
     * closes 1000 ms after completion.
     */
    private void processImage(String imageUrl) {
        ApkDownloader.downloadAndOpen(
                MaterialSendInfoActivity.this,
                imageUrl, new ApkDownloader.DownloadCallback() {
                    @Override
                    public void onCancel() {
                        dialogDismiss();
                    }

                    @Override
                    public void onComplete(String result) {
                        navigationbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialogDismiss();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onProgress() {
                        showLoading();
                    }
                });
    }


}//class MaterialSendInfoActivity
