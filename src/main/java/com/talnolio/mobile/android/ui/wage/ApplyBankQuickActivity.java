/*
 * Builds a bank-payment application form. The user picks a project, a date, a payment channel, a
 * method and an invoice type from pickers, types the amounts and payee details, attaches photos
 * and documents, and picks approvers before submitting. initView sets up the photo and document
 * grids and starts the approver query, whose response adds one ApplyCheckItemLayout row per
 * approval level to add_check. Photos and documents are uploaded as soon as they are chosen, so
 * photoPaths and attachmentInfos already hold the URLs returned by the upload calls when
 * submitApplication reads them. submitApplication checks the form in a fixed order, flattens it
 * into a string map, and closes the screen once the server accepts it.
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
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class ApplyBankQuickActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edit_jin)
    EditText editJin;
    @BindView(R.id.edit_jin_totall)
    EditText editJinTotall;
    @BindView(R.id.edit_jin_he_tong)
    EditText editJinHeTong;
    @BindView(R.id.edit_per)
    EditText editPer;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_account_bank)
    EditText editAccountBank;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.add_check)
    LinearLayout add_check;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tong_dao)
    TextView tvTongDao;
    @BindView(R.id.tv_fang_shi)
    TextView tvFangShi;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
     @BindView(R.id.gridView_file)
    MyGridView gridViewFile;

    /**
     * Request code for the system document chooser; onActivityResult uses it to tell document
     * results apart from image-picker results.
     */
    private static final int FILE_REQUEST_CODE = 2222;

    /**
     * Display list for the document grid. It holds local file paths, with the "UPLOAD" marker kept
     * as the last entry.
     */
    private List<String> attachmentNames;
    /**
     * Runs in step with attachmentNames but has no marker entry, so index i names the same file in
     * both lists as long as "UPLOAD" stays last.
     */
    private List<Map<String, String>> attachmentInfos;
    private String projectName;
    private String projectId;
    /**
     * Year, month and day at indexes 0, 1 and 2, read once in initView and used as the date
     * picker's starting point.
     */
    int[] currentDate;
    private PhotoGridAdapter photoAdapter;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Photo grid data. It holds uploaded photo URLs followed by the "fooot" marker that the
     * adapter shows as the add slot.
     */
    private List<String> photoPaths = new ArrayList<>();

      /**
       * Returns no presenter, so this screen calls its API classes directly and gets results back
       * through HttpCallback subclasses.
       */
      @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Each tappable field opens its own picker; RxClickUtils wraps the click handling, which is
     * why the handlers declare throws Exception.
     */
    @Override
    protected void initListener() {
        //付款日期
        RxClickUtils.bindClicks(v -> showDatePicker(v), tvDate);
        //通道
        RxClickUtils.bindClicks(v -> showPaymentChannelPicker(v), tvTongDao);
        //方式
        RxClickUtils.bindClicks(v -> showPaymentMethodPicker(v), tvFangShi);
        //发票类型
        RxClickUtils.bindClicks(v -> showInvoicePicker(v), tvType);
        //提交
        RxClickUtils.bindClicks(v -> onSubmitClick(v), tvSubmit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_bank);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        // Taken once here, so the date picker always opens on the day the screen was created and
        // not on a date picked earlier.
        currentDate = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        // The navigation bar title doubles as the project selector; tapping it loads the project
        // list from the server.
        navigationBar.setOnTitleClickListener(v -> showProjectPicker(v));
        // Seeds the grid with only the marker, so the first cell shown is the add button.
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                // The chosen image comes back through onActivityResult with
                // ImagePickerUtils.imagePickRequestCode.
                ImagePickerUtils.openImagePicker(ApplyBankQuickActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // List.remove drops only the first matching entry; the marker is then re-added if
                // it went missing so the add slot never disappears.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
         initAttachmentGrid();
        // Runs the approver query at once, so the approver rows appear without any tap.
        loadApprovers();
    }

    /**
     * Zero-pads month and day before passing them to the picker: a month of 3 becomes "03" and a
     * month of 12 stays "12". The year is passed unpadded.
     */
    private void showDatePicker(Object it) throws Exception {
        String month;
        String year = "" + currentDate[0];
        String day = "";
        if (currentDate[1] > 9) {
            month = currentDate[1] + "";
        } else {
            month = "0" + currentDate[1];
        }
        if (currentDate[2] > 9) {
            day = currentDate[2] + "";
        } else {
            day = "0" + currentDate[2];
        }
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle
                (this, getWindow().getDecorView(), "", year, month, day,
                        (date) -> {
                            setDateText(date);
                        });
    }

    /**
     * Writes the picked date both as the visible text and as the view tag. submitApplication reads
     * only the text.
     */
    private void setDateText(String text) {
        tvDate.setText(text);
        tvDate.setTag(text);
    }

    /**
     * Uses a fixed list of three channel names. The index picked in this list is the one looked up
     * again when onPaymentChannelPicked sets tvTongDao.
     */
    private void showPaymentChannelPicker(Object it) throws Exception {
        List<String> listValues = new ArrayList();
        listValues.add("示例企业一");
        listValues.add("示例企业二");
        listValues.add("示例企业三");
        // The starting selection is 0, so the picker opens on the first entry.
        PickerUtils.showOptionsPicker(this, listValues, 0, new ApplyBankQuickDetailCallback(this, listValues));
    }

    /**
     * Six fixed payment methods. The chosen label itself, not its index, goes into tvFangShi and
     * is submitted as payType.
     */
    private void showPaymentMethodPicker(Object it) throws Exception {
        List<String> listValues = new ArrayList();
        listValues.add("支票");
        listValues.add("贷记");
        listValues.add("电汇");
        listValues.add("汇票");
        listValues.add("银行卡");
        listValues.add("个人现金付款");
        PickerUtils.showOptionsPicker(this, listValues, 0, new ApplyBankQuickSaveCallback(this, listValues));
    }

    /**
     * Five fixed invoice types. The chosen label goes into tvType and is submitted as invoice.
     */
    private void showInvoicePicker(Object it) throws Exception {
        List<String> listValues = new ArrayList();
        listValues.add("普通发票");
        listValues.add("增值税专用发票");
        listValues.add("税务局代开发票-公司名义");
        listValues.add("税务局代开发票-个人名义");
        listValues.add("暂未开具发票");
        PickerUtils.showOptionsPicker(this, listValues, 0, new ApplyBankQuickItemCallback(this, listValues));
    }

    /**
     * The loading dialog is closed by ItemHandler in both onNext and onError.
     */
    private void showProjectPicker(View view) {
        showLoading();
        ProjectApi.queryProjects(new ItemHandler());
    }

    /**
     * Handles the project list response. It turns the list into a name picker and keeps the full
     * bean list so that a picked position can be mapped back to its project.
     */
    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
        /**
         * position indexes the same bean list the picker names were built from, so the name and id
         * always belong to one project. The id is stored as a string because submitApplication
         * checks it with TextUtils.isEmpty.
         */
        private Unit selectProject(final List totalProjectIdBeans, Integer position) {
            TotalProjectIdBean bean = (TotalProjectIdBean) totalProjectIdBeans.get(position);
            String name = bean.getProjectName();
            navigationBar.setTitle(name);
            projectName = name;
            projectId = String.valueOf(bean.getProjectId());
            return null;
        }

        @Override
        public void onNext(List<TotalProjectIdBean> list) {
            dialogDismiss();
            // Names are added in list order, so picker position n matches bean n of the list.
            List<String> strings = new ArrayList<>();
            for (TotalProjectIdBean totalProjectIdBean : list) {
                strings.add(totalProjectIdBean.getProjectName());
            }
            PickerUtils.showOptionsPicker(ApplyBankQuickActivity.this, strings, 0, new ApplyBankQuickRemoveCallback(this, list));
        }

        @Override
        public void onError(int i, String str) {
            // On failure the dialog closes and nothing else changes; a project chosen earlier
            // stays selected.
            dialogDismiss();

        }

        /**
         * Entry point for a picked project; it returns null because the Unit result is not used.
         */
        public Unit onItemPicked(List list, Integer position) {
            selectProject(list, position);
            return null;
        }
    }

    /**
     * All validation happens in submitApplication; a failed check only shows a toast.
     */
    private void onSubmitClick(Object it) throws Exception {
       submitApplication();
    }

    /**
     * names.get(index) is cast to CharSequence, so the list must hold strings; here it is the
     * channel list built in showPaymentChannelPicker.
     */
    private Unit setPaymentChannel
            (final List names, Integer index) {
        tvTongDao.setText((CharSequence) names.get(index));
        return null;
    }

    private Unit setPaymentMethod
            (final List items, Integer index) {
        tvFangShi.setText((CharSequence) items.get(index));
        return null;
    }

    private Unit setInvoiceType
            (final List items, Integer index) {
        tvType.setText((CharSequence) items.get(index));
        return null;
    }

    /****************************文件上传********************************************/

    private void initAttachmentGrid() {
        attachmentNames = new ArrayList<String>();
        attachmentInfos = new ArrayList<Map<String, String>>();
        attachmentNames.add("UPLOAD");
        attachmentAdapter = new AttachmentAdapter(this, attachmentNames);
        attachmentAdapter.setOnDeleteListener(new ApplyBankQuickClickListener(this));
        gridViewFile.setAdapter(attachmentAdapter);
        gridViewFile.setOnItemClickListener((parent, view, position, id) -> {
            onAttachmentClick(parent, view, position, id);
            }
        );
    }

    /**
     * Removes the same index from both lists to keep them aligned. intValue() is needed so that
     * List.remove(int) runs instead of remove(Object) with an Integer.
     */
    private Unit removeAttachment(Integer position) {
        attachmentNames.remove(position.intValue());
        attachmentInfos.remove(position.intValue());
        attachmentAdapter.notifyDataSetChanged();
        return null;
    }

    private void onAttachmentClick(AdapterView<?> parent, View view, int position, long id) {
        String item = attachmentAdapter.getItem(position);

        // The marker cell opens the system document chooser. Every other cell opens a preview of
        // an uploaded file.
        if (TextUtils.equals(item, "UPLOAD")) {
            try {
                String[] mimeTypes =
                        {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml" +
                                ".document",
                                "application/vnd.ms-powerpoint",
                                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                "application/pdf", "text/plain", "application/vnd.ms-excel", "application/x-excel",
                                "application/vnd" +
                                        ".openxmlformats-officedocument.spreadsheetml.sheet"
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
             } else {
            //如果是文件
            Map<String, String> bean = attachmentInfos.get(position);
            AttachmentsBean attachmentsBean = new AttachmentsBean();
            attachmentsBean.setFileUrl(bean.get("fileUrl"));
            attachmentsBean.setFileType(bean.get("fileType"));
            Intent intent = new Intent(ApplyBankQuickActivity.this, DocumentDetailActivity.class);
            intent.putExtra("bean", attachmentsBean);
            startActivity(intent);}
    }

    private void uploadPhoto(String path) {
        showLoading();
        // The image is compressed and saved to a file before upload, so the server receives the
        // saved copy and not the original picked file.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
        LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // Removing the marker, appending the URL and re-adding the marker keeps the add
                // slot last. With two photos, for example, the list reads url1, url2, "fooot".
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBean.getFileURL());
                photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
             }

            @Override
            public void onError(int i, String str) {
                dialogDismiss();

            }
        });
    }


     /**
      * Only a successful upload adds the file to the grid. On error the lists stay unchanged.
      */
     private void uploadAttachment(final String filePath) {
         showLoading();
         UploadRequests.uploadFile(filePath, new HttpCallback<UpLoadBean>() {
             @Override
             public void onNext(UpLoadBean result) {
                 dialogDismiss();
                 // Same ordering rule as the photo grid: the new path goes in just before the
                 // re-added "UPLOAD" marker, so attachmentInfos and the file cells keep the same
                 // indexes.
                 attachmentNames.remove("UPLOAD");
                 attachmentNames.add(filePath);
                 attachmentNames.add("UPLOAD");
                 attachmentAdapter.notifyDataSetChanged();
                 File file = new File(filePath);
                 String fileName = file.getName();
                 // Takes the text after the last dot: "report.pdf" gives "pdf". For a name with no
                 // dot, lastIndexOf returns -1, so the whole name becomes the type.
                 String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                 Map<String, String> fileInfo = new HashMap<>();
                 // The stored URL is the one returned by the server, not the local path shown in
                 // the grid, and it is what the preview and the submission use.
                 fileInfo.put("fileUrl", result.getFileURL());
                 fileInfo.put("fileName", fileName);
                 fileInfo.put("fileType", fileType);
                 attachmentInfos.add(fileInfo);
             }

             @Override
             public void onError(int code, String message) {
                 dialogDismiss();
             }
         });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker is recognised by its result code first and by its request code second.
        // Only the first returned image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                String filePath = FileUtils.getPathFromUri(getBaseContext(),images.get(0).uri, ".jpg");
                uploadPhoto(filePath);
             } } else if (requestCode == FILE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri uri = data.getData();
                    String fileUriPath = FileUtils.getPathFromUri(this, uri);
                     uploadAttachment(fileUriPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

     /**
      * Joined names and ids of the copy recipients. They are fields, so each approver response
      * adds to whatever text they already hold.
      */
     String approverNames = "";
    String approverIds = "";

    /**
     * Shows the stored username as the initiator, then asks for the approval setup of type "1"
     * under the given approval name. The map starts empty and is filled by GroupHandler.
     */
    private void loadApprovers() {
        tvFaqi.setText(PreferenceUtils.getString(R.string.key_username));
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("approvalName", "银行付款");
        queryParams.put("type", "1");
        final Map<String, List<ApproverBean>> approverGroups = new HashMap<>();
        ProjectApi.queryApprovalByType(queryParams, new GroupHandler(approverGroups));
    }

    /**
     * Sorts the approvers: type 2 entries are grouped by level into approverGroups, and type 3
     * entries become the copy list shown in tvCs.
     */
    class GroupHandler extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> approverGroups;

        GroupHandler(Map<String, List<ApproverBean>> approverGroups) {
            this.approverGroups = approverGroups;
        }

        @Override
        public void onNext(List<ApproverBean> beans) {
            // An empty list leaves the form with no approver rows, so the approver check in
            // submitApplication has no rows to test.
            if (beans.size() == 0) {
                return;
            }
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getType() == 2) {
                    // The level is turned into a string key. The first bean of a level creates the
                    // list and later beans of that level are appended to it.
                    if (!approverGroups.containsKey(beans.get(i).getLevel() + "")) {
                        List<ApproverBean> list = new ArrayList<>();
                        list.add(beans.get(i));
                        approverGroups.put(beans.get(i).getLevel() + "", list);
                    } else {
                        List<ApproverBean> list = approverGroups.get(beans.get(i).getLevel() + "");
                        list.add(beans.get(i));
                    }
                }
                if (beans.get(i).getType() == 3) {
                    approverNames += beans.get(i).getUserName() + ",";
                    approverIds += "|" + beans.get(i).getUserId() + "|" + ",";
                }
            }
            String names = approverNames.endsWith(",") ? approverNames.substring(0, approverNames.lastIndexOf(",")) : approverNames;
            String ids = approverIds.endsWith(",") ? approverIds.substring(0, approverIds.lastIndexOf(",")) : approverIds;
            tvCs.setText(names);
            // The id string is kept in the view tag, and submitApplication sends it as copyUserId.
            tvCs.setTag(ids);
            // Creates one row per level. Row i later reads the group with key i+1, so this expects
            // levels numbered one after another starting at 1.
            for (int i = 0; i < approverGroups.size(); i++) {
                final int rowIndex = i;
                ApplyCheckItemLayout layout = new ApplyCheckItemLayout(ApplyBankQuickActivity.this, new GroupItemHandler(rowIndex));
                add_check.addView(layout);
            }
        }

        /**
         * Click handler for one approver row. rowIndex is both the child's position in add_check
         * and the level it reads, minus one.
         */
        class GroupItemHandler implements ApplyCheckItemLayout.OnPickListener {
            final int rowIndex;

            GroupItemHandler(int rowIndex) {
                this.rowIndex = rowIndex;
            }

            @Override
            public void onPick() {
                // Two lists built in step: position j in listValues is a user name and position j
                // in ids is that user's id as a string.
                final List<String> listValues = new ArrayList<>();
                final List ids = new ArrayList<>();
                for (int j = 0; j < approverGroups.get((rowIndex + 1) + "").size(); j++) {
                    listValues.add(approverGroups.get((rowIndex + 1) + "").get(j).getUserName());
                    ids.add(approverGroups.get((rowIndex + 1) + "").get(j).getUserId() + "");
                }
                PickerUtils.showOptionsPicker(ApplyBankQuickActivity.this, listValues, 0, new ApplyBankQuickGroupCallback(this, rowIndex, listValues, ids));
            }

            /**
             * index is the row to update. The entries at the picked position are passed to that
             * row's setValue, whose getContent later supplies the row's part of approvalIds.
             */
            public Unit onItemPicked(final int index, final List items, final List names, Integer position) {
                ((ApplyCheckItemLayout) add_check.getChildAt(index)).setValue((String) items.get(position),(String) names.get(position));
                return null;
            }
        }

        /**
         * A failed approver query adds no rows and shows nothing to the user.
         */
        @Override
        public void onError(int i, String str) {
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: project, date,
     * payee, contract amount, total amount, payment amount, then each approver row.
     */
    private void submitApplication() {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        // A date counts as picked only if the text contains a dash; any text without one is
        // treated as not picked.
        if (!tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(editPer.getText().toString())) {
              ToastUtils.show("输入不能为空");
            return;
        }
        if (TextUtils.isEmpty(editJinHeTong.getText().toString())) {
             ToastUtils.show("输入不能为空");
            return;
        }
        if (TextUtils.isEmpty(editJinTotall.getText().toString())) {
             ToastUtils.show("输入不能为空");
            return;
        }
        if (TextUtils.isEmpty(editJin.getText().toString())) {
             ToastUtils.show("输入不能为空");
            return;
        }
        // Each level row must have a selection. With no rows, for example after an empty approver
        // response, this check passes.
        for (int i = 0; i < add_check.getChildCount(); i++) {
             boolean hasSelection = ((ApplyCheckItemLayout)add_check.getChildAt(i)).hasSelection();
            if (!hasSelection) {
                ToastUtils.show("审批人不能为空");
                return;
            }
        }
        // The loading dialog shown here is closed only by the submit callback.
        showLoading();
        StringBuilder photoUrl = new StringBuilder();
        for (String path : photoPaths) {
            // Keeps only entries containing "http", which leaves out the "fooot" marker.
            if (path.contains("http")) {
                photoUrl.append(path).append(",");
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("time", tvDate.getText().toString());
        map.put("contractPrice", editJinHeTong.getText().toString());
        map.put("totalPayPrice", editJinTotall.getText().toString());
        map.put("payPrice", editJin.getText().toString());
        map.put("projectId", projectId);
        map.put("payObject", editPer.getText().toString());
        map.put("payBank", editBankName.getText().toString());
        map.put("payBankNum", editAccountBank.getText().toString());
        map.put("payChannel", tvTongDao.getText().toString());
        map.put("invoice", tvType.getText().toString());
        map.put("payType", tvFangShi.getText().toString());
        // Joins every row's content, splits it on commas and keeps each id once, in first-seen
        // order. Rows holding "5", "8" and "5" give "5,8,5" and then "5,8".
        String ids = "";
        for (int i = 0; i < add_check.getChildCount(); i++) {
             ids += ((ApplyCheckItemLayout)add_check.getChildAt(i)).getContent() + ",";
        }
        ids = ids.endsWith(",") ? ids.substring(0, ids.lastIndexOf(",")) : ids;
        String[] strings = ids.split(",");
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (!idList.contains(strings[i]))
                idList.add(strings[i]);
        }
        ids = "";
        for (int i = 0; i < idList.size(); i++) {
            ids += idList.get(i) + ",";
        }
        ids = ids.endsWith(",") ? ids.substring(0, ids.lastIndexOf(",")) : ids;
        map.put("approvalIds", ids);
        map.put("copyUserName", tvCs.getText().toString());
        map.put("copyUserId", tvCs.getTag() == null ? "" : tvCs.getTag().toString());
        // The form type is sent as the fixed value "4".
        map.put("type", "4");
        map.put("content", tvRemark.getText().toString());
        // When there are documents, they are sent as a JSON array of maps with fileUrl, fileName
        // and fileType; without documents the fileUrl key is left out.
        if (!attachmentInfos.isEmpty()) {
            String jsonUp = new com.google.gson.Gson().toJson(attachmentInfos);
            map.put("fileUrl", jsonUp);
        }
        // TextUtils.equals compares the builder's characters with the empty string, so this block
        // runs only if at least one uploaded photo URL was collected.
        if (!TextUtils.equals(photoUrl, "")) {
            String photoUps = photoUrl.toString();
            photoUps = photoUps.endsWith(",") ? photoUps.substring(0, photoUps.lastIndexOf(",")) : photoUps;
            List<Map<String, String>> photos = new ArrayList<>();
            String[] urls = photoUps.split(",");
            for (int j = 0; j < urls.length; j++) {
                Map<String, String> photoInfo = new HashMap<>();
                photoInfo.put("fileUrl", urls[j]);
                // The photo name is the current time in milliseconds and the type is always "png",
                // whatever the uploaded file was.
                photoInfo.put("fileName", System.currentTimeMillis() + "");
                photoInfo.put("fileType", "png");
                photos.add(photoInfo);
            }
            String json = new com.google.gson.Gson().toJson(photos);
            map.put("imgUrl", json);
        }

        // Uses the ProjectApi from the payment package, not the imported material ProjectApi used
        // for projects and approvers.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApplyForm(map, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult object) {
                dialogDismiss();
                ToastUtils.show("提交成功");
                // The screen closes only after a successful submit. On error the dialog closes and
                // the filled form stays for another try.
                finish();
            }

            @Override
            public void onError(int i, String str1) {
                dialogDismiss();
            }
        });
    }

    /**
     * Picker callback for the payment channel; it writes the entry at position into tvTongDao and
     * returns null because the Unit result is not used.
     */
    public Unit onPaymentChannelPicked(List list, Integer position) {
        setPaymentChannel(list, position);
        return null;
    }

    /**
     * Picker callback for the payment method; it writes the chosen label into tvFangShi.
     */
    public Unit onPaymentMethodPicked(List list, Integer position) {
        setPaymentMethod(list, position);
        return null;
    }

    /**
     * Picker callback for the invoice type; it writes the chosen label into tvType.
     */
    public Unit onInvoiceTypePicked(List list, Integer position) {
        setInvoiceType(list, position);
        return null;
    }

    /**
     * Called when a document cell is deleted. position must point at a file cell, not the marker,
     * because attachmentInfos has no entry for the marker.
     */
    public Unit onAttachmentRemoved(Integer position) {
        removeAttachment(position);
        return null;
    }
}
