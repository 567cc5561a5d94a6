/*
 * Lists the reported problems of one project for a single tab type and routes taps to the matching
 * screen. initViewsAndEvents reads the "type" argument, sets up the list and its adapter and
 * registers click handlers; the list stays empty until a caller invokes refreshData with a project
 * id and query text. refreshData stores the project id, which the edit button later forwards, and
 * replaces the list contents from the search reply. Row taps open a change, check or detail screen
 * depending on type.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    private HouseQuestionAdapter2 progressAdapter;
    private List<HouseQuestionBean> beanList = new ArrayList<>();

    /**
     * Tab type from the "type" argument: 0 opens the change screen on tap, 2 the check screen, any
     * other value the detail screen; it is also sent as text to the search.
     */
    private int type;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;

    /**
     * Project id from the last refreshData call, passed as "id" when the edit button opens
     * QuestionAddEditActivity; it is null before the first refresh.
     */
    private String pId;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // A missing "type" key reads as 0 through Bundle.getInt, which selects the change screen.
        type = getArguments().getInt("type");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        progressAdapter = new HouseQuestionAdapter2(type, getContext(), new RecyclerItemDelegate<HouseQuestionBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_house_question_new;
            }

            @Override
            public int getType(HouseQuestionBean houseQuestionBean, int pos) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // The adapter is given beanList now; refreshData later refills that same list object and
        // then notifies the adapter.
        progressAdapter.setData(beanList);
        recyclerview.setAdapter(progressAdapter);
        progressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type == 0) {
                    ActivityUtils.startActivity(QuestionChangeActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // The id becomes a string by concatenation, so 15 becomes "15", which
                            // matches QuestionInfoActivity reading it with getStringExtra.
                            intent.putExtra("id", "" + progressAdapter.getItem(position).getId());
                            intent.putExtra("bean", progressAdapter.getItem(position));
                        }
                    });
                } else if (type == 2) {
                    ActivityUtils.startActivity(QuestionCheckActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", "" + progressAdapter.getItem(position).getId());
                            intent.putExtra("bean", progressAdapter.getItem(position));
                        }
                    });
                } else {
                    ActivityUtils.startActivity(QuestionInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", "" + progressAdapter.getItem(position).getId());
                        }
                    });
                }
            }
        });
        progressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View view2) {
                // Only the edit icon reacts; clicks on any other child view of a row are ignored.
                if (view2.getId() == R.id.image_edit) {
                    ActivityUtils.startActivity(QuestionAddEditActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", progressAdapter.getItem(position));
                            intent.putExtra("id", pId);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_progress_house;
    }

    /**
     * Must run after initViewsAndEvents, since it reads type and uses progressAdapter set there.
     * pId is stored before the request, so the edit button uses the latest project even if the
     * reply fails.
     */
    public void refreshData(String pId, String queryInfo) {
        showLoading();
        this.pId = pId;
        // type goes out as text, so tab 2 searches with "2".
        ProjectApi.searchHouseQuestions(pId, queryInfo, type + "", new HttpCallback<List<HouseQuestionBean>>() {
            @Override
            public void onNext(List<HouseQuestionBean> houseBeans) {
                beanList.clear();
                beanList.addAll(houseBeans);
                progressAdapter.notifyDataSetChanged();
                // The empty layout is shown when the reply has no rows and hidden otherwise, so a
                // refresh that empties the list brings it back.
                if (progressAdapter.getItemCount() > 0) {
                    layout_empty.setVisibility(View.GONE);
                } else {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                dialogDismiss();
            }

            @Override
            public void onError(int code, String message) {
                // On error the previous rows and empty-state visibility stay as they were.
                dialogDismiss();
            }
        });
    }
}
