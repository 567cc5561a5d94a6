/*
 * Collects and submits an application record with seal content, our and opposing unit details, a
 * date, photos, document attachments and one approver per approval level. Photos and files are
 * uploaded as soon as they are picked, and only the returned URLs and metadata are kept.
 * photoPaths keeps the "fooot" entry last, and fileNames keeps "UPLOAD" last. loadApprovers fills
 * add_check with one ApplyCheckItemLayout per approval level and fills tvCs with copy recipients,
 * and submitForm later reads both back. initView creates dateParts and the file lists that the
 * click handlers rely on.
 */
package com.talnolio.mobile.android.ui.wage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnolio.mobile.android.bean.AttachmentsBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.ui.projectmanger.check.AttachmentAdapter;
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.PickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class ApplyHeTongActivity extends BaseActivity {
    /**
     * onActivityResult matches this request code to send a document chooser result to uploadFile.
     */
    private static final int FILE_REQUEST_CODE = 2222;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edit_bumen)
    EditText editBumen;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.add_check)
    LinearLayout add_check;
    @BindView(R.id.edit_worker)
    EditText editWorker;
    @BindView(R.id.tv_cs)
    TextView tvCs;

    private String projectName;
    private String projectId;

    /**
     * Holds the current year, month and day at indexes 0 to 2, set in initView and used to seed
     * the date picker.
     */
    int[] dateParts;
    private PhotoGridAdapter photoAdapter;
    /**
     * Uploaded photo URLs followed by the "fooot" entry; each change keeps that entry last, and
     * submitForm sends only entries containing "http".
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Labels for the attachment grid: uploaded local paths followed by "UPLOAD", which
     * onFileItemClick treats as the signal to open the file chooser.
     */
    private List<String> fileNames;
    /**
     * One map per successfully uploaded file with fileUrl, fileName and fileType, sent as JSON
     * under fileUrl on submit.
     */
    private List<Map<String, String>> fileInfos;

    /**
     * Filled by GroupHandler with copy recipients, a comma after each entry; the trailing comma is
     * cut only in the copies placed in tvCs.
     */
    String approverNames = "";
    String approverIds = "";
    @BindView(R.id.edit_bumen1)
    EditText editBumen1;
    @BindView(R.id.edit_duijie)
    EditText editDuijie;
    @BindView(R.id.edit_duijie1)
    EditText editDuijie1;
    private AttachmentAdapter fileAdapter;

    /**
     * Shows the loading dialog and requests the project list; ItemHandler dismisses the dialog on
     * both success and error.
     */
    private void projectPicker(View view) {
        showLoading();
        ProjectApi.queryProjects(new ItemHandler());
    }

    /**
     * Builds the picker's name list in the same order as the beans, so a picked index maps back to
     * the bean at the same position.
     */
    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
            @Override
            public void onNext(final List<TotalProjectIdBean> totalProjectIdBeans) {
                dialogDismiss();
                List<String> strings = new ArrayList<>();
                for (TotalProjectIdBean bean : totalProjectIdBeans) {
                    strings.add(bean.getProjectName());
                }

                PickerUtils.showOptionsPicker(ApplyHeTongActivity.this, strings, 0, new ApplyHeTongItemCallback(this, totalProjectIdBeans));
            }

            /**
             * Stores the picked project's name and id and shows the name as the title; a non-empty
             * projectId is the first thing submitForm checks. Returns null in place of Unit.
             */
            public Unit onItemPicked(List<TotalProjectIdBean> totalProjectIdBeans, Integer index) {
                    TotalProjectIdBean bean = totalProjectIdBeans.get(index);
                    String projectName = bean.getProjectName();
                    navigationBar.setTitle(projectName);
                    ApplyHeTongActivity.this.projectName = projectName;
                    ApplyHeTongActivity.this.projectId = String.valueOf(bean.getProjectId());
                    return null;
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
    }

    private void onDateClick(Object o) throws Exception {
        // Pads month and day to two digits for the picker, e.g. month 3 becomes "03" while 12
        // stays "12"; the year is passed as is.
        String month = dateParts[1] > 9 ? dateParts[1] + "" : ("0" + dateParts[1]);
        String day = dateParts[2] > 9 ? dateParts[2] + "" : ("0" + dateParts[2]);

        PickerDialogHelper.getInstance()
                .showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "",
                        dateParts[0] + "", month, day,
                        this::setDate
                );
    }

    /**
     * The chosen string is both shown and stored as the tag; submitForm accepts the date only once
     * the text contains a dash.
     */
    private void setDate(String dateString) {
        tvDate.setText(dateString);
        tvDate.setTag(dateString);
    }

    private void onSubmitClick(Object o) throws Exception {
        submitForm();
    }


    /**
     * Removes the same position from both lists and refreshes the grid; the cast to int calls
     * List.remove(int) by index rather than remove(Object), which would search for an equal
     * Integer.
     */
    private Unit removeFile(Integer position) {
        fileNames.remove((int) position);
        fileInfos.remove((int) position);
        fileAdapter.notifyDataSetChanged();
        return null;
    }

    public Unit onFileRemoved(Integer position) {
        return removeFile(position);
    }

    private void onFileItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicking the "UPLOAD" item opens the system document chooser; any other item opens an
        // already uploaded file.
        if (TextUtils.equals(fileAdapter.getItem(position), "UPLOAD")) {//打开系统文件
            try {//文件资源管理器打开
                String[] mimeTypes = {
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/pdf",
                        "text/plain",
                        "application/vnd.ms-excel", "application/x-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                };
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, FILE_REQUEST_CODE);
            } catch (Exception e) {
                ToastUtils.show("文件资源管理器打开异常");
                e.printStackTrace();
            }
        } else {//打开已上传的文件
            // Builds an AttachmentsBean from the stored URL and type and passes it to
            // DocumentDetailActivity under the key "bean".
            Map<String, String> file = fileInfos.get(position);
            AttachmentsBean fileBean = new AttachmentsBean();
            fileBean.setFileUrl(file.get("fileUrl"));
            fileBean.setFileType(file.get("fileType"));
            Intent intent = new Intent(this, DocumentDetailActivity.class);
            intent.putExtra("bean", fileBean);
            startActivity(intent);
        }

    }

    /**
     * Checks the project, the date, the five text fields and then every approver row, stopping at
     * the first failure with a toast; the loading dialog is shown only after all checks pass, so
     * an early return leaves no dialog open.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        if (!tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(editWorker.getText().toString()) ||
                TextUtils.isEmpty(editBumen.getText().toString()) ||
                TextUtils.isEmpty(editBumen1.getText().toString()) ||
                TextUtils.isEmpty(editDuijie.getText().toString()) ||
                TextUtils.isEmpty(editDuijie1.getText().toString())) {
            ToastUtils.show("输入不能为空");
            return;
        }

        // Each child of add_check is one approval-level row, and a single row without a selection
        // blocks submission.
        for (int i = 0; i < add_check.getChildCount(); i++) {
            if (!((ApplyCheckItemLayout) add_check.getChildAt(i)).hasSelection()) {
                ToastUtils.show("审批人不能为空");
                return;
            }
        }

        showLoading();

        StringBuilder builder = new StringBuilder();
        // Keeps only entries containing "http", which skips the "fooot" entry; each kept entry is
        // followed by a comma that is trimmed later.
        for (String path : photoPaths) {
            if (path.contains("http")) {
                builder.append(path);
                builder.append(",");
            }

        }

        Map<String, Object> params = new HashMap<>();
        params.put("sealContent", editWorker.getText().toString());
        params.put("ourUnit", editBumen.getText().toString());
        params.put("ourUnitManager", editDuijie.getText().toString());
        params.put("opposingUnit", editBumen1.getText().toString());
        params.put("opposingUnitManager", editDuijie1.getText().toString());
        params.put("applyTime", tvDate.getText().toString());
        params.put("projectId", projectId);
        String s = "";
        // Joins each row's content with commas, cuts the last comma, then drops duplicates in
        // first-seen order, e.g. rows "5", "7", "5" give "5,7,5" and then "5,7".
        for (int i = 0; i < add_check.getChildCount(); i++) {
            s += ((ApplyCheckItemLayout) add_check.getChildAt(i)).getContent() + ",";

        }
        if (s.endsWith(",")) {
            int lastIndexOf = s.lastIndexOf(",");
            s = s.substring(0, lastIndexOf);
        }
        String[] split = s.split(",");
        List<String> sets = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!sets.contains(split[i])) {
                sets.add(split[i]);
            }

        }
        String s1 = "";
        for (int i = 0; i < sets.size(); i++) {
            s1 += sets.get(i) + ",";
        }
        if (s1.endsWith(",")) {
            int lastIndexOf = s1.lastIndexOf(",");
            s1 = s1.substring(0, lastIndexOf);
        }
        params.put("approvalIds", s1);
        // The copy recipients come from tvCs as GroupHandler filled it; if the tag was never set,
        // an empty id string is sent.
        params.put("copyUserName", tvCs.getText().toString());
        params.put("copyUserId", tvCs.getTag() == null ? "" : tvCs.getTag().toString());

        params.put("type", "1");
        params.put("remark", tvRemark.getText().toString());
        // Attachments are sent only when at least one file upload succeeded.
        if (!fileInfos.isEmpty()) {
            // 文件附件
            params.put("fileUrl", new Gson().toJson(fileInfos));
        }
        // 图片
        if (!TextUtils.equals(builder, "")) {
            // Each photo URL becomes a map with the current time in milliseconds as its name and
            // png as its type, and the list is sent as JSON under imgUrl.
            String imps = builder.toString();
            if (imps.endsWith(",")) {
                int lastIndexOf = imps.lastIndexOf(",");
                imps = imps.substring(0, lastIndexOf);
            }
            List<Map<String, String>> imageInfos = new ArrayList<>();
            String[] split1 = imps.split(",");
            for (int i = 0; i < split1.length; i++) {
                Map<String, String> imageInfo = new HashMap<>();
                imageInfo.put("fileUrl", split1[i]);//文件URL
                imageInfo.put("fileName", System.currentTimeMillis() + "");//文件名称
                imageInfo.put("fileType", "png");//文件类型
                imageInfos.add(imageInfo);
            }
            params.put("imgUrl", new Gson().toJson(imageInfos));
        }


        // Posts through the payment ProjectApi rather than the imported material one. Success
        // closes the activity, while an error only hides the dialog and leaves the form filled in.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApplyRecord(params, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult data) {
                dialogDismiss();
                ToastUtils.show("提交成功");
                finish();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Starts the attachment grid with only the "UPLOAD" item, while fileInfos starts empty and
     * grows only when an upload succeeds.
     */
    private void initFileList() {
        //配置
        fileNames = new ArrayList<>();
        fileInfos = new ArrayList<>();
        fileNames.add("UPLOAD");


        // 创建适配器
        fileAdapter = new AttachmentAdapter(this, fileNames);
        fileAdapter.setOnDeleteListener(new ApplyHeTongIndexCallback(this));


        // 设置适配器
        gridViewFile.setAdapter(fileAdapter);
        // 设置点击
        gridViewFile.setOnItemClickListener((parent, view, position, id) -> {
            onFileItemClick(parent, view, position, id);
        });
    }

    private void uploadFile(String privateFilePath) {

        showLoading();
        // On success, "UPLOAD" is removed and added back after the new path, so the trigger item
        // stays last.
        UploadRequests.uploadFile(privateFilePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBeans) {
                dialogDismiss();


                // 将文件地址插入集合
                fileNames.remove("UPLOAD");
                fileNames.add(privateFilePath);
                fileNames.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();

                // 文件附件
                File file = new File(privateFilePath);
                String fileName = file.getName();
                // The type is the text after the last dot, e.g. "plan.pdf" gives "pdf"; with no
                // dot, lastIndexOf returns -1, so the whole name is used.
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Map<String, String> fileInfo = new HashMap<>();
                fileInfo.put("fileUrl", upLoadBeans.getFileURL());//文件URL
                fileInfo.put("fileName", fileName);//文件名称
                fileInfo.put("fileType", fileType);//文件类型
                // Metadata is added only in the success callback, so a failed upload adds nothing
                // to either list.
                fileInfos.add(fileInfo);
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_he_t);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        // onDateClick indexes this array directly, so it must be set before the date field can be
        // clicked.
        dateParts = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);

        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);

        // Until a project is picked, the title shows a prompt, and tapping the title opens the
        // project picker.
        navigationBar.setTitle("请选择项目");
        navigationBar.setOnTitleClickListener(this::projectPicker);

        // Seeds the photo list with only the "fooot" entry, which onDeleteClick and uploadPhoto
        // keep at the end.
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);

        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ApplyHeTongActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // If the deleted path was the "fooot" entry itself, the entry is added back so the
                // list always ends with it.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot"))
                    photoPaths.add("fooot");

                photoAdapter.notifyDataSetChanged();
            }
        });
        initFileList();
        loadApprovers();

    }

    private void loadApprovers() {
        // The initiator field shows the user name stored in preferences.
        tvFaqi.setText(PreferenceUtils.getString(R.string.key_username));

        Map<String, Object> param = new HashMap<>();
        param.put("approvalName", "合同审批");
        param.put("type", "1");


        // An empty map shared with GroupHandler, which fills it with type 2 approvers keyed by
        // their level as a string.
        Map<String, List<ApproverBean>> map = new HashMap<>();
        ProjectApi.queryApprovalByType(param, new GroupHandler(map));
    }

    class GroupHandler extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> map;

        GroupHandler(Map<String, List<ApproverBean>> map) {
            this.map = map;
        }

        @Override
        public void onNext(List<ApproverBean> data) {
            // Entries of type 2 are grouped by level as approvers, entries of type 3 are appended
            // as copy recipients, and all other types are ignored.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    if (map.containsKey(data.get(i).getLevel() + "")) {
                        map.get(data.get(i).getLevel() + "").add(data.get(i));
                    } else {
                        List<ApproverBean> approverBeans = new ArrayList<>();
                        approverBeans.add(data.get(i));
                        map.put(data.get(i).getLevel() + "", approverBeans);
                    }
                }
                if (data.get(i).getType() == 3) {
                    approverNames += data.get(i).getUserName() + ",";
                    // Each id is wrapped in bars, e.g. users 5 and 9 give "|5|,|9|," before the
                    // last comma is cut.
                    approverIds += "|" + data.get(i).getUserId() + "" + "|,";
                }

            }
            // strip the trailing comma, if any
            int lastIndexOf = approverNames.lastIndexOf(",");
            // With no copy recipients, lastIndexOf returns -1 and the empty strings are used
            // unchanged.
            String copyNames = lastIndexOf >= 0 ? approverNames.substring(0, lastIndexOf) : approverNames;

            int lastIndexOf1 = approverIds.lastIndexOf(",");
            String copyIds = lastIndexOf1 >= 0 ? approverIds.substring(0, lastIndexOf1) : approverIds;
            tvCs.setText(copyNames);
            tvCs.setTag(copyIds);

            // Adds one row per level in the map, and row i reads level key i+1, so this expects
            // levels numbered consecutively from 1.
            for (int i = 0; i < map.size(); i++) {
                int index = i;
                ApplyCheckItemLayout pickLayout = new ApplyCheckItemLayout(ApplyHeTongActivity.this, new GroupItemHandler(index));
                add_check.addView(pickLayout);
            }
        }

        class GroupItemHandler implements ApplyCheckItemLayout.OnPickListener {
            final int index;

            GroupItemHandler(int index) {
                this.index = index;
            }

            @Override
            public void onPick() {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // Reads the approvers of level index+1 into parallel name and id lists, so a
                // picked position selects the matching name and id pair.
                for (int i = 0; i < map.get("" + (index + 1)).size(); i++) {
                    names.add(map.get("" + (index + 1)).get(i).getUserName());
                    ids.add(map.get("" + (index + 1)).get(i).getUserId() + "");
                }


                PickerUtils.showOptionsPicker(ApplyHeTongActivity.this, names, 0, new ApplyHeTongGroupCallback(this, index, names, ids));

            }

            /**
             * Writes the picked name and id into the row at index in add_check, the same row whose
             * hasSelection and getContent submitForm reads.
             */
            public Unit onItemPicked(int index, List<String> names, List<String> ids, Integer position) {
                ((ApplyCheckItemLayout) add_check.getChildAt(index)).setValue(names.get(position), ids.get(position));
                return null;
            }
        }

        @Override
        public void onError(int code, String message) {

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::onDateClick, tvDate);
        RxClickUtils.bindClicks(this::onSubmitClick, tvSubmit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker results are recognised first by result code and then by request code, and
        // only the first picked image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null) return;
            if (requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> pickedUris = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                String photoName = FileUtils.getPathFromUri(getBaseContext(), pickedUris.get(0).uri, ".jpg");

                uploadPhoto(photoName);

            }
        } else if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Document results need both FILE_REQUEST_CODE and RESULT_OK; an exception while
            // resolving the path or starting the upload is caught and only printed.
            try {
                Uri uri = data.getData();
                String path = FileUtils.getPathFromUri(this, uri);
                uploadFile(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadPhoto(String photoName) {
        showLoading();

        // The picked image is compressed and saved to a new file, and that file is what gets
        // uploaded.
        String tempFile = FileUtils.saveBitmap(this, BitmapUtils.compressImage(photoName, 1024));

        UploadRequests.uploadCoverImage(tempFile, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // The new URL is placed before "fooot" by removing that entry and adding it back,
                // so the add entry stays last.
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBean.getFileURL());
                photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }
}
