/*
 * Loads a project's attendance clock-in rule and lets a permitted user edit and resubmit it. The
 * rule covers start and end times, late, early-leave and forget chargebacks, a monthly free-late
 * count and check-in positions. loadRule fills both the views and the shared fields (addressRules,
 * positionJson, the three sign beans, ruleId, isEmpty, editable). The editor screens and the map
 * picker report back through onActivityResult, which updates those same fields. submitRule
 * rebuilds the sign beans from the text fields and posts them with positionJson, so positionJson
 * is rebuilt whenever addressRules changes. Picking another project from the title reloads the
 * rule.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.gson.Gson;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AddressRuleBean;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.JsonSignBean;
import com.talnolio.mobile.android.bean.ProjectRuleBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.rule.RuleApiClient;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bar is set up with a fixed title; initView then replaces it with the project name and adds a
 * down arrow that opens the project picker.
 */
@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black,
        titleText = "考勤规则")
public class SetAttenceRuleActivity extends BaseActivity{

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_time_choice1)
    TextView tvTimeChoice1;
    @BindView(R.id.tv_time_choice2)
    TextView tvTimeChoice2;
    @BindView(R.id.image_add_address)
    TextView imageAddAddress;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_late_rule)
    EditText tvLateRule;
    @BindView(R.id.tv_forget_rule)
    EditText tvForgetRule;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.layout)
    RelativeLayout layout;

    @BindView(R.id.tv_earl_rule)
    EditText tvEarlRule;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_work_address)
    RelativeLayout layoutWorkAddress;
    private String projectName;
    private String projectId;

    /**
     * Reads addressRules directly, so every change to that list needs notifyDataSetChanged.
     */
    RuleAddressAdapter addressAdapter;

    /**
     * Addresses shown in the list; positionJson holds the same entries in the same order as JSON
     * for submission.
     */
    private List<AddressRuleBean> addressRules = new ArrayList<>();
    /**
     * True when the project has no saved rule; loadRule overwrites the intent value once the
     * response arrives.
     */
    private boolean isEmpty = true;
    /**
     * Id of the saved rule passed to addAttendanceRule; stays null when the project has no rule.
     */
    private String ruleId;
    /**
     * The three sign beans hold one chargeback entry each; they are handed to the editor screens
     * and sent as list strings on submit.
     */
    JsonSignBean lateSign;
    JsonSignBean earlySign;
    JsonSignBean forgetSign;
    /**
     * Cleared by loadRule for users below type 200; openSignRule passes isEmpty || editable, so
     * only those users get read-only editors on an existing rule.
     */
    private boolean editable = true;

    @Override
    protected void initListener() {
        // Each view gets a click handler; all three amount fields open an editor screen instead of
        // taking typed input.
        RxClickUtils.bindClicks(this::requestLocation,imageAddAddress);
        RxClickUtils.bindClicks(this::chooseStartTime,tvTimeChoice1);
        RxClickUtils.bindClicks(this::chooseEndTime,tvTimeChoice2);
        RxClickUtils.bindClicks(this::submitRule,tv_submit);
        // LateSignRuleActivity serves both late (type 1) and early-leave (type 2), and the forget
        // editor gets type 0; each receives the current bean so it can show the existing values.
        RxClickUtils.bindClicks(o -> openSignRule(LateSignRuleActivity.class, 1, lateSign),tvLateRule);
        RxClickUtils.bindClicks(o -> openSignRule(LateSignRuleActivity.class, 2, earlySign),tvEarlRule);
        RxClickUtils.bindClicks(o -> openSignRule(ForgetSignRuleActivity.class, 0, forgetSign),tvForgetRule);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                      // Items react only while the submit button is visible, which is how loadRule
                      // marks the rule as editable.
                      if(tv_submit.getVisibility() == View.VISIBLE){
                          // Remembered so a result code 99 from the map screen replaces this
                          // entry.
                          selectedPosition = position;
                          com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(SetAttenceRuleActivity.this);
                          rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission
                                  .ACCESS_COARSE_LOCATION)
                                  .subscribe(granted -> {
                                      if (granted) {
                                          if (addressRules.get(position) != null) {
                                              // Opens the map prefilled with the stored
                                              // coordinates, address and range of the tapped
                                              // entry.
                                              MapActivity.startPickWithAddress(SetAttenceRuleActivity.this,addressRules.get(position).getPositionLat()
                                                      ,addressRules.get(position).getPositionLng(),addressRules.get(position).getAddress(),addressRules.get(position).getDistance()
                                                      );
                                          }
                                      }else{
                                          ToastUtils.show("请允许开启定位权限");
                                      }
                                  });



                      }
            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the entry from the list and from positionJson at the same index, keeping
                // both in step, and shows the add button again so a new address can be picked.
                if(tv_submit.getVisibility() == View.VISIBLE){
                    addressRules.remove(position);
                    addressAdapter.notifyDataSetChanged();
                    positionJson.remove(position);

                    imageAddAddress.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_attence_rule);
        NavigationBarUtils.initNavigationBar(this,navigationbar);
        StatusBarUtils.setLightMode(this,true);

        addressAdapter = new RuleAddressAdapter();
        listview.setAdapter(addressAdapter);
        // The project id arrives as an int extra (default 0) and is kept as a string, e.g. 42
        // becomes "42".
        projectId = getIntent().getIntExtra("id",0)+"";
        projectName = getIntent().getStringExtra("name");
        isEmpty = getIntent().getBooleanExtra("empty",true);

        loadRule();


        navigationbar.setTitleDrawableRight(R.drawable.image_arrow_down_black);
        navigationbar.setTitle(projectName);

        // Fetches the project list, maps each project to a TpKeyBean with the id as key and the
        // name as value, and shows a picker; picking one changes projectId and reloads the rule.
        navigationbar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {

                        List<BaseConstantBean> beanList = new ArrayList<>();
                        for (int i = 0; i < totalProjectIdBeans.size(); i++) {

                            BaseConstantBean bean = new TpKeyBean();
                            bean.setKey("" + totalProjectIdBeans.get(i).getProjectId());
                            bean.setValue("" + totalProjectIdBeans.get(i).getProjectName());
                            beanList.add(bean);
                        }
                        // The loading dialog is closed before the picker opens so it does not
                        // cover the picker.
                        dialogDismiss();


                        PickerDialogHelper.getInstance().pickTpKey(SetAttenceRuleActivity.this, beanList,
                                getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(String key, String value) {
                                        navigationbar.setTitle(value);
                                        projectId = key;
                                        loadRule();
                                    }
                                });
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failed project query only closes the loading dialog; the current
                        // project stays.
                        dialogDismiss();

                    }
                });

            }
        });
    }

    /**
     * Either resets every field to a blank new-rule state or fills them from the saved rule; each
     * branch closes the loading dialog itself.
     */
    private void loadRule() {
        showLoading();
        RuleApiClient.loadRuleList(projectId+"", new HttpCallback<ProjectRuleBean>() {
            @Override
            public void onNext(final ProjectRuleBean projectRuleBean) {

                // A missing response, a missing rule object or a rule whose projectId is 0 all
                // mean the project has no rule yet.
                if(projectRuleBean == null || projectRuleBean.getProjectAttendanceCardRule() == null || projectRuleBean.getProjectAttendanceCardRule().getProjectId() == 0){
                    tvTimeChoice1.setText("");
                    tvTimeChoice2.setText("");

                    addressRules.clear();
                    addressAdapter.notifyDataSetChanged();

                    // A fresh empty array makes submitRule refuse to send until at least one
                    // address is picked.
                    positionJson = new JSONArray();

                    imageAddAddress.setVisibility(View.VISIBLE);
                    ruleId = null;
                    lateSign = null;
                    earlySign = null;
                    forgetSign = null;
                    tvLateRule.setText("");
                    tvEarlRule.setText("");
                    tvForgetRule.setText("");
                    editNum.setText("");
                    isEmpty = true;
                    dialogDismiss();
                }else {
                    isEmpty = false;
                    // With no early-leave chargeback entries, the rule is treated as not fully set
                    // and stays editable for everyone, with its other values loaded below. Only
                    // when entries exist is editing limited by user type.
                    if (projectRuleBean.getProjectAttendanceCardRuleEarlyChargeback() == null || projectRuleBean.getProjectAttendanceCardRuleEarlyChargeback().size() <= 0) {
                        ruleId = projectRuleBean.getProjectAttendanceCardRule().getId() + "";
                        tvEarlRule.setText("");
                        tv_submit.setVisibility(View.VISIBLE);
                    } else {

                        // Users below this type may only view the rule
                        if (PreferenceUtils.getInt(R.string.key_user_type) < 200) {
                            editable = false;

                            tvForgetRule.setClickable(false);
                            tvLateRule.setClickable(false);
                            tvEarlRule.setClickable(false);

                            tvLateRule.setFocusableInTouchMode(false);
                            tvLateRule.setFocusable(false);

                            tvEarlRule.setFocusableInTouchMode(false);
                            tvEarlRule.setFocusable(false);


                            tvForgetRule.setFocusableInTouchMode(false);
                            tvForgetRule.setFocusable(false);


                            editNum.setClickable(false);
                            editNum.setFocusableInTouchMode(false);

                            tvTimeChoice2.setClickable(false);
                            tvTimeChoice1.setClickable(false);
                            tv_submit.setVisibility(View.GONE);
                        } else {
                            // ruleId is not set for view-only users, who cannot submit.
                            ruleId = projectRuleBean.getProjectAttendanceCardRule().getId() + "";
                            tv_submit.setVisibility(View.VISIBLE);
                        }
                    }
                        // The add-address button is hidden whenever a rule exists; a long-click
                        // delete shows it again.
                        imageAddAddress.setVisibility(View.GONE);

                        // Saved times hold a date and a time separated by a space, and only the
                        // second part is shown, e.g. "... 09:00" becomes "09:00"; a value with no
                        // space would throw here.
                        tvTimeChoice1.setText(projectRuleBean.getProjectAttendanceCardRule().getStartTime().split(" ")[1]);
                        tvTimeChoice2.setText(projectRuleBean.getProjectAttendanceCardRule().getEndTime().split(" ")[1]);
                        editNum.setText(projectRuleBean.getProjectAttendanceCardRule()
                                .getMonthFreeLateDeductionCount() + "");

                        // Every pass reads the first entry and replaces the data list, so lateSign
                        // ends with one entry built from element 0; an empty list leaves lateSign
                        // with no data and the field text unchanged.
                        lateSign = new JsonSignBean();
                        for (int i = 0; i < projectRuleBean.getProjectAttendanceCardRuleLateChargeback().size(); i++) {

                            String timeStart = projectRuleBean.getProjectAttendanceCardRuleLateChargeback().get(0).getStartTime() + "";

                            String timeEnd = projectRuleBean.getProjectAttendanceCardRuleLateChargeback().get(0).getEndTime() + "";
                            String num = projectRuleBean.getProjectAttendanceCardRuleLateChargeback().get(0).getMoney() + "";
                            tvLateRule.setText(num);
                            // The amount field stays non-focusable so it cannot be typed into and
                            // only opens the editor on click.
                            tvLateRule.setFocusableInTouchMode(false);
                            tvLateRule.setFocusable(false);
                            List<JsonSignBean.DataBean> dataBeans = new ArrayList<>();
                            JsonSignBean.DataBean dataBean = new JsonSignBean.DataBean();
                            dataBean.setStartTime(Integer.valueOf(timeStart));
                            dataBean.setEndTime(Integer.valueOf(timeEnd));
                            dataBean.setMoney(Integer.valueOf(num));
                            dataBeans.add(dataBean);
                            lateSign.setData(dataBeans);
                        }


                        // Built like lateSign: every pass reads element 0, so earlySign holds a
                        // single entry.
                        earlySign = new JsonSignBean();
                        for (int i = 0; i < projectRuleBean.getProjectAttendanceCardRuleEarlyChargeback().size(); i++) {

                            String timeStart = projectRuleBean.getProjectAttendanceCardRuleEarlyChargeback().get(0).getStartTime() + "";

                            String timeEnd = projectRuleBean.getProjectAttendanceCardRuleEarlyChargeback().get(0).getEndTime() + "";
                            String num = projectRuleBean.getProjectAttendanceCardRuleEarlyChargeback().get(0).getMoney() + "";
                            tvEarlRule.setText(num);

                            List<JsonSignBean.DataBean> dataBeans = new ArrayList<>();
                            JsonSignBean.DataBean dataBean = new JsonSignBean.DataBean();
                            dataBean.setStartTime(Integer.valueOf(timeStart));
                            dataBean.setEndTime(Integer.valueOf(timeEnd));
                            dataBean.setMoney(Integer.valueOf(num));
                            dataBeans.add(dataBean);
                            earlySign.setData(dataBeans);
                        }


                        // This loop reads entry i, so each pass overwrites forgetSign with that
                        // entry and both the bean and the field end up with the last entry.
                        forgetSign = new JsonSignBean();
                        for (int i = 0; i < projectRuleBean.getProjectAttendanceCardRuleForgetChargeback().size(); i++) {

                            String timeStart = projectRuleBean.getProjectAttendanceCardRuleForgetChargeback().get(i).getStartTime() + "";

                            String timeEnd = projectRuleBean.getProjectAttendanceCardRuleForgetChargeback().get(i).getEndTime() + "";
                            String num = projectRuleBean.getProjectAttendanceCardRuleForgetChargeback().get(i).getMoney() + "";


                            List<JsonSignBean.DataBean> dataBeans = new ArrayList<>();
                            JsonSignBean.DataBean dataBean = new JsonSignBean.DataBean();
                            dataBean.setStartTime(Integer.valueOf(timeStart));
                            dataBean.setEndTime(Integer.valueOf(timeEnd));
                            dataBean.setMoney(Integer.valueOf(num));
                            dataBeans.add(dataBean);
                            forgetSign.setData(dataBeans);
                            tvForgetRule.setText(forgetSign.getData().get(0).getMoney() + "");
                        }


                        // The list is rebuilt from the saved positions; a position that does not
                        // split into exactly two comma parts is still added but without
                        // coordinates.
                        addressRules.clear();
                        for (int i = 0; i < projectRuleBean.getProjectAttendanceCardRulePosition().size(); i++) {

                            ProjectRuleBean.ProjectAttendanceCardRulePositionBean bean = projectRuleBean.getProjectAttendanceCardRulePosition().get(i);
                            AddressRuleBean addressRuleBean = new AddressRuleBean();
                            addressRuleBean.setAddress(bean.getPositionName());
                            addressRuleBean.setDistance(bean.getPositionRange());
                            // Position is stored as "lat,lng"
                            if (bean.getPosition().split(",").length == 2) {
                                addressRuleBean.setPositionLat(bean.getPosition().split(",")[0].trim());
                                addressRuleBean.setPositionLng(bean.getPosition().split(",")[1].trim());
                            }
                            addressRules.add(addressRuleBean);
                            // Calling this inside the loop refreshes the list once per added
                            // address.
                            addressAdapter.notifyDataSetChanged();
                        }

                        // Rebuilt from addressRules so that an unchanged rule can be resubmitted
                        // with its saved positions.
                        positionJson = new JSONArray();

                        if (addressRules.size() > 0) {
                            imageAddAddress.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < addressRules.size(); i++) {
                            JSONObject positionItem = new JSONObject();
                            try {
                                // Coordinates are joined back into one "lat,lng" string, e.g. lat
                                // 30.1 and lng 120.2 give "30.1,120.2"; an entry without
                                // coordinates gives "null,null".
                                positionItem.put("position", "" + addressRules.get(i).getPositionLat() + "," + addressRules.get(i).getPositionLng());
                                positionItem.put("positionName", addressRules.get(i).getAddress());
                                positionItem.put("positionRange", addressRules.get(i).getDistance());
                                positionJson.put(positionItem);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    dialogDismiss();
                }

            }

            @Override
            public void onError(int code, String message) {

                // When loading fails, the whole form layout is hidden, so nothing can be edited or
                // submitted.
                layout.setVisibility(View.GONE);
                dialogDismiss();
            }
        });
    }


    /**
     * The picked time goes straight into the field; submitRule treats a field still showing its
     * placeholder text as unfilled.
     */
    private void chooseStartTime(Object o) throws Exception{
        PickerDialogHelper.getInstance().showTimePicker(SetAttenceRuleActivity.this, getWindow().getDecorView(), new PickerDialogHelper
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(String key, String value) {

                tvTimeChoice1.setText(value);

            }
        });
    }

    /**
     * Mirrors chooseStartTime for the end-time field.
     */
    private void chooseEndTime(Object o) throws Exception{

        PickerDialogHelper.getInstance().showTimePicker(SetAttenceRuleActivity.this, getWindow().getDecorView(), new PickerDialogHelper
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(String key, String value) {

                tvTimeChoice2.setText(value);

            }
        });
    }

    /**
     * The late (type 1), early-leave (type 2) and forget editors answer 101, 102 and 103 in
     * onActivityResult; they open read-only unless this rule may be edited.
     */
    private void openSignRule(Class<? extends Activity> screen, int type, JsonSignBean bean) {
        // All three editors use request code 100; onActivityResult tells their answers apart by
        // result code only.
        ActivityUtils.startActivityForResult(this, screen, 100, intent -> {
            intent.putExtra("type", type);
            intent.putExtra("bean", bean);
            // The "empty" extra is true when there is no saved rule or the user may edit.
            intent.putExtra("empty", isEmpty || editable);
        });
    }

    /**
     * Index of the address being edited on the map screen; -1 means none.
     */
    private  int selectedPosition = -1;
    /**
     * Positions as sent to the server, one object per address with position, positionName and
     * positionRange.
     */
    JSONArray positionJson = new JSONArray();

    private void requestLocation(Object o) throws Exception{



        // With two or more addresses already listed nothing happens, so this path adds at most a
        // second address.
        if(addressRules.size()>1){
            return ;
        }

        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(SetAttenceRuleActivity.this);
        // With fine location already granted the map opens at once; otherwise a dialog explains
        // the request before asking for both location permissions.
        if (rxPermissions.isGranted(Manifest.permission
                .ACCESS_FINE_LOCATION)) {
            MapActivity.startPick(SetAttenceRuleActivity.this);
        }else{
            DialogUtils.getInstance().showChoiceDialog(SetAttenceRuleActivity.this, "申请定位权限", "用于定位您所在区域，为您推荐附近的工地项目、建材商家、行业活动等本地服务；同时支持项目打卡时的位置校验，确保打卡信息的真实性",
                    "确定", "取消", true, new DialogUtils.PermissionCallback() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 1 means the confirm button was pressed
                            if (which == 1) {
                                rxPermissions.request(Manifest.permission
                                        .ACCESS_COARSE_LOCATION,Manifest.permission
                                        .ACCESS_FINE_LOCATION)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                MapActivity.startPick(SetAttenceRuleActivity.this);
                                            }else{
                                                ToastUtils.show("请开启位置权限");
                                            }
                                        });

                            }
                        }
                    });
        }
    }

    /**
     * Checks that the form is complete, rebuilds the sign beans from the fields and posts the
     * whole rule.
     */
    private void submitRule(Object o) throws Exception{

        // The form is incomplete when either time still shows its placeholder, any amount field is
        // empty, or no position has been picked.
        if(tvTimeChoice1.getText().toString().contains("选择") ||tvTimeChoice2.getText().toString().contains("选择") ||
                tvLateRule.getText().toString().isEmpty() || tvEarlRule.getText().toString().isEmpty() ||
                tvForgetRule.getText().toString().isEmpty() ||
                positionJson.length() == 0){

            ToastUtils.show("请填完所有信息");
            return ;
        }

        // The beans are rebuilt from the field text alone, so ranges returned by the editors are
        // replaced: late and early-leave get 0 to 10000, forget gets 0 to 0.
        lateSign = new JsonSignBean();
        List<JsonSignBean.DataBean> dataBeans = new ArrayList<>();
        JsonSignBean.DataBean dataBean = new JsonSignBean.DataBean();
        dataBean.setStartTime(0);
        dataBean.setEndTime(10000);
        // The field must hold a plain integer; an empty field is turned back by the check above.
        dataBean.setMoney(Integer.valueOf(tvLateRule.getText().toString()));
        dataBeans.add(dataBean);
        lateSign.setData(dataBeans);

        earlySign = new JsonSignBean();
        List<JsonSignBean.DataBean> dataBeans1 = new ArrayList<>();
        JsonSignBean.DataBean dataBean1 = new JsonSignBean.DataBean();
        dataBean1.setStartTime(0);
        dataBean1.setEndTime(10000);
        dataBean1.setMoney(Integer.valueOf(tvEarlRule.getText().toString()));
        dataBeans1.add(dataBean1);
        earlySign.setData(dataBeans1);

        forgetSign = new JsonSignBean();
        List<JsonSignBean.DataBean> dataBeans2 = new ArrayList<>();
        JsonSignBean.DataBean dataBean2 = new JsonSignBean.DataBean();
        dataBean2.setStartTime(0);
        dataBean2.setEndTime(0);
        // Like the other fields, a non-numeric value makes Integer.valueOf throw.
        dataBean2.setMoney(Integer.valueOf(tvForgetRule.getText().toString()));
        dataBeans2.add(dataBean2);
        forgetSign.setData(dataBeans2);

        // ruleId is null for a new rule; editNum is sent as typed.
        showLoading();
        // Times are sent with a fixed date prefix
        RuleApiClient.addAttendanceRule(projectId+"", ruleId, "2020-05-20 "+tvTimeChoice1.getText().toString(),
                "2020-05-20 "+tvTimeChoice2.getText().toString(), editNum.getText().toString(), lateSign.getListString(),
                earlySign.getListString(), forgetSign.getListString(),positionJson.toString(), new HttpCallback<HttpResult>() {
        @Override
        public void onNext(HttpResult httpResult) {
            // After a successful save the screen closes; on failure only the dialog is dismissed,
            // so the form stays open for another attempt.
            finish();
            dialogDismiss();
        }

        @Override
        public void onError(int code, String message) {
            dialogDismiss();
        }
    });

    }

    /**
     * Shows each address with its range; the item id is simply the position.
     */
    class RuleAddressAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return addressRules.size();
        }

        @Override
        public Object getItem(int position) {
            return addressRules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                // Rows are reused when Android passes a convertView; views are looked up again on
                // every call.
                convertView = LayoutInflater.from(SetAttenceRuleActivity.this).inflate(R.layout.item_rule_address, null);
            }

            TextView tv_address = convertView.findViewById(R.id.tv_address);
            TextView tv_distance = convertView.findViewById(R.id.tv_distance);
            tv_address.setText(addressRules.get(position).getAddress());
            // The range is shown with a unit suffix, e.g. 300 becomes "300米".
            tv_distance.setText(addressRules.get(position).getDistance() + "米");

            return convertView;
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter and talks to the API clients directly.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: a new address was picked
        if(resultCode == 100){

            positionJson = new JSONArray();

            // The picked address is appended and positionJson is rebuilt from the full list so
            // both stay in the same order.
            addressRules.add((AddressRuleBean) data.getSerializableExtra("beans"));
            if(addressRules.size()>0){
                imageAddAddress.setVisibility(View.GONE);
            }
            addressAdapter.notifyDataSetChanged();

            for (int i = 0; i < addressRules.size(); i++) {
                JSONObject positionItem = new JSONObject();
                try {
                    positionItem.put("position", "" + addressRules.get(i).getPositionLat() + "," + addressRules.get(i).getPositionLng());
                    positionItem.put("positionName", addressRules.get(i).getAddress());
                    positionItem.put("positionRange", addressRules.get(i).getDistance());
                    positionJson.put(positionItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        // 99: the selected address was edited and replaces the old one
        if(resultCode == 99){

            positionJson = new JSONArray();
            // The edited address is removed and the new one appended, so it moves to the end of
            // the list; selectedPosition is cleared afterwards.
            addressRules.remove(selectedPosition);
            selectedPosition = -1;
            addressRules.add((AddressRuleBean) data.getSerializableExtra("beans"));
            addressAdapter.notifyDataSetChanged();

            for (int i = 0; i < addressRules.size(); i++) {
                JSONObject positionItem = new JSONObject();
                try {
                    positionItem.put("position", "" + addressRules.get(i).getPositionLat() + "," + addressRules.get(i).getPositionLng());
                    positionItem.put("positionName", addressRules.get(i).getAddress());
                    positionItem.put("positionRange", addressRules.get(i).getDistance());
                    positionJson.put(positionItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        // The late editor returns start, end and amount as strings; Integer.valueOf throws if any
        // of them is missing or not a number.
        if(resultCode == 101){
            lateSign = new JsonSignBean();
            String timeStart = data.getStringExtra("start");
            String timeEnd = data.getStringExtra("end");
            String num = data.getStringExtra("num");
            // The field keeps the money only: submitRule reads it again as a number.
            tvLateRule.setText(num);

            List<JsonSignBean.DataBean> dataBeans = new ArrayList<>();
            JsonSignBean.DataBean dataBean = new JsonSignBean.DataBean();
            dataBean.setStartTime(Integer.valueOf(timeStart));
            dataBean.setEndTime(Integer.valueOf(timeEnd));
            dataBean.setMoney(Integer.valueOf(num));
            dataBeans.add(dataBean);
            lateSign.setData(dataBeans);
        }

        if(resultCode == 102){
            earlySign = new JsonSignBean();
            String timeStart = data.getStringExtra("start");
            String timeEnd = data.getStringExtra("end");
            String num = data.getStringExtra("num");
            // As with code 101, the field keeps the money while earlySign keeps the parsed values.
            tvEarlRule.setText(num);

            List<JsonSignBean.DataBean> dataBeans = new ArrayList<>();
            JsonSignBean.DataBean dataBean = new JsonSignBean.DataBean();
            dataBean.setStartTime(Integer.valueOf(timeStart));
            dataBean.setEndTime(Integer.valueOf(timeEnd));
            dataBean.setMoney(Integer.valueOf(num));
            dataBeans.add(dataBean);
            earlySign.setData(dataBeans);
        }

        // The forget editor returns the whole bean as JSON, which Gson parses; a null extra leaves
        // forgetSign and its field as they were.
        if(resultCode == 103){

            String json = data.getStringExtra("json");
            if(json != null){
                LogUtils.debug("json==",json);
                forgetSign = new Gson().fromJson(json,JsonSignBean.class);
                if(forgetSign.getData()!= null && forgetSign.getData().size()>0){
                    // The field shows the amount of the first entry only.
                    tvForgetRule.setText(forgetSign.getData().get(0).getMoney() + "");
                }

            }
        }
    }
}
