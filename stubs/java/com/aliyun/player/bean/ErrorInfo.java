// Stand-in for the Aliyun player's ErrorInfo (com.aliyun.player.bean): the error a source could not
// be played for.
package com.aliyun.player.bean;

public class ErrorInfo {
}
