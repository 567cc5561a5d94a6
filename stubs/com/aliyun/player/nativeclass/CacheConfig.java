// Stand-in for the Aliyun video player SDK (com.aliyun.player.nativeclass.CacheConfig): the cache settings the app fills in.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public int mMaxDurationS;
    public int mMaxSizeMB;
}
