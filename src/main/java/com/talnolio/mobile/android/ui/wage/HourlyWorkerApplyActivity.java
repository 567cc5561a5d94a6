/*
 * Runs the form for applying for an hourly-worker fee: the user picks a project from the title
 * bar, a year-month, a set of workers returned by a child activity, four approvers from
 * server-loaded pickers, plus photos and document attachments that are uploaded one at a time, and
 * finally posts everything as one map to ProjectApi.submitApplyInfo. The state shared across these
 * steps lives in fields: projectId/projectName, selectedWorkers (also backing the salary list),
 * photoPaths ending in the "fooot" marker, and fileNames ending in the "UPLOAD" marker alongside
 * attachments. A project must be chosen before the manager picker or the worker chooser will open,
 * and a date before the worker chooser. Changing the project or the month clears the chosen
 * workers and the total.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AttachmentsBean;
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.ui.projectmanger.check.AttachmentAdapter;
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity;
import com.talnolio.mobile.android.ui.projectmanger.check.SalaryApplyAdapter;
import com.talnolio.mobile.android.ui.projectmanger.check.SalaryWorkerChooseActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.OnResultListener;
import com.talnolio.mobile.android.utils.PickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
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
import com.talnodor.martian.utils.DateUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 点工费申请
 */

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "请选择项目", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class HourlyWorkerApplyActivity extends BaseActivity {

    /**
     * Its title shows the chosen project name, and tapping the title opens the project picker.
     */
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    /**
     * Each of the four approver views (this one, tvProjectLeader, tvShangwu, tvAreaLeader) shows
     * the picked nickname as text and keeps that user's id as its tag. submitApply reads both, and
     * treats text that still contains 请选择 as not yet picked.
     */
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_project_leader)
    TextView tvProjectLeader;
    @BindView(R.id.tv_shangwu)
    TextView tvShangwu;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_area_leader)
    TextView tvAreaLeader;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.tv_remark)
    EditText tv_remark;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the picked month as year-MM; other methods test whether a date was picked by looking
     * for a "-" in this text.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Shows the total of every selected worker's getApply value as text; submitApply parses it
     * back to reject a zero total.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;

    int[] currentDate;

    private PhotoGridAdapter photoAdapter;
    /**
     * Uploaded photo URLs, followed by the "fooot" marker that the grid shows as the add cell. The
     * marker is re-added at the end after each change, and submitApply keeps only entries
     * containing "http".
     */
    private List<String> photoPaths = new ArrayList<>();

    private SalaryApplyAdapter salaryAdapter;
    /**
     * The same list instance is handed to salaryAdapter, so every change made here must be
     * followed by notifyDataSetChanged.
     */
    private List<SalaryApplyBean> selectedWorkers = new ArrayList<>();

    private String projectName;
    /**
     * Stays empty until a project is picked; the manager picker, the worker chooser and
     * submitApply all refuse to proceed while it is empty.
     */
    private String projectId;

    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;
    private AttachmentAdapter fileAdapter;
    /**
     * Local paths of uploaded files followed by an "UPLOAD" marker; entry i lines up with
     * attachments entry i because the marker is always kept last.
     */
    private List<String> fileNames;
    /**
     * One map per uploaded file, holding fileUrl, fileName and fileType, in upload order; it is
     * serialized to JSON at submit.
     */
    private List<Map<String, String>> attachments;

    /**
     * Lets onActivityResult tell the document-picker result apart from the image picker
     * (ImagePickerUtils.imagePickRequestCode) and the worker chooser (100).
     */
    private static final int REQUEST_CODE_FILE = 2222;

    @Override
    protected void initListener() {
        // Each handler takes the click event object and ignores it; throttling or repeat behaviour
        // comes from RxClickUtils.
        RxClickUtils.bindClicks(this::chooseWorker, tvWorker);
        RxClickUtils.bindClicks(this::pickDate, tvDate);
        RxClickUtils.bindClicks(this::selectManager, tvManager);
        RxClickUtils.bindClicks(this::selectProjectLeader, tvProjectLeader);
        RxClickUtils.bindClicks(this::selectSupervisor, tvShangwu);
        RxClickUtils.bindClicks(this::selectAreaLeader, tvAreaLeader);

        RxClickUtils.bindClicks(this::onSubmitClick, tv_submit);
    }

    private void onSubmitClick(Object o) throws Exception {
        submitApply();
    }

    /**
     * Shows the loading dialog first; AreaItemHandler dismisses it on both success and error.
     */
    private void selectAreaLeader(Object o) throws Exception {
        showLoading();
        ProjectApi.loadSalaryApplyHistory(new AreaItemHandler());
    }

    /**
     * Turns the loaded candidates into a nickname list in the same order, so a picker position
     * indexes straight back into the bean list given to HourlyWorkerAreaCallback. An empty
     * response yields an empty picker.
     */
    class AreaItemHandler extends HttpCallback<List<SalaryApplyBean>> {
            @Override
            public void onNext(List<SalaryApplyBean> list) {
                dialogDismiss();

                List<String> stringList = new ArrayList<>();
                for (SalaryApplyBean workBean : list) {
                    stringList.add(workBean.getNickname());
                }
                PickerUtils.showOptionsPicker(HourlyWorkerApplyActivity.this, stringList, 0, new HourlyWorkerAreaCallback(this, list));
            }

            /**
             * Writes the picked nickname and stores its user id as the tag; submitApply sends that
             * tag as the fourth approval id. The Unit return value is null.
             */
            public Unit onItemPicked(List<SalaryApplyBean> list, Integer position) {
                    SalaryApplyBean workBean = list.get(position);
                    tvAreaLeader.setText(workBean.getNickname());
                    tvAreaLeader.setTag(workBean.getUserId());
                    return null;
            }

            @Override
            public void onError(int code, String responseString) {
                dialogDismiss();
            }
    }

    /**
     * The supervisor candidates come from loadSalaryApplyAll and fill tvShangwu, the second
     * approval id.
     */
    private void selectSupervisor(Object o) throws Exception {
        showLoading();
        ProjectApi.loadSalaryApplyAll(new FileItemHandler());
    }

    /**
     * Same flow as AreaItemHandler, except a pick writes into tvShangwu.
     */
    class FileItemHandler extends HttpCallback<List<SalaryApplyBean>> {
            @Override
            public void onNext(List<SalaryApplyBean> list) {
                dialogDismiss();

                List<String> stringList = new ArrayList<>();
                for (SalaryApplyBean workBean : list) {
                    stringList.add(workBean.getNickname());
                }
                PickerUtils.showOptionsPicker(HourlyWorkerApplyActivity.this, stringList, 0, new HourlyWorkerFileCallback(this, list));
            }

            public Unit onItemPicked(List<SalaryApplyBean> list, Integer position) {
                    SalaryApplyBean workBean = list.get(position);
                    tvShangwu.setText(workBean.getNickname());
                    tvShangwu.setTag(workBean.getUserId());
                    return null;
            }

            @Override
            public void onError(int code, String responseString) {
                dialogDismiss();
            }
    }

    /**
     * Project-leader candidates come from loadSalaryApplyPending and fill tvProjectLeader, the
     * third approval id. No project is required.
     */
    private void selectProjectLeader(Object o) throws Exception {
        // 获取项目经理
        showLoading();
        ProjectApi.loadSalaryApplyPending(new PhotoItemHandler());
    }

    class PhotoItemHandler extends HttpCallback<List<SalaryApplyBean>> {
            @Override
            public void onNext(List<SalaryApplyBean> list) {
                dialogDismiss();

                List<String> stringList = new ArrayList<>();
                for (SalaryApplyBean workBean : list) {
                    stringList.add(workBean.getNickname());
                }
                PickerUtils.showOptionsPicker(HourlyWorkerApplyActivity.this, stringList, 0, new HourlyWorkerPhotoCallback(this, list));
            }

            public Unit onItemPicked(List<SalaryApplyBean> list, Integer position) {
                    SalaryApplyBean workBean = list.get(position);
                    tvProjectLeader.setText(workBean.getNickname());
                    tvProjectLeader.setTag(workBean.getUserId());
                    return null;
            }

            @Override
            public void onError(int code, String responseString) {
                dialogDismiss();
            }
    }

    /**
     * Manager candidates are loaded per project, so without a projectId only a toast is shown and
     * no request is made.
     */
    private void selectManager(Object o) throws Exception {
        // 获取主管施工员
        if (TextUtils.isEmpty(projectId))
            ToastUtils.show("请选择项目");
        else {
            showLoading();
            ProjectApi.loadSalaryApplyByProject(projectId, new ManagerItemHandler());
        }
    }

    /**
     * Same flow as the other approver handlers; a pick fills tvManager, the first approval id.
     */
    class ManagerItemHandler extends HttpCallback<List<SalaryApplyBean>> {
                @Override
                public void onNext(List<SalaryApplyBean> list) {
                    dialogDismiss();

                    List<String> stringList = new ArrayList<>();
                    for (SalaryApplyBean workBean : list) {
                        stringList.add(workBean.getNickname());
                    }
                    PickerUtils.showOptionsPicker(HourlyWorkerApplyActivity.this, stringList, 0, new HourlyWorkerManagerCallback(this, list));
                }

                public Unit onItemPicked(List<SalaryApplyBean> list, Integer position) {
                        SalaryApplyBean workBean = list.get(position);
                        tvManager.setText(workBean.getNickname());
                        tvManager.setTag(workBean.getUserId());
                        return null;
                }

                @Override
                public void onError(int code, String responseString) {
                    dialogDismiss();
                }
    }

    /**
     * Works on the year-month picker's strings; the month is zero-padded to two digits, so month
     * "3" gives year-03 and "11" stays year-11.
     */
    private void pickDate(Object o) throws Exception {
        AddressPickerUtils.showYearMonthPicker(this, true, new OnResultListener() {
            @Override
            public void onResult(String mYear, String moth) {
                String date = mYear + "-" + (moth.length() == 1 ? "0" + moth : moth);

                // Only a different month clears the workers, the total and the remark, because the
                // worker chooser was opened with the old date. Picking the same month again keeps
                // everything.
                if (!tvDate.getText().toString().equals(date)) {
                    selectedWorkers.clear();
                    salaryAdapter.notifyDataSetChanged();
                    tvMoney.setText("0");
                    tv_remark.setText("");
                }
                tvDate.setText(date);
            }
        });
    }

    private String workerId;
    private String workerName;

    /**
     * Needs both a project and a picked date, since both are passed to SalaryWorkerChooseActivity.
     * Request code 100 is matched in onActivityResult, which also expects result code 100.
     */
    private void chooseWorker(Object o) throws Exception {
        if (TextUtils.isEmpty(projectId)){
            ToastUtils.show("请选择项目");
            return;
        }

        if (!tvDate.getText().toString().contains("-")){
            ToastUtils.show("请选择日期");
            return;
        }

        ActivityUtils.startActivityForResult(this, SalaryWorkerChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", projectId);
                intent.putExtra("name", projectName);
                intent.putExtra("date", tvDate.getText().toString());
            }
        });
    }

    /**
     * Uses the material-package ProjectApi, not the payment ProjectApi imported above; the view
     * argument is not used.
     */
    private void showProjectPicker(View view) {
        showLoading();
        com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new ProjectItemHandler());
    }

    /**
     * Shows project names in list order, so the picked position maps back to the
     * TotalProjectIdBean in the same list.
     */
    class ProjectItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
            @Override
            public void onNext(List<TotalProjectIdBean> list) {
                dialogDismiss();

                List<String> stringList = new ArrayList<>();
                for (TotalProjectIdBean workBean : list) {
                    stringList.add(workBean.getProjectName());
                }

                PickerUtils.showOptionsPicker(HourlyWorkerApplyActivity.this, stringList, 0, new HourlyWorkerProjectCallback(this, list));
            }

            /**
             * Switching projects clears the workers, resets the total to 0 and puts the prompt
             * text back on the manager and project-leader views, whose candidates depend on the
             * project. The supervisor and area-leader picks are kept.
             */
            public Unit onItemPicked(List<TotalProjectIdBean> list, Integer position) {
                    TotalProjectIdBean projectBean = list.get(position);

                    String name = projectBean.getProjectName();
                    navigationBar.setTitle(name);
                    projectName = name;

                    // String.valueOf turns whatever type getProjectId returns into the string that
                    // the API calls and the intent extras use.
                    projectId = String.valueOf(projectBean.getProjectId());

                    selectedWorkers.clear();
                    salaryAdapter.notifyDataSetChanged();

                    tvManager.setText("请选择审批的主管施工员");
                    tvProjectLeader.setText("请选择项目经理");
                    tvMoney.setText("0");
                    return null;

            }

            @Override
            public void onError(int code, String responseString) {
                dialogDismiss();
            }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hourly_worker_apply);
        NavigationBarUtils.initNavigationBar(this, navigationBar);

        StatusBarUtils.setLightMode(this, true);
        currentDate = DateUtils2.getCurrentDate();

        tvName.setText("发起人：" + PreferenceUtils.getString(R.string.key_username));

        // 共计金额改变监听
        salaryAdapter = new SalaryApplyAdapter(this, selectedWorkers, new SalaryApplyAdapter.SalaryChangeListener() {
            @Override
            public void onChanged(String totalSalary) {

                double total = 0;
                for (int i=0;i<selectedWorkers.size();i++){
                    total += Double.parseDouble(selectedWorkers.get(i).getApply());
                }
                tvMoney.setText(total + "");
            }
        });
        listView.setAdapter(salaryAdapter);

        // Seeds the marker so the grid starts with just the add cell.
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(HourlyWorkerApplyActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // Removes the first entry equal to path, then restores the marker if it was the
                // one removed, so the add cell never disappears.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot"))
                    photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }
        });

        initFileGrid();

        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        // The title doubles as the project selector; nothing else sets projectId.
        navigationBar.setOnTitleClickListener(view -> showProjectPicker(view));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: images returned by the image picker
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {

                ArrayList<ImageItem> selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String imagePath = FileUtils.getPathFromUri(getBaseContext(), selectedImages.get(0).uri, ".jpg");
                uploadPhoto(imagePath);
            }
        } else if (requestCode == 100 && resultCode == 100) {
            workerName = data.getStringExtra("name");
            workerId = data.getStringExtra("id");
            List<SalaryApplyBean> workers = (List<SalaryApplyBean>) data.getSerializableExtra("list");

            for (int i = 0; i < workers.size() ; i++) {
                int count = selectedWorkers.size();
                for (int j=0;j<selectedWorkers.size();j++){
                    if (selectedWorkers.get(j).getUserId() != workers.get(i).getUserId())
                        count --;
                }

                if (count == 0)
                    selectedWorkers.add(workers.get(i));
            }

            salaryAdapter.notifyDataSetChanged();

            // The total is recomputed here because the adapter's change listener is not triggered
            // by this merge.
            double total = 0;
            for (int i=0;i<selectedWorkers.size();i++){
                total += Double.parseDouble(selectedWorkers.get(i).getApply());
            }
            tvMoney.setText(total + "");
        } else if (requestCode == REQUEST_CODE_FILE && resultCode == RESULT_OK) {
            try {
                uploadFile(FileUtils.getPathFromUri(this, data.getData()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void submitApply() {
        // Checks run in a fixed order (project, date, workers, all four approvers, non-zero
        // total), and only the first failing check shows its toast.
        if (TextUtils.isEmpty(projectId))
            ToastUtils.show("请选择项目");
        else if (!tvDate.getText().toString().contains("-"))
            ToastUtils.show("请选择日期");
        else if (selectedWorkers.size() == 0)
            ToastUtils.show("请选择工人");
        else if (tvManager.getText().toString().contains("请选择") ||
                tvShangwu.getText().toString().contains("请选择") ||
                tvProjectLeader.getText().toString().contains("请选择") ||
                tvAreaLeader.getText().toString().contains("请选择"))
            ToastUtils.show("请完善审批人");
        else if (TextUtils.isEmpty(tvMoney.getText().toString()) || Double.valueOf(tvMoney.getText().toString()) == 0)
            ToastUtils.show("金额不能为空");
        else {
            showLoading();

            // Joins only the uploaded URLs, each followed by a comma; the "fooot" marker contains
            // no "http" and is skipped.
            StringBuilder stringBuilder = new StringBuilder();
            for (String path : photoPaths) {
                if (path.contains("http")) {
                    stringBuilder.append(path);
                    stringBuilder.append(",");
                }
            }

            // Builds applySalary as userId-apply pairs, each ending in a comma. For example, two
            // workers give "id1-100,id2-50,", and this trailing comma is kept.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedWorkers.size(); i++) {
                builder.append(selectedWorkers.get(i).getUserId());
                builder.append("-");
                builder.append(selectedWorkers.get(i).getApply());
                builder.append(",");
            }

            // The approver order is fixed: manager, supervisor (tvShangwu), project leader, then
            // area leader.
            String approvalIds = tvManager.getTag().toString()
                    + "," + tvShangwu.getTag().toString()
                    + "," + tvProjectLeader.getTag().toString()
                    + "," + tvAreaLeader.getTag().toString();

            Map<String, Object> map = new HashMap<>();
            map.put("applySalary", builder.toString());//员工id-金额,员工id-金额
            map.put("applyTime", tvDate.getText().toString());//申请日期,yyyy-mm
            map.put("type", 0);//申请类型
            map.put("approvalIds", approvalIds);//审批人id
            map.put("projectId", projectId);
            map.put("totalMoney", tvMoney.getText().toString());//共计
            map.put("remark", tv_remark.getText().toString());

            // Sent only when at least one file was uploaded. It is a JSON array of the
            // fileUrl/fileName/fileType maps.
            if (!attachments.isEmpty())
                map.put("attachmentUrl", new Gson().toJson(attachments));

            // TextUtils.equals compares the builder's characters with "", so url is sent only when
            // an image exists, with its last comma cut off: "u1,u2," becomes "u1,u2".
            if (!TextUtils.equals(stringBuilder, "")) {
                String targetImgUrl = stringBuilder.toString();
                map.put("url", targetImgUrl.endsWith(",") ? targetImgUrl.substring(0, targetImgUrl.lastIndexOf(",")) : targetImgUrl);
            }

            // Success closes the screen; an error only hides the loading dialog, so the filled
            // form stays for a retry.
            ProjectApi.submitApplyInfo(map, new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult httpResult) {
                    dialogDismiss();
                    ToastUtils.show("提交成功");
                    finish();
                }

                @Override
                public void onError(int code, String responseString) {
                    dialogDismiss();
                }
            });
        }
    }

    /**
     * On success the local path is inserted before the "UPLOAD" marker and a metadata map is
     * appended to attachments, keeping both lists index-aligned. A failed upload changes neither
     * list.
     */
    private void uploadFile(String filePath) {
        showLoading();
        UploadRequests.uploadFile(filePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();

                fileNames.remove("UPLOAD");
                fileNames.add(filePath);
                fileNames.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();

                String fileName = new File(filePath).getName();
                // The type is the text after the last dot: "plan.pdf" gives "pdf". A name with no
                // dot gives lastIndexOf -1, so the whole name is used.
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Map<String, String> map = new HashMap<>();
                map.put("fileUrl", upLoadBean.getFileURL());
                map.put("fileName", fileName);
                map.put("fileType", fileType);
                attachments.add(map);

            }

            @Override
            public void onError(int code, String responseString) {
                dialogDismiss();
            }
        });
    }

    private void uploadPhoto(String photoPath) {
        showLoading();
        // The image is compressed with BitmapUtils.compressImage and saved to a new file before
        // upload; only that saved file is sent.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(photoPath, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("app==photo", upLoadBean.getFileURL());
                // Moves the marker behind the new URL so the add cell stays last.
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBean.getFileURL());
                photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String responseString) {
                dialogDismiss();
            }
        });
    }

    /**
     * Must run inside initView: submitApply and the upload callbacks use fileNames and attachments
     * without null checks. The delete listener is HourlyWorkerIndexCallback.
     */
    private void initFileGrid() {
        fileNames = new ArrayList<>();
        attachments = new ArrayList<>();
        fileNames.add("UPLOAD");
        fileAdapter = new AttachmentAdapter(this, fileNames);
        fileAdapter.setOnDeleteListener(new HourlyWorkerIndexCallback(this));
        gridViewFile.setAdapter(fileAdapter);

        // A tap on the marker opens the document picker; any other position indexes attachments
        // directly, which works because real files precede the marker in the same order.
        gridViewFile.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String item = fileAdapter.getItem(position);
            if (TextUtils.equals(item, "UPLOAD")) {
                try {
                    String[] mimeTypes =
                            {"application/msword",
                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                                    "application/vnd.ms-powerpoint",
                                    "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                                    "application/pdf",
                                    "text/plain",
                                    "application/vnd.ms-excel", "application/x-excel", // .xls
                                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // .xlsx
                            };

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

                    // If no app can handle the intent, startActivityForResult throws and the toast
                    // is shown instead.
                    startActivityForResult(intent, REQUEST_CODE_FILE);
                } catch (Exception e) {
                    ToastUtils.show("文件资源管理器打开异常");
                    e.printStackTrace();
                }
            } else {
                Map<String, String> attach = attachments.get(position);
                AttachmentsBean bean = new AttachmentsBean();
                bean.setFileUrl(attach.get("fileUrl"));
                bean.setFileType(attach.get("fileType"));
                Intent intent = new Intent(this,DocumentDetailActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * The Integer is unboxed so List.remove(int) removes by index rather than searching for an
     * equal object. The same index is removed from both lists to keep them aligned.
     */
    public Unit removeAttachment(Integer position) {
        fileNames.remove((int) position);
        attachments.remove((int) position);
        fileAdapter.notifyDataSetChanged();
        return null;
    }


    /**
     * Returns no presenter; everything on this screen is driven by the activity's own methods.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
