/*
 * Handles WeChat payment callbacks. It keeps the parent's intent handling and immediate finish but
 * replaces onResp, so only payment responses are acted on. Success shows a toast and sends event
 * code 6, user cancel and any other error only toast.
 */
package com.velnofen.zzqf.wxapi;

import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Describe：微信支付回调，支付成功发出事件 code 6（刷新爱心值）；收取回调同 WXEntryActivity
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // The parent's onResp is not called, so authorization or share responses arriving here are
        // dropped.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            MyToastUtils.showSuccess("支付成功");
            EventManager.sendMessage(EventMessage.builder().code(6).build());
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            MyToastUtils.showText("支付已取消");
        } else {
            MyToastUtils.showText("支付失败");
        }
    }
}
