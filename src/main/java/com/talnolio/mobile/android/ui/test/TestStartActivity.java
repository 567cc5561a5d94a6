/*
 * Runs the scoring form for one person under one scheme and submits the chosen scores. initView
 * reads the intent extras, adds a footer holding the remark field, wires TestStartAdapter over
 * resultList and starts loadTestDetail. initData prepares the result dialog and binds the submit
 * button. Picking an option records it in selectedScores and makes it the only selected option of
 * its group. Submitting requires one choice per group, then sends one JSON object per group
 * through VoteRequests.submitVote and, depending on the returned winType, shows the dialog or
 * closes the screen.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TestStartBean;
import com.talnolio.mobile.android.vote.VoteRequests;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.RewardDialog;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NavigationBarConfig(titleText = "测评详情", backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class TestStartActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    ListView xrecycleview;
    private String testId;
    private TestStartAdapter adapter;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private String passId;
    private String userName;
    /**
     * Handed to the adapter at construction. loadTestDetail appends to it, and the submit handler
     * reads titles, ids and selection flags from it.
     */
    private List<TestStartBean.ListResultBean> resultList = new ArrayList<>();
    private EditText remarkInput;
    RewardDialog resultDialog;
    /**
     * Maps a group position to the chosen option position. Each group appears at most once, so the
     * size counts answered groups.
     */
    private HashMap<Integer, Integer> selectedScores = new HashMap<>();
    private String schemeTitle;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void loadTestDetail(){
        showLoading();
        VoteRequests.loadSchemeUserDetail( testId, passId, new HttpCallback<TestStartBean>(){

            @Override
            public void onNext(TestStartBean testStartBean) {
                TestStartActivity.this.dialogDismiss();
                // Results are appended, and loadTestDetail is called only from initView, so the
                // list is filled once per activity instance.
                resultList.addAll(testStartBean.getListResult());
                adapter.notifyDataSetChanged();
                // The list and the submit button are made visible only when at least one group
                // came back.
                if (testStartBean.getListResult().size()>0){
                    xrecycleview.setVisibility( View.VISIBLE );
                    tv_submit.setVisibility( View.VISIBLE );
                }

            }

            @Override
            public void onError(int code, String message) {
                TestStartActivity.this.dialogDismiss();
            }
        });


    }

    @Override
    protected void initData() {
        resultDialog = new RewardDialog(this);
        // Dismissing the result dialog, however it is closed, finishes the activity.
        resultDialog.setOnDismissListener( new DialogInterface.OnDismissListener(){

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        } );

        RxClickUtils.bindClicks(o -> {
            // Example: with three groups and choices made in groups 0 and 2, the map holds two
            // keys against three groups, so the toast is shown and nothing is sent.
            if (selectedScores.size()!=resultList.size()){
                ToastUtils.show( "请完成所有选项" );
                // When the stored user id equals 3, the adapter is also switched to show scores.
                if (PreferenceUtils.getInt(R.string.key_userId) == 3){
                    adapter.setShowScore( true );
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            showLoading();
            JSONArray json = new JSONArray();
            for (int i = 0; i< resultList.size(); i++){
                JSONObject obj = new JSONObject();
                obj.put("evaTitle", resultList.get(i).getTitle());
                obj.put("userName",userName);
                obj.put("userId", passId);
                obj.put("voteUserName",PreferenceUtils.getString( R.string.key_username ));
                obj.put("voteUserId",PreferenceUtils.getInt(R.string.key_userId));
                obj.put("schemeId", testId);
                obj.put( "evaId",resultList.get(i).getEvaId());
                obj.put("schemeTitle", schemeTitle);
                // Only the option flagged with select 1 supplies score and scoreDesc. onChildClick
                // keeps exactly one such flag per answered group.
                for (int j = 0; j<resultList.get( i ).getScoreList().size(); j++){
                    TestStartBean.ListResultBean.ScoreListBean score = resultList.get( i ).getScoreList().get( j );
                    if (score.getSelect() == 1){
                        obj.put("score",score.getTypeValue());
                        obj.put("scoreDesc", score.getTypeCode());
                    }
                }
                // The single remark field is copied into every group's object.
                obj.put("remark", remarkInput.getText().toString());
                json.put(obj);
            }
            LogUtils.debug("zw==json",json.toString());
            VoteRequests.submitVote( json.toString(), new HttpCallback<TestStartBean>(){
                @Override
                public void onNext(TestStartBean testStartBean) {
                    TestStartActivity.this.dialogDismiss();
                    ToastUtils.show( "投票成功" );
                    // winType 1 shows the alert text, and closing that dialog finishes the
                    // activity through the dismiss listener. 0 finishes at once. Any other value
                    // leaves the screen open.
                    if (testStartBean.getWinType() == 1){
                        resultDialog.showYesDialog( testStartBean.getAlertDesc() );
                    }else if (testStartBean.getWinType() == 0){
                        TestStartActivity.this.finish();
                    }
                }


                @Override
                public void onError(int code, String message) {
                    TestStartActivity.this.dialogDismiss();
                }
            } );
        },tv_submit );
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView( R.layout.activity_test_start );
        userName = getIntent().getStringExtra( "name" );
        schemeTitle = getIntent().getStringExtra("title");
        navigationbar.setTitle("" + userName);
        testId = getIntent().getStringExtra( "id" );
        passId = getIntent().getStringExtra( "passId" );
        View view = LayoutInflater.from( this ).inflate( R.layout.item_bootom_test, null );
        remarkInput = view.findViewById(R.id.edi_messge );
        // The footer is added before setAdapter, which ListView required on older platform
        // versions.
        xrecycleview.addFooterView( view );
        adapter = new TestStartAdapter(this, resultList);
        xrecycleview.setAdapter(adapter);
        adapter.setOnChildClickListener( new TestStartAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition,int childPosition) {
                // Re-clicking a group overwrites its entry, so the map never grows past the number
                // of groups tapped.
                selectedScores.put(groupPosition, childPosition);
                for ( int i = 0; i < resultList.get( groupPosition ).getScoreList().size(); i++){
                    resultList.get( groupPosition ).getScoreList().get( i ).setSelect(0);
                }
                resultList.get( groupPosition ).getScoreList().get( childPosition ).setSelect(1);
                adapter.notifyDataSetChanged();
            }
        });
        loadTestDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar( this, navigationbar );
        StatusBarUtils.setLightMode( this, true );
    }
}
