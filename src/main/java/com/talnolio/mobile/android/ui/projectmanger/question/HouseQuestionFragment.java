/*
 * Shows the problems recorded for one house as a vertical list and opens a different screen for
 * each tab type when a row is tapped. initViewsAndEvents reads the tab type and the house from the
 * arguments, builds the adapter over beanList, and wires item and child clicks. It loads data
 * right away only for type 0; for other types nothing is loaded until setData is called. setData
 * requests problems for the house's project, floor, floor number, id and type. It then refills
 * beanList, refreshes the adapter and toggles the empty layout.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HouseBean;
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

public class HouseQuestionFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    private HouseQuestionAdapter progressAdapter;
    /**
     * setData clears and refills this same list and then notifies the adapter, instead of passing
     * the adapter a new list.
     */
    private List<HouseQuestionBean> beanList = new ArrayList<>();
    private HouseBean.HouseListBean houseListBean;
    /**
     * The tab type from the arguments. 0 opens the change screen, 2 opens the check screen, and
     * any other value opens the info screen. It is also sent to the server as a query filter.
     */
    private int type;
    private String searchContent;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network call goes directly through ProjectApi.
        return null;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_progress_house;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must contain a serializable "bean". getInt returns 0 when "type" is
        // missing, which selects the auto-load path.
        type = getArguments().getInt("type");
        houseListBean = (HouseBean.HouseListBean) getArguments().getSerializable("bean");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // Pull-to-refresh and paging are both off, so the whole list arrives in one request.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        // Every row uses the same layout and the default view type.
        progressAdapter=new HouseQuestionAdapter(getContext(), new RecyclerItemDelegate<HouseQuestionBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_house_question_new;
            }

            @Override
            public int getType(HouseQuestionBean item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        progressAdapter.setViewType(type);
        progressAdapter.setData(beanList);
        recyclerview.setAdapter(progressAdapter);
        progressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type==0){

                    ActivityUtils.startActivity(QuestionChangeActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // The id is sent as a string and the whole bean as an extra. putExtra
                            // only accepts the bean if HouseQuestionBean is Serializable or
                            // Parcelable.
                            intent.putExtra("id", ""+progressAdapter.getItem(position).getId());
                            intent.putExtra("bean", progressAdapter.getItem(position));
                        }
                    });
                }else if (type==2){

                    ActivityUtils.startActivity(QuestionCheckActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", ""+progressAdapter.getItem(position).getId());
                            intent.putExtra("bean", progressAdapter.getItem(position));
                        }
                    });
                }else {

                    // Types other than 0 and 2 pass only the id, not the bean.
                    ActivityUtils.startActivity(QuestionInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", ""+progressAdapter.getItem(position).getId());
                        }
                    });
                }
            }
        });
        progressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View clickView) {
                // Only the edit icon is handled; any other child click is ignored.
                if (clickView.getId() == R.id.image_edit) {
                    ActivityUtils.startActivity(QuestionAddEditActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean",progressAdapter.getItem(position));
                        }
                    });
                }
            }
        });

        // Only type 0 fetches on creation, with an empty search string. The search argument is not
        // forwarded to the request.
        if (type==0){
            setData("");
        }

    }

    public void setData(String search) {
        // The loading dialog is dismissed in both onNext and onError.
        showLoading();
        // Numeric ids are turned into strings by concatenation, while floorId and floorNumId are
        // passed as they are.
        ProjectApi.loadHouseQuestions("" + houseListBean.getProjectId(),houseListBean.getFloorId(),
                houseListBean.getFloorNumId(),""+houseListBean.getId(),""+type, new HttpCallback<List<HouseQuestionBean>>() {
                    @Override
                    public void onNext(List<HouseQuestionBean> houseQuestionBeans) {
                        // An empty result clears the list, which leaves the count at zero and
                        // shows the empty layout.
                        beanList.clear();
                        beanList.addAll(houseQuestionBeans);
                        progressAdapter.notifyDataSetChanged();
                        if (progressAdapter.getItemCount() > 0) {
                            layoutEmpty.setVisibility(View.GONE);
                        } else
                            layoutEmpty.setVisibility(View.VISIBLE);
                        dialogDismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error, the list and the empty layout keep their previous state.
                        dialogDismiss();
                    }
                });
    }


}
