// Stand-in for the Aliyun player's InfoCode (com.aliyun.player.bean): what an info callback tells.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
