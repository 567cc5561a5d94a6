/*
 * Screen for publishing a new job posting or editing an existing one, chosen by the "type" extra.
 * In edit mode loadJobInfo fills the form from the server; in publish mode the name and phone come
 * from stored preferences. Images are picked, uploaded one at a time, and their returned URLs are
 * kept in imagePaths, which also backs the horizontal ImageAdapter strip, capped at five by hiding
 * the add button. The work category comes back through onActivityResult, and the project comes
 * from a picker dialog that stores the project id in the view's tag. submitJob validates the form,
 * joins the image URLs and saves.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.ui.userInfo.WorkerCategoryActivity;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.CommonRecyclerAdapter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "发布招工", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class JobSendActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recycleview;
    @BindView(R.id.tv_work_kinds)
    TextView tvWorkKinds;
    @BindView(R.id.tv_work_kind_choices)
    TextView tvWorkKindChoices;
    @BindView(R.id.layout_work_kinds)
    RelativeLayout layoutWorkKinds;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_project_choice)
    TextView tvProjectChoice;
    @BindView(R.id.layout_project)
    RelativeLayout layoutProject;
    @BindView(R.id.tv_nick_name)
    EditText tvNickName;
    @BindView(R.id.edit_msg)
    EditText edit_msg;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.image_add)
    ImageView image_add;
    /**
     * Holds remote image URLs, never local files: uploadImage adds the uploaded file URL and
     * loadJobInfo adds stored URLs. The same list is handed to imageAdapter by setData, and every
     * change here is followed by notifyDataSetChanged.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private View placeholderView;
    private int jobType;//0 发布招工，否则修改招工
    /**
     * Null when publishing unless the intent supplies one; in edit mode it is replaced by the id
     * returned from the detail call, and it is sent unchanged to saveRecruit.
     */
    private String jobId;

    @Override
    protected void initListener() {
        // Each tappable view is routed through RxClickUtils to a method taking the click object;
        // those methods declare Exception so they fit the bound callback.
        RxClickUtils.bindClicks(this::pickImage, image_add);
        RxClickUtils.bindClicks(this::openWorkerCategory, tvWorkKindChoices);
        RxClickUtils.bindClicks(this::chooseProject, tvProjectChoice);
        RxClickUtils.bindClicks(this::submitJob, tvSubmit);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_job_send);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // A missing "type" extra defaults to 0, so the screen opens in publish mode.
        jobType = getIntent().getIntExtra("type", 0);
        jobId = getIntent().getStringExtra("id");
        if (jobType == 0) {
            tvNickName.setText(PreferenceUtils.getString(R.string.key_username));
            editPhone.setText(PreferenceUtils.getString(R.string.key_phone));
        } else {
            loadJobInfo();
        }
        // Every image item reports the same view type and the single layout_job_image layout, so
        // the strip has one uniform cell kind.
        imageAdapter = new ImageAdapter(this, new RecyclerItemDelegate<String>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getType(String s, int i) {
                return 0xFF01;
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.layout_job_image;
            }
        });
        // Paging and pull-to-refresh are switched off because the strip only ever shows the at
        // most five locally held URLs.
        recycleview.setLoadMoreEnabled(false);
        recycleview.setReFreshEnabled(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleview.setAdapter(imageAdapter);
        imageAdapter.setData(imagePaths);
        imageAdapter.notifyDataSetChanged();
        // The close icon of a cell removes that URL from the shared list. The add button is shown
        // again because after a removal the list is below the five-image cap.
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View view) {
                imagePaths.remove(position);
                imageAdapter.notifyDataSetChanged();
                image_add.setVisibility(View.VISIBLE);
            }
        });
        // Tapping a cell opens the full-image viewer, passing the URL at that position as "path".
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", imageAdapter.getItem(position));
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results are handled. The image picker's result code with the picker request code
        // uploads only the first selected image. Result code 201 carries the chosen work
        // categories.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            } else {
                ToastUtils.show("没有数据");
            }
        } else if (resultCode == 201) {
            // The categories are joined with commas, and the last index gets no comma:
            // ["Mason","Welder"] gives "Mason,Welder". Because indexOf finds the first match, a
            // repeated name such as ["Mason","Mason"] never matches the last index, so every entry
            // gets a comma: "Mason,Mason,".
            ArrayList<String> kinds = data.getStringArrayListExtra("kinds");
            String s = "";
            for (String kind : kinds) {
                if (kinds.indexOf(kind) == kinds.size() - 1) {
                    s += kind;
                } else {
                    s += kind + ",";
                }
            }
            tvWorkKindChoices.setText(s);
        }
    }

    /**
     * Fetches the posting for jobId and copies its fields into the form. The project id is kept in
     * the project view's tag so submitJob can send it.
     */
    private void loadJobInfo() {
        showLoading();
        JobInfoApi.getRecruitDetail(jobId, new HttpCallback<JobInfoBean>() {
            @Override
            public void onNext(JobInfoBean jobInfoBean) {
                dialogDismiss();
                jobId = jobInfoBean.getId();
                // The comma-separated imgUrl is split, and empty pieces are skipped.
                // "a.jpg,b.jpg," splits to two URLs because split drops trailing empties. An empty
                // imgUrl gives one empty piece, which is skipped.
                String[] img = jobInfoBean.getImgUrl().split(",");
                edit_msg.setText(jobInfoBean.getContent());
                tvNickName.setText(jobInfoBean.getUserName());
                editPhone.setText(jobInfoBean.getContractPhone());
                tvWorkKindChoices.setText(jobInfoBean.getWorkCategory());
                tvProjectChoice.setText(jobInfoBean.getProjectName());
                tvProjectChoice.setTag(jobInfoBean.getProjectId());
                for (int i = 0; i < img.length; i++) {
                    if (!TextUtils.isEmpty(img[i]))
                        imagePaths.add(img[i]);
                }
                imageAdapter.notifyDataSetChanged();
                // The add button is hidden only when exactly five images are loaded.
                if (imageAdapter.getItemCount() == 5)
                    image_add.setVisibility(View.GONE);

            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Uploads one local file and appends the returned URL. The list is refreshed, the strip is
     * made visible, and reaching five images hides the add button. On error only the loading
     * dialog is dismissed.
     */
    private void uploadImage(String imagePath) {
        showLoading();
        UploadRequests.uploadCoverImage(imagePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean fileURL) {
                dialogDismiss();
                imagePaths.add(fileURL.getFileURL());
                if (imagePaths.size() == 5) {
                    image_add.setVisibility(View.GONE);
                }
                imageAdapter.notifyDataSetChanged();
                recycleview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }

        });
    }

    /**
     * The form counts as incomplete when the name, content or phone is blank after trimming, or
     * when either chooser still shows its placeholder text containing "选择". In that case a toast
     * is shown and nothing is sent.
     */
    private void submitJob(Object o) throws Exception {
        if (TextUtils.isEmpty(tvNickName.getText().toString().trim()) ||
                TextUtils.isEmpty(edit_msg.getText().toString().trim()) ||
                TextUtils.isEmpty(editPhone.getText().toString().trim()) ||
                tvWorkKindChoices.getText().toString().contains("选择") ||
                tvProjectChoice.getText().toString().contains("选择")) {
            ToastUtils.show("请完善信息");
            return;
        }
        showLoading();
        // Every URL is followed by a comma, so ["u1","u2"] becomes "u1,u2," and no images gives
        // "". This is the format loadJobInfo splits back apart.
        String images = "";
        for (int i = 0; i < imagePaths.size(); i++) {
            images += imagePaths.get(i) + ",";
        }
        // The project id is read from the tag set by loadJobInfo or chooseProject, not from the
        // displayed name. A successful save closes the screen.
        JobInfoApi.saveRecruit(jobId, edit_msg.getText().toString(), images, tvWorkKindChoices.getText().toString(), tvProjectChoice.getTag().toString(), tvNickName.getText().toString(), editPhone.getText().toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                dialogDismiss();
                finish();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    private void pickImage(Object o) throws Exception {
        ImagePickerUtils.openImagePicker(this);
    }

    private void openWorkerCategory(Object o) throws Exception {
        // Opens the category screen with request code 201 and also passes 201 as "code".
        // onActivityResult selects the category branch by result code 201, not by request code.
        ActivityUtils.startActivityForResult(this, WorkerCategoryActivity.class, 201, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("code", 201);
            }
        });
    }

    private void chooseProject(Object o) throws Exception {
        showLoading();
        // Each project is turned into a key/value pair of id and name, using + "" to make strings,
        // for the picker. Choosing an item shows the name and stores the id as the tag.
        JobInfoApi.getAllProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                List<BaseConstantBean> data = new ArrayList<>();
                for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                    TpKeyBean temp = new TpKeyBean();
                    temp.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                    temp.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                    data.add(temp);
                }

                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(JobSendActivity.this, data, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvProjectChoice.setText(value);
                        tvProjectChoice.setTag(key);
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });

    }

    /**
     * Draws each stored URL into the cell's image view. The cell's close icon is forwarded to
     * onChildClick, which triggers the removal listener set in initView.
     */
    class ImageAdapter extends CommonRecyclerAdapter<String> {

        public ImageAdapter(Context context, RecyclerItemDelegate<String> multiTypeSupport) {
            super(context, multiTypeSupport);
        }

        @Override
        public void convert(CommonViewHolder holder, String s, final int position) {
            GlideUtils.loadImage(context, s, 0, holder.findView(R.id.image_add));
            holder.setChildClickListener(R.id.image_close, view -> onRemoveClick(position, view));
        }

        private void onRemoveClick(int position, View view) {
            onChildClick(position, view);
        }
    }
}
