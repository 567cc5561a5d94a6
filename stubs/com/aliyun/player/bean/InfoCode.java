// Stand-in for the Aliyun video player SDK (com.aliyun.player.bean.InfoCode): kinds of player info reports.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition,
    BufferedPosition
}
