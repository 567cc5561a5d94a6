/*
 * A fragment that shows one project's approval items in a list and opens a detail screen for the
 * item that is tapped. Its arguments are "id" (kept as tag), "projectId" and "type". Together they
 * set the adapter mode, which controls are shown, the query sent to ProjectApi.loadProjectChecks
 * and which activity a tap starts. initViewsAndEvents must run first: it sets isInit, and
 * refreshData does nothing until then. refreshData remembers the project id and search text so
 * that agreeAllData can reload the same query after submitting. The list loads by itself at setup
 * only when tag is 1; for any other tag, a caller has to call refreshData.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnolio.mobile.android.ui.material.SupplierApproveDetailActivity;
import com.talnolio.mobile.android.ui.wage.ApplyBankDetailActivity;
import com.talnolio.mobile.android.ui.wage.ApplyBaoXiaoDetailActivity;
import com.talnolio.mobile.android.ui.wage.ApplyFaPiaoDetailActivity;
import com.talnolio.mobile.android.ui.wage.ApplyGaiZhanDetailActivity;
import com.talnolio.mobile.android.ui.wage.ApplyHeTongDetailActivity;
import com.talnolio.mobile.android.ui.wage.ApplyJieKuanDetailActivity;
import com.talnolio.mobile.android.ui.wage.ApplyShuiWuDetailActivity;
import com.talnolio.mobile.android.ui.wage.ContractApproveDetailActivity;
import com.talnolio.mobile.android.ui.wage.HourlyWorkerWageApproveDetailActivity;
import com.talnolio.mobile.android.ui.wage.SupplierPaymentDetailActivity;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProjectCheckFragment extends BaseFragment {

    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.checkbox)
    ImageView checkbox;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    /**
     * Rows shown by the adapter. refreshData refills this same list in place and calls
     * notifyDataSetChanged, and setData is called only once, at setup.
     */
    private List<ProjectCheckBean> beanList = new ArrayList<>();
    private ProjectCheckAdapter adapter;
    /**
     * Select-all state. It decides whether the next checkbox tap selects every row or clears every
     * row.
     */
    private boolean isChecked;
    /**
     * Project id and search text from the last refreshData call, reused when agreeAllData reloads
     * the list.
     */
    private String pId;
    private String search = "";
    private String type;
    /**
     * Becomes true only in initViewsAndEvents, so an early refreshData call from outside returns
     * without making a request.
     */
    private boolean isInit = false;
    /**
     * The integer "id" argument. It is sent to the server as a string and also sets the adapter
     * type.
     */
    private int tag;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_check_projectl;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through ProjectApi.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        isInit = true;
        // getArguments() must be non-null here. A missing "id" reads as 0 and a missing string key
        // reads as null, following the usual Bundle defaults.
        tag = getArguments().getInt("id");
        pId = getArguments().getString("projectId");
        type = getArguments().getString("type");
        // Objects.equals tolerates a null type here. The check for "8" below calls type.equals directly, so
        // type must be non-null by then.
        if (Objects.equals(type, "2")) {
            tvAgree.setVisibility(View.VISIBLE);
        } else {
            tvAgree.setVisibility(View.GONE);
        }
        if (getArguments().getInt("id") == 1) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.GONE);
        }
        // Every row reports TYPE_DEFAULT and uses item_check_project, so the list has a single row
        // layout.
        adapter = new ProjectCheckAdapter(getContext(), new RecyclerItemDelegate<ProjectCheckBean>() {
            @Override
            public int getType(ProjectCheckBean projectBean, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_check_project;
            }

            @Override
            public int getCount() {
                return 0;
            }

        });
        // The adapter type starts as tag, and list type "8" then overrides it with 8. For example,
        // tag 2 with type "8" leaves the adapter on 8.
        adapter.setType(tag);
        if (type.equals("8")) {
            adapter.setType(8);
        }
        adapter.setData(beanList);
        // Pull-to-refresh and load-more are both off, so each refreshData call loads the whole
        // list with no paging.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View view) {
                if (adapter.getItem(position).getChoice() == 0) {
                    adapter.getItem(position).setChoice(1);
                } else {
                    adapter.getItem(position).setChoice(0);
                }
                int selectedCount = 0;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getChoice() == 1) {
                        selectedCount++;
                    }
                }
                tvNum.setText("共" + selectedCount + "个审批");
                adapter.notifyDataSetChanged();
                if (selectedCount < adapter.getData().size()) {
                    isChecked = false;
                    checkbox.setImageResource(R.drawable.image_check_no);
                } else if (selectedCount == adapter.getData().size()) {
                    isChecked = true;
                    checkbox.setImageResource(R.drawable.image_check_yes);
                }
            }
        });
        // Select-all toggle: it flips isChecked, sets choice to 1 or 0 on every row, updates the
        // counter text to the row count or 0, and then redraws.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChecked) {
                    isChecked = true;
                    checkbox.setImageResource(R.drawable.image_check_yes);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getItem(i).setChoice(1);
                    }
                    tvNum.setText("共" + adapter.getData().size() + "个审批");

                } else {
                    isChecked = false;
                    checkbox.setImageResource(R.drawable.image_check_no);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getItem(i).setChoice(0);
                    }
                    tvNum.setText("共0个审批");

                }
                adapter.notifyDataSetChanged();
            }
        });
        // The agree button is visible only for list type "2", as set above.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreeAllData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The "id" argument as text, for example 1 becomes "1". Each detail screen
                // receives it together with the row's applyId.
                String id = String.valueOf(getArguments().getInt("id"));
                ProjectCheckBean bean = adapter.getItem(position);
                // The route depends on the fragment's list type. A type with no case here, such as
                // "5", starts nothing on tap.
                switch (type) {
                    case "1":
                        ActivityUtils.startActivity(HoseTypeApproveActivity.class, intent -> {
                            intent.putExtra("applyId", bean.getApplyId());
                            intent.putExtra("id", id);
                        });
                        break;
                    case "2":
                        // 跳转审批详情
                        ActivityUtils.startActivity(CheckApproveDetailActivity.class, intent -> {
                            intent.putExtra("from", 1);
                            intent.putExtra("applyId", bean.getApplyId());
                            intent.putExtra("id", id);
                        });
                        break;
                    case "3":
                        ActivityUtils.startActivity(HourlyWorkerWageApproveDetailActivity.class, intent -> {
                            intent.putExtra("id", id);
                            intent.putExtra("applyId", bean.getApplyId());
                            intent.putExtra("applyType", "日工");
                            intent.putExtra("name", bean.getProjectName());
                        });
                        break;
                    case "4":
                        ActivityUtils.startActivity(ContractApproveDetailActivity.class, intent -> {
                            intent.putExtra("id", id);
                            intent.putExtra("applyId", bean.getApplyId());
                            intent.putExtra("applyType", "包工");
                            intent.putExtra("name", bean.getProjectName());
                        });
                        break;
                    case "6":
                        ActivityUtils.startActivity(SupplierApproveDetailActivity.class, intent -> {
                            intent.putExtra("id", id);
                            intent.putExtra("applyId", bean.getApplyId());
                            intent.putExtra("name", bean.getProjectName());
                        });
                        break;
                    case "7":
                        ActivityUtils.startActivity(SupplierPaymentDetailActivity.class, intent -> {
                            intent.putExtra("id", id);
                            intent.putExtra("applyId", bean.getApplyId());
                            intent.putExtra("name", bean.getProjectName());
                        });
                        break;
                    case "8":
                        // This local type shadows the field and holds the row's own type. Rows of
                        // type 5 and type 6 both open ApplyBaoXiaoDetailActivity. Types 8 and 11
                        // both open ApplyBankDetailActivity, and only type 8 adds quick=1. Any
                        // other value starts nothing.
                        int type = adapter.getItem(position).getType();
                        if (type == 5) {
                            ActivityUtils.startActivity(ApplyBaoXiaoDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        } else if (type == 6) {
                            ActivityUtils.startActivity(ApplyBaoXiaoDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        } else if (type == 7) {
                            ActivityUtils.startActivity(ApplyJieKuanDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        } else if (type == 8) {
                            //快捷付款申请
                            ActivityUtils.startActivity(ApplyBankDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                                intent.putExtra("quick", 1);
                            });
                        } else if (type == 9) {
                            //项目合同
                            ActivityUtils.startActivity(ApplyHeTongDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        } else if (type == 10) {
                            ActivityUtils.startActivity(ApplyGaiZhanDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        } else if (type == 11) {
                            //银行付款审批
                            ActivityUtils.startActivity(ApplyBankDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        } else if (type == 12) {
                            //开票审批
                            ActivityUtils.startActivity(ApplyFaPiaoDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        } else if (type == 13) {
                            //税务审批
                            ActivityUtils.startActivity(ApplyShuiWuDetailActivity.class, intent -> {
                                intent.putExtra("id", id);
                                intent.putExtra("applyId", bean.getApplyId());
                            });
                        }
                        break;
                }
            }
        });
        // 替换上面设置的子项点击监听
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View view) {

            }
        });

        // Only tag 1 loads at setup, using the projectId argument and the empty initial search.
        if (tag == 1) {
            refreshData(pId, search);
        }

    }

    @Override
    protected void initData() {
    }

    /**
     * Loads the rows for projectId, tag, type and search, and shows the loading dialog until the
     * reply arrives. Both the success and error callbacks dismiss it.
     */
    public void refreshData(String projectId, String search) {
        if (!isInit) {
            return;
        }
        showLoading();
        // The search text and project id are saved before the request is sent, so agreeAllData
        // reloads this query even if the request fails.
        this.search = search;
        pId = projectId;
        LogUtils.error("执行 审批列表请求");
        // tag + "" sends the tag as a string, for example 2 becomes "2".
        ProjectApi.loadProjectChecks(projectId, tag + "", type, search, new HttpCallback<List<ProjectCheckBean>>() {
            @Override
            public void onNext(List<ProjectCheckBean> result) {
                try {
                    // Clears and refills the list in place instead of appending, so a reload never
                    // duplicates rows.
                    beanList.clear();
                    beanList.addAll(result);
                    adapter.notifyDataSetChanged();
                    // An empty result shows the empty layout. A non-empty result hides it, and the
                    // bottom bar appears only when the "id" argument is 1.
                    if (result.size() > 0) {
                        layout_empty.setVisibility(View.GONE);
                        if (getArguments().getInt("id") == 1) {
                            layoutBottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layout_empty.setVisibility(View.VISIBLE);
                    }
                    dialogDismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }

        });
    }

    /**
     * Submits the agreement for the whole project by pId, not for the selected rows, then reloads
     * the list.
     */
    private void agreeAllData() {
        showLoading();
        ProjectApi.submitById(pId, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                dialogDismiss();
                // The list is reloaded after success and after failure alike, so it reflects
                // whatever state the server now holds.
                refreshData(pId, search);
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
                refreshData(pId, search);
            }
        });
    }
}
