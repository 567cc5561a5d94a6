/*
 * Shows and edits one worker's overtime task. initData reads the person bean, task id and an
 * optional procedure list from the launching intent. It then turns the person's existing overtime
 * task entries into selected procedures and fills in the room from them. The user picks a room
 * through HouseNumActivity (request 101) and a procedure through WorkProcedureActivity (request
 * 100), and onActivityResult writes the choices into the shared addWorkBean and procedures fields.
 * A room must be chosen before a procedure can be picked or the form submitted. Submitting and
 * deleting both call ProjectApi, and on success set result 100 and finish.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AddWorkBean;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.ui.projectmanger.progress.HouseNumActivity;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(titleText = "加班设置",
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black,
        backgroundColor = R.color.white)
public class MoreWorkSetActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name_person)
    TextView tvNamePerson;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.image_delete1)
    ImageView imageDelete1;
    @BindView(R.id.work_title1)
    TextView workTitle1;
    @BindView(R.id.edit_num1)
    DecimalEditText editNum1;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_normal1)
    TextView tvNormal1;
    @BindView(R.id.layout1)
    CardView layout1;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * List from the "data" intent extra, which may be null; initData copies it into procedures,
     * and nothing else reads it.
     */
    List<WorkProcedureBean.ListBean> originalProcedures;
    /**
     * Working list behind the single procedure card; the picker result replaces it whole, and only
     * index 0 is shown or submitted.
     */
    private List<WorkProcedureBean.ListBean> procedures = new ArrayList<>();
    private String taskId;
    private String userId;
    private boolean isWorkday;
    private ProjectPersonInfoBean personInfo;
    /**
     * Holds the chosen floor, floor number and house ids and names; a houseId of 0 means no room
     * is chosen, and both selectWorkProcedure and submitWork stop on it.
     */
    private AddWorkBean addWorkBean;

    //选择工序
    private void selectWorkProcedure(Object o) throws Exception {
        if (addWorkBean.getHouseId() == 0) {
            ToastUtils.show("请选择房间");
            return;
        }
        //请选工序
        ActivityUtils.startActivityForResult(MoreWorkSetActivity.this, WorkProcedureActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("data", (Serializable) procedures);
                intent.putExtra("limit", 1);
                intent.putExtra("id", taskId);
                intent.putExtra("userId", userId);
                intent.putExtra("kind", personInfo.getUser().getWorkCategory());
                intent.putExtra("houseId", addWorkBean.getHouseId() + "");
            }
        });
    }

    //选择房间
    private void selectHouse(Object o) throws Exception {
        // Request code 101 is paired with result code 200 in onActivityResult, where the floor,
        // floor number and house extras are read.
        ActivityUtils.startActivityForResult(MoreWorkSetActivity.this, HouseNumActivity.class, 101, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", taskId);
                intent.putExtra("position", 0);
            }
        });
    }

    //显示工序选项
    private void showSingleProcedure() {
        // Renders the card only when the list has exactly one entry; with zero or several entries
        // the views are left as they are. The tag keeps the shown object so removeSingleProcedure
        // can remove that same element.
        if (procedures.size() == 1) {
            layout1.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            layout1.setTag(procedures.get(0));
            workTitle1.setText(procedures.get(0).getTitle());
            // Prefills the quantity only when editing an existing task (nonzero id):
            // completeAmount if non-empty, else ration. For example, completeAmount "" and ration
            // "2.5" shows 2.5.
            if (personInfo != null && personInfo.getProjectConstructionUserWorkOvertimeTask().getId() != 0) {
                editNum1.setText(TextUtils.isEmpty(procedures.get(0).getCompleteAmount()) ? procedures.get(0).getRation() : procedures.get(0).getCompleteAmount());
            }

            tvUnit1.setText(procedures.get(0).getUnit());
            // Shows remaining allowance over construct count; workloadLimit 3 and constructNum 10
            // display as "工序余量: 3/10".
            tvNormal1.setText("工序余量: " + procedures.get(0).getWorkloadLimit() + "/" + procedures.get(0).getConstructNum());
        }
    }

    //删除加班任务
    private void deleteOvertimeTask() {
        // Loading is dismissed in both callbacks; on failure the screen stays open and the result
        // is left unset.
        showLoading();
        ProjectApi.confirmById(personInfo.getProjectConstructionUserWorkOvertimeTask().getId() + "", new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult o) {
                dialogDismiss();
                setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    //提交
    private void submitWork(Object o) throws Exception {
        // Checks run in order: room chosen, quantity non-empty, quantity non-zero, then the "其它"
        // cap; the first failure shows a toast and returns.
        if (addWorkBean.getHouseId() == 0) {
            ToastUtils.show("请选择房间");
            return;
        }
        if (editNum1.getText().toString().isEmpty()) {
            ToastUtils.show("工序数量不能为空");
            return;
        }
        // Compared as a double, so "0", "0.0" and "0.00" are all rejected.
        if (Double.valueOf(editNum1.getText().toString()) == 0) {
            ToastUtils.show("工序数量不能为0");
            return;
        }
        // A procedure titled "其它" is capped at 1: 1 passes, 1.5 is rejected.
        if (workTitle1.getText().toString().equals("其它")) {
            if (Double.valueOf(editNum1.getText().toString()) > 1) {
                ToastUtils.show("其它工序任务量不能大于1");
                return;
            }
        }
        // Only index 0 is serialized, so the array holds at most one object. It combines the typed
        // quantity (not the stored completeAmount) with that procedure's fields and addWorkBean's
        // location ids.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < procedures.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            if (i == 0) {
                jsonObject.addProperty("workload", editNum1.getText().toString());
                jsonObject.addProperty("ration", procedures.get(i).getRation());
                jsonObject.addProperty("workContent", procedures.get(i).getTitle());
                jsonObject.addProperty("unit", procedures.get(i).getUnit());
                jsonObject.addProperty("id", procedures.get(i).getId());
                jsonObject.addProperty("price", procedures.get(i).getPrice());
                jsonObject.addProperty("constructNum", procedures.get(i).getConstructNum());
                jsonObject.addProperty("floorId", addWorkBean.getFloorId());
                jsonObject.addProperty("floorNumId", addWorkBean.getFloorNumId());
                jsonObject.addProperty("houseId", addWorkBean.getHouseId());
                jsonArray.add(jsonObject);
            }

        }
        showLoading();
        // Sends the date from personInfo, task id, user id, the JSON string and the overtime hours
        // typed in editNum, which none of the checks above look at.
        ProjectApi.submitNote(personInfo.getDate(), taskId, userId, jsonArray.toString(), editNum.getText().toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult o) {
                dialogDismiss();
                setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    //移除工序选项
    private void removeSingleProcedure(Object o) throws Exception {
        // Removes by the tagged object using List.remove(Object). Clearing the quantity makes a
        // later submit stop at the empty check until a procedure is picked again.
        procedures.remove(layout1.getTag());
        layout1.setVisibility(View.GONE);
        tv_content.setVisibility(View.VISIBLE);
        editNum1.setText("");
    }

    @Override
    protected BasePresenter createPresenter() {
        // Has no presenter; all network work goes straight through ProjectApi.
        return null;
    }

    @Override
    protected void initListener() {
        // Each click target is routed to its handler method through RxClickUtils.
        RxClickUtils.bindClicks(this::submitWork, tv_submit);
        RxClickUtils.bindClicks(this::removeSingleProcedure, imageDelete1);
        RxClickUtils.bindClicks(this::selectWorkProcedure, tv_content);
        RxClickUtils.bindClicks(this::selectHouse, tv_location);
    }

    @Override
    protected void initData() {
        // The layout is set before the bound views below are touched.
        setContentView(R.layout.activity_more_work_set);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this,true);
        // Unchecked cast of the serialized list; a missing extra leaves procedures empty.
        originalProcedures = (List<WorkProcedureBean.ListBean>) getIntent().getSerializableExtra("data");
        if (originalProcedures != null) {
            procedures.addAll(originalProcedures);
        }
        // The "bean" extra is required here: getUser() is called on it right away.
        personInfo = (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
        taskId = getIntent().getStringExtra("id");
        userId = personInfo.getUser().getId();


        // The date string is split on "-" and the parts are handed to DateUtils2.isWorkday; only
        // isWorkday stores the result.
        if (DateUtils2.isWorkday(personInfo.getDate().split("-"))) {
            isWorkday = true;
        } else {
            isWorkday = false;
        }
        tvNamePerson.setText("执行人: " + personInfo.getUser().getNickname());

        addWorkBean = new AddWorkBean();

        // 遍历加班任务
        for (int i = 0; i < personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().size(); i++) {
            ProjectPersonInfoBean.ProjectConstructionUserWorkOvertimeTaskBean.TaskListBean taskListBean = personInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i);

            WorkProcedureBean.ListBean bean = new WorkProcedureBean.ListBean();

            bean.setSetect(true);
            bean.setId(taskListBean.getId());
            bean.setUnit(taskListBean.getUnit());
            bean.setTitle(taskListBean.getWorkContent());
            bean.setCompleteAmount(taskListBean.getWorkload());
            bean.setRation(taskListBean.getRation());

            tv_location.setText(taskListBean.getHouseName());
            addWorkBean.setHouseName(taskListBean.getHouseName());
            addWorkBean.setHouseId(taskListBean.getHouseId());
            addWorkBean.setFloorId(taskListBean.getFloorId());
            addWorkBean.setFloorNumId(taskListBean.getFloorNumId());
            addWorkBean.setFloorName(taskListBean.getFloorName());
            addWorkBean.setFloorNumName(taskListBean.getFloorNumName());

            bean.setConstructNum(taskListBean.getConstructNum());
            bean.setWorkloadLimit(taskListBean.getWorkloadLimit()); //工序余量

            procedures.add(bean);
            layout1.setTag(bean);
        }

        showSingleProcedure();
        // Only an existing task (nonzero id) gets the delete action and the prefilled overtime
        // hours.
        if (personInfo != null && personInfo.getProjectConstructionUserWorkOvertimeTask().getId() != 0) {
            navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_dele_blue) {
                @Override
                public void onClick(View v) {
                    DialogUtils.getInstance().showChoiceDialog(MoreWorkSetActivity.this, "提示", "确定删除加班任务？任务删除后加班打卡记录一并删除。", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A which value of 1 is treated as confirmation; any other button
                            // leaves the task in place.
                            if (which == 1) {
                                deleteOvertimeTask();
                            }
                        }
                    });
                }
            });
            editNum.setText(personInfo.getProjectConstructionUserWorkOvertimeTask().getOvertimeHours());
        }

        // Points the tag back at procedures[0], because the loop above left it on the last
        // appended bean.
        if (procedures.size() == 1) {
            layout1.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            layout1.setTag(procedures.get(0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Procedure picker reply: the returned list replaces procedures entirely before the card
        // is redrawn.
        if (requestCode == 100 && resultCode == 100) {
            tv_content.setVisibility(View.GONE);
            procedures.clear();
            procedures.addAll((List<WorkProcedureBean.ListBean>) data.getSerializableExtra("data"));
            showSingleProcedure();

        } else if (requestCode == 101 && resultCode == 200) {

            String number = data.getStringExtra("floorId");
            String floorNumId = data.getStringExtra("floorNumId");
            String houseName = data.getStringExtra("houseName");
            String floorName = data.getStringExtra("floorName");
            String floorNumName = data.getStringExtra("floorNumName");
            String houseId = data.getStringExtra("houseId");

            // Ids arrive as strings and are parsed with Integer.parseInt, so the picker must
            // return numeric text.
            addWorkBean.setFloorId(Integer.parseInt(number));
            addWorkBean.setFloorNumId(Integer.parseInt(floorNumId));
            addWorkBean.setHouseId(Integer.parseInt(houseId));
            // Stores the full path as "floor-floorNum-house", for example "A-3-301", while the
            // label shows only the house name.
            addWorkBean.setHouseName(floorName + "-" + floorNumName + "-" + houseName);
            tv_location.setText(houseName);
            addWorkBean.setFloorName(floorName);
            addWorkBean.setFloorNumName(floorNumName);

            // 移除工序
            layout1.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            editNum1.setText("");

        }
    }

}
