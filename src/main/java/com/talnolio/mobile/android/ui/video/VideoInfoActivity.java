/*
 * Shows one video's detail screen. It reads the video id from the launching intent's
 * "trainVideoId" extra, then starts three requests in turn: the detail, the comment list and a
 * watch record. Their results fill the player, the text views, the like button and the share
 * action. A single loading dialog opened in initView is closed by whichever of the detail or
 * comment callbacks arrives first. Likes, new comments and a credit record on play start go back
 * through VideoRequests and CreditApiClient, and a posted comment reloads the list. Full-screen
 * switching, keyboard detection through global layout changes, and player pause and release follow
 * the activity lifecycle.
 */
package com.talnolio.mobile.android.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.VideoTalkBean;
import com.talnolio.mobile.android.credit.CreditApiClient;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.net.video.VideoRequests;
import com.talnolio.mobile.android.utils.MediaPlayer;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SharePopupWindow;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ScreenUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Navigation bar settings for this screen: title text and color, a back icon on the left and a
 * white background.
 */
@NavigationBarConfig(titleText = "视频",titleColor = R.color.black,leftSrc = R.mipmap.image_back_row,backgroundColor = R.color.white)
public class VideoInfoActivity extends BaseActivity {
    @BindView(R.id.media_palyer)
    MediaPlayer media_palyer;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_video_content)
    TextView tvVideoContent;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_talk_num)
    TextView tvTalkNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.tv_messge)
    EditText tv_messge;
    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;
    @BindView(R.id.layout_like)
    LinearLayout layout_like;
    @BindView(R.id.image_like)
    ImageView image_like;
    @BindView(R.id.image_empty)
    ImageView image_empty;

    @BindView(R.id.layout_content)
    AppBarLayout layout_content;

    @BindView(R.id.layout_head)
    LinearLayout layout_head;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    /**
     * Adapter for the comment list; it is created in initView and refilled by loadVideoTalks.
     */
    private VideoTalkAdapter talkAdapter;
    /**
     * 0 means the user has not liked the video and any other value means liked. It is set from the
     * detail response and set to 1 after a successful like.
     */
    private int likeStatus;
    private List<VideoTalkBean> talkList;
    /**
     * Comment count shown in tvTalkNum. It is first parsed from the detail's commentNum and then
     * replaced by the size of the fetched list.
     */
    private int talkCount;
    /**
     * Id from the "trainVideoId" intent extra, passed to every request this screen makes.
     */
    private String videoId;
    /**
     * Reads the current display width in pixels. The context must be an Activity, or the cast
     * throws ClassCastException.
     */
    public static int getScreenWidth(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    /**
     * Fetches comments for videoId and switches the screen between the list and the empty image.
     */
    private void loadVideoTalks(){
        VideoRequests.fetchVideoComments(videoId, new HttpCallback<List<VideoTalkBean>>() {


            @Override
            public void onNext(final List<VideoTalkBean> talks) {
                    // Replaces the adapter data as a whole and redraws, so a reload after posting
                    // a comment shows the complete new list.
                    talkAdapter.setData(talks);
                talkAdapter.notifyDataSetChanged();
                // With no comments, the header gets only the exit-until-collapsed flag and no
                // scroll flag, so it does not scroll over an empty area. With comments, scroll
                // plus enter-always lets it scroll away and return on any downward scroll.
                if(talkAdapter.getItemCount()==0){
                    recyclerview.setVisibility(View.GONE);
                    image_empty.setVisibility(View.VISIBLE);
                    layout_head.setVerticalScrollBarEnabled(false);
                    AppBarLayout.LayoutParams params= (AppBarLayout.LayoutParams) layout_head.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

                }else {
                    image_empty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    layout_head.setVerticalScrollBarEnabled(true);
                    AppBarLayout.LayoutParams params= (AppBarLayout.LayoutParams) layout_head.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                }
                dialogDismiss();
                // Overwrites the count taken from the detail with the real list size; for example,
                // a detail count of 5 and 6 returned rows shows 6.
                talkCount=talks.size();
                tvTalkNum.setText(talkCount+"");


                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        int size=talks.size();
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the server message is shown and the dialog closed, and the previous
                // list stays in place.
                ToastUtils.show(msg);
                dialogDismiss();
            }
        });

    }

    /**
     * Fetches the video detail and fills the player, the text, the like state and the share
     * action. The parameter shadows the field of the same name.
     */
    private void loadVideoInfo(String videoId){
        VideoRepository.getVideoDetail(videoId,new HttpCallback<HomeCListBean>() {

            @Override
            public void onNext(HomeCListBean info) {
                dialogDismiss();
                layout_bottom.setVisibility(View.VISIBLE);
                likeStatus=info.getIsLike();
                // A likeStatus of 0 shows the empty heart; any other value shows the filled one.
                if(likeStatus==0){
                    image_like.setImageResource(R.drawable.image_heart_video_no);
                }else {
                    image_like.setImageResource(R.drawable.image_heart_video_yes);
                }
                btn_send_msg.setText(info.getLikeNums());
                // Copies the detail fields into a JSON object that the share popup receives. A
                // JSONException is only printed, and the object keeps whatever keys were put
                // before it.
                JSONObject params = new JSONObject();
                try {
                    params.put("commentNum",info.getCommentNum());
                    params.put("createTime", info.getCreateTime());
                    params.put("id",info.getId());
                    params.put("likesNum",info.getLikesNum());
                    params.put("publishStatus",info.getPublishStatus());
                    params.put("status",info.getStatus());
                    params.put("strCreateTime",info.getStrCreateTime());
                    params.put("videoCoverImageUrl", info.getVideoCoverImageUrl());
                    params.put("videoDescribe", info.getVideoDescribe());
                    params.put("videoDuration", info.getVideoDuration());
                    params.put("videoTitle", info.getVideoTitle());
                    params.put("videoUrl", info.getVideoUrl());
                    params.put("watchNum", info.getWatchNum());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Adds a share icon each time the detail loads successfully. A click opens the
                // popup below the navigation bar with the title, cover, description, video URL and
                // the JSON above.
                navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.share_video) {
                    @Override
                    public void onClick(View v) {
                        new SharePopupWindow(VideoInfoActivity.this, "https://share.example/app",info.getVideoTitle(),
                            info.getVideoCoverImageUrl(), info.getVideoDescribe(), info.getVideoUrl(),params).showAsDropDown(navigationbar);
                    }

                });


                // Sets the player to the 9/16 value, the same value onConfigurationChanged
                // restores in portrait.
                media_palyer.setheight(9f/16);
                media_palyer.setPlayUrl(info.getVideoUrl());
                media_palyer.setCover(info.getVideoCoverImageUrl());
                // commentNum must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException inside this callback.
                talkCount = Integer.parseInt(info.getCommentNum());
                // Reads videoId again from the same intent extra that initView used.
                VideoInfoActivity.this.videoId = getIntent().getStringExtra("trainVideoId");
                tvVideoName.setText(info.getVideoTitle());
                tvVideoContent.setText(info.getVideoDescribe());
                tvLookNum.setText(info.getWatchNum()+1+"播放");
                tvTalkNum.setText(talkCount+"");
                tvDate.setText(info.getStrCreateTime());
                // The player stays hidden until the detail has arrived.
                media_palyer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                // Without the detail, the bottom like and comment bar is hidden.
                layout_bottom.setVisibility(View.GONE);
                dialogDismiss();
            }
        });

    }

    //上次记录的可见区域高度
    private int lastVisibleHeight;
    /**
     * Runs on every global layout. It treats the keyboard as open when the visible frame is
     * shorter than the root by more than a quarter of the root height. Example: a root of 2000 px
     * and a visible height of 1200 px give 800 > 500, so the like button hides; a visible height
     * of 1900 px gives 100, so it shows.
     */
    private void checkKeyboardVisibility() {
        int currentVisibleHeight = getVisibleFrameHeight();

        // Work happens only when the visible height changed, so the layout pass that requestLayout
        // below causes does not repeat it.
        if (currentVisibleHeight != lastVisibleHeight) {
            int screenHeight = navigationbar.getRootView().getHeight();
            int keyboardHeight = screenHeight - currentVisibleHeight;

            if (keyboardHeight > screenHeight/4) {
                layout_like.setVisibility(View.GONE);
            } else {
                layout_like.setVisibility(View.VISIBLE);
            }
            navigationbar.requestLayout();
            lastVisibleHeight = currentVisibleHeight;
        }
    }

    /**
     * Height of the window area left uncovered by system bars and the soft keyboard, taken from
     * the frame reported through the navigation bar's window.
     */
    private int getVisibleFrameHeight() {
        Rect visibleFrameRect = new Rect();
        navigationbar.getWindowVisibleDisplayFrame(visibleFrameRect);
        return visibleFrameRect.bottom - visibleFrameRect.top;
    }
    @Override
    protected void initListener() {
        // Liking is one-way. A click sends a request only while likeStatus is 0, and after success
        // likeStatus becomes 1, so later clicks do nothing.
        layout_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(likeStatus==0){
                    showLoading();
                    VideoRequests.likeVideo(videoId, new HttpCallback<VideoTalkBean>() {
                        @Override
                        public void onNext(VideoTalkBean videoTalkBean) {
                            likeStatus=1;
                            dialogDismiss();
                            image_like.setImageResource(R.drawable.image_heart_video_yes);
                            // The like count from the like response replaces the one from the
                            // detail.
                            btn_send_msg.setText(videoTalkBean.getLikeNums());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            dialogDismiss();
                        }
                    });
                }
            }
        });
        // Turning full screen on hides the status bar, makes the player as tall as the screen,
        // forces landscape and hides every other part. Turning it off restores those parts and
        // sets the player height to a third of the screen width; for example, 1080 px wide gives
        // 360 px.
        media_palyer.setOnisLandscapeFullScreen(new MediaPlayer.FullScreenListener() {
            @Override
            public void onFullScreenChanged(boolean flag) {
                if(flag){
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                            , ScreenUtils.getScreenHeight());
                    media_palyer.setLayoutParams(params);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    layout_content.setVisibility(View.GONE);
                    navigationbar.setVisibility(View.GONE);
                    layout_bottom.setVisibility(View.GONE);
                    image_empty.setVisibility(View.GONE);
                }else {
                    layout_content.setVisibility(View.VISIBLE);
                    navigationbar.setVisibility(View.VISIBLE);
                    layout_bottom.setVisibility(View.VISIBLE);
                    // The empty image returns only when the adapter holds no comments.
                    if(talkAdapter!=null&&talkAdapter.getData().size()>0){
                        image_empty.setVisibility(View.GONE);
                    }else {
                        image_empty.setVisibility(View.VISIBLE);
                    }

                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                            , (int) (getScreenWidth(VideoInfoActivity.this)*2f/6));
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    media_palyer.setLayoutParams(params);
                }
            }
        });
        // Starting playback from the cover posts a credit record for this video with fixed
        // arguments; both outcomes are ignored.
        media_palyer.setCover_start_btn(new MediaPlayer.StartClickListener() {
            @Override
            public void onClick() {
                    CreditApiClient.saveCredit("4","",videoId,new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult o) {

                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this,true);
        // videoId must be set before the requests below, which all use it.
        videoId = getIntent().getStringExtra("trainVideoId");
        // Every comment row uses the same item layout and one view type.
        talkAdapter = new VideoTalkAdapter(this, new RecyclerItemDelegate<VideoTalkBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_video_talk;
            }

            @Override
            public int getType(VideoTalkBean videoTalkBean, int position) {
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Vertical list, with refresh and load-more switched off because the whole list comes from
        // one request.
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        //禁用刷新功能,采用布局内嵌式布局
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(talkAdapter);
        //显示loading;
        showLoading();
        // The detail and comment callbacks each close the shared loading dialog.
        loadVideoInfo(videoId);
        loadVideoTalks();
        // Reports a view of this video; the result is not used.
        VideoRequests.watchVideo(videoId, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult o) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // The keyboard's send action posts a non-empty comment. The event is consumed even when
        // the text is empty, and other actions pass through.
        tv_messge.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 发送数据
                    if(!TextUtils.isEmpty(tv_messge.getText().toString())){
                        showLoading();
                        VideoRequests.addVideoComment(videoId, tv_messge.getText().toString(), new HttpCallback<HttpResult>() {



                            @Override
                            public void onNext(HttpResult o) {
                                // On success the input is cleared and the list reloaded, which
                                // also updates the count.
                                tv_messge.setText("");
                                dialogDismiss();
                                loadVideoTalks();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.show(msg);
                                dialogDismiss();
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        });
    }




    /**
     * Going back while in full screen leaves full screen by toggling orientation instead of
     * closing the screen.
     */
    @Override
    protected void finishWithFadeAnimation() {
        if(media_palyer.isFullScreen()){
            media_palyer.toggleScreenOrientation();
        }else {
            super.finishWithFadeAnimation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Also passes every activity result to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources: 9/16 in portrait, 0 otherwise.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            media_palyer.setheight(9f/16);
        }else {
            media_palyer.setheight(0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player and then releases it when the screen is destroyed.
        media_palyer.reset();
        media_palyer.releasePlayer();
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For this key code in full screen, it toggles orientation, shows the content again,
        // clears full screen, restores portrait and sets the player to a third of the width. It
        // returns false, so the key is not consumed.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            if(media_palyer.isFullScreen()){
                media_palyer.toggleScreenOrientation();
                layout_content.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , (int) (getScreenWidth(VideoInfoActivity.this)*2f/6));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                media_palyer.setLayoutParams(params);
            }
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        // 在onResume方法中注册监听器
        navigationbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardVisibility();
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback when the screen is no longer visible.
        media_palyer.pause();
    }
}
