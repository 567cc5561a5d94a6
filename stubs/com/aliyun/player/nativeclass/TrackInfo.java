// Stand-in for the Aliyun video player SDK (com.aliyun.player.nativeclass.TrackInfo): a stream track (only passed through by the app).
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
