package com.velnofen.zzqf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Describe：微信支付回调，支付成功发出事件 code 6（刷新爱心值）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXHelper.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXHelper.getInstance().getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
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
