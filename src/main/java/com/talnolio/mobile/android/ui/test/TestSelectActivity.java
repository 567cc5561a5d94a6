/*
 * Lists the people who can be evaluated under one scheme and routes a tap to either the result
 * view or the scoring form. initView reads a title name and the scheme id from the launching
 * intent, builds the list and adapter, and registers the click handler. onResume then fetches the
 * people through VoteRequests.loadSchemeUsers on every resume, so the list is re-fetched after
 * returning from either target screen. A row whose type is "1" opens TestInfoActivity; any other
 * type opens TestStartActivity with what it needs to submit a vote.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TestPersonBean;
import com.talnolio.mobile.android.vote.VoteRequests;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;

@NavigationBarConfig(titleText = "测评***项目", backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class TestSelectActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    /**
     * Scheme id from the intent's "id" extra, sent with every person-list request.
     */
    private String testId;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    private TestPersonAdapter adapter;
    private String userName;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Either callback closes the loading dialog. On error the adapter is left untouched and keeps
     * its previous rows.
     */
    private void loadPersons(){
        showLoading();
        VoteRequests.loadSchemeUsers( testId, new HttpCallback<TestPersonBean>(){

            @Override
            public void onNext(TestPersonBean testPersonBean) {
                TestSelectActivity.this.dialogDismiss();
                adapter.setData(testPersonBean.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                TestSelectActivity.this.dialogDismiss();
            }
        });

    }

    /**
     * Left empty because loading happens in onResume, which also covers the first display.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView( R.layout.activity_test_select );
        userName = getIntent().getStringExtra( "name" );
        testId = getIntent().getStringExtra( "id" );
        navigationbar.setTitle( userName );
        xrecycleview.setLayoutManager( new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false ) );
        xrecycleview.setReFreshEnabled( false );
        xrecycleview.setLoadMoreEnabled( false );
        adapter = new TestPersonAdapter( this, new RecyclerItemDelegate<TestPersonBean.ListBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_test_name_person;
            }

            @Override
            public int getType(TestPersonBean.ListBean item, int position) {
                // common item view type
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        } );
        xrecycleview.setAdapter( adapter );
        adapter.setOnItemClickListener( new OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
                // Type "1" goes to TestInfoActivity, with voteId taken from the stored key_userId
                // preference. Any other type goes to TestStartActivity.
                if (adapter.getItem( position ).getType().equals( "1" )){
                    ActivityUtils.startActivity( TestInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // The ids are joined with an empty string so they travel as String
                            // extras. TestStartActivity reads id and passId back with
                            // getStringExtra.
                            intent.putExtra( "id", adapter.getItem( position ).getSchemeId() + "" );
                            intent.putExtra( "passId", adapter.getItem( position ).getUserId() +"");
                            intent.putExtra( "voteId", PreferenceUtils.getInt( R.string.key_userId )+"" );
                        }
                    } );
                }else {
                    ActivityUtils.startActivity( TestStartActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // TestStartActivity reads these four extras in initView: name for its
                            // title and the submitted JSON, id and passId for the detail request,
                            // and title as the submitted scheme title.
                            intent.putExtra( "name", adapter.getItem( position ).getUserName());
                            intent.putExtra( "id", adapter.getItem( position ).getSchemeId() + "" );
                            intent.putExtra( "passId", adapter.getItem( position ).getUserId() +"");
                            intent.putExtra("title", adapter.getItem( position ).getVoteTitle());
                        }
                    } );
                }
            }
        } );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation bar and status bar styling are reapplied on each resume, just before the
        // people list is reloaded.
        NavigationBarUtils.initNavigationBar( this, navigationbar );
        StatusBarUtils.setLightMode( this, true );
        loadPersons();
    }
}
