/*
 * Collects an invoice application for a chosen project and submits it as one parameter map. The
 * project, date, invoice type and the approver for each level are chosen through picker dialogs.
 * Photos and documents are uploaded one at a time as soon as they are picked, and their server
 * URLs are kept in photoPaths and fileMaps. initView builds both grids, each with a trailing
 * placeholder cell, and loads the approval setup, whose response adds one approver row per level
 * to add_check. submitApplication checks every input, turns the uploads into JSON, posts the form
 * and closes the screen on success.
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
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnolio.mobile.android.bean.AttachmentsBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.ui.projectmanger.check.AttachmentAdapter;
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.PickerUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class ApplyFaPiaoActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_per)
    EditText editPer;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edit_jin_he_tong)
    EditText edit_jin_he_tong;
    @BindView(R.id.edit_jin_totall)
    EditText editJinTotall;
    @BindView(R.id.edit_jin)
    EditText editJin;
    @BindView(R.id.add_check)
    LinearLayout add_check;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edit_shui)
    EditText editShui;
    @BindView(R.id.edit_fabeizhu)
    EditText editFabeizhu;
    @BindView(R.id.edit_account_name)
    EditText editAccountName;
    @BindView(R.id.edit_shibie_num)
    EditText editShibieNum;
    @BindView(R.id.edit_addess)
    EditText editAddess;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_account_bank)
    EditText editAccountBank;
    @BindView(R.id.edit_account_dui)
    EditText editAccountDui;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;

    /**
     * Request code for the document chooser, which onActivityResult matches against to tell file
     * results apart from image-picker results.
     */
    private static final int REQUEST_PICK_FILE = 2222;
    /**
     * Holds year, month and day at indexes 0, 1 and 2, read by pickInvoiceDate to preset the date
     * picker.
     */
    int[] currentDate;

    // "fooot" marks the add-photo cell at the end of the list
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Built up by GroupHandler from the type-3 approval entries and shown, trimmed, in tvCs.
     */
    String approverNames = "";
    String approverIds = "";
    /**
     * Stays null until a project is picked, and submitApplication refuses to send while it is
     * empty.
     */
    private String projectId;
    private String projectName;
    private PhotoGridAdapter photoAdapter;
    private AttachmentAdapter fileAdapter;
    // "UPLOAD" marks the upload cell at the end of the list
    private List<String> fileNames;
    /**
     * Holds one map per uploaded document, with fileUrl, fileName and fileType, in the same order
     * as fileNames minus its trailing UPLOAD cell, so a grid position indexes both lists.
     */
    private List<Map<String, String>> fileMaps;

    /**
     * No presenter is supplied; the screen calls the API classes directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Each handler takes an Object and declares Exception so that it fits the click consumer
        // RxClickUtils expects.
        RxClickUtils.bindClicks(this::pickInvoiceDate,this.tvDate);
        RxClickUtils.bindClicks(this::pickInvoiceType, this.tvType);
        RxClickUtils.bindClicks(this::onSubmitClick, this.tvSubmit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_fa_p);
        NavigationBarUtils.initNavigationBar(this, this.navigationBar);
        StatusBarUtils.setLightMode(this, true);
        // The current date is read before any picker can open, because pickInvoiceDate indexes
        // this array without a null check.
        currentDate = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, this.navigationBar);
        StatusBarUtils.setLightMode(this, true);
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        navigationBar.setOnTitleClickListener(view -> showProjectPicker(view));
        // The placeholder is added before the adapter is built, so the grid shows the add cell
        // from the start.
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ApplyFaPiaoActivity.this);
            }

            @Override
            public void onDeleteClick(String string) {
                // After a delete the placeholder is added back if it is missing, so the user can
                // always add another photo.
                photoPaths.remove(string);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
        // Both grids are set up before the approval request starts, so the screen is ready to use
        // while that request runs.
        initFileGrid();
        loadApprovers();
    }

    /**
     * Each title tap fetches the project list again, with a loading dialog that ItemHandler
     * dismisses on success or error.
     */
    private void showProjectPicker(View view) {
        showLoading();
        ProjectApi.queryProjects(new ItemHandler());
    }

    /**
     * Receives the project list and turns it into an options picker; onItemPicked applies the
     * chosen entry to the title bar and to the projectName and projectId fields.
     */
    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
        /**
         * The position indexes the same list that onNext turned into names, so picker index n maps
         * back to beans.get(n). It returns null as its Unit result.
         */
        public Unit onItemPicked(List<TotalProjectIdBean> beans, Integer position) {
            TotalProjectIdBean bean = beans.get(position);
            String name = bean.getProjectName();
            ApplyFaPiaoActivity.this.navigationBar.setTitle(name);
            ApplyFaPiaoActivity.this.projectName = name;
            ApplyFaPiaoActivity.this.projectId = String.valueOf(bean.getProjectId());
            return null;
        }

        @Override
        public void onNext(List<TotalProjectIdBean> dataBeans) {
            dialogDismiss();
            // Names are collected in the order of dataBeans so that picker indexes line up with
            // the bean list handed to the callback.
            List<String> names = new ArrayList<>();
            for (TotalProjectIdBean bean : dataBeans) {
                names.add(bean.getProjectName());
            }
            PickerUtils.showOptionsPicker(ApplyFaPiaoActivity.this, names, 0, new ApplyFaPiaoItemCallback(this, dataBeans));
        }

        @Override
        public void onError(int code, String msg) {
            dialogDismiss();
        }
    }

    private void pickInvoiceDate(Object v) throws Exception {
        // Single-digit values are padded to two characters, so month 3 becomes "03" while 11 stays
        // "11".
        String monthStr = (currentDate[1] > 9 ? currentDate[1] + "" : "0" + currentDate[1]);
        String dayStr = (currentDate[2] > 9 ? currentDate[2] + "" : "0" + currentDate[2]);
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(ApplyFaPiaoActivity.this,
                getWindow().getDecorView(), "", currentDate[0] + "", monthStr, dayStr, s -> {
                    setInvoiceDate(s);
                });
    }

    /**
     * The date is stored both as the visible text and as the view tag.
     */
    private void setInvoiceDate(String fullDate) {
        tvDate.setText(fullDate);
        tvDate.setTag(fullDate);
    }

    /**
     * The five labels are rebuilt on each tap, and onTypePicked copies the chosen label into
     * tvType. Submission sends that text, so the label itself is the value the server receives.
     */
    private void pickInvoiceType(Object v) throws Exception {
        List<String> types = new ArrayList<>();
        types.add("普通发票");
        types.add("增值税专用发票");
        types.add("税务局代开发票-公司名义");
        types.add("税务局代开发票-个人名义");
        types.add("暂未开具发票");
        PickerUtils.showOptionsPicker(this, types, 0, new ApplyFaPiaoRemoveCallback(this, types));
    }

    public Unit onTypePicked(List<String> types, Integer index) {
        tvType.setText(types.get(index));
        return null;
    }

    private void onSubmitClick(Object v) throws Exception {
        submitApplication();
    }

    /**
     * fileNames starts with only the UPLOAD cell, which uploadFile keeps at the end; fileMaps
     * starts empty and grows only when an upload succeeds.
     */
    private void initFileGrid() {
        fileNames = new ArrayList<>();
        fileMaps = new ArrayList<>();
        fileNames.add("UPLOAD");
        fileAdapter = new AttachmentAdapter(this, fileNames);
        fileAdapter.setOnDeleteListener(new ApplyFaPiaoIndexCallback(this));
        gridViewFile.setAdapter(fileAdapter);
        gridViewFile.setOnItemClickListener((parent, view, position, id) -> onFileItemClick(parent, view, position, id));
    }

    private void onFileItemClick(AdapterView<?> parent, View view, int position, long id) {
        String fileName = fileAdapter.getItem(position);
        // Tapping the UPLOAD cell opens a document chooser. Any other cell opens the detail screen
        // for the file stored at the same index in fileMaps.
        if (TextUtils.equals(fileName, "UPLOAD")) {
            try {
                String[] mimeTypes = {
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/pdf",
                        "text/plain",
                        "application/vnd.ms-excel", "application/x-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, REQUEST_PICK_FILE);
            } catch (Exception e) {
                ToastUtils.show("文件资源管理器打开异常");
                e.printStackTrace();
            }
        } else {
            // Valid because fileMaps is kept in step with every cell before UPLOAD, so position n
            // in the grid is map n.
            Map<String, String> map = fileMaps.get(position);
            AttachmentsBean fileItem = new AttachmentsBean();
            fileItem.setFileUrl(map.get("fileUrl"));
            fileItem.setFileType(map.get("fileType"));
            Intent detailIntent = new Intent(this, DocumentDetailActivity.class);
            detailIntent.putExtra("bean", fileItem);
            startActivity(detailIntent);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: project, date, every
     * approver row, then all thirteen text fields. Only after all pass does the loading dialog
     * appear and the request go out.
     */
    private void submitApplication() {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        // The date counts as chosen only once its text contains a dash, which the text written by
        // setInvoiceDate supplies.
        if (!tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        for (int i = 0; i < add_check.getChildCount(); i++) {
            ApplyCheckItemLayout item = (ApplyCheckItemLayout) add_check.getChildAt(i);
            if (!item.hasSelection()) {
                ToastUtils.show("审批人不能为空");
                return;
            }
        }
        if (TextUtils.isEmpty(editPer.getText().toString()) || TextUtils.isEmpty(editJinTotall.getText().toString())
                || TextUtils.isEmpty(editShui.getText().toString()) || TextUtils.isEmpty(editJin.getText().toString())
                || TextUtils.isEmpty(editAccountDui.getText().toString()) || TextUtils.isEmpty(editAccountName.getText().toString())
                || TextUtils.isEmpty(editAccountBank.getText().toString()) || TextUtils.isEmpty(editBankName.getText().toString())
                || TextUtils.isEmpty(editAddess.getText().toString()) || TextUtils.isEmpty(editPhone.getText().toString())
                || TextUtils.isEmpty(editShibieNum.getText().toString()) || TextUtils.isEmpty(edit_jin_he_tong.getText().toString())
                || TextUtils.isEmpty(editFabeizhu.getText().toString())) {
            ToastUtils.show("输入不能为空");
            return;
        }
        showLoading();
        StringBuilder photoBuilder = new StringBuilder();
        // Only entries containing "http" are kept, so the "fooot" placeholder never reaches the
        // request.
        for (String photo : photoPaths) {
            if (photo.contains("http")) {
                photoBuilder.append(photo).append(",");
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("creatorName", editPer.getText().toString());
        params.put("time", tvDate.getText().toString());
        params.put("contractPrice", edit_jin_he_tong.getText().toString());
        params.put("sumInvoiceAmount", editJinTotall.getText().toString());
        params.put("invoiceAmount", editJin.getText().toString());
        params.put("projectId", projectId);
        params.put("payBank", editBankName.getText().toString());
        params.put("payBankNum", editAccountBank.getText().toString());
        params.put("payName", editAccountDui.getText().toString());
        params.put("invoiceName", editAccountName.getText().toString());
        params.put("invoiceRemarkName", editFabeizhu.getText().toString());
        params.put("payTaxpayerNum", editShibieNum.getText().toString());
        params.put("payAddress", editAddess.getText().toString());
        params.put("payTel", editPhone.getText().toString());
        params.put("invoiceRate", editShui.getText().toString());
        params.put("invoiceType", tvType.getText().toString());
        // Joins the content of each approver row with commas, drops the last comma, splits again
        // and keeps the first occurrence of each value. Rows "A", "B", "A" give "A,B,A," and then
        // "A,B,A", which becomes "A,B" in approvalIds. A row whose content already contains commas
        // is split into separate values as well.
        String rawApprovers = "";
        for (int i = 0; i < add_check.getChildCount(); i++) {
            ApplyCheckItemLayout item = (ApplyCheckItemLayout) add_check.getChildAt(i);
            rawApprovers += item.getContent() + ",";
        }
        rawApprovers = rawApprovers.endsWith(",") ? rawApprovers.substring(0, rawApprovers.lastIndexOf(",")) : rawApprovers;
        String[] splitApprovers = rawApprovers.split(",");
        List<String> uniqueApprovers = new ArrayList<>();
        for (int i = 0; i < splitApprovers.length; i++) {
            if (!uniqueApprovers.contains(splitApprovers[i])) {
                uniqueApprovers.add(splitApprovers[i]);
            }
        }
        StringBuilder approverBuilder = new StringBuilder();
        for (int i = 0; i < uniqueApprovers.size(); i++) {
            approverBuilder.append(uniqueApprovers.get(i)).append(",");
        }
        String approverString = approverBuilder.toString();
        approverString = approverString.endsWith(",") ? approverString.substring(0, approverString.lastIndexOf(",")) : approverString;
        params.put("approvalIds", approverString);
        params.put("copyUserName", tvCs.getText().toString());
        // The tag holds the pipe-wrapped ids set by GroupHandler, and an empty string is sent if
        // that request never succeeded.
        params.put("copyUserId", tvCs.getTag() == null ? "" : tvCs.getTag().toString());
        params.put("type", "6");
        params.put("content", tvRemark.getText().toString());
        // fileUrl is sent only when at least one document was uploaded, as a JSON array of the
        // maps built in uploadFile.
        if (!fileMaps.isEmpty()) {
            Gson gson = new Gson();
            String jsonFiles = gson.toJson(fileMaps);
            params.put("fileUrl", jsonFiles);
        }
        // TextUtils.equals compares the builder's text with "", so imgUrl is added only if at
        // least one uploaded photo URL was collected.
        if (!TextUtils.equals(photoBuilder, "")) {
            String rawPhotos = photoBuilder.toString();
            rawPhotos = rawPhotos.endsWith(",") ? rawPhotos.substring(0, rawPhotos.lastIndexOf(",")) : rawPhotos;
            List<Map<String, String>> photoList = new ArrayList<>();
            String[] photoArray = rawPhotos.split(",");
            for (int j = 0; j < photoArray.length; j++) {
                Map<String, String> photoMap = new HashMap<>();
                photoMap.put("url", photoArray[j]);
                // Every photo gets the current time in milliseconds as its name and "png" as its
                // type. Entries built within the same millisecond share a name.
                photoMap.put("fileName", System.currentTimeMillis() + "");
                photoMap.put("fileType", "png");
                photoList.add(photoMap);
            }
            String jsonPhotos = new Gson().toJson(photoList);
            params.put("imgUrl", jsonPhotos);
        }
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApplicationData(params, new HttpCallback<HttpResult>() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker's own result code is checked first, and only the first returned image
        // is converted to a file path and uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadPhoto(path);
            }
        } else if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK) {
            // The try block keeps a missing intent or an unresolvable Uri from crashing the
            // screen; the error is only printed.
            try {
                Uri uri = data.getData();
                String path = FileUtils.getPathFromUri(this, uri);
                uploadFile(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On success the local path is shown in the grid and the server URL is stored in fileMaps.
     * Both are appended in the same call, so the two lists stay aligned.
     */
    private void uploadFile(String path) {
        showLoading();
        UploadRequests.uploadFile(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean dataBeans) {
                dialogDismiss();
                fileNames.remove("UPLOAD");
                fileNames.add(path);
                fileNames.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();
                // For "/sdcard/docs/plan.pdf" the name is "plan.pdf" and the type is "pdf". A name
                // without a dot yields the whole name as its type, because lastIndexOf returns -1.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Map<String, String> fileMap = new HashMap<>();
                fileMap.put("fileUrl", dataBeans.getFileURL());
                fileMap.put("fileName", fileName);
                fileMap.put("fileType", fileType);
                fileMaps.add(fileMap);
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void uploadPhoto(String path) {
        showLoading();
        // The image is compressed and saved to a new file before upload; the server URL, not the
        // local path, is what goes into photoPaths.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean dataBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", dataBean.getFileURL());
                // The placeholder is removed and added back around the new URL so that it stays
                // the last cell.
                photoPaths.remove("fooot");
                photoPaths.add(dataBean.getFileURL());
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
     * Shows the stored username as the initiator, then requests the approval setup and hands an
     * empty level map to GroupHandler to fill.
     */
    private void loadApprovers() {
        tvFaqi.setText(PreferenceUtils.getString(R.string.key_username));
        Map<String, Object> params = new HashMap<>();
        params.put("approvalName", "开发票");
        params.put("type", "1");
        final Map<String, List<ApproverBean>> levelMap = new HashMap<>();
        ProjectApi.queryApprovalByType(params, new GroupHandler(levelMap));
    }

    /**
     * Sorts the approval entries: type 2 entries are grouped by level into levelMap for the
     * approver rows, and type 3 entries are collected into the names and ids shown in tvCs.
     */
    class GroupHandler extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> levelMap;

        GroupHandler(Map<String, List<ApproverBean>> levelMap) {
            this.levelMap = levelMap;
        }

        @Override
        public void onNext(List<ApproverBean> approverBeans) {
            for (int i = 0; i < approverBeans.size(); i++) {
                if (approverBeans.get(i).getType() == 2) {
                    // Levels are keyed as strings, so level 2 is stored under "2", matching the
                    // keys that the row loop below builds.
                    if (levelMap.containsKey("" + approverBeans.get(i).getLevel())) {
                        levelMap.get("" + approverBeans.get(i).getLevel()).add(approverBeans.get(i));
                    } else {
                        List<ApproverBean> approvers = new ArrayList<>();
                        approvers.add(approverBeans.get(i));
                        levelMap.put("" + approverBeans.get(i).getLevel(), approvers);
                    }
                }
                if (approverBeans.get(i).getType() == 3) {
                    approverNames += approverBeans.get(i).getUserName() + ",";
                    // Each id is wrapped in pipes before its comma, so ids 7 and 9 give "|7|,|9|,"
                    // and, after the trim below, "|7|,|9|".
                    approverIds = approverIds + "|" + approverBeans.get(i).getUserId() + "|" + ",";
                }
            }
            int namesEnd = approverNames.lastIndexOf(",");
            String usernames = namesEnd >= 0 ? approverNames.substring(0, namesEnd) : approverNames;
            int idsEnd = approverIds.lastIndexOf(",");
            String userIds = idsEnd >= 0 ? approverIds.substring(0, idsEnd) : approverIds;
            tvCs.setText(usernames);
            tvCs.setTag(userIds);
            // One row is added for each key, counting from "1" up to the number of distinct
            // levels, so row i looks up level i+1 when tapped.
            for (int i = 0; i < levelMap.size(); i++) {
                final String level = "" + (i + 1);
                final int childIndex = i;
                ApplyCheckItemLayout item = new ApplyCheckItemLayout(ApplyFaPiaoActivity.this, new GroupItemHandler(level, childIndex));
                add_check.addView(item);
            }
        }

        /**
         * Remembers the level key and the row index for one approver row, so a pick can fill in
         * the row it came from.
         */
        class GroupItemHandler implements ApplyCheckItemLayout.OnPickListener {
            final String level;
            final int childIndex;

            GroupItemHandler(String level, int childIndex) {
                this.level = level;
                this.childIndex = childIndex;
            }

            @Override
            public void onPick() {
                final List<String> names1 = new ArrayList<>();
                final List<String> ids1 = new ArrayList<>();

                // Names and ids are built in parallel from the same level list, so the index
                // chosen in the picker selects matching entries in both.
                for (int j = 0; j < levelMap.get(level).size(); j++) {
                    names1.add(levelMap.get(level).get(j).getUserName());
                    ids1.add(levelMap.get(level).get(j).getUserId() + "");
                }

                PickerUtils.showOptionsPicker(ApplyFaPiaoActivity.this, names1, 0,
                        new ApplyFaPiaoGroupCallback(this, childIndex, names1, ids1));
            }

            /**
             * Looks up the row again by its index in add_check and writes the chosen name and id
             * into it. It returns null as its Unit result.
             */
            public Unit onItemPicked(final int i, final List<String> names1, final List<String> ids1,
                         Integer index) {
                ApplyCheckItemLayout layout = (ApplyCheckItemLayout) add_check.getChildAt(i);
                layout.setValue(names1.get(index), ids1.get(index));
                return null;
            }
        }

        /**
         * A failed approval request leaves add_check empty and tvCs unset; no message is shown.
         */
        @Override
        public void onError(int code, String msg) {

        }
    }
    /**
     * Removes the same index from fileNames and fileMaps to keep them aligned. intValue() is
     * needed so List.remove(int) runs rather than remove(Object).
     */
    public Unit onFileRemoved(Integer index) {
        fileNames.remove(index.intValue());
        fileMaps.remove(index.intValue());
        fileAdapter.notifyDataSetChanged();
        return null;
    }
}
