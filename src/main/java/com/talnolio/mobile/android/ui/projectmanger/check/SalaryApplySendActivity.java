/*
 * Collects a salary request for one project and month and submits it. The flow is: pick a project
 * from the title bar, pick a month, pick workers on another screen, pick five approvers from
 * server lists, optionally upload photos, then submit. Two lists are shared with their adapters
 * and edited in place before each refresh: selectedWorkers, which feeds the amount total, and
 * photoPaths, which always ends with the "fooot" add cell. Choosing a new project clears the
 * workers, the amount, the photos, and the manager and project-leader choices. Workers and the
 * manager can only be chosen after a project is set.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.OnResultListener;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import core.module.net.http.HttpCallback;
import com.talnodor.martian.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资申请-发起
 */
@NavigationBarConfig(backgroundColor = R.color.white, titleText = "请选择项目", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class SalaryApplySendActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_worker)
    TextView tvWorker;

    @BindView(R.id.list_view)
    MyListView listView;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;

    @BindView(R.id.tv_manager)
    TextView tvManager;

    @BindView(R.id.tv_shangwu)
    TextView tvShangwu;

    @BindView(R.id.tv_project_leader)
    TextView tvProjectLeader;

    @BindView(R.id.tv_area_leader)
    TextView tvAreaLeader;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_caiwu)
    TextView tv_caiwu;

    @BindView(R.id.tv_remark)
    EditText tv_remark;

    /**
     * Set from the worker-choice result extras; nothing else on this screen reads it.
     */
    private String selectedWorkerNames;
    private String selectedWorkerIds;
    private String projectName;
    private String projectId;
    /**
     * Same list instance handed to SalaryApplyAdapter, so edits made here or in the adapter both
     * show up after notifyDataSetChanged.
     */
    private List<SalaryApplyBean> selectedWorkers = new ArrayList<>();
    private SalaryApplyAdapter workerAdapter;
    private PhotoGridAdapter photoAdapter;
    /**
     * Shared with PhotoGridAdapter. Uploaded URLs go before the marker entry, so the add cell
     * stays last.
     */
    private List<String> photoPaths = new ArrayList<>();
    int[] calendarDays;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: each handler calls the static API helpers and its own HttpCallback
        // directly.
        return null;
    }

    @Override
    protected void initData() {
        // setContentView runs here, so every view used below must be reached after this point.
        setContentView(R.layout.activity_money_check_send);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        calendarDays = DateUtils2.getCurrentDate();
        tvName.setText("发起人：" + PreferenceUtils.getString(R.string.key_username));
        // The callback ignores the total the adapter passes in and sums apply over selectedWorkers
        // itself. For example, apply values "150" and "200.5" show "350.5", while a whole sum such
        // as 350 shows "350.0" because a double is concatenated.
        workerAdapter = new SalaryApplyAdapter(this, selectedWorkers, new SalaryApplyAdapter.SalaryChangeListener() {
            @Override
            public void onChanged(String total) {
                double sum = 0;
                for (int i = 0; i < selectedWorkers.size(); i++) {
                    sum += Double.valueOf(selectedWorkers.get(i).getApply());
                }
                tvMoney.setText(sum + "");
            }
        });
        listView.setAdapter(workerAdapter);

        // "fooot" marks the add-photo cell at the end of the grid
        photoPaths.add("fooot");
        // The grid starts with only the marker, so the first cell shown is the add button.
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(SalaryApplySendActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // After removing the photo, the marker is added back if it is missing, so the add
                // cell cannot disappear.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        navigationBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Lists every project. Each id and name becomes a key/value pair for the picker.
                com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> data) {
                        final List<TpKeyBean> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            TpKeyBean bean = new TpKeyBean();
                            bean.setKey("" + data.get(i).getProjectId());
                            bean.setValue("" + data.get(i).getProjectName());
                            list.add(bean);
                        }
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(SalaryApplySendActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                // Long titles are cut to 10 characters plus "..". A 12-character
                                // name shows its first 10 characters followed by "..". projectName
                                // keeps the full value.
                                if (value.length() > 10) {
                                    navigationBar.setTitle(value.substring(0, 10) + "..");
                                } else {
                                    navigationBar.setTitle(value);
                                }
                                projectName = value;
                                projectId = key;
                                // Workers, amount and photos belong to the previous project, so
                                // they are reset. The manager and project-leader labels go back to
                                // "请选择" prompts, which makes submitApply ask for them again.
                                selectedWorkers.clear();
                                workerAdapter.notifyDataSetChanged();
                                tvManager.setText("请选择审批的主管施工员");
                                tvProjectLeader.setText("请选择项目经理");
                                tvMoney.setText("0");
                                photoPaths.clear();
                                photoPaths.add("fooot");
                                photoAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });
            }
        });


    }

    @Override
    protected void initListener() {
        // Each handler takes the click event object and may throw, as RxClickUtils method
        // references require.
        RxClickUtils.bindClicks(this::chooseWorkers, tvWorker);
        RxClickUtils.bindClicks(this::pickDate, tvDate);
        RxClickUtils.bindClicks(this::chooseManager, tvManager);
        RxClickUtils.bindClicks(this::chooseProjectLeader, tvProjectLeader);
        RxClickUtils.bindClicks(this::chooseFinanceApprover, tv_caiwu);
        RxClickUtils.bindClicks(this::chooseBusinessApprover, tvShangwu);
        RxClickUtils.bindClicks(this::chooseAreaLeader, tvAreaLeader);
        RxClickUtils.bindClicks(this::onSubmitClick, tv_submit);
    }

    private void chooseWorkers(Object o) throws Exception {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        // Only pickDate writes a "yyyy-MM" value here, so a missing dash means no month has been
        // chosen yet.
        if (!tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        // Request code 100 must match the check in onActivityResult. The worker screen receives
        // the project id, the project name and the month text.
        ActivityUtils.startActivityForResult(this, SalaryWorkerChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", projectId);
                intent.putExtra("name", projectName);
                intent.putExtra("date", tvDate.getText().toString());
            }
        });
    }

    private void pickDate(Object pair) throws Exception {
        AddressPickerUtils.showYearMonthPicker(SalaryApplySendActivity.this, true, new OnResultListener() {
            @Override
            public void onResult(String year, String month) {
                // One-digit months get a leading zero, so 2024 and "3" become "2024-03".
                if (month.length() == 1) {
                    month = "0" + month;
                }
                tvDate.setText(year + "-" + month);
            }
        });
    }

    private void chooseManager(Object o) throws Exception {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        showLoading();
        // The manager list depends on the project, which is why projectId is checked first.
        ProjectApi.loadSalaryApplyByProject(projectId, new HttpCallback<List<SalaryApplyBean>>() {
            @Override
            public void onNext(List<SalaryApplyBean> data) {
                final List<TpKeyBean> list = new ArrayList<>();
                // An empty list only hides the loading dialog, and no picker opens.
                if (data.size() == 0) {
                    dialogDismiss();
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    TpKeyBean bean = new TpKeyBean();
                    bean.setKey("" + data.get(i).getUserId());
                    bean.setValue("" + data.get(i).getNickname());
                    list.add(bean);
                }
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(SalaryApplySendActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvManager.setText(value);
                        // The tag holds the user id and the text holds the nickname. submitApply
                        // reads the tag and tests the text for the prompt.
                        tvManager.setTag(key);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void chooseProjectLeader(Object o) throws Exception {
        showLoading();
        // Same pattern as chooseManager, but without the project check or the empty-list check.
        // The id goes to the tag and the name to the label.
        ProjectApi.loadSalaryApplyPending(new HttpCallback<List<SalaryApplyBean>>() {
            @Override
            public void onNext(List<SalaryApplyBean> data) {
                final List<TpKeyBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    TpKeyBean bean = new TpKeyBean();
                    bean.setKey("" + data.get(i).getUserId());
                    bean.setValue("" + data.get(i).getNickname());
                    list.add(bean);
                }
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(SalaryApplySendActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvProjectLeader.setText(value);
                        tvProjectLeader.setTag(key);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void chooseFinanceApprover(Object o) throws Exception {
        showLoading();
        // Finance approver candidates. The key goes to tv_caiwu's tag and the name to its text.
        ProjectApi.loadSalaryApplyList(new HttpCallback<List<SalaryApplyBean>>() {
            @Override
            public void onNext(List<SalaryApplyBean> data) {
                final List<TpKeyBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    TpKeyBean bean = new TpKeyBean();
                    bean.setKey("" + data.get(i).getUserId());
                    bean.setValue("" + data.get(i).getNickname());
                    list.add(bean);
                }
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(SalaryApplySendActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tv_caiwu.setText(value);
                        tv_caiwu.setTag(key);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void chooseBusinessApprover(Object o) throws Exception {
        showLoading();
        // Business approver candidates. They fill tvShangwu's tag and text.
        ProjectApi.loadSalaryApplyAll(new HttpCallback<List<SalaryApplyBean>>() {
            @Override
            public void onNext(List<SalaryApplyBean> data) {
                final List<TpKeyBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    TpKeyBean bean = new TpKeyBean();
                    bean.setKey("" + data.get(i).getUserId());
                    bean.setValue("" + data.get(i).getNickname());
                    list.add(bean);
                }
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(SalaryApplySendActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvShangwu.setText(value);
                        tvShangwu.setTag(key);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void chooseAreaLeader(Object o) throws Exception {
        showLoading();
        // Area leader candidates. They fill tvAreaLeader's tag and text.
        ProjectApi.loadSalaryApplyHistory(new HttpCallback<List<SalaryApplyBean>>() {
            @Override
            public void onNext(List<SalaryApplyBean> data) {
                final List<TpKeyBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    TpKeyBean bean = new TpKeyBean();
                    bean.setKey("" + data.get(i).getUserId());
                    bean.setValue("" + data.get(i).getNickname());
                    list.add(bean);
                }
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(SalaryApplySendActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvAreaLeader.setText(value);
                        tvAreaLeader.setTag(key);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void onSubmitClick(Object o) throws Exception {
        submitApply();
    }

    /**
     * Validates in order: project, month, at least one worker, all five approvers, and a nonzero
     * amount. The first failure shows a toast and stops. Only then does it build the request
     * strings and send them.
     */
    private void submitApply() {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        if (!tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (selectedWorkers.size() == 0) {
            ToastUtils.show("请选择工人");
            return;
        }
        // An approver counts as unset while its label still contains "请选择". The tags read below
        // are set only in the pickers, so this check comes before getTag().toString().
        if (tv_caiwu.getText().toString().contains("请选择") ||
                tvManager.getText().toString().contains("请选择") || tvShangwu.getText().toString().contains("请选择") ||
                tvProjectLeader.getText().toString().contains("请选择") || tvAreaLeader.getText().toString().contains("请选择")) {
            ToastUtils.show("请完善审批人");
            return;
        }

        // The amount comes from the label text, which the worker sums wrote. "0" and "0.0" both
        // parse to zero and are rejected.
        if (TextUtils.isEmpty(tvMoney.getText().toString()) || Double.valueOf(tvMoney.getText().toString()) == 0) {
            ToastUtils.show("金额不能为空");
            return;
        }
        showLoading();
        String photos = "";
        for (int i = 0; i < photoPaths.size(); i++) {
            // Only uploaded URLs contain "http", so the marker and any other entry are left out.
            // Each URL is followed by a comma, including the last one.
            if (photoPaths.get(i).contains("http")) {
                photos += photoPaths.get(i) + ",";
            }
        }
        String worker = "";
        for (int i = 0; i < selectedWorkers.size(); i++) {
            // Each worker becomes "userId-apply,". User 7 asking for 300 gives "7-300,".
            worker += selectedWorkers.get(i).getUserId() + "-" + selectedWorkers.get(i).getApply() + ",";

        }
        // Approver ids are joined in a fixed order: finance, manager, business, project leader,
        // area leader. There is no trailing comma.
        String approverId = tv_caiwu.getTag().toString() + "," + tvManager.getTag().toString() + "," + tvShangwu.getTag().toString() + "," +
                tvProjectLeader.getTag().toString() + "," + tvAreaLeader.getTag().toString();
        LogUtils.debug("zw--t", photos + "==" + worker + "==" + approverId);
        ProjectApi.submitSalaryApply(tvDate.getText().toString(), projectId, worker, tvMoney.getText().toString(), tv_remark.getText().toString(),
                photos, approverId, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult data) {
                        dialogDismiss();
                        ToastUtils.show("提交成功");
                        // The screen closes only on success. On error the loading dialog is hidden
                        // and the form stays filled.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });
    }

    private void uploadPhoto(String path) {
        showLoading();
        // The picked image goes through BitmapUtils.compressImage with 1024, is saved to a file,
        // and that file is uploaded.
        String file = FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024));
        UploadRequests.uploadFile(file, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                LogUtils.debug("zw==" + "photo", data.getFileURL());
                // Removing the marker, appending the URL and re-adding the marker keeps the add
                // cell at the end.
                photoPaths.remove("fooot");
                photoPaths.add(data.getFileURL());
                photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result is checked by result code first, then by request code. Only the first
        // picked image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 100 && resultCode == 100) {
            selectedWorkerNames = data.getStringExtra("name");
            selectedWorkerIds = data.getStringExtra("id");
            List<SalaryApplyBean> list = (List<SalaryApplyBean>) data.getSerializableExtra("list");
            // Returned workers are merged into the existing list, so repeated trips to the worker
            // screen add to the list instead of replacing it.
            for (int i = 0; i < list.size(); i++) {
                // only add workers not yet in the list
                int matchCount = selectedWorkers.size();
                // matchCount ends at 0 only when every existing entry has a different user id, so a
                // worker already in the list is skipped. Duplicates inside the returned list
                // itself are also skipped after their first add.
                for (int j = 0; j < selectedWorkers.size(); j++) {
                    if (selectedWorkers.get(j).getUserId() != list.get(i).getUserId()) {
                        matchCount -= 1;
                    }
                }
                if (matchCount == 0) {
                    selectedWorkers.add(list.get(i));
                }
            }
            workerAdapter.notifyDataSetChanged();

            // Recomputed here as in the adapter callback, because added workers change the total
            // without going through that callback.
            double sum = 0;
            for (int i = 0; i < selectedWorkers.size(); i++) {
                sum += Double.valueOf(selectedWorkers.get(i).getApply());
            }
            tvMoney.setText(sum + "");

        }
    }
}
