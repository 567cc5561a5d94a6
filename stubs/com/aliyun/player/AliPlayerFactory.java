// Stand-in for the Aliyun video player SDK (com.aliyun.player.AliPlayerFactory): hands out the decoding-free player below.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new PlainAliPlayer();
    }
}
