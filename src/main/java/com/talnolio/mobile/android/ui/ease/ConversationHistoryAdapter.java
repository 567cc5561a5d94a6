package com.talnolio.mobile.android.ui.ease;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.data.ContactCache;
import com.talnodor.martian.app.MartianApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * conversation list adapter
 */
public class ConversationHistoryAdapter extends ArrayAdapter<EMConversation> {

    private static final String TAG = "ChatAllHistoryAdapter";
    /**
     * Shares the list passed to the constructor, so the filter's clear/addAll in publishResults
     * rewrites the caller's list too.
     */
    private List<EMConversation> displayedConversations;
    /**
     * Full snapshot that filtering reads from; refreshed by notifyDataSetChanged except when the
     * change came from the filter itself.
     */
    private List<EMConversation> allConversations;
    private ConversationFilter filter;
    private boolean filtering;
    protected int primaryColor;
    protected int secondaryColor;
    protected int timeColor;
    protected int primarySize;
    protected int secondarySize;
    protected float timeSize;

    private NewEaseConversationList.ConversationListHelper listHelper;

    /**
     * The caller's list is kept by reference as the displayed list, while a separate copy starts
     * the unfiltered snapshot.
     */
    public ConversationHistoryAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
        displayedConversations = objects;
        allConversations = new ArrayList<EMConversation>();
        allConversations.addAll(objects);
    }

    @Override
    public EMConversation getItem(int position) {
        // Returns null past the end instead of throwing; getView dereferences the result, so
        // positions must stay below getCount.
        return position < displayedConversations.size() ? displayedConversations.get(position) : null;
    }

    public void setListHelper(NewEaseConversationList.ConversationListHelper cvsListHelper) {
        listHelper = cvsListHelper;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    @Override
    public int getCount() {
        return displayedConversations.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Created once around the displayed list; later calls reuse it, so its captured list
            // never changes after the first call.
            filter = new ConversationFilter(displayedConversations);
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // get row View
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.ease_row_chat_history, parent, false);
        }
        // The holder is looked up from the tag rather than tied to convertView being null, so an
        // inflated view without a tag still gets one.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.unreadCount = convertView.findViewById(R.id.unread_msg_number);
            holder.message = convertView.findViewById(R.id.message);
            holder.time = convertView.findViewById(R.id.time);
            holder.avatar = convertView.findViewById(R.id.avatar);
            holder.msgState = convertView.findViewById(R.id.msg_state);
            holder.layout = convertView.findViewById(R.id.list_itease_layout);
            holder.mentioned = convertView.findViewById(R.id.mentioned);
            convertView.setTag(holder);
        }

        // get conversation object
        EMConversation conversation = getItem(position);
        String username = conversation.conversationId();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            //group message
            String groupId = conversation.conversationId();
            if (EaseAtMessageHelper.get().hasAtMeMsg(groupId)) {
                holder.mentioned.setVisibility(View.VISIBLE);
            } else {
                holder.mentioned.setVisibility(View.GONE);
            }
            // if is group chat, show group avatar
            holder.avatar.setImageResource(R.drawable.ease_group_icon);
            EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
            holder.name.setText(group != null ? group.getGroupName() : username);
        } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            holder.avatar.setImageResource(R.drawable.ease_group_icon);
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(username);
            holder.name.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : username);
            holder.mentioned.setVisibility(View.GONE);
        } else {
            EaseUserUtils.setUserAvatar(getContext(), username, holder.avatar);
            // A new ContactCache is built for every row bound; a cached nickname wins over the
            // EaseUI nick lookup unless it is empty.
            EaseUser aUser = new ContactCache(MartianApp.getContext()).getContacts().get(username);
            if (null != aUser) {
                // An empty nickname falls back to the conversation id; a null nickname would throw
                // here.
                holder.name.setText(aUser.getNickname().length() == 0 ? username : aUser.getNickname());
            } else {
                EaseUserUtils.setUserNick(username, holder.name);
            }
            holder.mentioned.setVisibility(View.GONE);
        }
        EaseAvatarOptions avatarOptions = EaseUI.getInstance().getAvatarOptions();
        if (avatarOptions != null && holder.avatar instanceof EaseImageView) {
            EaseImageView avatarView = ((EaseImageView) holder.avatar);
            // Zero means unset for each avatar option, so a value of 0 can never be applied to
            // override an earlier shape, width, colour or radius.
            if (avatarOptions.getAvatarShape() != 0)
                avatarView.setShapeType(avatarOptions.getAvatarShape());
            if (avatarOptions.getAvatarBorderWidth() != 0)
                avatarView.setBorderWidth(avatarOptions.getAvatarBorderWidth());
            if (avatarOptions.getAvatarBorderColor() != 0)
                avatarView.setBorderColor(avatarOptions.getAvatarBorderColor());
            if (avatarOptions.getAvatarRadius() != 0)
                avatarView.setRadius(avatarOptions.getAvatarRadius());
        }

        if (conversation.getUnreadMsgCount() > 0) {
            // show unread message count
            holder.unreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadCount.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so row layout does not shift as
            // counts drop to zero.
            holder.unreadCount.setVisibility(View.INVISIBLE);
        }

        // With no messages, message, time and msgState are left as they were, so a recycled row
        // can still show another conversation's text.
        if (conversation.getAllMsgCount() != 0) {
            // show the content of latest message
            EMMessage lastMessage = conversation.getLastMessage();
            String content =null;
            if(listHelper != null){
                content = listHelper.onSetItemSecondaryText(lastMessage);
            }
            holder.message.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage, (this.getContext()))),
                    TextView.BufferType.SPANNABLE);
            // Text from the list helper, when not null, replaces the smiley-rendered digest set
            // just above.
            if(content != null){
                holder.message.setText(content);
            }
            holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                holder.msgState.setVisibility(View.VISIBLE);
            } else {
                holder.msgState.setVisibility(View.GONE);
            }
        }
        // Colours are applied unconditionally, so an unset colour field (0) gives fully
        // transparent text.
        holder.name.setTextColor(primaryColor);
        holder.message.setTextColor(secondaryColor);
        holder.time.setTextColor(timeColor);
        if(primarySize != 0)
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
        if(secondarySize != 0)
            holder.message.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondarySize);
        if(timeSize != 0)
            holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);

        return convertView;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimeSize(float timeSize) {
        this.timeSize = timeSize;
    }

    private static class ViewHolder {
        /**
         * who you chat with
         */
        TextView name;

        /**
         * unread message count
         */
        TextView unreadCount;

        /**
         * content of last message
         */
        TextView message;

        /**
         * time of last message
         */
        TextView time;

        /**
         * avatar
         */
        ImageView avatar;

        /**
         * status of last message
         */
        View msgState;

        /**
         * layout
         */
        RelativeLayout layout;

        TextView mentioned;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Calls from outside the filter resync the snapshot from the displayed list; a call made by
     * publishResults only clears the flag, so filtered results do not overwrite the full set.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!filtering) {
            allConversations.clear();
            allConversations.addAll(displayedConversations);
        }
        filtering = false;
    }

    private class ConversationFilter extends Filter {
        List<EMConversation> conversations = null;

        public ConversationFilter(List<EMConversation> mList) {
            conversations = mList;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (conversations == null) {
                conversations = new ArrayList<>();
            }

            if (prefix == null || prefix.length() == 0) {
                results.values = allConversations;
                results.count = allConversations.size();
            } else {
                // When the captured list has shrunk from an earlier filter, the larger snapshot is
                // searched instead, so narrowing then widening a prefix can still find dropped
                // rows.
                if (allConversations.size() > conversations.size()) {
                    conversations = allConversations;
                }

                String prefixString = prefix.toString();
                final int count = conversations.size();
                final java.util.ArrayList<EMConversation> newValues = new java.util.ArrayList<EMConversation>();

                for (int i = 0; i < count; i++) {
                    final EMConversation value = conversations.get(i);
                    String username = value.conversationId();

                    // Groups match on their group name; other conversations always match on their
                    // id, since the user info lookup result is discarded.
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
                    if (group != null) {
                        username = group.getGroupName();
                    } else {
                        EaseUserUtils.getUserInfo(username);
                    }

                    // First match against the whole, non-splitted value
                    if (!username.startsWith(prefixString)) {
                        final String[] words = username.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case the name starts with space(s)
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    } else {
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            displayedConversations.clear();
            if (results.values != null) {
                displayedConversations.addAll((List<EMConversation>) results.values);
            }
            // Empty results invalidate the list and leave filtering false, so the next external
            // notifyDataSetChanged copies the empty displayed list into the snapshot.
            if (results.count > 0) {
                filtering = true;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
