// Stand-in for the Aliyun video player SDK (com.aliyun.player.AliPlayer): the VOD player type with its credential check callback.
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {
    enum Status { Valid, Invalid, Pending }

    interface OnVerifyTimeExpireCallback {
        Status onVerifyAuth(VidAuth vidAuth);

        Status onVerifySts(StsInfo stsInfo);
    }

    void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback);
}
