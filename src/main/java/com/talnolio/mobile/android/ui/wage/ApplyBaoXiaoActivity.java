/*
 * Collects an expense claim from pickers and text fields, uploads each chosen photo or document
 * right away, and sends everything in one parameter map when the user submits. initView builds the
 * photo and file grids and starts the approval query. That query's handler fills add_check with
 * one picker row per approver level and fills the copy-recipient view, while initListener wires
 * the other pickers to their TextViews. Uploads add server URLs to photoPaths, fileItems and
 * attachmentList, and submit reads those lists plus the current view text. fileItems and
 * attachmentList must stay index-aligned, because one grid position indexes both.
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;
import kotlin.Unit;

/**
 * Screen for filing a reimbursement or loan-offset request. The user picks a project, date,
 * expense category, apply type, invoice kind and one approver per level, and attaches photos and
 * files. The form is posted through ProjectApi.submitApplyParams, and the page closes once the
 * server answers successfully.
 */
public class ApplyBaoXiaoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_dan_ju)
    EditText editDanJu;
    @BindView(R.id.edit_jin)
    EditText editJin;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_xi)
    TextView tvXi;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Holds one ApplyCheckItemLayout per approver level, added by GroupHandler; submit walks these
     * children both to validate and to collect approvers.
     */
    @BindView(R.id.add_check)
    LinearLayout add_check;

    @BindView(R.id.tv_fa_piao)
    TextView tvFaPiao;
    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Shows the copy-recipient names, and its tag carries the matching id string built in
     * GroupHandler.onNext.
     */
    @BindView(R.id.tv_cs)
    TextView tvCs;

    /**
     * Set only by picking a project; submit refuses to send while it is null or empty.
     */
    private String projectId;
    private String projectName;
    /**
     * Grid entries for the document list: uploaded local paths in upload order, followed by the
     * "UPLOAD" entry, which is kept last.
     */
    private List<String> fileItems;
    /**
     * Server metadata (fileUrl, fileName, fileType) for each uploaded document, at the same index
     * as its path in fileItems, so a grid position before "UPLOAD" indexes both lists.
     */
    private List<Map<String, String>> attachmentList;
    /**
     * Request code for the document chooser, matched in onActivityResult.
     */
    private static final int REQUEST_PICK_FILE = 2222;
    /**
     * Uploaded photo URLs followed by the "fooot" marker entry, which is re-appended after every
     * change so it stays last; submit sends only entries containing "http", so the marker is never
     * sent.
     */
    private List<String> photoPaths = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    private AttachmentAdapter fileAdapter;

    /**
     * No presenter is used; every request goes straight through the static API helpers.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Today's year, month and day at indexes 0, 1 and 2, read once in initView and used as the
     * date picker's starting value.
     */
    int[] dateParts;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_bao_x);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        dateParts = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        navigationBar.setOnTitleClickListener(this::loadProjects);

        // Seeds the photo list with only the marker, so the grid starts with that single entry.
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ApplyBaoXiaoActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // If the deleted path was the marker itself, the check below re-adds it, so the
                // list always ends with exactly one marker.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
        // The file grid must exist before any upload callback touches fileItems or attachmentList.
        initFileGrid();
        // Starts the approval query; the approver rows and copy-recipient text appear only after
        // it answers.
        loadApprovers();
    }

    /**
     * Zero-pads month and day to two digits for the picker: month 3 becomes "03" and day 11 stays
     * "11". The chosen date string goes through setDate, which writes it to both the text and the
     * tag of tvDate.
     */
    private void pickDate(Object obj) throws Exception {
        String month = dateParts[1] > 9 ? (dateParts[1] + "") : ("0" + dateParts[1]);
        String day = dateParts[2] > 9 ? (dateParts[2] + "") : ("0" + dateParts[2]);
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(),
                "",
                dateParts[0] + "", month, day,
                date -> {
                    setDate(date);
                });
    }

    /**
     * The expense categories are fixed here; the picker starts on the first one, and its callback
     * receives this same list so a picked position maps back to a label.
     */
    private void pickExpenseType(Object obj) throws Exception {
        List<String> xis = new ArrayList<>();
        xis.add("办公费");
        xis.add("交通费");
        xis.add("差旅费");
        xis.add("水电费");
        xis.add("其它费");

        PickerUtils.showOptionsPicker(this, xis, 0, new ApplyBaoXiaoSaveCallback(this, xis));
    }

    /**
     * Offers two apply types; submit later maps a label containing "报销" to type "1" and the other
     * to "2".
     */
    private void pickApplyType(Object obj) throws Exception {
        List<String> types = new ArrayList<>();
        types.add("报销");
        types.add("冲借款");
        PickerUtils.showOptionsPicker(this, types, 0, new ApplyBaoXiaoRemoveCallback(this, types));
    }

    /**
     * Shows the loading dialog before the project query; ItemHandler dismisses it on both success
     * and error.
     */
    private void loadProjects(View view) {
        showLoading();
        ProjectApi.queryProjects(new ItemHandler());
    }

    /**
     * Handles the project list response by opening a picker of project names and, once a position
     * is chosen, storing the matching project.
     */
    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
        @Override
        public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
            dialogDismiss();
            // Names are added in the same order as the returned beans, so a picker position is
            // also an index into totalProjectIdBeans.
            final List<String> names = new ArrayList<>();
            for (TotalProjectIdBean bean : totalProjectIdBeans) {
                names.add(bean.getProjectName());
            }
            PickerUtils.showOptionsPicker(ApplyBaoXiaoActivity.this, names, 0,
                    new ApplyBaoXiaoItemCallback(this, totalProjectIdBeans));
        }

        /**
         * Stores the chosen bean's name as the page title and in projectName, and its numeric id
         * as a string in projectId; an id of 42 becomes "42".
         */
        public Unit onItemPicked(final List totalProjectIdBeans, Integer position) {
            final TotalProjectIdBean bean = (TotalProjectIdBean) totalProjectIdBeans.get(position);
            final String projectName = bean.getProjectName();
            navigationBar.setTitle(projectName);
            // The outer field is qualified here because the local projectName shadows it.
            ApplyBaoXiaoActivity.this.projectName = projectName;
            projectId = String.valueOf(bean.getProjectId());
            return null;
        }

        @Override
        public void onError(int code, String message) {
            dialogDismiss();
        }
    }

    /**
     * The tag mirrors the text; submit checks the text for "-" to tell a picked date from the
     * placeholder.
     */
    private void setDate(String date) {
        tvDate.setText(date);
        tvDate.setTag(date);
    }

    /**
     * Shows the label at position; submit rejects the form while this text still contains "选择".
     */
    public Unit onXiSelected(final List names, Integer position) {
        tvXi.setText((CharSequence) names.get(position));
        return null;
    }

    /**
     * The shown text decides the type parameter in submit, so it must hold the picker's label
     * unchanged.
     */
    public Unit onTypeSelected(final List names, Integer position) {
        final CharSequence name = (CharSequence) names.get(position);
        tvType.setText(name);
        return null;
    }

    /**
     * The invoice label is sent as is in the invoice parameter.
     */
    public Unit onInvoiceSelected(final List names, Integer position) {
        tvFaPiao.setText((CharSequence) names.get(position));
        return null;
    }

    /**
     * Removes the same index from both parallel lists so paths and metadata stay aligned;
     * position.intValue() selects remove(int) rather than remove(Object) on the Integer.
     */
    public Unit onAttachmentRemoved(Integer position) {
        fileItems.remove(position.intValue());
        attachmentList.remove(position.intValue());
        fileAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * The "UPLOAD" entry opens a document chooser; any other entry opens DocumentDetailActivity
     * with that document's uploaded URL and type.
     */
    private void onAttachmentClick(AdapterView parent, View view, int position, long id) {
        final String item = fileAdapter.getItem(position);
        if (TextUtils.equals(item, "UPLOAD")) {
            try {
                String types[] = {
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
                // 设置类型为可打开的类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // 设置intent的type属性
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
                startActivityForResult(intent, REQUEST_PICK_FILE);
            } catch (Exception e) {
                ToastUtils.show("文件资源管理器打开异常");
                e.printStackTrace();
            }
        } else {
            // The position indexes attachmentList because uploadFile adds each path and its
            // metadata map together, and "UPLOAD" is the last grid entry.
            final Map<String, String> map = attachmentList.get(position);
            final AttachmentsBean bean = new AttachmentsBean();
            bean.setFileUrl(map.get("fileUrl"));
            bean.setFileType(map.get("fileType"));
            Intent intent = new Intent(this, DocumentDetailActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }

    @Override
    protected void initListener() {
        // Each tappable view gets one handler through RxClickUtils; the handlers may throw because
        // the picker methods declare Exception.
        RxClickUtils.bindClicks((ob -> {
            pickDate(ob);
        }), tvDate);

        RxClickUtils.bindClicks((ob -> {
            pickExpenseType(ob);
        }), tvXi);

        RxClickUtils.bindClicks((ob -> {
            pickApplyType(ob);
        }), tvType);

        RxClickUtils.bindClicks((ob -> {
            pickInvoiceType(ob);
        }), tvFaPiao);

        RxClickUtils.bindClicks((ob -> {
            onSubmitClick(ob);
        }), tvSubmit);
    }

    private void pickInvoiceType(Object obj) throws Exception {
        List<String> types = new ArrayList<>();
        types.add("无");
        types.add("专票");
        types.add("普票");
        types.add("其它");
        PickerUtils.showOptionsPicker(this, types, 0, new ApplyBaoXiaoDetailCallback(this, types));
    }

    /**
     * Tap handler for the submit button; all checks and the request live in submit.
     */
    private void onSubmitClick(Object obj) throws Exception {
        submit();
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: project, date, the
     * three pickers, every approver row, then the bill count, amount and receiver fields. The
     * loading dialog is shown only after all checks pass, so an early return never leaves it open.
     */
    private void submit() {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }

        if (!tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }

        // Each of these views shows placeholder text containing "选择" until its picker has set a
        // label.
        if (tvXi.getText().toString().contains("选择") || tvType.getText().toString().contains("选择") || tvFaPiao.getText().toString().contains("选择")) {
            ToastUtils.show("请选择");
            return;
        }

        // With no rows, because the approval query failed or has not returned, this loop passes
        // and an empty approver list is sent.
        for (int i = 0; i < add_check.getChildCount(); i++) {
            final ApplyCheckItemLayout checkItemLayout = (ApplyCheckItemLayout) add_check.getChildAt(i);
            if (!checkItemLayout.hasSelection()) {
                ToastUtils.show("审批人不能为空");
                return;
            }
        }

        if (TextUtils.isEmpty(editDanJu.getText().toString()) || TextUtils.isEmpty(editJin.getText().toString()) || TextUtils.isEmpty(editAccount.getText().toString())) {
            ToastUtils.show("输入不能为空");
            return;
        }
        showLoading();

        // Collects only uploaded URLs; the marker entry has no "http" and is skipped.
        StringBuilder sb = new StringBuilder();
        for (String str : photoPaths) {
            if (str.contains("http")) {
                sb.append(str).append(",");
            }
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("price", editJin.getText().toString());
        params.put("applyTime", tvDate.getText().toString());
        params.put("fileNum", editDanJu.getText().toString());
        params.put("projectId", projectId);
        params.put("receiver", editAccount.getText().toString());

        //拼接审核人
        String checks = "";
        // For example, rows returning "5", "7" and "5" build "5,7,5,", which is trimmed to "5,7,5"
        // before duplicates are dropped.
        for (int i = 0; i < add_check.getChildCount(); i++) {
            final ApplyCheckItemLayout checkItemLayout = (ApplyCheckItemLayout) add_check.getChildAt(i);
            checks += checkItemLayout.getContent() + ",";
        }
        if (checks.endsWith(",")) {
            checks = checks.substring(0, checks.lastIndexOf(","));
        }
        //去除重复的审批人
        String[] checkss = checks.split(",");
        // Keeps the first occurrence of each id in row order, so "5,7,5" becomes "5,7".
        List<String> checkList = new ArrayList<>();
        for (int i = 0; i < checkss.length; i++) {
            if (checkList.contains(checkss[i])) {
                continue;
            } else {
                checkList.add(checkss[i]);
            }
        }

        String aprovers = "";
        for (int i = 0; i < checkList.size(); i++) {
            aprovers += checkList.get(i) + ",";
        }
        if (aprovers.endsWith(",")) {
            aprovers = aprovers.substring(0, aprovers.lastIndexOf(","));
        }

        params.put("approvalIds", aprovers);
        params.put("copyUserName", tvCs.getText().toString());
        // The tag is set only when the approver list loads successfully. If that request failed or
        // has not returned yet, getTag() is null and an empty id list is sent.
        final Object csTag = tvCs.getTag();
        params.put("copyUserId", csTag == null ? "" : csTag.toString());
        // A label containing "报销" sends "1"; "冲借款" does not contain it and sends "2".
        if (tvType.getText().toString().contains("报销")) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        params.put("invoice", tvFaPiao.getText().toString());
        params.put("priceDetail", tvRemark.getText().toString());

        // Document metadata goes out as a JSON array of the maps built in uploadFile.
        if (!attachmentList.isEmpty()) {
            final String fileUrls = new Gson().toJson(attachmentList);
            params.put("fileUrl", fileUrls);
        }
        // True when sb has content, which means at least one uploaded photo URL exists.
        if (!TextUtils.equals(sb, "")) {
            //拼接图片链接
            String imgUrl = sb.toString();
            if (imgUrl.endsWith(",")) {
                imgUrl = imgUrl.substring(0, imgUrl.lastIndexOf(","));
            }

            // These locals shadow the fields of the same names, so the fields attachmentList and
            // photoPaths are left unchanged here.
            final List<Map<String, String>> attachmentList = new ArrayList<>();
            final String[] photoPaths = imgUrl.split(",");
            // Each photo URL becomes one map with fileType "png" and the current time in
            // milliseconds as its name, so two URLs give a two-element JSON array.
            for (int i = 0; i < photoPaths.length; i++) {
                final Map<String, String> attachment = new HashMap<>();
                attachment.put("fileUrl", photoPaths[i]);
                attachment.put("fileName", System.currentTimeMillis() + "");
                attachment.put("fileType", "png");
                attachmentList.add(attachment);
            }

            final String attachments = new Gson().toJson(attachmentList);
            params.put("imgUrl", attachments);
        }
        // Only success closes the page; on error the dialog closes and everything entered stays
        // for another try.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApplyParams(params, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                dialogDismiss();
                ToastUtils.show("提交成功");
                ApplyBaoXiaoActivity.this.finish();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Photo results are told apart by the image picker's own result code, checked before the
     * request code; document results need both RESULT_OK and REQUEST_PICK_FILE.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004：图片选择器返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == ImagePickerUtils.imagePickRequestCode) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Only the first selected image is uploaded, and its URI is turned into a
                    // local path with a ".jpg" suffix.
                    uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
                }
            }
        } else if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                // A null data or an unreadable URI throws here and is only printed, so nothing is
                // uploaded and no message is shown.
                try {
                    Uri uri = data.getData();

                    final String path = FileUtils.getPathFromUri(this, uri);
                    uploadFile(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The path is added to the grid only after the upload succeeds, so a failed upload leaves both
     * lists untouched.
     */
    private void uploadFile(final String filePath) {
        showLoading();
        UploadRequests.uploadFile(filePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBeans) {
                dialogDismiss();
                // Removing and re-adding "UPLOAD" keeps it last, after the new path.
                fileItems.remove("UPLOAD");
                fileItems.add(filePath);
                fileItems.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();

                final String fileName = new File(filePath).getName();
                // Takes the text after the last dot as the type: "report.pdf" gives "pdf", while a
                // name without a dot gives lastIndexOf -1 and so the whole name.
                final String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                final Map<String, String> map = new HashMap<>();
                map.put("fileUrl", upLoadBeans.getFileURL());
                map.put("fileName", fileName);
                map.put("fileType", type);
                attachmentList.add(map);

            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Uploads a picked photo and, on success, adds its server URL to photoPaths; on failure only
     * the dialog closes.
     */
    private void uploadPhoto(final String path) {
        showLoading();
        // The image is compressed with BitmapUtils.compressImage(path, 1024), and the resized copy is
        // saved to a file before it is uploaded.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)),
                new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        dialogDismiss();
                        LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                        // Removing and re-adding the marker places the new URL just before it, the
                        // same pattern uploadFile uses for "UPLOAD".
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

    /**
     * Creates the two parallel lists empty, with "UPLOAD" as the only grid entry, and routes
     * deletes through ApplyBaoXiaoIndexCallback and taps to onAttachmentClick.
     */
    private void initFileGrid() {
        fileItems = new ArrayList<>();
        attachmentList = new ArrayList<>();
        fileItems.add("UPLOAD");
        fileAdapter = new AttachmentAdapter(this, fileItems);
        fileAdapter.setOnDeleteListener(new ApplyBaoXiaoIndexCallback(this));
        gridViewFile.setAdapter(fileAdapter);

        gridViewFile.setOnItemClickListener((parent, view, position, id) -> onAttachmentClick(parent, view, position, id));
    }

    /**
     * These accumulate across calls, so they hold a single load's values only because
     * loadApprovers runs once from initView.
     */
    String approverNames = "";
    String approverIds = "";

    /**
     * Shows the stored user name as the initiator, then asks for the approval flow named "报销申请"
     * with type "1"; the map handed to GroupHandler starts empty and is filled by level.
     */
    private void loadApprovers() {
        tvFaqi.setText(PreferenceUtils.getString(R.string.key_username));

        final Map<String, Object> params = new HashMap<>();
        params.put("approvalName", "报销申请");
        params.put("type", "1");
        final Map<String, List<ApproverBean>> approvers = new HashMap<>();
        ProjectApi.queryApprovalByType(params, new GroupHandler(approvers));
    }

    /**
     * Turns the approval flow into grouped approver rows and a copy-recipient line; the approvers
     * map it holds is read again later by each row's picker.
     */
    class GroupHandler extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> approvers;

        GroupHandler(Map<String, List<ApproverBean>> approvers) {
            this.approvers = approvers;
        }

        @Override
        public void onNext(List<ApproverBean> approverBeans) {
            // Entries of type 2 are approvers grouped under their level as a string key, and type
            // 3 entries are copy recipients; other types are ignored.
            for (int i = 0; i < approverBeans.size(); i++) {
                if (approverBeans.get(i).getType() == 2) {
                    if (approvers.containsKey(approverBeans.get(i).getLevel() + "")) {
                        approvers.get(approverBeans.get(i).getLevel() + "").add(approverBeans.get(i));
                    } else {
                        List<ApproverBean> levelApprovers = new ArrayList<>();
                        levelApprovers.add(approverBeans.get(i));
                        approvers.put(approverBeans.get(i).getLevel() + "", levelApprovers);
                    }
                }

                if (approverBeans.get(i).getType() == 3) {
                    //抄送人
                    approverNames += approverBeans.get(i).getUserName() + ",";
                    // Each id is wrapped in pipes: ids 12 and 15 build "|12|,|15|,", which becomes
                    // "|12|,|15|" after trimming.
                    approverIds += "|" + approverBeans.get(i).getUserId() + "|,";
                }
            }

            //去掉末尾的逗号
            int lastIndex = approverNames.lastIndexOf(",");
            String cs = lastIndex >= 0 ? approverNames.substring(0, lastIndex) : approverNames;
            int last = approverIds.lastIndexOf(",");
            String csId = last >= 0 ? approverIds.substring(0, last) : approverIds;


            tvCs.setText(cs);
            tvCs.setTag(csId);

            // Adds one row per distinct level, numbered from "1": row i reads the group whose key
            // is i+1, and i is also the row's position among the rows added here.
            for (int i = 0; i < approvers.size(); i++) {
                String level = (i + 1) + "";
                final int index = i;
                ApplyCheckItemLayout itemLayout = new ApplyCheckItemLayout(ApplyBaoXiaoActivity.this,
                        new GroupItemHandler(level, index));

                add_check.addView(itemLayout);
            }
        }

        /**
         * Remembers one row's level key and child index, so its picker reads the right group and
         * writes back into the right row.
         */
        class GroupItemHandler implements ApplyCheckItemLayout.OnPickListener {
            final String level;
            final int index;

            GroupItemHandler(String level, int index) {
                this.level = level;
                this.index = index;
            }

            @Override
            public void onPick() {
                // Names and ids are built in step, so a picked position selects the matching pair.
                List<String> approversName = new ArrayList<>();
                List<String> approversId = new ArrayList<>();
                for (int j = 0; j < approvers.get(level).size(); j++) {
                    approversName.add(approvers.get(level).get(j).getUserName());
                    approversId.add(approvers.get(level).get(j).getUserId() + "");
                }
                PickerUtils.showOptionsPicker(ApplyBaoXiaoActivity.this, approversName, 0,
                        new ApplyBaoXiaoGroupCallback(this, index, approversName, approversId));
            }

            /**
             * Writes the picked name and id into the row at currentIndex in add_check.
             */
            public Unit onItemPicked(final int currentIndex, final List names, final List ids, Integer position) {
                ((ApplyCheckItemLayout) add_check.getChildAt(currentIndex)).setValue((String) names.get(position),
                        (String) ids.get(position));
                return null;
            }
        }

        /**
         * On failure no rows are added and tvCs gets no tag.
         */
        @Override
        public void onError(int code, String message) {

        }
    }

}
