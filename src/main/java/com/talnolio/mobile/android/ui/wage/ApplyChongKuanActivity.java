/*
 * Drives a form screen where the user picks a project from the navigation-bar title, sets a date,
 * attaches photos and documents, and fills five ApplyCheckItemLayout rows. A picked image is
 * compressed, uploaded, and its returned URL appended to photoPaths. A picked document is uploaded
 * and tracked in two parallel lists: fileItems feeds the grid, and fileInfos holds each upload's
 * URL, name and extension. Each grid keeps a marker entry last ("fooot" for photos, "UPLOAD" for
 * files), and every upload removes the marker and re-adds it so it stays at the end. initView
 * creates the adapters and lists that the listeners and result handlers use.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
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
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import core.module.net.http.HttpCallback;
import com.talnodor.martian.utils.DateUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class ApplyChongKuanActivity extends BaseActivity{

    /**
     * 请求代码-拾取文件
     */
    private static final int REQUEST_PICK_FILE = 2222;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edit_worker)
    EditText editWorker;
    @BindView(R.id.edit_bumen)
    EditText editBumen;
    @BindView(R.id.edit_duijie)
    EditText editDuijie;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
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
    private PhotoGridAdapter photoAdapter;
    private AttachmentAdapter fileAdapter;
    /**
     * The "fooot" marker is added in initView and must remain the last entry. Uploaded URLs are
     * inserted before it.
     */
    private List<String> photoPaths=new ArrayList<>();
    /**
     * Holds uploaded local paths followed by the "UPLOAD" marker. It stays index-aligned with
     * fileInfos because the marker is always last.
     */
    private List<String> fileItems;
    /**
     * One map per uploaded file with the keys fileUrl, fileName and fileType. It has no entry for
     * the marker.
     */
    private List<Map<String,String>> fileInfos;
    /**
     * 项目Id
     */
    private String projectId;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * The text and the tag both get the same date string, so later code can read the chosen value
     * from the tag without parsing the label.
     */
    private void setDate(String date) {
        tvDate.setText(date);
        tvDate.setTag(date);
    }

    //时间
    int[] dateParts;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_chong_kuan);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        dateParts = DateUtils2.getCurrentDate();
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);
        navigationBar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationBar.setTitle("请选择项目");
        navigationBar.setOnTitleClickListener(this::showProjectPicker);
        // Seeds the photo list with its marker so the grid has an entry before any upload.
        photoPaths.add("fooot");
        photoAdapter=new PhotoGridAdapter(this,photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback(){
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ApplyChongKuanActivity.this);
            }
            @Override
            public void onDeleteClick(String path) {
                photoPaths.remove(path);
                // Re-adds the marker only if it is absent. This keeps a single copy even if the
                // delete callback was given the marker itself.
                if(!photoPaths.contains("fooot")){
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
        // 文件
        initFileGrid();
        // Builds five rows. Each row gets its own GroupHandler that carries the row's position in
        // add_check.
        for(int i=0;i<5;i++){
            final int index=i;
            ApplyCheckItemLayout o=new ApplyCheckItemLayout(this, new GroupHandler(index));
            add_check.addView(o);
        }
    }

    /**
     * Listener for one check row. The row's index travels with it into the options callback, so a
     * pick can be traced back to its row.
     */
    class GroupHandler implements ApplyCheckItemLayout.OnPickListener {
                final int index;

                GroupHandler(int index) {
                    this.index = index;
                }

                @Override
                public void onPick() {
                    List<String> list= new ArrayList<>();
                    list.add("name==1");
                    list.add("name==2");
                    list.add("name==3");
                    list.add("name==4");
                    // Shows four fixed options with the first one preselected. The handler and its
                    // row index go to ApplyChongKuanGroupCallback.
                    PickerUtils.showOptionsPicker(ApplyChongKuanActivity.this,list,0,new ApplyChongKuanGroupCallback(this, index));
                }

                        public Unit onItemPicked(int index, Integer position) {
                            ApplyCheckItemLayout childAt = (ApplyCheckItemLayout) add_check.getChildAt(index);
                            return null;
                        }
    }

    @Override
    protected void initListener() {
        // Clicking the date label opens the date picker.
        RxClickUtils.bindClicks(this::showDatePicker, tvDate);
        RxClickUtils.bindClicks(o -> {

        }, tvSubmit);
    }

    /**
     * 初始化文件网格
     */
    private void initFileGrid() {
        // Both lists are created here, so initFileGrid must run before any file click, upload or
        // removal.
        this.fileItems = new ArrayList<>();
        this.fileInfos = new ArrayList<>();
        fileItems.add("UPLOAD");
        fileAdapter = new AttachmentAdapter(this, fileItems);
        fileAdapter.setOnDeleteListener(new ApplyChongKuanIndexCallback(this));
        gridViewFile.setAdapter(fileAdapter);
        gridViewFile.setOnItemClickListener(this::onFileItemClick);
    }
    /**
     * 文件项目点击事件
     */
    private void onFileItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = fileAdapter.getItem(position);
        // The marker entry opens the system document chooser. Any other entry opens the detail
        // screen for that upload.
        if (TextUtils.equals(item, "UPLOAD")) {
                try {
                    String[] mimeTypes =
                            {"application/msword",
                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                                    "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                                    "application/pdf",
                                    "text/plain",
                                    "application/vnd.ms-excel", "application/x-excel",
                                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // .xls & .xlsx
                            };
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
            // The same position is valid in fileInfos because the marker is the last item in
            // fileItems and has no info entry. For example, with items [a, b, UPLOAD], a tap on b
            // reads fileInfos[1].
            Map<String,String> map = fileInfos.get(position);
            AttachmentsBean bean=new AttachmentsBean();
            bean.setFileUrl(map.get("fileUrl"));
            bean.setFileType(map.get("fileType"));
            Intent intent=new Intent(this,DocumentDetailActivity.class);
            intent.putExtra("bean",bean);
            startActivity(intent);

        }
    }

    /**
     * 删除文件
     */
    Unit removeFileAt(Integer index) {
        // Calls intValue so that List.remove(int) removes by position; passing the Integer itself
        // would call remove(Object). Removing the same index from both lists keeps them aligned.
        this.fileItems.remove(index.intValue());
        this.fileInfos.remove(index.intValue());
        fileAdapter.notifyDataSetChanged();
        return null;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picks are recognised by the picker's own result code plus the request code. Only
        // the first returned image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //这里就是拍照或者是图库返回来的imgPath!
                String path = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadPhoto(path);
            }
        }else if(requestCode == REQUEST_PICK_FILE){
            // Any failure is caught and printed, including a null data intent or a path that
            // cannot be resolved, and the upload is then skipped.
            if (resultCode == RESULT_OK) {
                try {
                    String filePath = FileUtils.getPathFromUri(this, data.getData());
                    uploadFile(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * 文件上传
     */
    private void uploadFile(String filePath) {
        showLoading();
        UploadRequests.uploadFile(filePath, new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                // List.remove(Object) takes out the marker. The path is appended and the marker
                // re-added, so [a, UPLOAD] becomes [a, new, UPLOAD].
                fileItems.remove("UPLOAD");
                fileItems.add(filePath);
                fileItems.add("UPLOAD");
                fileAdapter.notifyDataSetChanged();
                File file = new File(filePath);
                String fileName = file.getName();
                // Takes the text after the last dot: "plan.v2.pdf" gives "pdf". If the name has no
                // dot, lastIndexOf returns -1, so the whole name becomes the type.
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Map<String,String> map = new HashMap<>();
                map.put("fileUrl",upLoadBean.getFileURL());
                map.put("fileName",fileName);
                map.put("fileType",fileType);
                // Added in the same callback as the fileItems change, so both lists grow together
                // and stay index-aligned.
                fileInfos.add(map);
            }
            @Override
            public void onError(int code, String message) {
                // On failure only the loading dialog closes. Neither list changes, so the picked
                // file is simply not attached.
                dialogDismiss();
            }
        });
    }
    /**
     * 图片上传
     */
    private void uploadPhoto(String filePath) {
        showLoading();
        // Uploads a compressed copy saved by FileUtils rather than the picked file itself.
        String realPath = FileUtils.saveBitmap(this, BitmapUtils.compressImage(filePath,1024));
        UploadRequests.uploadCoverImage(realPath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo",upLoadBean.getFileURL());
                // The server URL, not the local path, goes into the photo list, inserted just
                // before the marker.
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
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    /**
     * 项目选择
     */
    private void showProjectPicker(View view) {
        showLoading();
        // The loading dialog opened here is closed in ItemHandler on success or on error.
        ProjectApi.queryProjects(new ItemHandler());
    }

    /**
     * Receives the project list, shows a picker of the project names, and applies the chosen
     * project to the title and to the projectId and projectName fields.
     */
    class ItemHandler extends HttpCallback<List<TotalProjectIdBean>> {
            @Override
            public void onNext(List<TotalProjectIdBean> projectIdBeans) {
                dialogDismiss();
                // Names are added in the same order as the beans, so a picker position also
                // indexes projectIdBeans.
                List<String> projectNames = new ArrayList<>();
                for (TotalProjectIdBean projectIdBean : projectIdBeans) {
                    projectNames.add(projectIdBean.getProjectName());
                }
                // 展示项目名称选择框
                PickerUtils.showOptionsPicker(ApplyChongKuanActivity.this, projectNames, 0, new ApplyChongKuanItemCallback(this, projectIdBeans));
            }

            public Unit onItemPicked(List<TotalProjectIdBean> projectIdBeans, Integer position) {
                    TotalProjectIdBean bean = projectIdBeans.get(position);
                    String name = bean.getProjectName();
                    // Names longer than 10 characters are cut for the title. A 14-character name
                    // shows its first 10 characters followed by "..", while projectName keeps the
                    // full text.
                    if (name.length() > 10) {
                        navigationBar.setTitle(name.substring(0, 10) + "..");
                    } else {
                        navigationBar.setTitle(name);
                    }
                    projectName = name;
                    // The id is stored as a string.
                    projectId = String.valueOf(bean.getProjectId());
                    return null;
            }
            @Override
            public void onError(int code, String message) {
                // 关闭加载弹框
                dialogDismiss();
            }
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker(Object o) throws Exception {

        // 显示时间选择器
        String month = (dateParts[1] > 9 ? dateParts[1] + "" : "0" + dateParts[1]);
        String dayOfMonth = (dateParts[2] > 9) ? dateParts[2] + "" : "0" + dateParts[2];
        // The picked value goes to setDate, which updates both the label and its tag.
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", dateParts[0] + "", month, dayOfMonth, this::setDate);

    }
}
