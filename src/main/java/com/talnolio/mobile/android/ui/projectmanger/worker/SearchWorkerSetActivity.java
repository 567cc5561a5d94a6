/*
 * Shows one worker's profile and lets the current user set the worker's role, manager flag and
 * employment type (day wage with two prices, or a list of work procedures with unit prices), then
 * sends the result to the server. initView reads the intent extras "id" and "bean", fills the
 * views and sets up the procedure list. The click handlers switch the day/procedure tabs, open a
 * procedure picker whose result returns through onActivityResult, and load role types into a
 * picker. onSubmitClick validates the input and picks a request from the stored user type, the
 * bean's project id and whether an existing manager flag was dropped. A successful final request
 * posts an event with code 10, finishes the first SearchWorkerActivity on the stack and closes
 * this screen.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.ActivityStack;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.RoleTypeBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.net.salary.SalaryRepository;
import com.talnolio.mobile.android.ui.projectmanger.shigong.WorkProcedureActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加工人，工程人员设置
 */
@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, titleText = "人员设置", backgroundColor = R.color.white)
public class SearchWorkerSetActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_name_person)
    TextView tvNamePerson;
    @BindView(R.id.tv_skill_years)
    TextView tvSkillYears;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_manager1)
    TextView tvManager1;
    @BindView(R.id.tv_manager2)
    TextView tvManager2;
    @BindView(R.id.tv_bao_worker)
    TextView tvBaoWorker;
    @BindView(R.id.tv_day_worker)
    TextView tvDayWorker;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_day_price)
    EditText editDayPrice;
    @BindView(R.id.edit_day_price_hour)
    EditText editDayPriceHour;
    @BindView(R.id.layout_day_worker)
    LinearLayout layoutDayWorker;
    @BindView(R.id.layout_bao)
    LinearLayout layoutBao;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.image_add)
    ImageView image_add;


    /**
     * Employment type sent to the server: 1 is day work and uses the two price fields, 2 uses the
     * procedure list; it stays 1 when the bean carries any other value.
     */
    private int employmentType = 1;
    /**
     * Manager flag sent with each request; it becomes 1 only when the role picked in loadRoleTypes
     * has key "101", otherwise 0.
     */
    private int managerFlag;
    /**
     * Keeps the bean's manager flag from initView so onSubmitClick can detect that a manager is
     * being demoted and ask for confirmation.
     */
    private int originalManagerFlag;
    /**
     * Worker id from the intent extra "id"; it goes into every request and into the procedure
     * picker.
     */
    private String workerId;
    private WorkerAddBean workerBean;
    /**
     * Starts as the bean's role id and is replaced when a role is picked, by matching the picked
     * name against the loaded role list.
     */
    private int roleId;
    private List<WorkProcedureBean.ListBean> procedures = new ArrayList<>();//工序
    private String roleName;
    private WorkProcedureAdapter adapter;
    private String phone;
    /**
     * Set once addProjectManagerUser has succeeded inside submitSalaryWorker, so a retry after a
     * failed update skips that first request and does not change the bean id a second time.
     */
    private boolean managerUserAdded;

    /**
     * Two-step submit used for user types 101 to 199: first addProjectManagerUser with the bean's
     * current id, then submitContractWorker.
     */
    private void submitSalaryWorker() {
        if (managerUserAdded) {
            submitContractWorker();
            return;
        }
        showLoading();
        SalaryRepository.addProjectManagerUser(workerBean.getId() + "", workerId, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                dialogDismiss();
                // The bean id is swapped for the salary id before chaining, because
                // submitContractWorker sends workerBean.getId() as the record id.
                workerBean.setId(workerBean.getSalaryId());
                managerUserAdded = true;
                submitContractWorker();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void submitContractWorker() {
        showLoading();
        // Encodes the adapter's procedures as "id-price," pairs; for example ids 3 and 7 with
        // prices 50 and 80 give "3-50,7-80," with the trailing comma kept, and an empty list gives
        // "".
        String kinds = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            kinds = kinds + adapter.getData().get(i).getId() + "-" + adapter.getData().get(i).getPrice() + ",";
        }
        // Argument order is record id, user id, role id, manager flag, employment type, day price
        // text, worker id, procedure string, hour price text; both price texts are sent in either
        // employment mode.
        SalaryRepository.updateProjectUser(workerBean.getId() + "", workerBean.getUserId() + "", roleId + "", managerFlag + "", employmentType + "", editDayPrice.getText().toString(), workerId, kinds, editDayPriceHour.getText().toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                dialogDismiss();
                // The code-10 event is posted before this screen and the search screen are
                // finished.
                Basebean event = new Basebean();
                event.setCode(10);
                EventPoster.post(event);
                // Closes the first SearchWorkerActivity found on the stack as well, so the user
                // does not return to the search screen after saving.
                ActivityStack.finishFirstOfClass(SearchWorkerActivity.class);
                finishWithFadeAnimation();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request goes straight through SalaryRepository or
        // ContractRequests.
        return null;
    }

    @Override
    protected void initListener() {
        // Each handler gets the click through RxClickUtils, which is why the handlers take an
        // Object and declare throws Exception.
        RxClickUtils.bindClicks(this::openWorkProcedurePicker, image_add);
        RxClickUtils.bindClicks(this::onManagerTypeClick, tvManager);
        RxClickUtils.bindClicks(this::onDayWorkerClick, tvDayWorker);
        RxClickUtils.bindClicks(this::onBaoWorkerClick, tvBaoWorker);
        RxClickUtils.bindClicks(this::onSubmitClick, tvSubmit);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_worker_set);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        workerId = getIntent().getStringExtra("id");
        // The "bean" extra must be a WorkerAddBean; if it is missing, workerBean is null and the
        // next line throws.
        workerBean = (WorkerAddBean) getIntent().getSerializableExtra("bean");
        //总包岗位
        roleId = workerBean.getRoleId();
        roleName = workerBean.getRoleName();

        phone = workerBean.getPhone();
        tv_phone.setText(phone);
        // Converts each construct price entry into a picker list item (name as title, construct id
        // as id, unit price as price), so existing procedures show in the list; a null list leaves
        // it empty.
        if (workerBean.getConstructPriceList() != null)
            for (int i = 0; i < workerBean.getConstructPriceList().size(); i++) {
                WorkProcedureBean.ListBean bean = new WorkProcedureBean.ListBean();
                bean.setTitle(workerBean.getConstructPriceList().get(i).getConstructName());
                bean.setId(workerBean.getConstructPriceList().get(i).getConstructId());
                bean.setPrice(workerBean.getConstructPriceList().get(i).getUnitPrice());
                procedures.add(bean);
            }
        // Below user type 200 the button reads "添加", or "提交" when the bean already has a manager
        // id above 0; at 200 and above the layout's own label stays.
        if (PreferenceUtils.getInt(R.string.key_user_type) < 200) {
            tvSubmit.setText("添加");
            if (workerBean.getManagerId() > 0) {
                tvSubmit.setText("提交");
            }
        }
        tvNamePerson.setText(workerBean.getNickname());
        tvSkillYears.setText(workerBean.getWorkCategory() + "·" + workerBean.getWorkYear() + "年");
        tvAddress.setText(workerBean.getWorkArea());
        //先获取原始身份
        originalManagerFlag = managerFlag = workerBean.getIsManager();
        //再设置展示身份为岗位
        tvManager.setText(roleName);
        tvManager1.setText(workerBean.getLeaderName());
        tvManager2.setText(workerBean.getMasterName());
        // The head image follows the starting manager flag only; picking a new role later does not
        // change it.
        if (managerFlag == 1) {
            imageHead.setImageResource(R.drawable.image_company_head_tp);
        } else {
            imageHead.setImageResource(R.mipmap.image_woeker_head);
        }

        // Each row uses the item_user_do_kind layout with a single view type 0.
        adapter = new WorkProcedureAdapter(this, new RecyclerItemDelegate<WorkProcedureBean.ListBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_user_do_kind;
            }

            @Override
            public int getType(WorkProcedureBean.ListBean basebean, int i) {
                return 0;
            }

            @Override
            public int getCount() {
                return 0;
            }

        });
        // Refresh and load-more are switched off because the list only holds locally picked
        // procedures, not paged server data.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setData(procedures);
        recyclerview.setAdapter(adapter);
        //按用工类型切换日工/包工的显示
        if (workerBean.getEmploymentType() == 1) {
            employmentType = 1;
            setTabSelected(tvDayWorker, true);
            setTabSelected(tvBaoWorker, false);
            layoutDayWorker.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            image_add.setVisibility(View.GONE);
            editDayPrice.setText(workerBean.getSalaryNew() + "");
            editDayPriceHour.setText(workerBean.getUnitPrice() + "");
        }

        if (workerBean.getEmploymentType() == 2) {
            employmentType = 2;
            setTabSelected(tvDayWorker, false);
            setTabSelected(tvBaoWorker, true);
            recyclerview.setVisibility(View.VISIBLE);
            image_add.setVisibility(View.VISIBLE);
            layoutDayWorker.setVisibility(View.GONE);
        }
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches openWorkProcedurePicker, and result code 100 is the value this
        // code expects from the picker for a confirmed pick.
        if (requestCode == 100 && resultCode == 100) {
            // Picked procedures are appended to the existing ones; nothing here removes
            // duplicates.
            procedures.addAll((List<WorkProcedureBean.ListBean>) data.getSerializableExtra("data"));
            adapter.notifyDataSetChanged();
        }
    }

    // ========== Event Handlers ==========

    private void openWorkProcedurePicker(Object view) throws Exception {
        ActivityUtils.startActivityForResult(this, WorkProcedureActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                // The picker gets an empty pre-selection list, the worker id, a "limit" of 1, the
                // bean id as "userId" and the worker's category as "kind".
                intent.putExtra("data", new ArrayList<WorkProcedureBean.ListBean>());
                intent.putExtra("id", workerId);
                intent.putExtra("limit", 1);
                intent.putExtra("userId", workerBean.getId() + "");
                intent.putExtra("kind", workerBean.getWorkCategory());
            }
        });
    }

    private void onManagerTypeClick(Object view) throws Exception {
        // Only user type exactly 200 can change the role; any other type ignores the tap.
        if (PreferenceUtils.getInt(R.string.key_user_type) == 200) {
            loadRoleTypes();
        }
    }

    private void onDayWorkerClick(Object view) throws Exception {
        // State and tab colours change only when switching away from the other mode, while
        // visibility is reset on every tap, so tapping the active tab again does no harm.
        if (employmentType == 2) {
            employmentType = 1;
            setTabSelected(tvDayWorker, true);
            setTabSelected(tvBaoWorker, false);
        }
        recyclerview.setVisibility(View.GONE);
        image_add.setVisibility(View.GONE);
        layoutDayWorker.setVisibility(View.VISIBLE);
    }

    private void onBaoWorkerClick(Object view) throws Exception {
        // Same guard as onDayWorkerClick, for switching to the procedure list.
        if (employmentType == 1) {
            employmentType = 2;
            setTabSelected(tvDayWorker, false);
            setTabSelected(tvBaoWorker, true);
        }
        image_add.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
        layoutDayWorker.setVisibility(View.GONE);
    }

    private void onSubmitClick(Object view) throws Exception {
        // Day mode needs both price fields non-empty (whitespace counts as filled); procedure mode
        // needs at least one procedure. Validation runs before every branch, including the one
        // that sends no prices.
        if (employmentType == 1) {
            if (editDayPrice.getText().toString().isEmpty() || editDayPriceHour.getText().toString().isEmpty()) {
                ToastUtils.show("请完善信息");
                return;
            }
        }
        if (employmentType == 2) {
            if (adapter.getData().size() == 0) {
                ToastUtils.show("请选择工序");
                return;
            }
        }
        // Branches: below 101 calls addProjectManagerUser alone; at 200 and above with project id
        // 0 calls addProjectUser; at 200 and above when the flag falls from 1 asks for
        // confirmation, then updates; otherwise 101 to 199 use submitSalaryWorker and 200 and
        // above use submitContractWorker. For example, type 200, project id 5, starting flag 1 and
        // a picked role key "102" give flag 0 and the confirmation dialog.
        if (PreferenceUtils.getInt(R.string.key_user_type) >= 101) {
            if ((PreferenceUtils.getInt(R.string.key_user_type) >= 200) && workerBean.getProjectId() == 0) {
                showLoading();
                String kinds = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    kinds = kinds + adapter.getData().get(i).getId() + "-" + adapter.getData().get(i).getPrice() + ",";
                }
                // Same arguments as updateProjectUser but without the record id, because the
                // worker is not yet in a project.
                SalaryRepository.addProjectUser(workerBean.getUserId() + "", roleId + "", managerFlag + "", employmentType + "", editDayPrice.getText().toString(), workerId, kinds, editDayPriceHour.getText().toString(), new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        Basebean event = new Basebean();
                        event.setCode(10);
                        EventPoster.post(event);
                        dialogDismiss();
                        ActivityStack.finishFirstOfClass(SearchWorkerActivity.class);
                        finishWithFadeAnimation();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });
            } else if ((PreferenceUtils.getInt(R.string.key_user_type) >= 200) && (originalManagerFlag == 1) && (managerFlag != 1)) {
                // Cancel only closes the dialog; confirm sends the same update as
                // submitContractWorker.
                DialogUtils.getInstance().showConfirmDialog(this, "确定移除此管理员？移除后该管理员名下所有人员归项目所有", "取消", "确定", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        String kinds = "";
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            kinds = kinds + adapter.getData().get(i).getId() + "-" + adapter.getData().get(i).getPrice() + ",";
                        }
                        SalaryRepository.updateProjectUser(workerBean.getId() + "", workerBean.getUserId() + "", roleId + "", managerFlag + "", employmentType + "", editDayPrice.getText().toString(), workerId, kinds, editDayPriceHour.getText().toString(), new HttpCallback<HttpResult>() {
                            @Override
                            public void onNext(HttpResult httpResult) {
                                dialogDismiss();
                                Basebean event = new Basebean();
                                event.setCode(10);
                                EventPoster.post(event);
                                ActivityStack.finishFirstOfClass(SearchWorkerActivity.class);
                                finishWithFadeAnimation();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                dialogDismiss();
                            }
                        });
                    }
                });

            } else {
                if (PreferenceUtils.getInt(R.string.key_user_type) < 200) {
                    submitSalaryWorker();
                } else {
                    submitContractWorker();
                }
            }

        } else {
            showLoading();
            // Sends only the bean id and worker id; the role, flag, type, prices and procedures
            // are not sent on this path.
            SalaryRepository.addProjectManagerUser(workerBean.getId() + "", workerId, new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult httpResult) {
                    Basebean event = new Basebean();
                    event.setCode(10);
                    EventPoster.post(event);
                    dialogDismiss();
                    ActivityStack.finishFirstOfClass(SearchWorkerActivity.class);
                    finishWithFadeAnimation();
                }

                @Override
                public void onError(int code, String msg) {
                    dialogDismiss();
                }
            });
        }
    }

    // ========== Private Helpers ==========

    private void loadRoleTypes() {
        showLoading();
        // Role types are requested for the current user type, and each becomes a picker item keyed
        // by role type with the role name as its value.
        ContractRequests.loadRoleTypes(PreferenceUtils.getInt(R.string.key_user_type) + "", new HttpCallback<List<RoleTypeBean>>() {
            @Override
            public void onNext(List<RoleTypeBean> roleTypes) {
                dialogDismiss();
                List<BaseConstantBean> list = new ArrayList<>();
                for (int i = 0; i < roleTypes.size(); i++) {
                    BaseConstantBean bean = new TpKeyBean();
                    bean.setValue(roleTypes.get(i).getRoleName());
                    bean.setKey(roleTypes.get(i).getRoleType() + "");
                    list.add(bean);
                }
                PickerDialogHelper.getInstance().pickTpKey(SearchWorkerSetActivity.this, list, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        tvManager.setText(value);
                        // The key is the role type as text, so "101" is the role type that marks a
                        // manager.
                        if (key.equals("101")) {
                            managerFlag = 1;
                        } else {
                            managerFlag = 0;
                        }
                        // The role id is found by name, not by key: the first role with that name
                        // wins, and with no match roleId keeps its old value.
                        for (int i = 0; i < roleTypes.size(); i++) {
                            if (value.equals(roleTypes.get(i).getRoleName())) {
                                roleId = roleTypes.get(i).getId();
                                break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void disableEditFocus(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Marks one tab as selected or unselected by swapping its background drawable and text colour;
     * both tab handlers call it in pairs so exactly one tab looks selected.
     */
    private void setTabSelected(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setBackgroundResource(R.drawable.shape_007dd5_solide);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.shape_cccccc_stroke);
            textView.setTextColor(getResources().getColor(R.color.color999999));
        }
    }
}
