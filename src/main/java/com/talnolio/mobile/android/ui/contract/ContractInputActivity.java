/*
 * Lets the user fill in contract details for one worker and submit them. initView reads the worker
 * and project data from the intent, then starts loading the project's process rows into
 * excelBeans, which the adapter shows. Rows are added through ContractContentActivity (request
 * 100) or edited there (request 101 with the row and its position). Both results come back through
 * onActivityResult and change excelBeans in place; a child tap deletes a row. Submitting asks for
 * confirmation, then checks the salary and job fields and sends every row as a JSON array. On
 * success it sets result 100 and finishes.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ContractExcelBean;
import com.talnolio.mobile.android.bean.SendSignContract;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares the navigation bar's title, colours and back icon for this screen; the bar view itself
 * is set up in onResume.
 */
@NavigationBarConfig(titleText = "合同信息填写", backgroundColor = R.color.white, titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class ContractInputActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name_person)
    TextView tvNamePerson;
    @BindView(R.id.tv_skill_years)
    TextView tvSkillYears;
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ContractInputAdapter adapter;
    @BindView(R.id.edit_salary)
    EditText editSalary;
    @BindView(R.id.image_add)
    ImageView image_add;
    @BindView(R.id.edit_job)
    EditText edit_job;


    /**
     * Worker id from the intent, sent with the submitted contract info.
     */
    private  String userId;
    /**
     * Project id used with workCategory to load the process rows.
     */
    private String pId;
    private String workCategory;
    /**
     * Read from the intent and used only in the tvSkillYears text.
     */
    private String state;

    /**
     * True when the field's text has length zero; text made only of spaces counts as filled in.
     */
    private boolean isEmpty(EditText mEditText) {
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * The adapter is given this list once, in initView. Replies, edits and deletes change the
     * list in place, so the adapter must never get a copy.
     */
    List<ContractExcelBean> excelBeans = new ArrayList<>();

    /**
     * Shows the loading dialog and replaces the rows with the server's list. clear and addAll keep
     * the same list object, so the adapter's reference stays valid; on error the old rows stay.
     */
    private void loadBeanList() {
        showLoading();
        ContractRequests.loadContractProcesses(pId, workCategory, new HttpCallback<List<ContractExcelBean>>() {
            @Override
            public void onNext(List<ContractExcelBean> list) {
                dialogDismiss();
                excelBeans.clear();
                excelBeans.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }
        });
    }

    /**
     * Opens ContractContentActivity with no row attached under request code 100; its result comes
     * back to onActivityResult without a "po" extra and is added as a new row.
     */
    private void openContractContent(Object o) throws Exception {
        ActivityUtils.startActivityForResult(this,ContractContentActivity.class,100);
    }

    /**
     * The click only opens a confirmation dialog; nothing is checked or sent until the user
     * confirms, and then submitContract runs.
     */
    private void confirmSubmit(Object o) throws Exception {
        DialogUtils.getInstance().showConfirmDialog(this, "合同信息提交后不可修改",
                "取消", "确定", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitContract();
                    }
                });
    }

    private void submitContract() {
        // Salary and job are both required; the check comes before showLoading, so a rejected
        // submit leaves no loading dialog open.
        if (isEmpty(editSalary) || isEmpty(edit_job)) {
            ToastUtils.show("请完善信息");
            return;
        }
        showLoading();
        // one JSON row per process, column1 holds the 1-based row number
        JSONArray jsonArray =new JSONArray();
        // For three rows the column1 values are 1, 2 and 3, taken from the list order at submit
        // time, so deleting a row renumbers the rows after it.
        for (int i = 0; i < excelBeans.size(); i++) {
            ContractExcelBean bean = excelBeans.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("column1",i+1);
                jsonObject.put("column2",bean.getProcessName());
                jsonObject.put("column3",bean.getProcessDesc());
                jsonObject.put("column4",bean.getProcessUnit());
                jsonObject.put("column5",bean.getProcessNum());
                jsonObject.put("column6",bean.getProcessPrice());
                jsonObject.put("column7",bean.getProcessMoney());
                jsonObject.put("column8",bean.getRemark());
                jsonObject.put("column9",bean.getProcessRule());
                // The row is added to the array only after all nine puts succeed, so a row whose
                // put throws is left out and the rest are still sent.
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtils.debug("zw==a",jsonArray.toString());
        // Salary and job are sent as typed, and the rows go as one JSON string. Only a successful
        // reply closes the screen; an error just dismisses the dialog and keeps the user's input.
        ContractRequests.addContractInfo(userId, editSalary.getText().toString(),
                edit_job.getText().toString(),jsonArray.toString(), new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean bean) {
                        dialogDismiss();
                        ToastUtils.show("录入成功");
                        // Result code 100 is what ContractNoneFragment checks before reloading its
                        // list.
                        setResult(100);
                        finish();
                    }

                    @Override
                    public void onError(int code, String template) {
                        dialogDismiss();
                    }
                });
    }

    /**
     * Sends an existing contract by id and, on success, closes with result 100 in the same way as
     * submitContract.
     */
    private void submitContractById(String contractId) {
        ContractRequests.sendContract(contractId, new HttpCallback<SendSignContract>() {
            @Override
            public void onNext(SendSignContract sendSignContract) {
                dialogDismiss();
                ToastUtils.show("录入成功");
                setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String template) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        // Opens the dialer with the displayed number as a tel: URI; ACTION_DIAL only fills in the
        // number and leaves placing the call to the user.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                startActivity(dialIntent);
            }
        });
        // Tapping the add image opens an empty entry form and the submit button opens the
        // confirmation dialog, both through method references.
        RxClickUtils.bindClicks(this::openContractContent, image_add);
        RxClickUtils.bindClicks(this::confirmSubmit,tvSubmit);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is set before any bound field is used below.
        setContentView(R.layout.activity_contract_input);

        // Every value here is a string extra; ContractNoneFragment supplies all of them when it
        // opens this screen.
        userId = getIntent().getStringExtra("userId");
        pId = getIntent().getStringExtra("pId");
        workCategory = getIntent().getStringExtra("workCategory");
        state = getIntent().getStringExtra("state");

        tvNamePerson.setText(getIntent().getStringExtra("name"));
        tv_phone.setText(getIntent().getStringExtra("phone"));
        // Shows category and state joined by a dot, for example "A" and "B" give "A.B"; a missing
        // extra appears as "null" because of string concatenation.
        tvSkillYears.setText(workCategory + "." + state);
        intValues = DateUtils2.getCurrentDate();

        // Vertical list with pull-to-refresh and load-more turned off; rows change only through
        // loadBeanList, the returned results and deletes.
        xrecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);

        adapter = new ContractInputAdapter(this, new RecyclerItemDelegate<ContractExcelBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.item_contract_input;
            }

            @Override
            public int getType(ContractExcelBean contractExcelBean, int i) {
                // Every row uses the same view type, so all rows are inflated from
                // item_contract_input.
                return 0xFF01;
            }
        });

        loadBeanList();
        // The adapter is given excelBeans itself, so the rows that loadBeanList adds later appear
        // after notifyDataSetChanged.
        adapter.setData(excelBeans);

        xrecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Editing uses request code 101 and sends the row together with its position as
                // text, for example 4 becomes "4".
                ActivityUtils.startActivityForResult(ContractInputActivity.this,ContractContentActivity.class, 101, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("bean", (Serializable) adapter.getItem(position));
                        intent.putExtra("po", position + "");
                    }
                });
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(final int position, View view) {
                // Removes the row from the shared list itself, so it also drops out of the next
                // submission.
                excelBeans.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

    }

    int[] intValues;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so results from both the add request (100) and the edit
        // request (101) are handled here.
        if (resultCode == 100) {
            ContractExcelBean bean = (ContractExcelBean) data.getSerializableExtra("bean");
            // without a position the result is a newly added row, otherwise it edits an existing one
            if (data.getStringExtra("po") == null) {
                excelBeans.add(bean);
            } else {
                // The position comes back as text and is parsed, for example "2" becomes 2, and it
                // must still be a valid index in excelBeans.
                int po = Integer.parseInt(data.getStringExtra("po"));
                ContractExcelBean b = excelBeans.get(po);
                // The edited values are copied onto the row already in the list instead of
                // replacing it, so the adapter's list keeps the same object; only these eight
                // fields are overwritten.
                b.setProcessName(bean.getProcessName());
                b.setProcessDesc(bean.getProcessDesc());
                b.setProcessNum(bean.getProcessNum());
                b.setProcessUnit(bean.getProcessUnit());
                b.setProcessPrice(bean.getProcessPrice());
                b.setProcessMoney(bean.getProcessMoney());
                b.setRemark(bean.getRemark());
                b.setProcessRule(bean.getProcessRule());
            }
            // One full redraw covers both the added row and the edited one.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the navigation bar and light status bar are
        // set up again each time.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }
}
