/*
 * Logs a worker in to both the app server and the chat client, sends a contact a text message
 * carrying a video_share attribute, then opens the chat with that contact. Tapping the shared
 * message must start the video screen with the video id as a string. A reply typed and sent
 * through the input menu must appear in the message list. Last, the conversation list fragment is
 * hosted in a bare activity and must show the reply and the contact's id. withText is a
 * depth-first search for a TextView whose text equals the given string.
 */
package com.talnolio.mobile.android.ui.ease;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;
import com.talnolio.mobile.android.ui.main.NewsFragment;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnodor.martian.app.MartianApp;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends AppTestCase {

    /**
     * Checks the root before its children and returns the first match in child order, or null when
     * nothing in the tree matches. Matching is exact, so text that only contains the string does
     * not count.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aSentMessageShowsInTheChatAndTheConversationList() throws Exception {
        ServerCalls.login("13800000003");
        // The test goes on without waiting for this callback.
        EMClient.getInstance().login("13800000003", "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // a video shared to this contact (as ContactActivity sends it)
        EMMessage share = EMMessage.createTxtSendMessage("分享视频：模板支设要点", "13800000004");
        // The attribute's id is an int in the JSON, while the video screen receives it as the
        // string "3".
        share.setAttribute("video_share", new JSONObject().put("id", 3).put("videoDescribe", "木工模板施工工艺"));
        // The message is sent before the chat screen opens, so it is already in the conversation
        // the screen loads.
        EMClient.getInstance().chatManager().sendMessage(share);
        // as the contacts page opens it for a contact
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "13800000004").putExtra("nick", "赵铁柱");
        // visible() attaches the window so the list lays out its rows and withText can find them.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().visible().get();
        assertTrue(texts(chat.getWindow().getDecorView()).contains("赵铁柱"));

        waitFor(() -> withText(chat.findViewById(R.id.message_list), "分享视频：模板支设要点") != null);
        click(withText(chat.findViewById(R.id.message_list), "分享视频：模板支设要点"));
        Intent opened = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(MoreVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("videoId"));

        EaseChatInputMenu input = chat.findViewById(R.id.input_menu);
        input.getPrimaryMenu().getEditText().setText("明天七点开工");
        // The send button is found by its label inside the input menu.
        click(withText(input, "发送"));
        waitFor(() -> texts(chat.findViewById(R.id.message_list)).contains("明天七点开工"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow adds the fragment synchronously, so its view exists before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment()).commitNow();
        waitFor(() -> texts(host.getWindow().getDecorView()).contains("明天七点开工"));
        // The conversation row shows the contact's id.
        assertTrue(texts(host.getWindow().getDecorView()).contains("13800000004"));
    }
}
