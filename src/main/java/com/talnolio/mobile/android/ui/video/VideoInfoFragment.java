/*
 * Shows one video with its player, author details, like and comment counts, and share and comment
 * actions, all keyed by the video id and other values read from the fragment arguments.
 * initViewsAndEvents wires the listeners and starts a detail fetch, and getVideoDetail fills the
 * views and the share handler from the returned bean. After a 500 ms delay, onResume fetches the
 * details again and sends a credit record. Comments go through a popup whose input field opens an
 * InputTextDialog. A successful post reloads that popup and fetches the details again. The fields
 * isLike, num, talkWindow and inputTextDialog are shared across these callbacks, and the host
 * drives playback through pausePlayer, setMedia_palyer and stopPlayer.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.VideoTalkBean;
import com.talnolio.mobile.android.credit.CreditApiClient;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.net.video.VideoRequests;
import com.talnolio.mobile.android.utils.MediaListPlayer;
import com.talnolio.mobile.android.utils.SharePopupWindow;
import com.talnolio.mobile.android.utils.TalkPopupWindow;
import com.talnolio.mobile.android.utils.InputTextDialog;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses layout fragment_video_info_list and has no presenter, so createPresenter returns null and
 * all network work goes through static request helpers with callbacks.
 */
public class VideoInfoFragment extends BaseFragment {

    @BindView(R.id.media_palyer)
    MediaListPlayer media_palyer;
    @BindView(R.id.image_talk)
    ImageView image_talk;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.image_heart)
    ImageView imageHeart;
    @BindView(R.id.tv_like_white)
    TextView tvLikeWhite;
    @BindView(R.id.tv_like_black)
    TextView tvLikeBlack;
    @BindView(R.id.tv_talk_white)
    TextView tvTalkWhite;
    @BindView(R.id.tv_talk_black)
    TextView tvTalkBlack;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Comment count parsed from the last detail response, shown in both talk labels and rewritten
     * on each detail fetch.
     */
    private int num;


    private int videoType;
    /**
     * Recreated by initInput on each input request and set to null on dismiss, so it is non-null
     * only while a dialog is live.
     */
    private InputTextDialog inputTextDialog;
    /**
     * Set only when the talk icon is tapped; the comment-send success path calls refreshComments
     * on it, which relies on that popup having been opened first.
     */
    private TalkPopupWindow talkWindow;
    /**
     * 0 means not liked; any other value, whether from the server or the 1 set after a successful
     * like, stops further like requests.
     */
    private int isLike;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_video_info_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        // The player is shown half a second after setup; the null check covers the view being
        // unbound by then, since unbind nulls this field.
        media_palyer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (media_palyer != null) {
                    media_palyer.setVisibility(View.VISIBLE);
                }
            }
        }, 500);

        media_palyer.setOnisLandscapeFullScreen(new MediaListPlayer.FullScreenListener() {
            @Override
            public void onFullScreenChanged(boolean isLandscape) {

            }
        });
        // The cover image URL comes from the 'cover' argument; the playback URL is set only later
        // through setMedia_palyer.
        media_palyer.setCover(getArguments().getString("cover"));
        media_palyer.setImageClick(new MediaListPlayer.ImageClickListener() {
            @Override
            public void onPlayRequested() {

            }

            @Override
            public void onPauseRequested() {

            }

            @Override
            public void onFullScreenRequested() {

            }

            @Override
            public void onBackRequested() {

            }
        });
        image_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new popup for the 'id' video and replaces any earlier
                // reference; its input field is handed to the comment dialog so its text can be
                // pre-filled and written back.
                talkWindow = new TalkPopupWindow(getActivity(), getArguments().getString("id"));
                talkWindow.showAsDropDown(media_palyer);
                talkWindow.setTalkListener(new TalkPopupWindow.TalkListener() {
                    @Override
                    public void onInputClick(TextView tv_edit) {
                        showInputMsgDialog(tv_edit);
                    }
                });
            }
        });

        imageHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unliked video sends a request, with a loading indicator that both
                // outcomes dismiss; on success the heart and both like labels take the server's
                // new like count.
                if (isLike == 0) {
                    showLoading();
                    VideoRequests.likeVideo(getArguments().getString("id"), new HttpCallback<VideoTalkBean>() {
                        @Override
                        public void onNext(VideoTalkBean videoTalkBean) {
                            isLike = 1;
                            dialogDismiss();
                            imageHeart.setImageResource(R.drawable.image_heart_video_yes);
                            tvLikeWhite.setText(videoTalkBean.getLikeNums());
                            tvLikeBlack.setText(videoTalkBean.getLikeNums());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            dialogDismiss();
                        }
                    });
                }
            }
        });

        // First detail load; onResume issues another after its delay.
        getVideoDetail();

        media_palyer.setSeekBarListener(new MediaListPlayer.SeekBarListener() {
            @Override
            public void onSeekEnded() {
                // The bottom bar hides while the seek bar is dragged and returns when the drag
                // ends, when playback resumes or starts.
                layout_bottom.setVisibility(View.VISIBLE);
                media_palyer.resumeOrStart();
            }

            @Override
            public void onSeekStarted() {
                layout_bottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the 'id' video and fills the like state, counts, author, title, description and
     * share action. Results that arrive while the fragment is not visible are dropped and errors
     * are ignored, so the views keep their previous values.
     */
    private void getVideoDetail() {
        VideoRepository.getVideoDetail(getArguments().getString("id"), new HttpCallback<HomeCListBean>() {
            @Override
            public void onNext(HomeCListBean bean) {
                if (!isVisible()) {
                    return;
                }
                isLike = bean.getIsLike();
                if (isLike == 0) {
                    imageHeart.setImageResource(R.drawable.image_heart_white);
                } else {
                    imageHeart.setImageResource(R.drawable.image_heart_video_yes);
                }
                tvLikeWhite.setText(bean.getLikeNums());
                tvLikeBlack.setText(bean.getLikeNums());
                // Snapshot of the detail fields passed to the share popup as extra data; a
                // JSONException only prints a trace and leaves the keys set before it.
                JSONObject params = new JSONObject();
                try {
                    params.put("commentNum", bean.getCommentNum());
                    params.put("createTime", bean.getCreateTime());
                    params.put("id", bean.getId());
                    params.put("likesNum", bean.getLikesNum());
                    params.put("publishStatus", bean.getPublishStatus());
                    params.put("status", bean.getStatus());
                    params.put("strCreateTime", bean.getStrCreateTime());
                    params.put("videoCoverImageUrl", bean.getVideoCoverImageUrl());
                    params.put("videoDescribe", bean.getVideoDescribe());
                    params.put("videoDuration", bean.getVideoDuration());
                    params.put("videoTitle", bean.getVideoTitle());
                    params.put("videoUrl", bean.getVideoUrl());
                    params.put("watchNum", bean.getWatchNum());
                    params.put("type", bean.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener is replaced on each detail load, so sharing uses the bean from the
                // latest response.
                imageShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharePopupWindow    sharePopupWindow = new SharePopupWindow(getActivity(), bean.getShareUrl(), bean.getVideoTitle(), bean.getVideoCoverImageUrl(), bean.getVideoDescribe(), bean.getVideoUrl(), params);
                        sharePopupWindow.showAsDropDown(media_palyer);
                    }
                });
                tvName.setText(bean.getNickname());
                // getCommentNum must be a decimal integer string: "12" sets num to 12 and both
                // talk labels show 12, while non-numeric text makes parseInt throw
                // NumberFormatException.
                num = Integer.parseInt(bean.getCommentNum());
                tvTitle.setText(bean.getVideoTitle());
                tvContent.setText(bean.getVideoDescribe());
                tvTalkWhite.setText(num + "");
                tvTalkBlack.setText(num + "");
                // The role type picks the author head image from four fixed codes; any other code
                // leaves the current image in place.
                if (bean.getRoleType() == 100) {
                    imageHead.setImageResource(R.mipmap.image_woeker_head);
                } else if (bean.getRoleType() == 201) {
                    imageHead.setImageResource(R.mipmap.image_admin_head);
                } else if (bean.getRoleType() == 101) {
                    imageHead.setImageResource(R.drawable.image_company_head_tp);
                } else if (bean.getRoleType() == 200) {
                    imageHead.setImageResource(R.mipmap.image_company_head);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Builds a fresh dialog whose send action posts the text as a comment on the 'id' video. On
     * success the talk labels are set from num, the popup reloads its list, and a detail fetch
     * updates num and the labels from the server. On failure the server message is shown as a
     * toast, and the keyboard height callback does nothing.
     */
    private void initInput() {
        inputTextDialog = new InputTextDialog(getContext(), R.style.InputDialog);
        inputTextDialog.setTextSendListener(msg -> VideoRequests.addVideoComment(getArguments().getString("id"), msg, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                tvTalkWhite.setText(num + "");
                tvTalkBlack.setText(num + "");
                talkWindow.refreshComments();
                getVideoDetail();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg);
            }
        }));
        inputTextDialog.setKeyboardHeightListener(height -> {
        });
    }

    /**
     * 弹出评论输入框
     *
     * @param tv 输入框
     */
    private void showInputMsgDialog(TextView tv) {
        // initInput runs first, so each opening gets a new dialog with the send listener attached.
        initInput();
        WindowManager windowManager = getActivity().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        WindowManager.LayoutParams p = inputTextDialog.getWindow().getAttributes();
        // Setting the window to the display width in pixels makes the input bar span the screen,
        // and the soft keyboard is requested visible when it opens.
        p.width = dm.widthPixels;
        inputTextDialog.getWindow().setAttributes(p);
        inputTextDialog.setCancelable(true);
        inputTextDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextDialog.showInput(true);
        // Text in the popup field other than the fixed hint string is treated as a draft and
        // copied into the dialog's edit box.
        if (!tv.getText().toString().equals("说点什么")) {
            inputTextDialog.getEditText().setText(tv.getText().toString());

        }
        // On dismiss, non-empty dialog text is copied back to the popup field to keep the draft,
        // guarded against a detached fragment; empty text leaves the field unchanged. The field is
        // then cleared, so the next request builds a new dialog.
        inputTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.d(TAG, "------onDismiss------");
                if (getContext() != null) {
                    if (tv != null) {
                        if (!TextUtils.isEmpty(inputTextDialog.getEditText().getText().toString())) {
                            tv.setText(inputTextDialog.getEditText().getText().toString());
                        }
                    }
                }
                inputTextDialog = null;
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Sends a credit record with the fixed code "4", the 'videoType' argument as a string (0 when
     * absent) and the video id; both result callbacks are empty.
     */
    private void getScore() {

        CreditApiClient.saveCredit("4", getArguments().getInt("videoType", 0) + "", getArguments().getString("id"), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {


            }

            @Override
            public void onError(int code, String msg) {


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an attached, visible fragment schedules the delayed credit record and detail
        // reload, so each such resume sends another credit request.
        if (getContext() != null && isVisible()) {
            media_palyer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getScore();
                    getVideoDetail();
                }
            }, 500);
        }

        if (getContext() != null) {
            // Playback restarts here only if the player's getLifePause flag is set.
            if (media_palyer != null && media_palyer.getLifePause()) {
                media_palyer.resumeOrStart();
            }
        }


    }

    /**
     * Public control for the host; it does nothing when the fragment is detached or the player
     * view has been unbound.
     */
    public void pausePlayer() {
        if (getContext() != null) {
            if (media_palyer != null) {
                media_palyer.pausePlayback();
            }
        }
    }

    /**
     * Gives the player the 'path' argument as its URL, and nothing else in this class sets one.
     */
    public void setMedia_palyer() {
        if (getContext() != null) {
            media_palyer.setPlayUrl(getArguments().getString("path"));
        }
    }

    /**
     * Releases the player before the base class's view teardown runs.
     */
    @Override
    public void onDestroyView() {
        media_palyer.destroy();
        super.onDestroyView();
    }

    /**
     * Resets the player rather than pausing it, with the same detached and null guards as
     * pausePlayer.
     */
    public void stopPlayer() {
        if (getContext() != null) {
            if (media_palyer != null) {
                media_palyer.resetPlayer();
            }
        }

    }
}
