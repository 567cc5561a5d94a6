/*
 * Builds and submits a material request form, or shows an existing one when the intent carries a
 * typeId. For a new request the user first picks a project from the title bar, which loads that
 * project's approvers and copy recipients and clears any rows. Choosing materials fills
 * materialList from a chooser screen, and each row then gets rooms and quantities, an entry date,
 * a user and uploaded photos. All of these results come back through onActivityResult and are
 * written into materialList, which contentAdapter displays. submitApply checks every row and the
 * approver picks, then posts the rows as a JSON string together with the approver and copy lists.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;
import com.talnolio.mobile.android.bean.MaterialSendBean;
import com.talnolio.mobile.android.bean.MaterialSendInfoBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.utils.ApproverUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NavigationBarConfig(titleText = "领料申请",
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black,
        backgroundColor = R.color.white)
public class MaterialSendActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.edit_msg)
    EditText edit_msg;
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;

    @BindView(R.id.rcvApprover)
    RecyclerView rcvApprover;
    @BindView(R.id.tvChaoSong)
    TextView tvChaoSong;
    MaterialListAdapter contentAdapter;
    /**
     * Rows of the form; filled by loadMaterialInfo or by the chooser result, and cleared when the
     * project changes.
     */
    List<MaterialGetInfoBean> materialList = new ArrayList<>();
    /**
     * Row index sent back by the room screen (request 1001), naming the row whose rooms are
     * replaced.
     */
    int selectedPosition;
    /**
     * Row whose photo button was tapped last; kept across the image picker round trip so
     * uploadPhoto knows which row's url list to extend.
     */
    private int clickPosition;
    private int currentPosition;

    /**
     * Stays null until loadApprovers succeeds; the approver row click reads this field at click
     * time, not a copy made when the adapter was created.
     */
    private List<ApproverBean> approverList;
    /**
     * addApprover keeps at most one bean per level here.
     */
    private List<ApproverBean> selectedApprovers = new ArrayList<>();

    /**
     * Copy recipients' user ids, each wrapped in pipes and joined by commas, e.g. |7|,|9|.
     */
    private String copyIds = "";

    private String copyNames = "";

    private ApproverAdapter approverAdapter;
    /**
     * Current date, passed to the date picker as year, month and day from indexes 0, 1 and 2.
     */
    private int[] today;

    /**
     * Queries approvals of type 2 for the project; success replaces approvers and copy recipients
     * and drops earlier picks, and an error leaves the previous state as it was.
     */
    private void loadApprovers(String pId) {
        Map<String, Object> map = new HashMap<>();
        map.put("approvalName", "领料审批");
        map.put("type", 2);
        map.put("projectId", pId);
        ProjectApi.queryApprovalByType(map, new HttpCallback<List<ApproverBean>>() {

            @Override
            public void onNext(List<ApproverBean> detailBean) {
                // Reset before the rebuild, otherwise copyIds would keep the previous project's
                // ids and the loop below would append to them.
                selectedApprovers = new ArrayList<>();
                copyIds = "";
                copyNames = "";
                approverList = ApproverUtils.getApprovers(detailBean);
                List<ApproverBean> ccUsers = ApproverUtils.getCopyUsers(detailBean);

                tvChaoSong.setVisibility(View.VISIBLE);

                copyNames = ApproverUtils.getCopyNames(ccUsers);
                for (int i = 0; i < ccUsers.size(); i++) {
                    // With ids 7 and 9 the first pass gives |7|, and the last gives |7|,|9|; a
                    // single id gives |7|, and no recipients leave copyIds empty, which
                    // submitApply rejects.
                    copyIds = i == ccUsers.size() - 1 ? copyIds + "|" + ccUsers.get(i).getUserId() + "|" : copyIds + "|" + ccUsers.get(i).getUserId() + "|,";
                }
                tvChaoSong.setText("抄送人：" + copyNames);
                setApproverAdapter(approverList);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * 获取领料详情
     */
    private void loadMaterialInfo() {

        // Loads the saved request for typeId; the loading dialog is closed on success and on
        // error.
        showLoading();
        com.talnolio.mobile.android.api.payment.ProjectApi.loadMaterialSendInfo(typeId, new HttpCallback<MaterialSendInfoBean>() {

            @Override
            public void onNext(MaterialSendInfoBean materialSendInfoBean) {
                dialogDismiss();
                // Copies mateId into id on every row, because submitApply sends getId() as mateId.
                for (int i = 0; i < materialSendInfoBean.getProjectMaterialApplyJsonList().size(); i++) {
                    materialSendInfoBean.getProjectMaterialApplyJsonList().get(i).setId(materialSendInfoBean.getProjectMaterialApplyJsonList().get(i).getMateId());
                }
                // Appends instead of replacing; initView calls this once, and only when typeId is
                // present.
                materialList.addAll(materialSendInfoBean.getProjectMaterialApplyJsonList());
                contentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * A non-empty typeId means an existing request is shown, so the project title picker is not
     * set up.
     */
    private String typeId;
    /**
     * Comes from the pId extra or from the title picker; chooseMaterials refuses to open until it
     * is set.
     */
    private String projectId;

    /**
     * Opens the chooser with request code 100 and the project id; its result replaces materialList
     * in onActivityResult. The Object argument is the click event from RxClickUtils and is not
     * read.
     */
    private void chooseMaterials(Object o) throws Exception {

        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        ActivityUtils.startActivityForResult(MaterialSendActivity.this, MaterialChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", projectId);
            }
        });
    }

    /**
     * Checks the rows in order and stops at the first failure with a toast, so nothing is sent
     * unless every check passes; the JSON for each row is built right after that row's checks.
     */
    private void submitApply(Object o) throws Exception {
        JSONArray paymentArray = new JSONArray();
        for (int i = 0; i < contentAdapter.getItemCount(); i++) {

            if (contentAdapter.getItem(i).getHouseRespList().size() == 0) {
                ToastUtils.show("选择房间");
                return;
            }
            if (TextUtils.isEmpty(contentAdapter.getItem(i).getFeedDate())) {
                ToastUtils.show("请选择进场时间");
                return;
            }
            if (TextUtils.isEmpty(contentAdapter.getItem(i).getUseUserName())) {
                ToastUtils.show("请选择使用人");
                return;
            }

            JSONArray houseArray = new JSONArray();
            for (int j = 0; j < contentAdapter.getItem(i).getHouseRespList().size(); j++) {
                // An empty quantity, zero or a negative one stops submission; a string that
                // parseDouble cannot read throws out of this method.
                if (TextUtils.isEmpty(contentAdapter.getItem(i).getHouseRespList().get(j).getApplyNum()) || Double.parseDouble(contentAdapter.getItem(i).getHouseRespList().get(j).getApplyNum()) <= 0) {
                    ToastUtils.show("请填写领料数量");
                    return;
                }
                // Going over the room's limit is allowed only if the row has a remark, e.g.
                // applyNum 12 against limitNum 10 needs one and 10 against 10 does not.
                if (Double.parseDouble(contentAdapter.getItem(i).getHouseRespList().get(j).getApplyNum()) > Double.parseDouble(contentAdapter.getItem(i).getHouseRespList().get(j).getLimitNum())) {
                    if (TextUtils.isEmpty(contentAdapter.getItem(i).getRemark())) {
                        ToastUtils.show("材料领料数量大于房间余量，请填写备注");
                        return;
                    }
                }
                // One object per selected room, carrying its ids, names, quantity and house type.
                JSONObject houseJson = new JSONObject();
                houseJson.put("houseId", contentAdapter.getItem(i).getHouseRespList().get(j).getHouseId());
                houseJson.put("floorId", contentAdapter.getItem(i).getHouseRespList().get(j).getHouseId());
                houseJson.put("floorNumId", contentAdapter.getItem(i).getHouseRespList().get(j).getHouseId());
                houseJson.put("houseName", contentAdapter.getItem(i).getHouseRespList().get(j).getHouseName());
                houseJson.put("floorName", contentAdapter.getItem(i).getHouseRespList().get(j).getFloorName());
                houseJson.put("floorNumName", contentAdapter.getItem(i).getHouseRespList().get(j).getFloorNumName());
                houseJson.put("applyNum", contentAdapter.getItem(i).getHouseRespList().get(j).getApplyNum());
                houseJson.put("houseTypeId", contentAdapter.getItem(i).getHouseRespList().get(j).getHouseTypeId());

                houseArray.put(houseJson);
            }

            JSONObject paymentJson = new JSONObject();
            StringBuilder file = new StringBuilder();

            // the last entry of the url list is the "fooot" placeholder, so no comma after the last real url
            for (int k = 0; k < contentAdapter.getItem(i).getUrlList().size(); k++) {
                // Only strings that contain http count as uploaded urls, so the placeholder entry
                // is never sent.
                if (contentAdapter.getItem(i).getUrlList().get(k).contains("http")) {
                    file.append(contentAdapter.getItem(i).getUrlList().get(k));
                    if (k != contentAdapter.getItem(i).getUrlList().size() - 2) {
                        file.append(",");
                    }
                }
            }

            paymentJson.put("fileUrl", file.toString());
            paymentJson.put("mateId", contentAdapter.getItem(i).getId());
            paymentJson.put("mateSpeci", contentAdapter.getItem(i).getMateSpeci());
            paymentJson.put("mateName", contentAdapter.getItem(i).getMateName());
            paymentJson.put("mateUnit", contentAdapter.getItem(i).getMateUnit());
            paymentJson.put("mateBrand", contentAdapter.getItem(i).getMateBrand());
            // The picker's date gets a fixed midnight time added to it.
            paymentJson.put("feedDate", contentAdapter.getItem(i).getFeedDate() + " 00:00:00");
            paymentJson.put("useUserName", contentAdapter.getItem(i).getUseUserName());
            paymentJson.put("useUserId", contentAdapter.getItem(i).getUseUserId());
            paymentJson.put("remark", contentAdapter.getItem(i).getRemark());
            paymentJson.put("houseArray", houseArray);
            // Sends the price at the row's selected index in its price list.
            paymentJson.put("applyPrice", contentAdapter.getItem(i).getPriceList().get(contentAdapter.getItem(i).getSelectPriceIndex()));
            paymentArray.put(paymentJson);

        }

        // Reached with an empty list only when the loop ran zero times, since any row failure has
        // already returned.
        if (contentAdapter.getItemCount() == 0) {
            ToastUtils.show("请选择材料");
            return;
        }

        // Each approval level must have exactly one pick; addApprover never adds a bean twice, so
        // a count match means every level is covered. If no project has been chosen, approverList
        // is still null and the same prompt is shown.
        if (approverList == null || approverList.size() != selectedApprovers.size()) {
            ToastUtils.show("请选择审批人");
            return;
        }

        // Rejects having no recipients, and also the string that one recipient with an empty id
        // would produce.
        if (TextUtils.isEmpty(copyIds) || TextUtils.equals(copyIds, "||")) {
            ToastUtils.show("抄送人不存在");
            return;
        }

        // Joins the picks in list order, e.g. ids 3 and 5 give 3,5.
        String approvalsIds = "";
        for (int i = 0; i < selectedApprovers.size(); i++) {
            if (i == selectedApprovers.size() - 1) {
                approvalsIds = approvalsIds + selectedApprovers.get(i).getUserId();
            } else {
                approvalsIds = approvalsIds + selectedApprovers.get(i).getUserId() + ",";
            }
        }

        Map<String, Object> map = new HashMap<>();

        map.put("copyNames", copyNames);
        map.put("copyIds", copyIds);
        map.put("approvalIds", approvalsIds);
        map.put("approvalNames", ApproverUtils.getCopyNames(selectedApprovers));

        map.put("projectId", projectId);
        map.put("remark", edit_msg.getText().toString());
        // Same type value as the approver query in loadApprovers.
        map.put("type", 2);

        // The row array is sent as one JSON string inside the form map.
        map.put("materialApplyJsonArray", paymentArray.toString());
        showLoading();
        com.talnolio.mobile.android.api.payment.ProjectApi.submitParams(map, new HttpCallback<HttpResult>() {

            @Override
            public void onNext(HttpResult httpResult) {
                // Success closes the screen; on error only the dialog is closed, so the form stays
                // filled for another try.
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
     * Offers only the approvers at the tapped row's level.
     */
    private void showApproverList(final List data, int position, final View v1) {
        List<ApproverBean> list = ApproverUtils.getApproversByLevel(data, approverAdapter.getItem(position).getLevel());
        showApproverPicker(list, v1);
    }

    /**
     * key is the list index that showApproverPicker used as the entry key. A new pick replaces any
     * earlier pick at the same level, so each level holds one approver; picking a bean already in
     * the list changes nothing.
     */
    private void addApprover(final List data, final View v1, String key, String value) {
        ApproverBean bean = (ApproverBean) data.get(Integer.parseInt(key));
        if (!selectedApprovers.contains(bean)) {
            selectedApprovers.removeAll(ApproverUtils.getApproversByLevel(selectedApprovers, bean.getLevel()));
            selectedApprovers.add(bean);
            ((TextView) v1).setText(value);
        }
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(String path, final int position) {
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // Removing and re-adding the placeholder keeps it last, so the list is the real
                // urls followed by fooot, which the url loop in submitApply depends on.
                contentAdapter.getUrlsAt(position).remove("fooot");
                contentAdapter.getUrlsAt(position).add(upLoadBean.getFileURL());
                contentAdapter.getUrlsAt(position).add("fooot");
                contentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The click listener reads the current approver list; later calls only swap the adapter's
     * data, so picks follow the latest project.
     */
    private void setApproverAdapter(List data) {
        if (approverAdapter == null) {
            approverAdapter = new ApproverAdapter(this, data);
            rcvApprover.setAdapter(approverAdapter);
            approverAdapter.setOnItemChildClickListener((position, v) -> showApproverList(approverList, position, v));
        } else {
            approverAdapter.setData(data);
            approverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The local approverList hides the field and holds only picker entries: the key is the index
     * in data and the value is the user name. The same data list is passed to addApprover so that
     * the index can be resolved.
     */
    private void showApproverPicker(List data, View view) {
        List<BaseConstantBean> approverList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ApproverBean approverBean = (ApproverBean) data.get(i);
            BaseConstantBean constantBean = new TpKeyBean();
            constantBean.setKey(i + "");
            constantBean.setValue(approverBean.getUserName());
            approverList.add(constantBean);
        }
        PickerDialogHelper.getInstance().pickTpKey(this, approverList, view, (key, value) -> addApprover(data, view, key, value));
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the activity calls the API classes directly.
        return null;
    }

    @Override
    protected void initListener() {
        //领料申请
        RxClickUtils.bindClicks(this::chooseMaterials, layoutAdd);

        //提交
        RxClickUtils.bindClicks(this::submitApply, tv_submit);
    }

    /**
     * Order matters: typeId and projectId are read before contentAdapter is built with projectId,
     * and loadMaterialInfo runs last because its callback uses contentAdapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_material_send);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        tv_send_name.setText("发起人: " + PreferenceUtils.getString(R.string.key_username));

        today = DateUtils2.getCurrentDate();
        typeId = getIntent().getStringExtra("typeId");
        projectId = getIntent().getStringExtra("pId");

        // Only a new request lets the user pick a project; the title then becomes a picker with a
        // down arrow.
        if (TextUtils.isEmpty(typeId)) {
            navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
            navigationbar.setTitle("请选择项目");
            navigationbar.setOnTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {


                        @Override
                        public void onNext(List<TotalProjectIdBean> typeBean) {

                            List<BaseConstantBean> mData = new ArrayList<>();
                            for (int i = 0; i < typeBean.size(); i++) {
                                BaseConstantBean bean = new TpKeyBean();
                                bean.setKey(typeBean.get(i).getProjectId() + "");
                                bean.setValue(typeBean.get(i).getProjectName() + "");
                                mData.add(bean);
                            }
                            dialogDismiss();
                            // Entries are keyed by project id, so the key chosen becomes
                            // projectId.
                            PickerDialogHelper.getInstance().pickTpKey(MaterialSendActivity.this, mData, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(String key, String value) {
                                    navigationbar.setTitle(value);
                                    // Changing project drops the rows and reloads approvers, since
                                    // both belong to one project; the adapter also gets the new
                                    // id.
                                    projectId = key;
                                    materialList.clear();
                                    contentAdapter.setPid(projectId);
                                    contentAdapter.notifyDataSetChanged();
                                    loadApprovers(projectId);

                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {
                            dialogDismiss();
                        }
                    });
                }
            });
        }


        contentAdapter = new MaterialListAdapter(this, 1, projectId, new RecyclerItemDelegate<MaterialGetInfoBean>() {


            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_layout_material_send_content;
            }

            @Override
            public int getType(MaterialGetInfoBean bean, int position) {
                return 0XFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }

        });

        contentAdapter.setData(materialList);

        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(contentAdapter);

        contentAdapter.setClickListener(new MaterialListAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // Saved for onActivityResult, because the picker's result carries no row index.
                clickPosition = position;
                ImagePickerUtils.openImagePicker(MaterialSendActivity.this);

            }
        });

        contentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, final View v1) {
                // The date field opens a picker that starts at today; a click on any other child
                // view removes that row.
                if (v1.getId() == R.id.tv_time) {
                    String month;
                    String day;
                    // Zero-pads month and day, e.g. 3 becomes 03 and 12 stays 12.
                    if (today[1] > 9) {
                        month = today[1] + "";
                    } else {
                        month = "0" + today[1];
                    }
                    if (today[2] > 9) {
                        day = today[2] + "";
                    } else {
                        day = "0" + today[2];
                    }
                    PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(MaterialSendActivity.this, getWindow().getDecorView(), "", today[0] + "", month, day, selectedDate -> {
                        // position is the row tapped when the picker was opened.
                        contentAdapter.getItem(position).setFeedDate(selectedDate);
                        contentAdapter.notifyDataSetChanged();
                    });
                } else {
                    materialList.remove(position);
                    contentAdapter.notifyDataSetChanged();
                }
            }
        });

        if (!TextUtils.isEmpty(typeId)) {
            //获取领料申请详情
            loadMaterialInfo();
        }

    }

    /**
     * Results are told apart by request and result code: 1001/200 replaces one row's rooms,
     * 100/100 replaces all rows, 101 with the picker's code uploads a photo, and 200/100 sets one
     * row's user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 200) {
            selectedPosition = data.getIntExtra("position", 0);
            // The row's old room list is cleared, then the list from the intent is put in its
            // place.
            materialList.get(selectedPosition).getHouseRespList().clear();
            materialList.get(selectedPosition).setHouseRespList((List<HouseBean>) data.getSerializableExtra("list"));
            contentAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == 100) {
            materialList.clear();
            MaterialSendBean bean = (MaterialSendBean) data.getSerializableExtra("bean");
            // The chosen materials replace every row, so earlier per-row input is lost.
            materialList.addAll(bean.getProjectMateApplyDetailList());
            contentAdapter.notifyDataSetChanged();
        } else if (requestCode == 101 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is used, and it is uploaded to the row saved in
                // clickPosition.
                String filePath = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadPhoto(filePath, clickPosition);
            }
        } else if (requestCode == 200 && resultCode == 100) {
            int position = data.getIntExtra("position", 0);
            String name = data.getStringExtra("name");
            String userId = data.getStringExtra("id");
            materialList.get(position).setUseUserName(name);
            materialList.get(position).setUseUserId(userId);
            contentAdapter.notifyDataSetChanged();
        }
    }


}
