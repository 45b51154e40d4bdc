package com.velnofen.zzqf.tool.share.callback;

/**
 * Describe：分享弹窗点击回调，shareType 见 EnumType.SHARE_TYPE_*（1 微信好友、2 朋友圈、4 QQ好友、5 QQ空间）
 */
public interface ISharePopupCallback {

    void onItemClick(int shareType);
}
