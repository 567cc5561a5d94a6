// Stand-in for the JiGuang core data-collection switch (cn.jiguang.api.utils.JCollectionAuth): it only keeps the flag, since nothing is collected here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth = true;

    public static void setAuth(Context context, boolean isAuth) {
        // Only stored; nothing reads it here.
        auth = isAuth;
    }
}
