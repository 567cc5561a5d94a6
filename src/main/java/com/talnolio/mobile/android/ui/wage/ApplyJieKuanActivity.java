/*
 * Collects a payment application for a chosen project, with applicant details, an amount, photos,
 * documents and one approver for each approval level, and submits it as a single form. Photos and
 * documents are uploaded one at a time as they are picked, and the returned URLs are kept in lists
 * that back two grids. Approvers are loaded once at start-up: type-2 entries become one picker row
 * per level, and type-3 entries fill the copy field. The project picker is opened from the title
 * bar and sets projectId, which submission requires. submitApply checks the inputs, merges the
 * lists into one map and posts it, closing the screen when the post succeeds.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

/**
 * No presenter is used, so all requests are made straight from this activity through static API
 * helpers and HttpCallback subclasses.
 */
public class ApplyJieKuanActivity extends BaseActivity {
    /**
     * Request code for the document picker; it must differ from ImagePickerUtils.imagePickRequestCode so
     * onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_FILE_PICK = 2222;

    @BindView(R.id.add_check)
    LinearLayout add_check;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edit_worker)
    EditText editWorker;
    @BindView(R.id.edit_bumen)
    EditText editBumen;
    @BindView(R.id.edit_duijie)
    EditText editDuijie;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String projectName;
    private String projectId;
    /**
     * Today's date from DateUtils2, read as year, month and day by pickApplyDate to seed the
     * picker.
     */
    int[] dateParts;
    private PhotoGridAdapter photoAdapter;
    private AttachmentAdapter fileAdapter;
    /**
     * Uploaded photo URLs followed by one "fooot" marker entry, which the adapter's add-click
     * callback is tied to. Every change keeps that marker last.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Document paths followed by one "UPLOAD" entry. Paths appear in the same order as
     * attachments, so a grid position below the marker indexes both lists.
     */
    private List<String> fileList;
    /**
     * One map per uploaded document, holding fileUrl, fileName and fileType, and sent as JSON on
     * submit.
     */
    private List<Map<String, String>> attachments;
    /**
     * Copy-recipient ids, each wrapped in pipes and followed by a comma while loading; the trimmed
     * result is stored as tvCs's tag.
     */
    private String approverIds = "";
    String approverNames = "";



    /**
     * Returning null tells BaseActivity there is no presenter for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Routes taps on the date field and the submit button through RxClickUtils to method
     * references.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::pickApplyDate, tvDate);
        RxClickUtils.bindClicks(this::onSubmitClick, tvSubmit);
    }

    /**
     * Opens the date picker at the date in dateParts; the chosen text is written back by
     * setApplyDate.
     */
    private void pickApplyDate(Object ignored) throws Exception {
        String month, day;
        // Month and day are zero-padded to two digits for the picker: 7 becomes "07", while 11
        // stays "11".
        if (dateParts[1] > 9) {
            month = dateParts[1] + "";
        } else {
            month = "0" + dateParts[1];
        }
        if (dateParts[2] > 9) {
            day = dateParts[2] + "";
        } else {
            day = "0" + dateParts[2];
        }

        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this,
                getWindow().getDecorView(),
                "",
                dateParts[0] + "",
                month,
                day,
                dateString -> setApplyDate(dateString));
    }

    private void onSubmitClick(Object ignored) throws Exception {
        submitApply();
    }

    /**
     * The layout is set first, then the navigation bar is set up, then the two grids, and then the
     * approver request starts.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_jie_kuan);
        NavigationBarUtils.initNavigationBar(this, this.navigationBar);
        StatusBarUtils.setLightMode(this, true);
        // Must be set before the date field can be tapped, because pickApplyDate reads it.
        this.dateParts = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, this.navigationBar);
        StatusBarUtils.setLightMode(this, true);
        this.navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        this.navigationBar.setTitle("请选择项目");
        // Tapping the title loads the project list and lets the user pick the project the form is
        // for.
        this.navigationBar.setOnTitleClickListener(this::showProjectPicker);

        // Seeds the list with the marker alone, so the grid first shows only the add cell.
        this.photoPaths.add("fooot");
        this.photoAdapter = new PhotoGridAdapter(this, this.photoPaths, R.layout.item_photo_produce_check);
        this.gridViewPhoto.setAdapter(this.photoAdapter);
        // The add cell opens the image picker, whose result comes back through onActivityResult.
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ApplyJieKuanActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                photoPaths.remove(path);
                // Puts the marker back if it was the entry removed, so the add cell always
                // remains.
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        initFileGrid();
        // Approver rows are built only after this request returns, so add_check stays empty until
        // then.
        loadApprovers();
    }

    /**
     * Shows the loading dialog, which ItemHandler dismisses on success or error.
     */
    private void showProjectPicker(View anchor) {
        showLoading();
        ProjectApi.queryProjects(new ItemHandler());
    }

    /**
     * Handles the project list reply by showing its names in an options picker and storing the
     * chosen project.
     */
    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
            @Override
            public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                dialogDismiss();
                // Names are collected in list order, so a picker index selects the bean at that
                // same index.
                List<String> names = new ArrayList();
                for (TotalProjectIdBean tp : totalProjectIdBeans) {
                    names.add(tp.getProjectName());
                }
                // Always opens with the first project selected, even if one was already chosen.
                PickerUtils.showOptionsPicker(ApplyJieKuanActivity.this, names, 0,
                    new ApplyJieKuanItemCallback(this, totalProjectIdBeans));
            }

            /**
             * Copies the chosen project into the title and into the fields that submitApply reads;
             * projectId is stored as text.
             */
            public Unit onItemPicked(List<TotalProjectIdBean> totalProjectIdBeans, Integer index) {
                        TotalProjectIdBean item = totalProjectIdBeans.get(index);
                        String selected = item.getProjectName();
                        navigationBar.setTitle(selected);
                        projectName = selected;
                        projectId = String.valueOf(item.getProjectId());
                        return null;
            }

            /**
             * On failure only the loading dialog is dismissed; the title and projectId keep their
             * old values.
             */
            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
    }

    private void setApplyDate(String dateString) {
        tvDate.setText(dateString);
        // Also stored as the tag, although submitApply reads the text.
        tvDate.setTag(dateString);
    }

    /**
     * Sets up the document grid with only the "UPLOAD" cell, and handles taps on the upload cell
     * and on uploaded files.
     */
    private void initFileGrid() {
        fileList = new ArrayList();
        attachments = new ArrayList();
        fileList.add("UPLOAD");
        fileAdapter = new AttachmentAdapter(this, fileList);
        fileAdapter.setOnDeleteListener(new ApplyJieKuanIndexCallback(this));
        gridViewFile.setAdapter(fileAdapter);
        gridViewFile.setOnItemClickListener((_parent, _view, position, _id) -> {
            String item = fileAdapter.getItem(position);
            // The upload cell opens the system document chooser; any other cell opens that
            // document's detail screen.
            if (TextUtils.equals(item, "UPLOAD")) {
                try {
                    String[] mimeTypes = new String[]{
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/pdf",
                        "text/plain",
                        "application/vnd.ms-excel", "application/x-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    };
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    startActivityForResult(i, REQUEST_FILE_PICK);
                } catch (Exception e) {
                    ToastUtils.show("文件资源管理器打开异常");
                    e.printStackTrace();
                }
            } else {
                // The attachment is found by grid position, which depends on fileList and
                // attachments sharing one order.
                Map<String, String> att = attachments.get(position);
                AttachmentsBean bean = new AttachmentsBean();
                bean.setFileUrl(att.get("fileUrl"));
                bean.setFileType(att.get("fileType"));
                Intent i2 = new Intent(this, DocumentDetailActivity.class);
                i2.putExtra("bean", bean);
                startActivity(i2);
            }
        });
    }

    /**
     * Removes the same index from both lists so their order stays matched, then refreshes the
     * grid.
     */
    public Unit onFileRemoveRequest(Integer index) {
        fileList.remove(index.intValue());
        attachments.remove(index.intValue());
        fileAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast; only then
     * does it build and post the form.
     */
    private void submitApply() {
        int i;
        if (TextUtils.isEmpty(this.projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        // The date field counts as chosen only once its text has a "-", as the picker's output
        // does.
        if (!this.tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(this.editWorker.getText().toString())
                || TextUtils.isEmpty(this.editBumen.getText().toString())
                || TextUtils.isEmpty(this.editMoney.getText().toString())
                || TextUtils.isEmpty(this.editDuijie.getText().toString())) {
            ToastUtils.show("输入不能为空");
            return;
        }
        // Each level row must hold a selected approver; with no rows this check passes.
        for (i = 0; i < this.add_check.getChildCount(); i++) {
            if (!((ApplyCheckItemLayout) this.add_check.getChildAt(i)).hasSelection()) {
                ToastUtils.show("审批人不能为空");
                return;
            }
        }
        showLoading();
        StringBuilder pics = new StringBuilder();
        for (String path : this.photoPaths) {
            // Only uploaded URLs containing "http" are sent, so the "fooot" marker is left out.
            if (path.contains("http")) {
                pics.append(path);
                pics.append(",");
            }
        }
        Map<String, Object> map = new HashMap();
        // The three text fields are joined with "-", for example "A-B-C".
        map.put("receiver", this.editWorker.getText().toString() + "-" + this.editBumen.getText().toString() + "-" + this.editDuijie.getText().toString());
        map.put("applyTime", this.tvDate.getText().toString());
        map.put("price", this.editMoney.getText().toString());
        map.put("projectId", this.projectId);
        String approvalIds = "";
        // Joins each row's content with commas, drops the trailing comma, then removes duplicates
        // while keeping first-seen order. Rows giving 5, 7, 5 produce "5,7,5" and then "5,7". With
        // no rows, "" splits to one empty entry and the result is "" again.
        for (i = 0; i < this.add_check.getChildCount(); i++) {
            approvalIds = approvalIds + ((ApplyCheckItemLayout) this.add_check.getChildAt(i)).getContent() + ",";
        }
        if (approvalIds.endsWith(",")) {
            approvalIds = approvalIds.substring(0, approvalIds.lastIndexOf(","));
        }
        String[] ids = approvalIds.split(",");
        List<String> newids = new ArrayList();
        for (int j = 0; j < ids.length; j++) {
            if (!newids.contains(ids[j])) {
                newids.add(ids[j]);
            }
        }
        String totalid = "";
        for (int j = 0; j < newids.size(); j++) {
            totalid = totalid + newids.get(j) + ",";
        }
        if (totalid.endsWith(",")) {
            totalid = totalid.substring(0, totalid.lastIndexOf(","));
        }
        map.put("approvalIds", totalid);
        // The copy recipient names are sent as shown in tvCs.
        map.put("copyUserName", this.tvCs.getText().toString());
        // The tag is set only when the approver list loads; before that getTag() is null and an
        // empty id is sent.
        Object copyTag = this.tvCs.getTag();
        map.put("copyUserId", copyTag == null ? "" : copyTag.toString());
        // The value "3" is sent as the application type for this form.
        map.put("type", "3");
        map.put("priceDetail", this.tvRemark.getText().toString());
        // fileUrl is sent only when at least one document has been uploaded.
        if (!this.attachments.isEmpty()) {
            map.put("fileUrl", new Gson().toJson(this.attachments));
        }
        // TextUtils.equals compares the builder's characters, so imgUrl is added only when at
        // least one photo URL was collected.
        if (!TextUtils.equals(pics, "")) {
            String picUrl = pics.toString();
            if (picUrl.endsWith(",")) {
                picUrl = picUrl.substring(0, picUrl.lastIndexOf(","));
            }
            map.put("imgUrl", picUrl);
        }
        // On success the screen closes; on error only the loading dialog is dismissed, so the
        // input stays for another attempt.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApplicationForm(map, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                dialogDismiss();
                ToastUtils.show("提交成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Uploads one picked document and, on success, adds it to both the grid list and the
     * attachment list.
     */
    private void uploadFile(String filePath) {
        showLoading();
        UploadRequests.uploadFile(filePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBeans) {
                dialogDismiss();
                // The path is inserted just before "UPLOAD", which is then added back at the end,
                // keeping the upload cell last.
                fileList.remove("UPLOAD");
                fileList.add(filePath);
                fileList.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();
                File file = new File(filePath);
                String fileName = file.getName();
                // The type is the text after the last dot: "report.pdf" gives "pdf". With no dot,
                // lastIndexOf returns -1 and the whole name is used.
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Map<String, String> map = new HashMap();
                map.put("fileUrl", upLoadBeans.getFileURL());
                map.put("fileName", fileName);
                map.put("fileType", fileType);
                attachments.add(map);
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Compresses the picked image, saves it as a new file, uploads that file and adds the returned
     * URL ahead of the "fooot" marker.
     */
    private void uploadPhoto(String filePath) {
        showLoading();
        // The 1024 is passed to BitmapUtils.compressImage as it stands.
        Bitmap photoBitmap = BitmapUtils.compressImage(filePath, 1024);
        String uploadFile = FileUtils.saveBitmap(this, photoBitmap);
        UploadRequests.uploadCoverImage(uploadFile, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // The marker is removed and then added again after the new URL, so it stays last.
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBean.getFileURL());
                photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Shows the current user as the initiator, then requests the approver setup for this
     * application kind.
     */
    private void loadApprovers() {
        tvFaqi.setText(PreferenceUtils.getString(R.string.key_username));
        Map<String, Object> map1 = new HashMap();
        map1.put("approvalName", "报销申请");
        map1.put("type", "1");
        // Filled by GroupHandler with type-2 approvers grouped by level, then read by each row's
        // picker.
        final Map<String, List<ApproverBean>> levelApprovers = new HashMap();
        ProjectApi.queryApprovalByType(map1, new GroupHandler(levelApprovers));
    }

    /**
     * Splits the approver reply into level groups and a copy list, then adds one picker row to
     * add_check for each level.
     */
    class GroupHandler extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> levelApprovers;

        GroupHandler(Map<String, List<ApproverBean>> levelApprovers) {
            this.levelApprovers = levelApprovers;
        }

        @Override
        public void onNext(List<ApproverBean> approverBeans) {
            int i;
            for (i = 0; i < approverBeans.size(); i++) {
                // Type-2 approvers are grouped under their level written as text, so levels 1 and
                // 2 become the keys "1" and "2".
                if (approverBeans.get(i).getType().intValue() == 2) {
                    if (levelApprovers.containsKey(approverBeans.get(i).getLevel() + "")) {
                        levelApprovers.get(approverBeans.get(i).getLevel() + "").add(approverBeans.get(i));
                    } else {
                        List<ApproverBean> list = new ArrayList();
                        list.add(approverBeans.get(i));
                        levelApprovers.put(approverBeans.get(i).getLevel() + "", list);
                    }
                }
                // Type-3 entries become copy recipients: names are joined with commas, and ids are
                // wrapped in pipes, so ids 4 and 9 give "|4|,|9|" once trimmed.
                if (approverBeans.get(i).getType().intValue() == 3) {
                    approverNames = approverNames + approverBeans.get(i).getUserName() + ",";
                    approverIds = approverIds + "|" + approverBeans.get(i).getUserId() + "|,";
                }
            }
            int indexName = approverNames.lastIndexOf(",");
            // With no type-3 entries lastIndexOf returns -1 and the strings are kept as they are.
            String totalName = indexName < 0 ? approverNames : approverNames.substring(0, indexName);
            int indexId = approverIds.lastIndexOf(",");
            String totalIds = indexId < 0 ? approverIds : approverIds.substring(0, indexId);
            tvCs.setText(totalName);
            tvCs.setTag(totalIds);
            i = 0;
            // Row i reads the group with key i+1, so row 0 uses level "1" and row 1 uses level
            // "2".
            while (i < levelApprovers.size()) {
                final String levelKey = i + 1 + "";
                final int rowIndex = i;
                ApplyCheckItemLayout item = new ApplyCheckItemLayout(ApplyJieKuanActivity.this,
                    new GroupItemHandler(levelKey, rowIndex));
                add_check.addView(item);
                i++;
            }

        }

        /**
         * Lets one approval row list the approvers of its level and record the chosen name and id
         * in that row.
         */
        class GroupItemHandler implements ApplyCheckItemLayout.OnPickListener {
            final String levelKey;
            final int rowIndex;

            GroupItemHandler(String levelKey, int rowIndex) {
                this.levelKey = levelKey;
                this.rowIndex = rowIndex;
            }

            @Override
            public void onPick() {
                final List<String> names = new ArrayList();
                final List<String> ids = new ArrayList();
                // Names and ids are built in step, so a picker index points to the same person in
                // both lists.
                for (int i = 0; i < levelApprovers.get(levelKey).size(); i++) {
                    names.add(levelApprovers.get(levelKey).get(i).getUserName());
                    ids.add(levelApprovers.get(levelKey).get(i).getUserId() + "");
                }
                PickerUtils.showOptionsPicker(ApplyJieKuanActivity.this, names, 0,
                    new ApplyJieKuanGroupCallback(this, rowIndex, names, ids));
            }

            /**
             * Writes the chosen name and id into the row at rowIndex in add_check, which
             * submitApply reads through getContent.
             */
            public Unit onItemPicked(int rowIndex, List names, List ids, Integer index) {
                String selectedName = (String) names.get(index);
                String selectedId = (String) ids.get(index);
                ((ApplyCheckItemLayout) add_check.getChildAt(rowIndex))
                    .setValue(selectedName, selectedId);
                return null;
            }
        }

        /**
         * A failed request adds no rows and leaves the copy field empty.
         */
        @Override
        public void onError(int code, String msg) {

        }
    }

    /**
     * Handles two kinds of results: an image-picker result, identified by its result code, and a
     * document-chooser result, identified by REQUEST_FILE_PICK and RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker reports its items with its own result code, so this check comes before the
        // RESULT_OK check for documents.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is uploaded; its URI is converted to a path with a
                // ".jpg" suffix.
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == REQUEST_FILE_PICK && resultCode == RESULT_OK) {
            try {
                // Any failure while resolving or uploading the document is printed and otherwise
                // ignored.
                uploadFile(FileUtils.getPathFromUri(this, data.getData()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
