// Stand-in for the Aliyun video player SDK (com.aliyun.player.source.VidAuth): VOD play-auth credentials (only passed through by the app).
package com.aliyun.player.source;

public class VidAuth {
}
