/*
 * Drives a form for requesting use of an official seal on a project. The user picks a project from
 * the title bar, a date and a yes/no borrow choice, fills in text fields, attaches photos and
 * documents, and picks one approver per approval level. initView sets up a photo grid and a file
 * grid whose lists end in a placeholder tile, and loadApprovers fetches approvers and adds one
 * ApplyCheckItemLayout row per level to add_check. Each picked image or document returned to
 * onActivityResult is uploaded at once, and its server URL is kept. submit validates the form,
 * builds one parameter map from fields, view tags and those lists, posts it, and finishes on
 * success.
 */
package com.talnolio.mobile.android.ui.wage;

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
import core.module.net.http.HttpCallback;
import com.talnodor.martian.utils.DateUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * State is shared across the callbacks: the project fields, the photo and file lists, and the
 * approver rows in add_check. submit reads all of them at the end.
 */
public class ApplyGongZhangActivity extends BaseActivity {
    /**
     * Request code of the document chooser, which onActivityResult matches.
     */
    private static final int fileRequestCode = 2222;
    /**
     * Labels shown in the file grid: the local path of each uploaded document, then "UPLOAD".
     * Entry i matches fileInfos entry i, because the placeholder is always last.
     */
    private List<String> fileNames;
    @BindView(R.id.add_check)
    LinearLayout add_check;
    @BindView(R.id.edit_bumen)
    EditText editBumen;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.edit_worker)
    EditText editWorker;
    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    /**
     * Empty until a project is picked in the title picker. submit refuses to send while it is
     * empty.
     */
    private String projectId;
    private String projectName;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_if)
    TextView tvIf;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Year, month and day from DateUtils2.getCurrentDate. It is only the starting value for the
     * date picker, and setDate never changes it.
     */
    int[] dateParts;
    private PhotoGridAdapter photoAdapter;
    private AttachmentAdapter fileAdapter;
    // "fooot" is the trailing placeholder item that shows the add-photo tile
    private List<String> photoPaths = new ArrayList();
    /**
     * Server metadata (fileUrl, fileName, fileType) for each uploaded document, in upload order.
     * It is sent as JSON under "fileUrl".
     */
    private List<Map<String, String>> fileInfos;
    /**
     * Carbon-copy names and ids built up by GroupHandler.onNext. They are plain fields, so a
     * second response would append to the first.
     */
    String approverNames = "";
    String approverIds = "";

    /**
     * Offers "否" (no) and "是" (yes) starting at index 0. The chosen text is written into tvIf, and
     * submit later sends that text as isBorrow.
     */
    private void showBorrowPicker(Object obj) throws Exception {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("否");
        arrayList.add("是");
        PickerUtils.showOptionsPicker(this, arrayList, 0, new ApplyGongZhangRemoveCallback(this, arrayList));
    }

    /**
     * Shows the loading dialog until ItemHandler gets the project list or an error.
     */
    private void showProjectPicker(View view) {
        showLoading();
        ProjectApi.queryProjects(new ItemHandler());
    }

    /**
     * Turns the project list into names in the same order as the beans, so a picker position
     * indexes both lists.
     */
    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
        @Override
        public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
            ApplyGongZhangActivity.this.dialogDismiss();
            List<String> projectNames = new ArrayList<>();
            for (TotalProjectIdBean next : totalProjectIdBeans) {
                projectNames.add(next.getProjectName());
            }
            PickerUtils.showOptionsPicker(ApplyGongZhangActivity.this, projectNames, 0, new ApplyGongZhangItemCallback(this, totalProjectIdBeans));
        }

        /**
         * Uses the picker position to fetch the bean. Its name becomes the title and projectName,
         * and its id is turned into a string for projectId, which submit requires.
         */
        public Unit onItemPicked(List<TotalProjectIdBean> totalProjectIdBeans, Integer position) {
            TotalProjectIdBean bean = totalProjectIdBeans.get(position);
            String selectedName = bean.getProjectName();
            ApplyGongZhangActivity.this.navigationBar.setTitle(selectedName);
            ApplyGongZhangActivity.this.projectName = selectedName;
            ApplyGongZhangActivity.this.projectId = String.valueOf(bean.getProjectId());
            return null;
        }

        @Override
        public void onError(int code, String msg) {
            ApplyGongZhangActivity.this.dialogDismiss();
        }
    }

    /**
     * The tag holds the same text; submit reads the text and checks it for a "-".
     */
    private void setDate(String date) {
        this.tvDate.setText(date);
        this.tvDate.setTag(date);
    }

    /**
     * Writes the picked option into tvIf.
     */
    public Unit onBorrowSelected(final List names, Integer selectedIndex) {
        this.tvIf.setText((CharSequence) names.get(selectedIndex.intValue()));
        return null;
    }

    /**
     * Removes the same index from both file lists so they stay aligned. The "UPLOAD" placeholder
     * is last, so an index from a real file row never reaches it.
     */
    public Unit onFileRemoved(Integer index) {
        this.fileNames.remove(index.intValue());
        this.fileInfos.remove(index.intValue());
        this.fileAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * The placeholder tile opens the system document chooser. Any other tile opens
     * DocumentDetailActivity with the server URL and type stored at the same position in
     * fileInfos.
     */
    private void onFileItemClick(AdapterView parent, View view, int position, long id) {
        if (TextUtils.equals(this.fileAdapter.getItem(position), "UPLOAD")) {
            try {
                String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/pdf", "text/plain", "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, fileRequestCode);
                return;
            } catch (Exception e1) {
                ToastUtils.show("文件资源管理器打开异常");
                e1.printStackTrace();
                return;
            }
        }
        Map<String, String> map = this.fileInfos.get(position);
        AttachmentsBean attachmentsBean = new AttachmentsBean();
        attachmentsBean.setFileUrl(map.get("fileUrl"));
        attachmentsBean.setFileType(map.get("fileType"));
        Intent intent = new Intent(this, DocumentDetailActivity.class);
        intent.putExtra("bean", attachmentsBean);
        startActivity(intent);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns before the loading
     * dialog appears: project, date, the three text fields, then one approver per row in
     * add_check.
     */
    private void submit() {
        if (TextUtils.isEmpty(this.projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        // A date picked through setDate contains "-", so any text without one counts as not yet
        // picked.
        if (!this.tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(this.editWorker.getText().toString()) || TextUtils.isEmpty(this.editBumen.getText().toString()) || TextUtils.isEmpty(this.editNum.getText().toString())) {
            ToastUtils.show("输入不能为空");
            return;
        }
        for (int i = 0; i < this.add_check.getChildCount(); i++) {
            if (!((ApplyCheckItemLayout) this.add_check.getChildAt(i)).hasSelection()) {
                ToastUtils.show("审批人不能为空");
                return;
            }
        }
        showLoading();
        StringBuilder photos = new StringBuilder();
        // Only entries containing "http" are uploaded URLs; this skips the "fooot" tile.
        for (String path : this.photoPaths) {
            if (path.contains("http")) {
                photos.append(path);
                photos.append(",");
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("stampedCopies", this.editNum.getText().toString());
        map.put("applyTime", this.tvDate.getText().toString());
        map.put("sealContent", this.editWorker.getText().toString());
        map.put("opposingUnit", this.editBumen.getText().toString());
        map.put("projectId", this.projectId);
        map.put("isBorrow", this.tvIf.getText().toString());
        // Joins each row's content with commas and removes the trailing comma. For example, rows
        // "5", "7", "5" give "5,7,5".
        String approval = "";
        for (int i2 = 0; i2 < this.add_check.getChildCount(); i2++) {
            ApplyCheckItemLayout item = (ApplyCheckItemLayout) this.add_check.getChildAt(i2);
            approval = approval + item.getContent() + ",";
        }
        if (approval.endsWith(",")) {
            approval = approval.substring(0, approval.lastIndexOf(","));
        }
        String[] approvalList = approval.split(",");
        // drop duplicate approver ids while keeping their order
        List<String> list = new ArrayList<>();
        for (int i3 = 0; i3 < approvalList.length; i3++) {
            if (!list.contains(approvalList[i3])) {
                list.add(approvalList[i3]);
            }
        }
        // Joins the deduplicated ids again: the example above becomes "5,7".
        String approvalIds = "";
        for (int i4 = 0; i4 < list.size(); i4++) {
            approvalIds = approvalIds + list.get(i4) + ",";
        }
        if (approvalIds.endsWith(",")) {
            approvalIds = approvalIds.substring(0, approvalIds.lastIndexOf(","));
        }
        map.put("approvalIds", approvalIds);
        map.put("copyUserName", this.tvCs.getText().toString());
        // tvCs has a tag only after loadApprovers succeeds; before that, getTag returns null and
        // an empty id is sent.
        map.put("copyUserId", this.tvCs.getTag() == null ? "" : this.tvCs.getTag().toString());
        // The type "2" and the submitApplyRecord endpoint are what the server uses to separate this
        // request from other forms sharing that endpoint.
        map.put("type", "2");
        map.put("remark", this.tvRemark.getText().toString());
        // The key is added only when documents exist, so a form without attachments sends no
        // fileUrl at all.
        if (!this.fileInfos.isEmpty()) {
            map.put("fileUrl", new Gson().toJson(this.fileInfos));
        }
        // The builder is non-empty only when at least one uploaded URL was found above.
        if (!TextUtils.equals(photos, "")) {
            String photoString = photos.toString();
            if (photoString.endsWith(",")) {
                photoString = photoString.substring(0, photoString.lastIndexOf(","));
            }
            List<Map<String, String>> photoFiles = new ArrayList<>();
            // Each URL becomes an entry with the type fixed as png and the current time in
            // milliseconds as its name. Entries built in the same millisecond can share a name.
            String[] urls = photoString.split(",");
            for (int i5 = 0; i5 < urls.length; i5++) {
                Map<String, String> file = new HashMap<>();
                file.put("fileUrl", urls[i5]);
                file.put("fileName", "" + System.currentTimeMillis());
                file.put("fileType", "png");
                photoFiles.add(file);
            }
            map.put("imgUrl", new Gson().toJson(photoFiles));
        }
        // On success the activity closes. On error only the loading dialog is hidden, so the form
        // stays filled for another try.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApplyRecord(map, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                ApplyGongZhangActivity.this.dialogDismiss();
                ToastUtils.show("提交成功");
                ApplyGongZhangActivity.this.finish();
            }

            @Override
            public void onError(int responseCode, String msg) {
                ApplyGongZhangActivity.this.dialogDismiss();
            }
        });
    }

    /**
     * Uploads the document at path. On success it moves "UPLOAD" back to the end after the new
     * local path and records the server URL in fileInfos. Both lists grow by one entry, which
     * keeps them aligned.
     */
    private void uploadFile(final String path) {
        showLoading();
        UploadRequests.uploadFile(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean s) {
                ApplyGongZhangActivity.this.dialogDismiss();
                ApplyGongZhangActivity.this.fileNames.remove("UPLOAD");
                ApplyGongZhangActivity.this.fileNames.add(path);
                ApplyGongZhangActivity.this.fileNames.add("UPLOAD");
                ApplyGongZhangActivity.this.fileAdapter.notifyDataSetChanged();
                File file = new File(path);
                String fileName = file.getName();
                // The type is the text after the last dot: "plan.pdf" gives "pdf". With no dot,
                // lastIndexOf returns -1, so the whole name is used.
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Map<String, String> filemap = new HashMap<>();
                filemap.put("fileUrl", s.getFileURL());
                filemap.put("fileName", fileName);
                filemap.put("fileType", fileType);
                ApplyGongZhangActivity.this.fileInfos.add(filemap);
            }

            @Override
            public void onError(int code, String msg) {
                ApplyGongZhangActivity.this.dialogDismiss();
            }
        });
    }

    /**
     * Compresses the image with BitmapUtils.compressImage using 1024, saves the result as a file,
     * and uploads that file. The server URL is stored in photoPaths.
     */
    private void uploadPhoto(String path) {
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean s) {
                ApplyGongZhangActivity.this.dialogDismiss();
                LogUtils.debug("zw==photo", s.getFileURL());
                // Takes out the placeholder and adds it back after the new URL, so the add tile
                // stays last.
                ApplyGongZhangActivity.this.photoPaths.remove("fooot");
                ApplyGongZhangActivity.this.photoPaths.add(s.getFileURL());
                ApplyGongZhangActivity.this.photoPaths.add("fooot");
                ApplyGongZhangActivity.this.photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                ApplyGongZhangActivity.this.dialogDismiss();
            }
        });
    }

    /**
     * Starts both file lists empty except for the placeholder, and binds the adapter to fileNames.
     */
    private void initFileGrid() {
        this.fileNames = new ArrayList();
        this.fileInfos = new ArrayList();
        // "UPLOAD" is the trailing placeholder item that opens the file chooser
        this.fileNames.add("UPLOAD");
        this.fileAdapter = new AttachmentAdapter(this, this.fileNames);
        // The delete callback leads to onFileRemoved with the row index.
        this.fileAdapter.setOnDeleteListener(new ApplyGongZhangIndexCallback(this));
        this.gridViewFile.setAdapter(this.fileAdapter);
        this.gridViewFile.setOnItemClickListener((parent, view, position, id) -> onFileItemClick(parent, view, position, id));
    }

    /**
     * Shows the stored user name as the requester, then asks for the approvers configured under
     * this approval name with type "1".
     */
    private void loadApprovers() {
        this.tvFaqi.setText(PreferenceUtils.getString(R.string.key_username));
        Map<String, Object> params = new HashMap<>();
        params.put("approvalName", "公章审批");
        params.put("type", "1");
        // A fresh map for each call. GroupHandler keeps it so the pickers of later rows can read
        // the approvers of each level.
        Map<String, List<ApproverBean>> levelGroups = new HashMap<>();
        ProjectApi.queryApprovalByType(params, new GroupHandler(levelGroups));
    }

    /**
     * Sorts the response by type. Type 2 entries are approvers, grouped by their level as a string
     * key. Type 3 entries are carbon-copy users, shown in tvCs with their ids in its tag.
     */
    class GroupHandler extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> levelGroups;

        GroupHandler(Map<String, List<ApproverBean>> levelGroups) {
            this.levelGroups = levelGroups;
        }

        @Override
        public void onNext(List<ApproverBean> approverBeans) {
            for (int i = 0; i < approverBeans.size(); i++) {
                if (approverBeans.get(i).getType().intValue() == 2) {
                    if (levelGroups.containsKey("" + approverBeans.get(i).getLevel())) {
                        levelGroups.get("" + approverBeans.get(i).getLevel()).add(approverBeans.get(i));
                    } else {
                        List<ApproverBean> beans = new ArrayList<>();
                        beans.add(approverBeans.get(i));
                        levelGroups.put("" + approverBeans.get(i).getLevel(), beans);
                    }
                }
                if (approverBeans.get(i).getType().intValue() == 3) {
                    ApplyGongZhangActivity.this.approverNames += approverBeans.get(i).getUserName() + ",";
                    // Each id is wrapped in pipes, so ids 5 and 7 give "|5|,|7|," and, after the
                    // trim below, the tag "|5|,|7|".
                    ApplyGongZhangActivity.this.approverIds += "|" + approverBeans.get(i).getUserId() + "|,";
                }
            }
            // If the response has no type 3 entry, lastIndexOf returns -1 and both values
            // stay empty.
            String names = ApplyGongZhangActivity.this.approverNames.substring(0, Math.max(0, ApplyGongZhangActivity.this.approverNames.lastIndexOf(",")));
            String ids = ApplyGongZhangActivity.this.approverIds.substring(0, Math.max(0, ApplyGongZhangActivity.this.approverIds.lastIndexOf(",")));
            ApplyGongZhangActivity.this.tvCs.setText(names);
            ApplyGongZhangActivity.this.tvCs.setTag(ids);
            // Adds one row per level group, in key order "1", "2" and so on. Row i is tied to key
            // i+1 and to child index i of add_check.
            for (int a = 0; a < levelGroups.size(); a++) {
                int groupIndex = a;
                // approval levels are keyed from "1" upwards
                String groupKey = "" + (groupIndex + 1);
                ApplyCheckItemLayout check = new ApplyCheckItemLayout(ApplyGongZhangActivity.this, new GroupItemHandler(groupIndex, groupKey));
                ApplyGongZhangActivity.this.add_check.addView(check);
            }
        }

        /**
         * Connects one approver row to its level group. groupIndex is also the row's position in
         * add_check.
         */
        class GroupItemHandler implements ApplyCheckItemLayout.OnPickListener {
            final int groupIndex;
            final String groupKey;

            GroupItemHandler(int groupIndex, String groupKey) {
                this.groupIndex = groupIndex;
                this.groupKey = groupKey;
            }

            @Override
            public void onPick() {
                // Builds parallel name and id lists from the level's approvers, so a picker
                // position selects both. The id is turned into a string.
                List<String> list = new ArrayList<>();
                List<String> idList = new ArrayList<>();
                for (int i2 = 0; i2 < levelGroups.get(groupKey).size(); i2++) {
                    list.add(levelGroups.get(groupKey).get(i2).getUserName());
                    idList.add("" + levelGroups.get(groupKey).get(i2).getUserId());
                }
                PickerUtils.showOptionsPicker(ApplyGongZhangActivity.this, list, 0, new ApplyGongZhangGroupCallback(this, groupIndex, list, idList));
            }

            /**
             * Writes the picked name and id into the row at childIndex. submit later reads that id
             * back through getContent.
             */
            public Unit onItemPicked(int childIndex, List<String> list, List<String> idList, Integer position) {
                ((ApplyCheckItemLayout) ApplyGongZhangActivity.this.add_check.getChildAt(childIndex))
                        .setValue(list.get(position), idList.get(position));
                return null;
            }
        }

        @Override
        public void onError(int code, String msg) {
        }
    }

    private void onSubmitClick(Object obj) throws Exception {
        submit();
    }

    /**
     * Zero-pads month and day to two digits for the picker: 3 becomes "03" and 12 stays "12". The
     * picked date goes to setDate.
     */
    private void onDateClick(Object obj) throws Exception {
        String m;
        String d;
        String y = this.dateParts[0] + "";
        if (this.dateParts[1] > 9) {
            m = this.dateParts[1] + "";
        } else {
            m = "0" + this.dateParts[1];
        }
        if (this.dateParts[2] > 9) {
            d = this.dateParts[2] + "";
        } else {
            d = "0" + this.dateParts[2];
        }
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", y, m, d, date -> setDate(date));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Each click reaches a handler through RxClickUtils. The handlers may throw, which is why
        // their signatures declare Exception.
        RxClickUtils.bindClicks(o -> onSubmitClick(o), this.tvSubmit);
        RxClickUtils.bindClicks(o -> onDateClick(o), this.tvDate);
        RxClickUtils.bindClicks(o -> showBorrowPicker(o), this.tvIf);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_zhang);
        NavigationBarUtils.initNavigationBar(this, this.navigationBar);
        StatusBarUtils.setLightMode(this, true);
        // The date must be set before initListener can fire onDateClick, which reads dateParts.
        this.dateParts = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, this.navigationBar);
        StatusBarUtils.setLightMode(this, true);
        this.navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        this.navigationBar.setTitle("请选择项目");
        this.navigationBar.setOnTitleClickListener(view -> showProjectPicker(view));
        // The photo list starts with only the add tile; uploads are inserted before it.
        this.photoPaths.add("fooot");
        this.photoAdapter = new PhotoGridAdapter(this, this.photoPaths, R.layout.item_photo_produce_check);
        this.gridViewPhoto.setAdapter(this.photoAdapter);
        this.photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ApplyGongZhangActivity.this);
            }

            // Removes the photo, puts the add tile back if it is missing, and refreshes the grid.
            @Override
            public void onDeleteClick(String path) {
                ApplyGongZhangActivity.this.photoPaths.remove(path);
                if (!ApplyGongZhangActivity.this.photoPaths.contains("fooot")) {
                    ApplyGongZhangActivity.this.photoPaths.add("fooot");
                }
                ApplyGongZhangActivity.this.photoAdapter.notifyDataSetChanged();
            }
        });
        initFileGrid();
        loadApprovers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker signals with its own result code, not RESULT_OK, so that case is
        // checked first. It returns even when the request code does not match.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected image is uploaded. Its URI is turned into a local path
                // with a ".jpg" extension first.
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
                return;
            }
            return;
        }
        // A missing URI or path ends up in the catch block and only logs.
        if (requestCode == fileRequestCode && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                String path = FileUtils.getPathFromUri(this, uri);
                uploadFile(path);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
