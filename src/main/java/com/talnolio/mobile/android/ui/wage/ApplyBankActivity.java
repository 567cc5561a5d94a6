/*
 * Runs a bank payment application form. The user picks a project from the navigation-bar title,
 * fills in amounts and bank details, picks date, channel, pay type and invoice type from pickers,
 * and attaches photos and documents that are uploaded as soon as they are chosen. Approver rows
 * are built from a server response, with one row per level. On submit the form is checked and
 * every field is packed into one request map. The state shared across these steps is the photo
 * list, which keeps a "fooot" add-tile marker last; the document list, which keeps an "UPLOAD"
 * marker last and runs parallel to the uploaded-file maps; the copy-recipient strings; and
 * projectId.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Intent;
import android.graphics.Bitmap;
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
 * initView builds the screen and starts the approver request, while initListener wires the pickers
 * and the submit button; createPresenter returns null, so no presenter is used.
 */
public class ApplyBankActivity extends BaseActivity {

    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;

    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.edit_per)
    EditText editPer;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tong_dao)
    TextView tvTongDao;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.edit_jin_he_tong)
    EditText editJinHeTong;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_account_bank)
    EditText editAccountBank;
    @BindView(R.id.edit_jin_totall)
    EditText editJinTotall;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fang_shi)
    TextView tvFangShi;
    @BindView(R.id.edit_jin)
    EditText editJin;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private PhotoGridAdapter photoAdapter;
    private AttachmentAdapter fileAdapter;
    /**
     * Read as year, month and day at indices 0, 1 and 2 by showDatePicker; it is captured once in
     * initView and never refreshed.
     */
    int[] date;
    @BindView(R.id.add_check)
    LinearLayout add_check;
    /**
     * Passed to startActivityForResult for the document picker and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_FILE_CODE = 2222;
    /**
     * Backs the attachment grid: local paths of uploaded documents followed by the "UPLOAD" tile.
     * Real entry i lines up with listMapF entry i, because uploadFile appends to both and
     * removeFile removes the same position from both.
     */
    private List<String> fileNames;
    /**
     * One map per uploaded document, holding fileUrl (the server URL), fileName and fileType;
     * serialized to JSON under "fileUrl" at submit.
     */
    private List<Map<String, String>> listMapF;
    /**
     * Backs the photo grid: uploaded URLs followed by the "fooot" add tile. At submit only entries
     * containing "http" are sent, so the marker is skipped.
     */
    private List<String> listS = new ArrayList<>();
    /**
     * Set by ItemHandler.onItemPicked; submitApproval refuses to send while projectId is empty.
     */
    private String projectName, projectId;

    /**
     * Copy-recipient names and pipe-wrapped ids, each followed by a comma, appended by
     * GroupHandler.onNext.
     */
    String samName = "", samID = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_bank);
        NavigationBarUtils.initNavigationBar(ApplyBankActivity.this, navigationBar);
        StatusBarUtils.setLightMode(ApplyBankActivity.this, true);
        date = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(ApplyBankActivity.this, true);
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        // The title doubles as the project picker: tapping it loads the project list.
        navigationBar.setOnTitleClickListener(v -> loadProjects(v));
        // The marker goes in before the adapter is built, so the grid starts with only the add
        // tile.
        listS.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, listS, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                // The chosen image comes back through onActivityResult, which uploads it.
                ImagePickerUtils.openImagePicker(ApplyBankActivity.this);
            }

            @Override
            public void onDeleteClick(String url) {
                // remove drops the first matching URL; the marker is re-added if missing so the
                // add tile always stays.
                listS.remove(url);
                if (!listS.contains("fooot")) {
                    listS.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
        initFileGrid();
        // Fills tvFaqi and starts the approver request; rows appear only when the response
        // arrives.
        loadApprovers();
    }

    private void initFileGrid() {
        fileNames = new ArrayList<>();
        listMapF = new ArrayList<>();
        fileNames.add("UPLOAD");
        fileAdapter = new AttachmentAdapter(this, fileNames);
        // The listener receives this activity; the public onFileDeleted forwards to removeFile.
        fileAdapter.setOnDeleteListener(new ApplyBankIndexCallback(this));
        gridViewFile.setAdapter(fileAdapter);
        gridViewFile.setOnItemClickListener((parent, view, position, id) -> onFileItemClick(parent, view, position, id));
    }

    /**
     * Removes the same index from both parallel lists. Example: fileNames [a.pdf, b.doc, UPLOAD]
     * with listMapF [mapA, mapB]; position 1 removes b.doc and mapB, leaving [a.pdf, UPLOAD] and
     * [mapA]. It returns null to satisfy the Unit return type.
     */
    private Unit removeFile(Integer position) {
        fileNames.remove(position.intValue());
        listMapF.remove(position.intValue());
        fileAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * The "UPLOAD" tile opens the system document picker; any other tile opens
     * DocumentDetailActivity for that upload.
     */
    private void onFileItemClick(AdapterView parent, View view, int position, long id) {
        String file = fileAdapter.getItem(position);
        if (TextUtils.equals(file, "UPLOAD")) {
            try {
                String[] mimeTypes = {
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                        "application/vnd.ms-powerpoint",//.ppt
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",//.pptx
                        "application/pdf",
                        "text/plain",
                        "application/vnd.ms-excel", "application/x-excel",//.xls
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"}; //.xlsx
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, REQUEST_FILE_CODE);
            } catch (Exception e) {
                // Reached when, for example, no app can handle the intent and
                // startActivityForResult throws.
                com.talnodor.martian.utils.ToastUtils.show("文件资源管理器打开异常");
                e.printStackTrace();
            }
        } else {
            // The grid position indexes listMapF directly, which relies on the two lists staying
            // aligned.
            Map<String, String> map = listMapF.get(position);
            AttachmentsBean attachmentsBean = new AttachmentsBean();
            attachmentsBean.setFileUrl(map.get("fileUrl"));
            attachmentsBean.setFileType(map.get("fileType"));
            Intent intent = new Intent(this, DocumentDetailActivity.class);
            intent.putExtra("bean", attachmentsBean);
            startActivity(intent);
        }
    }

    // 加载审批人
    private void loadApprovers() {
        // The initiator shown is the user name stored in preferences.
        tvFaqi.setText(PreferenceUtils.getString(R.string.key_username));
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("approvalName", "银行付款（项目人员）");
        reqMap.put("type", "1");
        Map<String, List<ApproverBean>> map = new HashMap<>();
        // The map starts empty and is filled by GroupHandler; GroupItemHandler later reads it,
        // keyed by level as a string.
        ProjectApi.queryApprovalByType(reqMap, new GroupHandler(map));
    }

    /**
     * Groups type-2 approvers by level into map, collects type-3 users into the copy-recipient
     * fields, then adds one approver row per level to add_check.
     */
    class GroupHandler extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> map;

        GroupHandler(Map<String, List<ApproverBean>> map) {
            this.map = map;
        }

        @Override
        public void onNext(List<ApproverBean> beans) {
            // An empty response returns early, so no rows are added and tvCs stays unchanged.
            if (beans.size() == 0) {
                return;
            }
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getType() == 2) {
                    // Levels are string keys such as "1"; the first user of a level creates the
                    // list and later users are appended to it.
                    if (map.containsKey(beans.get(i).getLevel() + "")) {
                        map.get(beans.get(i).getLevel() + "").add(beans.get(i));
                    } else {
                        List<ApproverBean> list = new ArrayList<>();
                        list.add(beans.get(i));
                        map.put(beans.get(i).getLevel() + "", list);
                    }
                }
                if (beans.get(i).getType() == 3) {
                    samName += beans.get(i).getUserName() + ",";
                    samID += "|" + beans.get(i).getUserId() + "|,";
                }
            }
            // Strips the trailing comma; Math.max turns a missing comma (-1) into 0, giving an
            // empty string. Example: "Li,Wang," becomes "Li,Wang" and "|7|,|9|," becomes
            // "|7|,|9|".
            int samIndex1 = samName.lastIndexOf(",");
            String samN = samName.substring(0, Math.max(samIndex1, 0));
            int samIndex2 = samID.lastIndexOf(",");
            String samI = samID.substring(0, Math.max(samIndex2, 0));
            tvCs.setText(samN);
            // The ids ride on the view tag and are read back as copyUserId at submit.
            tvCs.setTag(samI);
            // Rows get levels 1..map.size() in order, so each row looks up map with the key level
            // + "" and expects levels numbered consecutively from 1.
            for (int i = 0; i < map.size(); i++) {
                final int level = i + 1;
                final int index = i;
                // index is later used as this row's child position in add_check.
                ApplyCheckItemLayout qualityCheckItemLayout = new ApplyCheckItemLayout(ApplyBankActivity.this, new GroupItemHandler(level, index));
                add_check.addView(qualityCheckItemLayout);
            }
        }

        /**
         * Per-row listener: it shows the users of its level and writes the pick back into the row
         * at index.
         */
        class GroupItemHandler implements ApplyCheckItemLayout.OnPickListener {
            final int level;
            final int index;

            GroupItemHandler(int level, int index) {
                this.level = level;
                this.index = index;
            }

            @Override
            public void onPick() {
                // Names and ids are built in the same order, so the picked position selects the
                // matching id.
                final List<String> list = new ArrayList<>();
                final List<String> listI = new ArrayList<>();
                for (int j = 0; j < map.get(level + "").size(); j++) {
                    list.add(map.get(level + "").get(j).getUserName());
                    listI.add(map.get(level + "").get(j).getUserId() + "");
                }
                PickerUtils.showOptionsPicker(ApplyBankActivity.this, list, 0,
                        new ApplyBankGroupCallback(this, index, list, listI));
            }

            /**
             * Sets the row's name and id; submitApproval reads them back through hasSelection and
             * getContent.
             */
            public Unit onItemPicked(final int childIndex, List list, List listI, Integer position) {
                ((ApplyCheckItemLayout) add_check.getChildAt(childIndex))
                        .setValue((String) list.get(position), (String) listI.get(position));
                return null;
            }
        }

        /**
         * Failures are ignored, so the form has no approver rows and the submit check on rows
         * passes.
         */
        @Override
        public void onError(int type, String mErrorMsg) {

        }
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(b -> showDatePicker(b), tvDate);
        // 选择同道名称
        RxClickUtils.bindClicks(b -> showChannelPicker(b), tvTongDao);
        // 请选择付款方式
        RxClickUtils.bindClicks(b -> showPayTypePicker(b), tvFangShi);
        // 选择发票类型
        RxClickUtils.bindClicks(b -> showInvoicePicker(b), tvType);
        // 提交
        RxClickUtils.bindClicks(b -> onSubmitClick(b), tvSubmit);
    }

    /**
     * Month and day are zero-padded for the picker. Example: month 3 becomes "03", while month 11
     * stays "11".
     */
    private void showDatePicker(Object i) throws Exception {
        String month, day;
        if (date[1] > 9) {
            month = date[1] + "";
        } else {
            month = "0" + date[1];
        }
        if (date[2] > 9) {
            day = date[2] + "";
        } else {
            day = "0" + date[2];
        }
        // The initial date is the date[] captured at creation from DateUtils2.getCurrentDate(). The
        // lambda parameter shadows the field.
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", date[0] + "", month, day,
                date -> { setDate(date); });
    }

    /**
     * Text and tag are set together; submit reads only the text.
     */
    private void setDate(String date) {
        tvDate.setText(date);
        tvDate.setTag(date);
    }

    private void showChannelPicker(Object i) throws Exception {
        List<String> listT = new ArrayList<>();
        listT.add("示例付款单位A");
        listT.add("示例付款单位B");
        listT.add("示例付款单位C");
        // Starts on index 0; the callback receives the same list, so the picked position indexes
        // it.
        PickerUtils.showOptionsPicker(this, listT, 0, new ApplyBankDetailCallback(this, listT));
    }

    /**
     * position is the one chosen in the picker, which indexes the same list that was shown.
     */
    private Unit setChannel(List<String> listT, Integer position) {
        tvTongDao.setText(listT.get(position));
        return null;
    }

    private void showPayTypePicker(Object i) throws Exception {
        List<String> listL = new ArrayList<>();
        listL.add("支票");
        listL.add("贷记");
        listL.add("电汇");
        listL.add("汇票");
        listL.add("银行卡");
        listL.add("个人现金付款");
        // Six fixed choices; the chosen one lands in tvFangShi and is sent as payType.
        PickerUtils.showOptionsPicker(this, listL, 0, new ApplyBankRemoveCallback(this, listL));
    }

    private Unit setPayType(List<String> listL, Integer position) {
        tvFangShi.setText(listL.get(position));
        return null;
    }

    private void showInvoicePicker(Object i) throws Exception {
        List<String> listP = new ArrayList<>();
        listP.add("普通发票");
        listP.add("增值税专用发票");
        listP.add("税务局代开发票-公司名义");
        listP.add("税务局代开发票-个人名义");
        listP.add("暂未开具发票");
        // Five fixed choices; the chosen one lands in tvType and is sent as invoice.
        PickerUtils.showOptionsPicker(this, listP, 0, new ApplyBankSaveCallback(this, listP));
    }

    private Unit setInvoiceType(List<String> listP, Integer position) {
        tvType.setText(listP.get(position));
        return null;
    }

    private void onSubmitClick(Object v) throws Exception {
        submitApproval();
    }

    /**
     * Checks run in order: project, date, four required amounts and payee, then every approver
     * row. The first failure shows a toast and returns before showLoading, so no dialog is left
     * open. Bank name, account, channel, pay type, invoice and remark are not checked and may be
     * sent empty.
     */
    private void submitApproval() {
        if (TextUtils.isEmpty(projectId)) {
            com.talnodor.martian.utils.ToastUtils.show("请选择项目");
            return;
        }
        String dateStr = tvDate.getText().toString();
        // The date counts as chosen only when tvDate's text contains a hyphen.
        if (!dateStr.contains("-")) {
            com.talnodor.martian.utils.ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(editPer.getText().toString()) || TextUtils.isEmpty(editJinHeTong.getText().toString())
                || TextUtils.isEmpty(editJinTotall.getText().toString())
                || TextUtils.isEmpty(editJin.getText().toString())) {
            com.talnodor.martian.utils.ToastUtils.show("输入不能为空");
            return;
        }

        for (int o = 0; o < add_check.getChildCount(); o++) {
            if (!((ApplyCheckItemLayout) add_check.getChildAt(o)).hasSelection()) {
                com.talnodor.martian.utils.ToastUtils.show("审批人不能为空");
                return;
            }
        }
        showLoading();
        StringBuilder builder = new StringBuilder();
        for (String s1 : listS) {
            if (s1.contains("http")) {
                builder.append(s1).append(",");
            }
        }
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("payObject", editPer.getText().toString());
        reqMap.put("time", tvDate.getText().toString());
        reqMap.put("contractPrice", editJinHeTong.getText().toString());
        reqMap.put("totalPayPrice", editJinTotall.getText().toString());
        reqMap.put("payPrice", editJin.getText().toString());
        reqMap.put("projectId", projectId);
        reqMap.put("payBank", editBankName.getText().toString());
        reqMap.put("payBankNum", editAccountBank.getText().toString());
        reqMap.put("payChannel", tvTongDao.getText().toString());
        reqMap.put("invoice", tvType.getText().toString());
        reqMap.put("payType", tvFangShi.getText().toString());
        String approveIds = "";

        // Joins row contents, trims the trailing comma, splits, removes duplicates keeping
        // first-seen order, and joins again. Example: contents 12, 7, 12 give "12,7,12," then
        // "12,7,12", then [12, 7], then "12,7". With no rows the result is "".
        for (int k = 0; k < add_check.getChildCount(); k++) {
            ApplyCheckItemLayout item = (ApplyCheckItemLayout) add_check.getChildAt(k);
            approveIds += item.getContent() + ",";
        }
        String[] idA;

        if (approveIds.endsWith(",")) {
            approveIds = approveIds.substring(0, approveIds.lastIndexOf(","));
            idA = approveIds.split(",");
        } else {
            idA = approveIds.split(",");
        }
        List<String> list = new ArrayList<>();
        for (int i1 = 0; i1 < idA.length; i1++) {
            if (!list.contains(idA[i1])) {
                list.add(idA[i1]);
            }
        }
        String ids = "";
        for (int i1 = 0; i1 < list.size(); i1++) {
            ids += list.get(i1) + ",";
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.lastIndexOf(","));
        }

        reqMap.put("approvalIds", ids);
        reqMap.put("copyUserName", tvCs.getText().toString());
        // The tag is null when GroupHandler never reached the point of setting it, so an empty id
        // string is sent.
        reqMap.put("copyUserId", tvCs.getTag() == null ? "" : tvCs.getTag().toString());
        // "5" is the request type this form sends to ProjectApi.submitApplyForm.
        reqMap.put("type", "5");
        reqMap.put("content", tvRemark.getText().toString());

        // The "fileUrl" key is present only when at least one document was uploaded.
        if (!listMapF.isEmpty()) {
            reqMap.put("fileUrl", new Gson().toJson(listMapF));
        }
        // The photos go under "imgUrl", in the same form. Each photo gets the current time in
        // milliseconds as its name and "png" as its type.
        String url = builder.toString();
        if (!TextUtils.equals(url, "")) {
            // Each URL was appended with a comma, so the last comma is trimmed before splitting
            // back into URLs.
            if (url.endsWith(",")) {
                url = url.substring(0, url.lastIndexOf(","));
                String[] a = url.split(",");
                final List<Map<String, String>> listMap = new ArrayList<>();
                for (int k = 0; k < a.length; k++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("fileUrl", a[k]);
                    map.put("fileName", System.currentTimeMillis() + "");
                    map.put("fileType", "png");
                    listMap.add(map);
                }
                reqMap.put("imgUrl", new Gson().toJson(listMap));
            } else {
                String[] a = url.split(",");
                final List<Map<String, String>> listMap = new ArrayList<>();
                for (int k = 0; k < a.length; k++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("fileUrl", a[k]);
                    map.put("fileName", System.currentTimeMillis() + "");
                    map.put("fileType", "png");
                    listMap.add(map);
                }
                reqMap.put("imgUrl", new Gson().toJson(listMap));
            }
        }
        // Success closes the loading dialog and finishes the activity; on error only the dialog
        // closes, so the form stays filled for another try.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApplyForm(reqMap, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult t) {
                dialogDismiss();
                com.talnodor.martian.utils.ToastUtils.show("提交成功");
                finish();
            }

            @Override
            public void onError(int type, String mErrorMsg) {
                dialogDismiss();
            }
        });
    }

    private void loadProjects(View v) {
        showLoading();
        // ItemHandler closes this loading dialog on both success and error.
        ProjectApi.queryProjects(new ItemHandler());
    }

    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
        @Override
        public void onNext(List<TotalProjectIdBean> data) {
            dialogDismiss();
            List<String> projectNames = new ArrayList<>();

            // Names keep the order of data, so the picked position indexes data in onItemPicked.
            for (TotalProjectIdBean x : data) {
                projectNames.add(x.getProjectName());
            }

            PickerUtils.showOptionsPicker(ApplyBankActivity.this, projectNames, 0,
                    new ApplyBankItemCallback(this, data));
        }

        @Override
        public void onError(int type, String mErrorMsg) {
            dialogDismiss();
        }

        /**
         * Stores the chosen project in the title, projectName and projectId, the last of which is
         * what submit checks and sends.
         */
        public Unit onItemPicked(final List data, Integer position) {
            TotalProjectIdBean project = ((TotalProjectIdBean) data.get(position));
            String projectName = project.getProjectName();
            navigationBar.setTitle(projectName);
            ApplyBankActivity.this.projectName = projectName;
            projectId = String.valueOf(project.getProjectId());

            return null;
        }
    }

    /**
     * This and the three methods below are public entry points that forward to the private setters
     * and return their Unit.
     */
    public Unit onChannelSelected(final List listT, Integer position) {
        return setChannel(listT, position);
    }

    public Unit onPayTypeSelected(final List listL, Integer position) {
        return setPayType(listL, position);
    }

    public Unit onInvoiceSelected(final List listP, Integer position) {
        return setInvoiceType(listP, position);
    }

    public Unit onFileDeleted(Integer position) {
        return removeFile(position);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: 图片选择器返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected image is uploaded.
                String readPath = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadPhoto(readPath);
            }
        } else if (requestCode == REQUEST_FILE_CODE && resultCode == RESULT_OK) {
            try {
                uploadFile(FileUtils.getPathFromUri(this, data.getData()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the chosen document and, on success, adds the local path before the "UPLOAD" tile
     * plus a map with the server URL, growing both lists by one so they stay aligned.
     */
    private void uploadFile(String fileUriPath) {
        final String path = fileUriPath;
        showLoading();
        UploadRequests.uploadFile(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                fileNames.remove("UPLOAD");
                fileNames.add(path);
                fileNames.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();
                File file = new File(path);
                String name = file.getName();
                // The type is the text after the last dot; with no dot, lastIndexOf gives -1 and
                // the whole name is used.
                String type = name.substring(name.lastIndexOf(".") + 1);
                Map<String, String> m = new HashMap<>();
                m.put("fileUrl", upLoadBean.getFileURL());
                m.put("fileName", name);
                m.put("fileType", type);
                listMapF.add(m);
            }

            @Override
            public void onError(int type, String mErrorMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Compresses the image, saves it to a file and uploads that file; on success the URL is
     * inserted before the "fooot" marker so the add tile stays last. On error only the dialog
     * closes.
     */
    private void uploadPhoto(String path) {
        showLoading();
        Bitmap bitmap = BitmapUtils.compressImage(path, 1024); // 压缩
        String file = FileUtils.saveBitmap(this, bitmap);
        UploadRequests.uploadCoverImage(file, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                listS.remove("fooot");
                listS.add(upLoadBean.getFileURL());
                listS.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int type, String mErrorMsg) {
                dialogDismiss();
            }
        });
    }
}
