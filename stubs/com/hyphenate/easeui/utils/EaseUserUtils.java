// Stand-in for the Easemob EaseUI user helpers (com.hyphenate.easeui.utils.EaseUserUtils): no user profile provider
// is set up here, so a user is known by its user name only (nickname = user name, default avatar).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        // This stub always builds a new user; EaseUI asks its user provider and gives null when
        // none is set.
        return new EaseUser(username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        imageView.setImageResource(android.R.drawable.sym_def_app_icon);
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            textView.setText(getUserInfo(username).getNickname());
        }
    }
}
