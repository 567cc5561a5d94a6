/*
 * Screen for filling in a supplies application for one project and posting it. Supply rows arrive
 * from ThingsChooseActivity and are kept in things, the list given to the adapter. Each row can
 * get a photo, uploaded from the image picker, and a user, set by a request 200 result. Submit
 * checks every row, turns the rows into a JSON array and posts it with the remark text. When the
 * typeId extra is empty, tapping the title picks another project, which replaces projectId and
 * clears the rows; openChooser refuses to run until projectId is set.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ThingsInfoBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.utils.DateUtils2;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "物料申请", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class ThingsSendActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.edit_msg)
    EditText edit_msg;
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;

    private int[] pickerValues;
    private String typeId, projectId, title;
    /**
     * Rows are changed in place here with clear, addAll, remove and setters, followed by
     * notifyDataSetChanged. This is the list passed to adapter.setData in initView.
     */
    List<ThingsInfoBean> things = new ArrayList<>();
    ThingsAdapter adapter;
    /**
     * Set by the item click listener and read when the image picker result arrives, so the
     * uploaded photo is added to the row the user tapped.
     */
    private int clickedPosition;
    int pageIndex;
    private int selectIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_things_send);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(ThingsSendActivity.this, true);
        // The sender label shows the user name stored in preferences under key_username.
        tv_send_name.setText("发起人: " + PreferenceUtils.getString(R.string.key_username));
        pickerValues = DateUtils2.getCurrentDate();
        typeId = getIntent().getStringExtra("typeId");
        projectId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("name");
        // The title only becomes a project picker when the typeId extra is empty. Otherwise
        // projectId stays as the "id" extra.
        if (TextUtils.isEmpty(typeId)) {
            navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
            navigationbar.setTitle(title);
            navigationbar.setOnTitleClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showLoading();
                    // Each project becomes a key/value pair of id and name. The + "" concatenation
                    // turns a null id or name into the text "null", not a null value.
                    ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                        @Override
                        public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                            List<TpKeyBean> list = new ArrayList<>();
                            for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                                TpKeyBean item = new TpKeyBean();
                                item.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                                item.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                                list.add(item);
                            }
                            // The loading dialog is dismissed before the picker opens, on success
                            // and on error alike.
                            dialogDismiss();
                            PickerDialogHelper.getInstance().pickTpKey(ThingsSendActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(String keyValue, String value) {
                                    // Long names are cut for the title bar. A 14-character name
                                    // shows its first 10 characters followed by "..", and a
                                    // 10-character name shows in full.
                                    if (value.length() > 10) {
                                        navigationbar.setTitle(value.substring(0, 10) + "..");
                                    } else {
                                        navigationbar.setTitle(value);
                                    }
                                    // Picking a project drops every row chosen for the previous
                                    // one and gives the adapter the new id. Later choose, submit
                                    // and upload calls all use this id.
                                    projectId = keyValue;
                                    things.clear();
                                    adapter.setProjectId(projectId);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            dialogDismiss();
                        }
                    });
                }
            });
        }
        // The adapter is built after projectId is read from the extras, so it starts with that id
        // or with null. Every row uses item_layout_things_send_content and gets the same type
        // value.
        adapter = new ThingsAdapter(this, 1, projectId, new RecyclerItemDelegate<ThingsInfoBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_layout_things_send_content;
            }

            @Override
            public int getType(ThingsInfoBean item, int position) {
                return 0xFF01;
            }
        });
        adapter.setData(things);
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new ThingsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is stored before the picker opens because the picked image only
                // arrives later in onActivityResult.
                clickedPosition = position;
                ImagePickerUtils.openImagePicker(ThingsSendActivity.this);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        // Deleting a row removes it from the shared list, and it is then left out
                        // of the submitted array.
                        things.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Both handlers go through RxClickUtils.bindClicks, and their throws Exception signatures
        // match the lambdas it takes.
        RxClickUtils.bindClicks(view -> openChooser(view), layoutAdd);
        RxClickUtils.bindClicks(view -> submit(view), tv_submit);

    }

    private void openChooser(Object view) throws Exception {
        // Supplies can only be chosen for a known project, which comes from the "id" extra or from
        // the title picker.
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        // Request code 100 is matched in onActivityResult, which also expects result code 100 and
        // a "bean" list extra.
        ActivityUtils.startActivityForResult(this, ThingsChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {//返回选中的
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", projectId);
            }
        });
    }

    private void submit(Object view) throws Exception {
        JSONArray jsonArray = new JSONArray();
        // Rows are checked in order: user name, non-empty count, numeric counts, then count
        // against stock. The first failing row shows a toast and stops the submit, so nothing is
        // sent. For example, an apply count of 5 against a stock count of 3 is rejected.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (TextUtils.isEmpty(adapter.getItem(i).getUseUserName())) {
                ToastUtils.show("请选择使用人");
                return;
            }
            if (TextUtils.isEmpty(adapter.getItem(i).getApplyCount())) {
                ToastUtils.show("领用数量不能为空");
                return;
            }
            // Both counts are parsed as ints. Non-numeric text, or a null stock count, shows a
            // toast and stops the submit.
            int applyCount;
            int stockCount;
            try {
                applyCount = Integer.valueOf(adapter.getItem(i).getApplyCount());
                stockCount = Integer.valueOf(adapter.getItem(i).getKuCunKeLingYongCount());
            } catch (NumberFormatException e) {
                ToastUtils.show("领用数量格式不正确");
                return;
            }
            if (applyCount > stockCount) {
                ToastUtils.show("领用数量不能大于可用库存量");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            String temp = "";
            // Only URLs containing "http" are kept, which drops the "fooot" tail entry. For a list
            // of A, B and "fooot", where A and B are uploaded URLs, temp becomes "A,B," with a
            // trailing comma.
            for (int j = 0; j < adapter.getItem(i).getUrlList().size(); j++) {
                if (adapter.getItem(i).getUrlList().get(j).contains("http")) {
                    temp += adapter.getItem(i).getUrlList().get(j) + ",";
                }
            }
            jsonObject.put("url", temp);
            jsonObject.put("suppliesId", adapter.getItem(i).getId());
            jsonObject.put("applyCount", adapter.getItem(i).getApplyCount());
            jsonObject.put("suppliesName", adapter.getItem(i).getName());
            jsonObject.put("usedName", adapter.getItem(i).getUseUserName());
            jsonObject.put("usedId", adapter.getItem(i).getUseUserId());
            jsonObject.put("remark", adapter.getItem(i).getRemark());
            // Every row carries the same projectId as the request itself.
            jsonObject.put("projectId", projectId);
            jsonArray.put(jsonObject);
        }
        LogUtils.debug("zw==l", jsonArray.toString());
        showLoading();
        // edit_msg is sent as the request's remark; the image and file arguments are always empty.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApply(projectId, edit_msg.getText().toString(), "", "", jsonArray.toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Only a successful post closes the screen. On error the dialog is dismissed and
                // the form stays filled in.
                dialogDismiss();
                finish();
            }

            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen list replaces all current rows rather than adding to them.
        if (requestCode == 100 && resultCode == 100) {
            List<ThingsInfoBean> list = (List<ThingsInfoBean>) data.getSerializableExtra("bean");
            things.clear();
            things.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 101 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {//图片拍照
            // The imagePickRequestCode check has to be true together with requestCode 101, or the picked
            // image is ignored. Only the first picked image is used.
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String fileName = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadPhoto(fileName, clickedPosition);
            }
        } else if (requestCode == 200 && resultCode == 100) {
            // If the position extra is missing, row 0 is updated. The name and id set here are
            // what submit checks with getUseUserName.
            int position = data.getIntExtra("position", 0);
            String useMan = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            things.get(position).setUseUserName(useMan);
            things.get(position).setUseUserId(id);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The image is compressed with BitmapUtils.compressImage, saved with FileUtils.saveBitmap, and
     * that file is uploaded. The loading dialog covers the upload and is dismissed in both
     * callbacks.
     */
    private void uploadPhoto(String fileName, final int position) {
        showLoading();
        UploadRequests.uploadFile(FileUtils.saveBitmap(ThingsSendActivity.this, BitmapUtils.compressImage(fileName, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // The URL list keeps "fooot" as its last entry. It is removed, the new URL is
                // added, and it is added back. Starting from A and "fooot", an upload of B gives
                // A, B and "fooot", so the tail stays last.
                adapter.getUrlList(position).remove("fooot");//先移除 地址列表中的尾部
                adapter.getUrlList(position).add(upLoadBean.getFileURL());//添加图片地址
                adapter.getUrlList(position).add("fooot");//最后加入尾部
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so createPresenter returns null.
        return null;
    }
}
