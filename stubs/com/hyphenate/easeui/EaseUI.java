// Stand-in for the Easemob EaseUI kit entry (com.hyphenate.easeui.EaseUI): the main-process check and the chat settings the app reads.
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseAvatarOptions;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private EaseAvatarOptions avatarOptions;
    private EaseSettingsProvider settingsProvider = new EaseSettingsProvider() {
        @Override
        public boolean isSpeakerOpened() {
            return true;
        }
    };

    /** The chat settings: by default the speaker is on. */
    public interface EaseSettingsProvider {
        boolean isSpeakerOpened();
    }

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return instance;
    }

    /** The avatar shape options the app set: none are set here (null). */
    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    /** True when this process is the app's main one, whose name is the package name. */
    public boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // A pid that is not listed gives true here; EaseUI's check returns false then.
        return true;
    }
}
