/*
 * Chat screen built on the EaseUI chat fragment, which also registers itself as the fragment's
 * helper so the base class calls back here for bubble clicks, outgoing message attributes, custom
 * row types and extend-menu items. Outgoing messages are tagged with the sender's username and the
 * "nick" argument and kept through AppContext. Tapping a received message that carries one of
 * several app attributes (a shared video JSON, work-set, work-check, work-reply, material or
 * produce-check) opens the matching screen. Extend-menu items start pickers, a video recorder or
 * calls, and onActivityResult turns their results into video or file messages and also carries out
 * the context-menu actions forward, copy, delete and recall.
 */
package com.talnolio.mobile.android.ui.ease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import core.permission.request.PermissionRequester;
import core.module.net.http.HttpCallback;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.domain.RobotUser;
import com.hyphenate.chatuidemo.ui.ChatRoomDetailsActivity;
import com.hyphenate.chatuidemo.ui.ForwardMessageActivity;
import com.hyphenate.chatuidemo.ui.GroupDetailsActivity;
import com.hyphenate.chatuidemo.widget.ChatRowConferenceInvitePresenter;
import com.hyphenate.chatuidemo.widget.ChatRowLivePresenter;
import com.hyphenate.chatuidemo.widget.EaseChatRecallPresenter;
import com.hyphenate.chatuidemo.widget.EaseChatVoiceCallPresenter;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseDingMsgSendActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.ui.attence.DayWorkInfoActivity;
import com.talnolio.mobile.android.ui.attence.WorkAttenceActivity;
import com.talnolio.mobile.android.ui.material.MaterialApplyDetailActivity;
import com.talnolio.mobile.android.ui.material.MaterialCheckActivity;
import com.talnolio.mobile.android.ui.material.MaterialInfoActivity;
import com.talnolio.mobile.android.ui.material.MaterialSendCheckActivity;
import com.talnolio.mobile.android.ui.material.MaterialSendInfoActivity;
import com.talnolio.mobile.android.ui.projectmanger.progress.HouseProduceCheckFailedInfoActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.ReplyDayWorkEditActivity;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.utils.LocationHelper;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 聊天页面
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.ChatFragmentHelper {

    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult. The local
     * video chooser and the recorder use the literals 106 and 1007 instead of these constants.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;

    /**
     * Row type ids returned by ChatRowProvider.getCustomChatRowType; 0 there means the message
     * gets no custom row.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;

    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    private static final int MESSAGE_TYPE_RECALL = 9;

    /**
     * Extend-menu item ids given to inputMenu in registerExtendMenuItem and dispatched in
     * onExtendMenuItemClick.
     */
    private static final int ITEM_VIDEO_CAMERA = 10;
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_CONFERENCE_CALL = 15;
    private static final int ITEM_LIVE = 16;

    /**
     * Set in setUpView when the peer is a known robot user; onSetMessageAttributes then marks each
     * outgoing message with "em_robot_message".
     */
    private boolean isRobot;
    /**
     * Read from the fragment arguments under "nick"; sent as the "userFrom" attribute and as the
     * "nick" extra of the call screens. It stays null when the argument is absent.
     */
    private String nick;

    @Override
    protected void registerExtendMenuItem() {
        // The two video items are added for every chat type, after whatever the base class
        // registers.
        super.registerExtendMenuItem();
        inputMenu.registerExtendMenuItem("本地视频", R.drawable.em_chat_video_selector, ITEM_VIDEO, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("视频录制", R.drawable.em_chat_video_selector, ITEM_VIDEO_CAMERA, extendMenuItemClickListener);
        // Voice and video call entries appear only for chat type 1.
        if (chatType == 1) {
            inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.em_chat_voice_call_selector, ITEM_VOICE_CALL, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.em_chat_video_call_selector, ITEM_VIDEO_CALL, extendMenuItemClickListener);
        }
    }

    @Override
    protected void setUpView() {
        // Registers this fragment as the helper before the base setup runs.
        setChatFragmentHelper(this);
        if (chatType == 1) {
            // The robot check runs only for chat type 1; a null map or a peer missing from it
            // leaves isRobot false.
            Map<String, RobotUser> robotMap = AppContext.getInstance().getRobotUsers();
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobot = true;
            }
        }
        super.setUpView();
        // getArguments() must not be null here, or this line throws.
        nick = getArguments().getString("nick");

        // The title bar is hidden, but its back listener is still set below.
        titleBar.setVisibility(View.GONE);


        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If this chat is the only activity in the task, HomeActivity is started first so
                // going back does not leave the app.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
            }
        });
        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconGroupData.getData());
        // Group chats (type 2) get a text watcher, but all three of its callbacks are empty.
        if (chatType == 2) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument turns call features on only when settings allow calls and the chat is
        // not a chat room (type 3).
        return super.onCreateView(inflater, container, savedInstanceState,
                AppContext.getInstance().getSettings().isCallEnabled() && chatType != 3);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Stays true unless a shared video is parsed and opened. Only while it is true are the
        // attribute checks below run, so a video share is never also treated as a work or material
        // message.
        boolean shareCheckSucceed=true;
        try {
            // The "video_share" JSON counts as a video share only if it has a "videoDescribe" key.
            // A HyphenateException from the lookup is caught below and leaves the flag true.
            if (message.getJSONObjectAttribute("video_share")!=null){
                if (message.getJSONObjectAttribute("video_share").has("videoDescribe")){
                    try{
                        // The whole JSON is parsed into HomeCListBean; its id is turned into a
                        // string for the "videoId" extra, and "jpush" is passed as an empty
                        // string.
                        HomeCListBean homeBean = new Gson().fromJson(message.getJSONObjectAttribute("video_share").toString(), HomeCListBean.class);
                        if (homeBean!=null){
                            shareCheckSucceed=false;
                            ActivityUtils.startActivity(MoreVideoActivity.class, intent -> {
                                intent.putExtra("videoId", ""+homeBean.getId());
                                intent.putExtra("jpush", "");
                            });
                        }else{
                            shareCheckSucceed=true;
                        }
                    }catch (Exception e){
                        shareCheckSucceed=true;
                        ToastUtils.show("分享数据有误");
                    }
                }else{
                    shareCheckSucceed=true;
                }

            }else{
                shareCheckSucceed=true;
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        //如果不是自己发的
        if (message.direct() == EMMessage.Direct.RECEIVE && shareCheckSucceed ) {
            try {
                // The attribute key comes from a string resource, not a literal.
                String work_set = message.getStringAttribute(getString(R.string.im_key_work_set));
                if (!TextUtils.isEmpty(work_set)) {
                    // A work-set message starts the permission and project check in
                    // checkPermission rather than opening a screen directly.
                    checkPermission();
                    return false;
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            try {
                String work_check = message.getStringAttribute(getString(R.string.im_key_work_check));
                if (!TextUtils.isEmpty(work_check)) {
                    ActivityUtils.startActivity(DayWorkInfoActivity.class, intent -> {
                        intent.putExtra("date", work_check);
                    });
                    return false;
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            try {
                String work_reply = message.getStringAttribute(getString(R.string.im_key_work_reply));
                if (!TextUtils.isEmpty(work_reply)) {
                    // work_reply holds "id,nickName"; for example, "42,worker" gives id "42" and
                    // nickName "worker".
                    String id = work_reply.split(",")[0];
                    String nickName = work_reply.split(",")[1];
                    ActivityUtils.startActivity(ReplyDayWorkEditActivity.class, intent -> {
                        intent.putExtra("id", id);
                        intent.putExtra("fromManager", true);
                        intent.putExtra("nickName", nickName);
                        // No task list is passed; the extra "task" is explicitly null.
                        intent.putParcelableArrayListExtra("task", null);
                    });
                    return false;
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            try {
                String start_no = message.getStringAttribute(getString(R.string.im_key_material));
                String type=message.getStringAttribute("type");
                // An empty "type" falls back to "1".
                if (TextUtils.isEmpty(type)){
                    type="1";
                }
                if (!TextUtils.isEmpty(start_no)) {
                    // Copies type into a local that is never reassigned, because the lambda may
                    // only capture effectively final variables.
                    String fromType=type;
                    ActivityUtils.startActivity(MaterialApplyDetailActivity.class, intent -> {
                        intent.putExtra("applyId", start_no);
                        intent.putExtra("applyType", fromType);
                    });
                    return false;
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                // A non-empty "produce_check" value opens the failed-check detail screen. The five
                // attributes read next are forwarded under the same extra names.
                String type=message.getStringAttribute("produce_check");
                if (!TextUtils.isEmpty(type)) {
                    LogUtils.debug("zw--mm",type);
                    String typeId= message.getStringAttribute("acceptId");
                    String houseName= message.getStringAttribute("houseName");
                    String houseTypeName= message.getStringAttribute("houseTypeName");
                    String constructName= message.getStringAttribute("constructName");
                    String file= message.getStringAttribute("file");
                    ActivityUtils.startActivity(HouseProduceCheckFailedInfoActivity.class, intent -> {
                        intent.putExtra("acceptId",typeId);
                        intent.putExtra("houseName",houseName);
                        intent.putExtra("houseTypeName",houseTypeName);
                        intent.putExtra("constructName",constructName);
                        intent.putExtra("file",file);
                    });
                    return false;
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        // Every path through this method returns false, including the ones that open a screen.
        return false;
    }

    @Override
    public void onAvatarClick(String username) {
        //头像点击事件
    }

    @Override
    public void onAvatarLongClick(String username) {
        // A long press on an avatar inserts that user as an @mention into the input box.
        inputAtUsername(username);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The robot flag is only added when true, so ordinary messages carry no "em_robot_message"
        // key.
        if (isRobot) {
            message.setAttribute("em_robot_message", isRobot);
        }
        // The sender's username comes from preferences under the key_username resource.
        message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
        EaseUserUtils.getUserInfo(toChatUsername);
        //设置昵称
        message.setAttribute("userFrom", nick);
        //存在内存
        AppContext.getInstance().saveMessage(message);
    }

    @Override
    public void onEnterToChatDetails() {
        if (chatType == 2) {
            // A group missing from the local group manager shows a toast and does not open
            // details.
            if (EMClient.getInstance().groupManager().getGroup(toChatUsername) == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // Group and chat-room details share REQUEST_CODE_GROUP_DETAIL; result code 8 from
            // either is handled at the end of onActivityResult.
            startActivityForResult(new Intent(getActivity(), GroupDetailsActivity.class).putExtra("groupId", toChatUsername), REQUEST_CODE_GROUP_DETAIL);
        } else if (chatType == 3) {
            startActivityForResult(new Intent(getActivity(), ChatRoomDetailsActivity.class).putExtra("roomId", toChatUsername), REQUEST_CODE_GROUP_DETAIL);
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatRowProvider();
    }


    /**
     * Type and presenter are chosen by the same attribute checks in the same order, so a message's
     * row type and its presenter agree. Non-text messages, or text messages with none of the
     * attributes, get type 0 and a null presenter.
     */
    private final class ChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            //voice call, video call, recall row, conference invite row, live invite row
            return 14;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Order matters: a voice-call flag beats a video-call flag, which beats recall,
            // conference and live. For example, a received text with is_video_call true gives 4,
            // and a sent one gives 3.
            if (message.getType() == EMMessage.Type.TXT) {
                // voice call or video call
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return MESSAGE_TYPE_RECALL;
                }else if(!"".equals(message.getStringAttribute("conferenceId",""))){
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                }else if("invite".equals(message.getStringAttribute("em_conference_op",""))){
                    return MESSAGE_TYPE_LIVE_INVITE;
                }
            }

            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // voice call or video call
                if (message.getBooleanAttribute("is_voice_call", false)
                        || message.getBooleanAttribute("is_video_call", false)) {
                    // Voice and video calls share one presenter, although getCustomChatRowType
                    // gives them four distinct types by kind and direction.
                    return new EaseChatVoiceCallPresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                }else if(!"".equals(message.getStringAttribute("conferenceId",""))){
                    return new ChatRowConferenceInvitePresenter();
                }else if("invite".equals(message.getStringAttribute("em_conference_op",""))){
                    return new ChatRowLivePresenter();
                }
            }
            return null;
        }
    }

    @Override
    protected boolean turnOnTyping() {
        // Typing indicators follow the user's settings.
        return AppContext.getInstance().getSettings().isTypingEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // contextMenuMessage is the message the context menu was opened for. The result codes map
        // as 1 copy, 2 delete, 3 forward, 4 recall.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
            switch (resultCode) {
                case 3: // forward
                    Intent intent = new Intent(getActivity(), ForwardMessageActivity.class);
                    intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
                    startActivity(intent);
                    break;
                case 1: // copy
                    // Copy casts the body to a text body, so it relies on the menu offering copy
                    // only for text messages.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                case 2: // delete
                    // Delete removes the message from the conversation, refreshes the list, and
                    // drops its ding data.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
                case 4: // recall
                    // Recall runs on a new thread. A HyphenateException is shown as a toast on the
                    // UI thread, but only while the fragment is still attached to an activity.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //send a empty message
                                EMMessage cmdMsg = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                EMTextMessageBody textMessageBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
                                cmdMsg.addBody(textMessageBody);
                                cmdMsg.setMsgTime(contextMenuMessage.getMsgTime());
                                cmdMsg.setLocalTime(contextMenuMessage.getMsgTime());
                                cmdMsg.setAttribute("message_recall", true);
                                cmdMsg.setStatus(EMMessage.Status.SUCCESS);
                                // The recall is attempted first; if it throws, the placeholder is
                                // never saved.
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(cmdMsg);
                                messageList.refresh();
                            } catch (final HyphenateException e) {
                                e.printStackTrace();
                                final Activity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                    // Ding data is removed right away on the calling thread, without waiting for
                    // the background recall to finish.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
                default:
                    break;
            }
        }
        // The branches below run only for RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            // 1007 is the result of RecorderVideoNewActivity (the "视频录制" item). The recorded file
            // path comes back in the "path" extra.
            if (requestCode == 1007) {
                // duration stays 0 when the path is empty, the file does not exist or MediaPlayer
                // fails. The player is released in every case.
                int duration = 0;
                String videoPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
                    File file = new File(videoPath);
                    MediaPlayer player = new MediaPlayer();

                    try {
                        player.setDataSource(file.getPath());
                        player.prepare();
                        duration = player.getDuration();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        player.release();
                    }
                }
                // The thumbnail is a micro-kind frame saved as a quality-100 JPEG, named "thvideo"
                // plus the current time in milliseconds. Any exception while writing it skips
                // sending the video.
                File thumbFile = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                try {
                    FileOutputStream fos = new FileOutputStream(thumbFile);
                    ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    sendVideoMessage(videoPath, thumbFile.getAbsolutePath(), duration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_FILE) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        sendFileByUri(uri);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SELECT_AT_USER) {
                // The @-user picker returns the chosen name in the "username" extra.
                if(data != null){
                    String username = data.getStringExtra("username");
                    inputAtUsername(username, false);
                }
            } else if(requestCode == 106){
                if (data != null) {
                    Uri uri = data.getData();
                    String path;
                    // On API levels above N, the path is first taken from a file resolved from the
                    // Uri, with getPathFromUri as the fallback when that path is empty.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        path = FileUtils.getFileFromUri(uri, getContext()).getPath();
                        if(TextUtils.isEmpty(path)){
                            path = FileUtils.getPathFromUri(getContext(), uri);
                        }
                    } else {
                        path = FileUtils.getPathFromUri(getContext(),uri);
                    }
                    // A message is sent only when VideoUtils.isSmallVideoFile accepts the path;
                    // otherwise the result is silently dropped.
                    if (VideoUtils.isSmallVideoFile(path)) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(getContext(), uri);
                        String _duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // The duration metadata is a millisecond string; for example, "12500"
                        // gives 12500.
                        int millSecond = Integer.parseInt(_duration);
                        // create temp thumb pic file
                        File thumbFile = new File(getContext().getExternalCacheDir(), "thvideo" + System.currentTimeMillis());
                        // The path resolved with ".mp4" is used for both the thumbnail and the
                        // message, not the path checked above.
                        String topath=FileUtils.getPathFromUri(MartianApp.getInstance(), uri, ".mp4");
                        try {
                            FileOutputStream fos = new FileOutputStream(thumbFile);
                            ThumbnailUtils.createVideoThumbnail(topath, MediaStore.Video.Thumbnails.MICRO_KIND).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            sendVideoMessage(topath, thumbFile.getAbsolutePath(), millSecond);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        // This check runs whatever the result, including non-OK codes. Result 8 from the details
        // screen opens the ding-message sender with request code 4.
        if(requestCode ==REQUEST_CODE_GROUP_DETAIL && resultCode == 8){
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            Intent dingIntent = new Intent(getActivity(), EaseDingMsgSendActivity.class);
            dingIntent.putExtra("userId", toChatUsername);
            startActivityForResult(dingIntent, 4);
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_VIDEO:
                // Storage permission is requested before the chooser opens; its result returns to
                // onActivityResult with code 106.
                new PermissionRequester(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("video/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                                } catch (ActivityNotFoundException ex) {
                                }
                            } else {
                                ToastUtils.show("请开启文件读写权限");
                            }
                        });
                break;

            case ITEM_FILE: //file
                selectFileFromLocal();
                break;

            case ITEM_VOICE_CALL: //voice call
                startVoiceCall();
                break;

            case ITEM_VIDEO_CALL: //video call
                startVideoCall();
                break;
            // The recorder's result returns under 1007 with the file path in the "path" extra.
            case ITEM_VIDEO_CAMERA:
                Intent intent = new Intent();
                intent.setClass(getActivity(), RecorderVideoNewActivity.class);
                startActivityForResult(intent, 1007);
                break;
            default:
                break;
        }
        // Every item returns false.
        return false;
    }

    /**
     * select file
     */
    protected void selectFileFromLocal() {
        // Any MIME type can be picked; the result comes back under REQUEST_CODE_SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /**
     * make a voice call
     */
    protected void startVoiceCall() {
        // Without a server connection, only a toast is shown: no message is sent and no call
        // screen opens.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            // Before the call screen opens, a CMD message with action "userinfo" and the sender's
            // username goes to the peer. The nick attribute is added after sending and the message
            // is kept in AppContext.
            EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.CMD);//创建一条cmd消息
            EMCmdMessageBody cmdBody = new EMCmdMessageBody("userinfo");//自定义cmd消息内容
            msg.setTo(toChatUsername);//设置接收者
            msg.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
            msg.addBody(cmdBody);//将cmd消息添加到之前创建的消息中
            EMClient.getInstance().chatManager().sendMessage(msg);//发送消息
            //设置昵称
            msg.setAttribute("userFrom", nick);
            //存在内存
            AppContext.getInstance().saveMessage(msg);
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            // isComingCall false marks this as an outgoing call.
            startActivity(new Intent(getActivity(), NewVoiceCallActivity.class)
                    .putExtra("username", toChatUsername)
                    .putExtra("nick", nick)
                    .putExtra("isComingCall", false));
            // Collapses the extend menu so it is closed on return from the call.
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a video call 拨打视频
     */
    protected void startVideoCall() {
        // Same flow as startVoiceCall, ending in the video call screen instead.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.CMD);//创建一条cmd消息
            EMCmdMessageBody cmdBody = new EMCmdMessageBody("userinfo");//自定义cmd消息内容
            msg.setTo(toChatUsername);//设置接收者
            msg.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
            msg.addBody(cmdBody);//将cmd消息添加到之前创建的消息中
            EMClient.getInstance().chatManager().sendMessage(msg);//发送消息
            //设置昵称
            msg.setAttribute("userFrom", nick);
            //存在内存
            AppContext.getInstance().saveMessage(msg);
            startActivity(new Intent(getActivity(), NewVideoCallActivity.class)
                    .putExtra("username", toChatUsername)
                    .putExtra("nick", nick)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }



    /**
     * The title is ignored; the title bar is hidden in setUpView.
     */
    public void setTitle(String title) {

    }

    @Override
    public void onDestroy() {
        // Only the base cleanup runs.
        super.onDestroy();

    }

    @SuppressLint("CheckResult")
    private void checkPermission() {
        PermissionRequester permissions = new PermissionRequester(getActivity());
        // Both branches of the Q check request the same permissions and handle the result the same
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe(granted -> {
                if (granted) {
                    LocationHelper.getInstance().startLocation();
                    ContractRequests.loadProjectStatus(new HttpCallback<LoginBean>() {
                        @Override
                        public void onNext(LoginBean loginBean) {
                            if (loginBean.getProjectCount() > 0) {
                                ActivityUtils.startActivity(WorkAttenceActivity.class);
                            } else {
                                ToastUtils.show("请先加入项目");
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }
                    });

                } else {
                    ToastUtils.show("请允许开启所用权限");
                }
            });
        } else {
            permissions.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe(granted -> {
                if (granted) {
                    LocationHelper.getInstance().startLocation();
                    ContractRequests.loadProjectStatus(new HttpCallback<LoginBean>() {
                        @Override
                        public void onNext(LoginBean loginBean) {
                            if (loginBean.getProjectCount() > 0) {
                                ActivityUtils.startActivity(WorkAttenceActivity.class);
                            } else {
                                ToastUtils.show("请先加入项目");
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }
                    });
                } else {
                    ToastUtils.show("请允许开启所用权限");
                }
            });
        }

    }

    /*
    * 判断类型
    * */
    private void judgeType(String typeId, String type) {
        // Shows loading on ChatActivity.currentInstance and dismisses it on both success and
        // error, so that instance must be non-null. A bean type of 2 opens an info screen and any
        // other type a check screen. Type "2" picks the send variant, while other types are parsed
        // to an Integer and passed as "from".
        ChatActivity.currentInstance.showLoading();
        LogUtils.debug("zw--mm", typeId);
        ProjectApi.queryApproveDetailType(type, typeId, new HttpCallback<TipsBean>() {
            @Override
            public void onNext(TipsBean bean) {
                ChatActivity.currentInstance.dialogDismiss();
                if (bean.getType() == 2) {
                    if (type.equals("2")) {
                        ActivityUtils.startActivity(MaterialSendInfoActivity.class, intent -> {
                            intent.putExtra("typeId", typeId);
                        });
                    } else {
                        ActivityUtils.startActivity(MaterialInfoActivity.class, intent -> {
                            intent.putExtra("typeId", typeId);
                            intent.putExtra("from", Integer.valueOf(type));
                        });
                    }
                } else {
                    if (type.equals("2")) {
                        ActivityUtils.startActivity(MaterialSendCheckActivity.class, intent -> {
                            intent.putExtra("typeId", typeId);
                        });
                    } else {
                        ActivityUtils.startActivity(MaterialCheckActivity.class, intent -> {
                            intent.putExtra("typeId", typeId);
                            intent.putExtra("from", Integer.valueOf(type));
                        });
                    }

                }
            }

            @Override
            public void onError(int i, String s) {
                ChatActivity.currentInstance.dialogDismiss();
            }
        });
    }
}
