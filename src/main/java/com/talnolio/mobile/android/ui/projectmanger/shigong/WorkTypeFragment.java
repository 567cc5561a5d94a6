/*
 * Lists the project's personnel for one date, filtered by a numeric type taken from the fragment
 * arguments, and opens task screens from buttons inside each row. The list is loaded by setData:
 * only type 0 loads itself on creation, and other types wait for an outside call. Row buttons
 * either open a screen straight from the row's bean, or first fetch that person's current record
 * for the stored project and date and then open a screen from it. The projectId, pName and date
 * fields are shared by all these requests, and setData or setDateAndContent updates them. Every
 * screen is started with request code 100.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

/**
 * 施工任务
 */
public class WorkTypeFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    private WorkPersonAdapter personAdapter;

    private int type;
    private WorkPersonDayAdapter personAdapterNew;
    private String date;
    private String projectId;
    private String pName;
    private String searchContent;
    private String masterId;


    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_type_work;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must be set before the view is created; "type" selects the personnel
        // category and also which row buttons are allowed.
        type = getArguments().getInt("type");
        projectId = getArguments().getString("id");
        pName = getArguments().getString("pName");
        date = getArguments().getString("date");
        searchContent = getArguments().getString("searchContent");
        masterId = getArguments().getString("masterId");

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        // Every row uses the same item layout and one constant view type.
        personAdapter = new WorkPersonAdapter(getContext(), new RecyclerItemDelegate<ProjectPersonInfoBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_work_person_manager;
            }

            @Override
            public int getType(ProjectPersonInfoBean item, int positon) {
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        personAdapter.setProjectInfo(projectId, pName);
        personAdapter.setType(type);
        recyclerview.setAdapter(personAdapter);
        // Only type 0 loads here, with an empty search string; for other types the list stays
        // empty until setData is called.
        if (type == 0) {
            setData(projectId, date, pName, "");
        }
        personAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View clickView) {
                if (clickView.getId() == R.id.layout1) {
                    // For type 0, the first button opens the task screen directly with the row's
                    // bean and needs no request; other types fetch the person's record and open
                    // the edit screen as action 1.
                    if (type == 0) {
                        ActivityUtils.startActivityForResult(getActivity(), AddWorkActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent intent) {
                                intent.putExtra("id", projectId);
                                intent.putExtra("bean", (java.io.Serializable) personAdapter.getItem(position));
                            }
                        });
                        return;
                    }
                    getItemContent(1, personAdapter.getItem(position).getUser().getId());
                } else if (clickView.getId() == R.id.layout2) {
                    // Overtime is refused while no daily task has been set (type 0) and once tasks
                    // are accepted (types 2 and 4); only the other types fetch the record as
                    // action 2.
                    if (type == 0) {
                        ToastUtils.show("请先设置当日任务");
                        return;

                    }
                    if (type == 2 || type == 4) {
                        ToastUtils.show("任务已验收,不可设置加班任务");
                        return;
                    }
                    getItemContent(2, personAdapter.getItem(position).getUser().getId());
                } else if (clickView.getId() == R.id.layout3) {
                    getItemContent(3, personAdapter.getItem(position).getUser().getId());
                } else if (clickView.getId() == R.id.tv_look) {

                   // Opens the class-work screen in edit mode after fetching the record as action
                   // 6, while tv_fen fetches the record and opens the send screen as action 5.
                   getClassContent(6, personAdapter.getItem(position).getUser().getId());
                } else if (clickView.getId() == R.id.tv_fen) {
                    getClassContent(5, personAdapter.getItem(position).getUser().getId());
                }else if (clickView.getId() == R.id.tv_add) {

                    // Unlike tv_look, this opens the class-work screen with the row's bean
                    // directly, with no request and no "edit" extra.
                    ActivityUtils.startActivityForResult(getActivity(), ClassWorkAddActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("bean", (java.io.Serializable) personAdapter.getItem(position));
                        }
                    });
                }
            }
        });
    }


    /**
     * 根据type 获取不同类型人员的数据
     */
    public void setData(String projectId, String date, String pName, String search) {
        // The fields are updated before the request, so row actions taken later use this project
        // and date even if the request fails.
        this.date = date;
        this.projectId = projectId;
        this.pName = pName;
        showLoading();
        ProjectApi.loadPersonInfoByType(projectId, date, type, search, masterId, new HttpCallback<List<ProjectPersonInfoBean>>() {
            @Override
            public void onNext(List<ProjectPersonInfoBean> projectPersonInfoBeans) {
                // Each returned bean is stamped with the requested date before reaching the
                // adapter.
                for (ProjectPersonInfoBean infoBean :
                        projectPersonInfoBeans) {
                    infoBean.setDate(date);
                }
                dialogDismiss();

                // An empty result shows the empty layout instead of the list; the adapter is still
                // given the empty list, so old rows are cleared.
                if (projectPersonInfoBeans.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                personAdapter.setData(projectPersonInfoBeans);
                personAdapter.setProjectInfo(projectId, pName);
                personAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the loading dialog closes; the rows already shown stay.
                dialogDismiss();
            }
        });

    }

    /**
     * Stores the new date and search text without reloading; the next row action already queries
     * with the new date.
     */
    public void setDateAndContent(String date, String searchContent) {
        this.date = date;
        this.searchContent = searchContent;
    }


    /**
     * 根据条目获取当前人员信息
     */
    private void getItemContent(int action, String userId) {
        showLoading();
        // Fetches the person's record for the current project and date, then chooses the screen by
        // action: 1 opens the edit screen, 2 the overtime screen with the nickname, 3 the check
        // screen with the type.
        ProjectApi.loadPersonInfoByUser(userId, projectId, date, new HttpCallback<ProjectPersonInfoBean>() {
            @Override
            public void onNext(ProjectPersonInfoBean item) {
                dialogDismiss();
                if (action == 1) {
                    ActivityUtils.startActivityForResult(getActivity(), AddWorkEditActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("bean", item);
                        }
                    });
                }
                if (action == 2) {

                    ActivityUtils.startActivityForResult(getActivity(), MoreWorkSetActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("name", item.getNickname());
                            intent.putExtra("bean", item);
                        }
                    });
                }
                if (action == 3) {
                    // Action 3 stops with a prompt when the fetched record has no daily work
                    // tasks, so the check screen only opens for people with a task set.
                    if (item.getprojectConstructionUserWorkTask().isEmpty()) {
                        ToastUtils.show("请先设置当日任务");
                        return;
                    }
                    ActivityUtils.startActivityForResult(getActivity(), CheckWorkInfoActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("bean", item);
                            intent.putExtra("type", type);
                        }
                    });
                }

            }

            @Override
            public void onError(int code, String message) {

                dialogDismiss();
            }
        });

    }


    /**
     * 根据当前条目获取人员信息
     */
    private void getClassContent(int action, String userId) {
        showLoading();
        // Uses the date-based lookup rather than the user-based one; action 6 opens the class-work
        // screen with "edit" set to 1, and action 5 opens the send screen.
        ProjectApi.loadPersonInfoByDate(userId, projectId, date, new HttpCallback<ProjectPersonInfoBean>() {
            @Override
            public void onNext(ProjectPersonInfoBean item) {
                dialogDismiss();
                if (action == 6) {
                    ActivityUtils.startActivityForResult(getActivity(), ClassWorkAddActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("bean", item);
                            intent.putExtra("edit", 1);
                        }
                    });
                }
                if (action == 5) {
                    ActivityUtils.startActivityForResult(getActivity(), ClassWorkSendActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("bean", item);
                        }
                    });
                }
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

}
