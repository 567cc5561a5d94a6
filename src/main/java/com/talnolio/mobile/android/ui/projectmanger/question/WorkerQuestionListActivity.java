/*
 * Shows the house questions that belong to the id passed in the "id" string extra and opens a
 * question's details on tap. initView sets the layout, navigation bar, list and adapter, then
 * loads once; loadQuestions fetches by that id and replaces the adapter data. Tapping a row starts
 * QuestionInfoActivity with that question's id as a string.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.List;

@NavigationBarConfig(titleText = "检测任务", backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class WorkerQuestionListActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;

    /**
     * Created in initView before loadQuestions runs, because the load callback writes to it.
     */
    private HouseQuestionSimpleAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private void loadQuestions() {
        showLoading();
        // The id is read with getStringExtra, so the caller has to put a String; an int extra
        // under "id" would be read here as null.
        ProjectApi.loadHouseQuestionsById(getIntent().getStringExtra("id"), new HttpCallback<List<HouseQuestionBean>>() {
            @Override
            public void onNext(List<HouseQuestionBean> questionBeans) {
                dialogDismiss();
                // An empty result just leaves the list empty; nothing else is shown or hidden.
                adapter.setData(questionBeans);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failure only closes the loading dialog, and whatever the list already held
                // stays.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_worker_question_list);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Refresh and load-more are off, so the list is filled by one request and not reloaded
        // when the screen resumes.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);

        // Every item gets the same type, so all rows use item_work_question.
        adapter = new HouseQuestionSimpleAdapter(this, new RecyclerItemDelegate<HouseQuestionBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getType(HouseQuestionBean homeBean, int position) {
                return 0xFF01;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_work_question;
            }

        });

        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(QuestionInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The id is sent as a string; the detail screen must read it as one.
                        intent.putExtra("id", "" + adapter.getItem(position).getId());
                    }
                });

            }
        });
        // Called last, after the adapter is attached and its click listener is set.
        loadQuestions();


    }

    /**
     * Left empty because the row click is already attached in initView.
     */
    @Override
    protected void initListener() {

    }
}
