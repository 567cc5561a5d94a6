/*
 * Collects and submits an approval form with type 7. The user picks a project from a server list
 * opened from the title bar, picks a date, fills five required text fields, attaches photos and
 * documents, and picks one approver per level. Photo and document picks come back through
 * onActivityResult and are uploaded at once. Uploaded photo URLs and document paths each keep a
 * placeholder entry ("fooot" and "UPLOAD") last, which the grid adapters show as the add cell. At
 * startup loadApprovers fetches the approval chain, builds one picker row per level in add_check,
 * and fills tvCs with copy recipients. submitApply validates all of this, sends a parameter map
 * with photos and attachments serialized as JSON, and closes the screen once the server accepts
 * it.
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

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class ApplyShuiWuActivity extends BaseActivity {
    /**
     * Metadata maps (fileUrl, fileName, fileType) for uploaded documents. They are index-aligned
     * with fileNames minus its trailing placeholder. On submit they are sent as JSON under fileUrl
     * when the list is not empty.
     */
    private List<Map<String, String>> attachments;
    @BindView(R.id.add_check)
    LinearLayout add_check;
    @BindView(R.id.edit_dui_xiang)
    EditText editDuiXiang;
    @BindView(R.id.edit_fa_kuang)
    EditText editFaKuang;
    @BindView(R.id.edit_fang_shi)
    EditText editFangShi;
    @BindView(R.id.edit_num_this)
    EditText editNumThis;
    @BindView(R.id.edit_num_total)
    EditText editNumTotal;
    @BindView(R.id.gridView_file)
    MyGridView gridViewFile;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Both are set together by OptionSelector.onSelected. An empty projectId blocks submitApply.
     */
    private String projectName;
    private String projectId;

    private PhotoGridAdapter photoAdapter;
    /**
     * Local paths of uploaded documents followed by the UPLOAD placeholder; this list backs
     * fileAdapter.
     */
    private List<String> fileNames;
    private AttachmentAdapter fileAdapter;

    /**
     * Uploaded photo URLs with the fooot placeholder kept last. On submit only entries containing
     * http are used, which leaves the placeholder out.
     */
    private List<String> photoUrls = new ArrayList();

    /**
     * Built up by ListSection as |id|, per copy recipient. It starts as an empty string so that
     * appending does not produce the text null.
     */
    private String copyUserIds = "";

    /**
     * Year, month and day at indices 0, 1 and 2, set in initView and read by pickDate.
     */
    int[] currentDate;

    String copyUserNames = "";
    /**
     * Request code for the document chooser. onActivityResult checks it only when the result code
     * is not the image picker's.
     */
    private static final int REQUEST_CODE_FILE = 2222;

    private void showProjectPicker(View view) {
        // OptionSelector dismisses this loading dialog on both success and error.
        showLoading();
        ProjectApi.queryProjects(new OptionSelector());
    }

    /**
     * Receives the project list, shows its names in an options picker that starts at index 0, and
     * applies the project that is picked.
     */
    class OptionSelector extends HttpCallback<List<TotalProjectIdBean>> {
            @Override
            public void onNext(List<TotalProjectIdBean> list) {
                dialogDismiss();
                //项目选择框
                List<String> projectNames = new ArrayList<>();
                // Names are added in list order, so a picker index is also an index into list.
                for (TotalProjectIdBean item2:list){
                    projectNames.add(item2.getProjectName());
                }
                //传递数据
                PickerUtils.showOptionsPicker(ApplyShuiWuActivity.this,projectNames,0,new ApplyShuiWuClickListener(this, list));
            }

            /**
             * Maps index i back to its bean, shows the project name as the title and stores the
             * name and id. The id is kept as text so that submitApply can test it with
             * TextUtils.isEmpty. Returns null for the Kotlin Unit result.
             */
            public Unit onSelected(List<TotalProjectIdBean> list, Integer i) {
                    TotalProjectIdBean bean = list.get(i);
                    String name = bean.getProjectName();
                    navigationBar.setTitle(name);
                    projectName = name;
                    projectId = String.valueOf(bean.getProjectId());
                    return null;
            }

            @Override
            public void onError(int code, String message) {
                // On error the title and projectId are left as they were.
                dialogDismiss();
            }
    }

    /**
     * Stores the chosen date as both text and tag. submitApply reads the text.
     */
    private void setDate(String dateStr) {
        tvDate.setText(dateStr);
        tvDate.setTag(dateStr);
    }

    /**
     * Removes the same index from fileNames and attachments. The two stay aligned because the
     * placeholder is the last entry of fileNames. For example, with fileNames [a.pdf, b.doc,
     * UPLOAD] and num 1, b.doc and the second attachment are removed. intValue() makes the call
     * List.remove(int) rather than remove(Object) with the Integer.
     */
    private Unit removeFileItem(Integer num) {
        fileNames.remove(num.intValue());
        attachments.remove(num.intValue());
        fileAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * A click on an uploaded document opens DocumentDetailActivity with the attachment at the same
     * position. A click on the placeholder opens the system chooser for the listed document MIME
     * types.
     */
    private void onFileItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!TextUtils.equals(fileAdapter.getItem(position), "UPLOAD")) {
            Map<String,String> attachments1 = attachments.get(position);
            AttachmentsBean bean = new AttachmentsBean();
            bean.setFileUrl(attachments1.get("fileUrl"));
            bean.setFileType(attachments1.get("fileType"));
            Intent it = new Intent(this, DocumentDetailActivity.class);
            it.putExtra("bean",bean);
            startActivity(it);
            return;
        }
        try {
            String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/pdf", "text/plain", "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The wildcard type together with EXTRA_MIME_TYPES lets the chooser accept several
            // types; the array does the actual filtering.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(intent, REQUEST_CODE_FILE);
        } catch (Exception e2) {
            // Any failure to start the chooser is shown as a toast and logged.
            ToastUtils.show("文件资源管理器打开异常");
            e2.printStackTrace();
        }
    }

    private void onSubmitClick(Object obj) throws Exception {
        submitApply();
    }

    private void submitApply() {
        // Checks run in this order: project, date, required fields, approver rows. Each stops at
        // the first failure with a toast.
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        // The date counts as unchosen until the text of tvDate contains a dash.
        if (!tvDate.getText().toString().contains("-")) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(editNumTotal.getText().toString()) ||
                TextUtils.isEmpty(editNumThis.getText().toString()) ||
                TextUtils.isEmpty(editDuiXiang.getText().toString()) ||
                TextUtils.isEmpty(editFangShi.getText().toString()) ||
                TextUtils.isEmpty(editFaKuang.getText().toString())) {
            ToastUtils.show("输入不能为空");
            return;
        }
        // Every row that ListSection added to add_check must have a selection.
        for (int i = 0; i < add_check.getChildCount(); i++) {
            if (!((ApplyCheckItemLayout) add_check.getChildAt(i)).hasSelection()) {
                ToastUtils.show("审批人不能为空");
                return;
            }
        }
        // The loading dialog is shown only after validation, so the early returns above need no
        // dismiss.
        showLoading();
        StringBuilder sb = new StringBuilder();
        // Joins only URLs containing http, which skips the fooot placeholder.
        for (String imageUrl : photoUrls) {
            if (imageUrl.contains("http")) {
                sb.append(imageUrl);
                sb.append(",");
            }
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("totalInvoiceAmount", editNumTotal.getText().toString());
        hashMap.put("pay", editNumThis.getText().toString());
        hashMap.put("payType", editFangShi.getText().toString());
        hashMap.put("invoice", editFaKuang.getText().toString());
        hashMap.put("payObject", editDuiXiang.getText().toString());
        hashMap.put("time", tvDate.getText().toString());
        hashMap.put("projectId", projectId);
        String approverContent = "";
        // Joins each row's content with commas and drops the trailing comma. It then splits,
        // removes duplicates while keeping first-seen order, and joins again. For example, rows
        // giving 12, 7 and 12 end as 12,7.
        for (int i = 0; i < add_check.getChildCount(); i++) {
            approverContent += ((ApplyCheckItemLayout) add_check.getChildAt(i)).getContent() + ",";
        }
        if (approverContent.endsWith(",")) {
            approverContent = approverContent.substring(0, approverContent.lastIndexOf(","));
        }
        String[] split = approverContent.split(",");
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < split.length; i++) {
            if (!arrayList.contains(split[i])) {
                arrayList.add(split[i]);
            }
        }
        String approvalIds = "";
        for (int i = 0; i < arrayList.size(); i++) {
            approvalIds = approvalIds + ((String) arrayList.get(i)) + ",";
        }
        if (approvalIds.endsWith(",")) {
            approvalIds = approvalIds.substring(0, approvalIds.lastIndexOf(","));
        }
        hashMap.put("approvalIds", approvalIds);
        hashMap.put("copyUserName", tvCs.getText().toString());
        // The tag holds the copy ids set by ListSection. It is null until that callback runs, and
        // then an empty string is sent.
        hashMap.put("copyUserId", tvCs.getTag() == null ? "" : tvCs.getTag().toString());
        hashMap.put("type", "7");
        hashMap.put("content", tvRemark.getText().toString());
        // The fileUrl key is left out entirely when no document was uploaded.
        if (!attachments.isEmpty()) {
            hashMap.put("fileUrl", new Gson().toJson(attachments));
        }
        // TextUtils.equals compares the builder's characters with the empty string, so imgUrl is
        // sent only when at least one http URL was found.
        if (!TextUtils.equals(sb, "")) {
            String imageUrls = sb.toString();
            if (imageUrls.endsWith(",")) {
                imageUrls = imageUrls.substring(0, imageUrls.lastIndexOf(","));
            }
            String[] strSplit = imageUrls.split(",");
            ArrayList photoFiles = new ArrayList();
            for (int i = 0; i < strSplit.length; i++) {
                // Each photo becomes a map with its URL, a name taken from the current time in
                // milliseconds, and type png.
                HashMap photoFile = new HashMap();
                photoFile.put("fileUrl", strSplit[i]);
                photoFile.put("fileName", "" + System.currentTimeMillis());
                photoFile.put("fileType", "png");
                photoFiles.add(photoFile);
            }
            hashMap.put("imgUrl", new Gson().toJson(photoFiles));
        }
        // On success the screen closes. On error only the loading dialog is dismissed and the form
        // stays as filled.
        com.talnolio.mobile.android.api.payment.ProjectApi.submitApprovalForm(hashMap, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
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
     * Uploads the chosen document. On success the local path goes in before the placeholder, which
     * is removed and re-added so it stays last. A metadata map is appended to attachments so both
     * lists stay index-aligned.
     */
    private void uploadFile(String path) {
        showLoading();
        UploadRequests.uploadFile(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                fileNames.remove("UPLOAD");
                fileNames.add(path);
                fileNames.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();
                String name = new File(path).getName();
                // The type is the text after the last dot, e.g. report.pdf gives pdf. With no dot,
                // lastIndexOf returns -1 and the whole name is used.
                String type = name.substring(name.lastIndexOf(".") + 1);
                Map<String,String> hashMap = new HashMap<>();
                hashMap.put("fileUrl",upLoadBean.getFileURL());
                hashMap.put("fileName",name);
                hashMap.put("fileType",type);

                attachments.add(hashMap);
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    private void uploadPhoto(String path) {
        showLoading();
        // The image is compressed and saved to a file first, and that file is uploaded rather than
        // the original path.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // Moves the placeholder behind the new URL so the add cell stays last.
                photoUrls.remove("fooot");
                photoUrls.add(upLoadBean.getFileURL());
                photoUrls.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    private void initFileGrid() {
        // Creates both lists here, so attachments is never null when submitApply calls isEmpty.
        fileNames = new ArrayList<>();
        attachments = new ArrayList<>();
        fileNames.add("UPLOAD");
        fileAdapter = new AttachmentAdapter(this,fileNames);
        fileAdapter.setOnDeleteListener(new ApplyShuiWuIndexCallback(this));
        gridViewFile.setAdapter(fileAdapter);
        gridViewFile.setOnItemClickListener((adapterView,view,position,id)->{
            onFileItemClick(adapterView,view,position,id);
        });
    }

    /**
     * Shows the current user name in tvFaqi and requests the approvers for this approval name. The
     * empty map passed to ListSection is filled there and kept for the row pickers.
     */
    private void loadApprovers() {
        tvFaqi.setText(PreferenceUtils.getString(com.talnolio.mobile.android.R.string.key_username));
        Map<String,Object> params = new HashMap<>();
        params.put("approvalName","税务付款");
        params.put("type","1");
        Map<String, List<ApproverBean>> approverGroups = new HashMap<>();
        ProjectApi.queryApprovalByType(params, new ListSection(approverGroups));
    }

    /**
     * Splits the approver list: type 2 entries are grouped by level into picker rows, and type 3
     * entries are the copy recipients shown in tvCs.
     */
    class ListSection extends HttpCallback<List<ApproverBean>> {
        final Map<String, List<ApproverBean>> approverGroups;

        ListSection(Map<String, List<ApproverBean>> approverGroups) {
            this.approverGroups = approverGroups;
        }

        @Override
        public void onNext(List<ApproverBean> approverBeans) {
            for (int i = 0; i < approverBeans.size(); i++) {
                if (approverBeans.get(i).getType().intValue() == 2) {
                    // Groups are keyed by the level as text. For example, two type 2 beans at
                    // level 1 and one at level 2 give key 1 with two beans and key 2 with one.
                    if (approverGroups.containsKey("" + approverBeans.get(i).getLevel())) {
                        approverGroups.get("" + approverBeans.get(i).getLevel()).add(approverBeans.get(i));
                    } else {
                        List<ApproverBean> list = new ArrayList<>();
                        list.add(approverBeans.get(i));
                        approverGroups.put("" + approverBeans.get(i).getLevel(), list);
                    }
                }
                if (approverBeans.get(i).getType().intValue() == 3) {
                    copyUserNames += approverBeans.get(i).getUserName() + ",";
                    // Each id is wrapped in bars, so ids 5 and 9 end as |5|,|9| once the trailing
                    // comma is stripped.
                    copyUserIds += "|" + approverBeans.get(i).getUserId() + "|,";
                }
            }

            // strip the trailing comma, if any copy recipients were added
            int endIndex = copyUserNames.lastIndexOf(",");
            String spliteString = endIndex >= 0 ? copyUserNames.substring(0, endIndex) : copyUserNames;

            int index = copyUserIds.lastIndexOf(",");
            String spliteStringSec = index >= 0 ? copyUserIds.substring(0,index) : copyUserIds;

            tvCs.setText(spliteString);
            tvCs.setTag(spliteStringSec);

            // Row i uses group key i+1 and child index i, so the levels from the server are
            // expected to run from 1 up to the number of groups.
            for (int i = 0; i < approverGroups.size(); i++) {
                final String level = "" + (i + 1);
                final int levelInt = i;
                ApplyCheckItemLayout itemLayout = new ApplyCheckItemLayout(ApplyShuiWuActivity.this, new RowSelector(level, levelInt));
                add_check.addView(itemLayout);
            }
        }

        /**
         * Picker handler for one row: level is its group key and levelInt its child index in
         * add_check.
         */
        class RowSelector implements ApplyCheckItemLayout.OnPickListener {
            final String level;
            final int levelInt;

            RowSelector(String level, int levelInt) {
                this.level = level;
                this.levelInt = levelInt;
            }

            @Override
            public void onPick() {
                //审批人 列表为表单选项
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // names and ids are built in parallel, so a picker index selects matching entries
                // in both.
                for (int i = 0; i < approverGroups.get(level).size(); i++) {
                    names.add(approverGroups.get(level).get(i).getUserName());
                    ids.add("" + approverGroups.get(level).get(i).getUserId());
                }

                PickerUtils.showOptionsPicker(ApplyShuiWuActivity.this, names, 0, new ApplyShuiWuItemClickListener(this, levelInt, names, ids));

            }

            /**
             * Writes the picked name and id into the row at child index levelInt; i2 indexes both
             * parallel lists.
             */
            public Unit onRowSelected(int levelInt, List<String> names, List<String> ids, Integer i2) {
                ((ApplyCheckItemLayout) add_check.getChildAt(levelInt)).setValue(names.get(i2), ids.get(i2));
                return null;
            }
        }

        @Override
        public void onError(int code, String message) {

        }
    }

    /**
     * Pads month and day to two digits for the picker's initial values, e.g. 3 becomes 03 and 12
     * stays 12. The chosen date is passed to setDate.
     */
    private void pickDate(Object obj) throws Exception {
        String month = currentDate[1] > 9 ? currentDate[1] + "" : "0" + currentDate[1];
        String day = currentDate[2] > 9 ? currentDate[2] + "" : "0" + currentDate[2];
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", currentDate[0] + "", month, day, (date) -> setDate(date));
    }

    @Override
    protected void initListener() {
        // Both clicks go through RxClickUtils. onSubmitClick simply calls submitApply.
        RxClickUtils.bindClicks((obj) -> {
            pickDate(obj);
        }, tvDate);
        RxClickUtils.bindClicks((obj) -> {
            onSubmitClick(obj);
        },tvSubmit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(com.talnolio.mobile.android.R.layout.activity_apply_shui_w);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        // currentDate must be set here, before any date click reaches pickDate.
        currentDate = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        navigationBar.setTitleDrawableRight(com.talnolio.mobile.android.R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        navigationBar.setOnTitleClickListener((view) -> {
            showProjectPicker(view);
        });

        // The placeholder is added before the adapter is created, so the grid starts with only the
        // add cell.
        photoUrls.add("fooot");
        PhotoGridAdapter adapter = photoAdapter = new PhotoGridAdapter(this,photoUrls,com.talnolio.mobile.android.R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(adapter);
        adapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ApplyShuiWuActivity.this);
            }

            @Override
            public void onDeleteClick(String item) {
                // After a photo is removed, the placeholder is restored if it is missing, so the
                // add cell is never lost.
                photoUrls.remove(item);
                if (!photoUrls.contains("fooot")){
                    photoUrls.add("fooot");
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Initialises the file grid and then starts the approver request, after the views above
        // are set up.
        initFileGrid();
        loadApprovers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //图库选择回调
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent!=null){
                if (requestCode == ImagePickerUtils.imagePickRequestCode){
                    ArrayList<ImageItem> result = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    String path = FileUtils.getPathFromUri(getBaseContext(), result.get(0).uri, ".jpg");
                    uploadPhoto(path);
                }
            }
        }else if (requestCode == REQUEST_CODE_FILE) {
            //文件选择回调

            if (resultCode == RESULT_OK) {
                // Failures while getting the path or starting the upload are caught and only
                // logged.
                try {
                    Uri uri=intent.getData();
                    String path = FileUtils.getPathFromUri(this,uri);
                    uploadFile(path);
                } catch (Exception e2){
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Public entry point to removeFileItem; returns null for Kotlin Unit callers.
     */
    public Unit removeFile(Integer num) {
        removeFileItem(num);
        return null;
    }
}
