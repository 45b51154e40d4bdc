/*
 * Receives WeChat SDK callbacks for authorization and sharing. Each incoming intent is handed to
 * the shared WXHelper API, which calls back into onReq or onResp, and the activity then finishes
 * at once without showing anything. A successful authorization becomes an event with code 2 for
 * binding or 1 for login, chosen by the request state, and carries the authorization code as
 * content. A failed one shows a toast. A successful share shows a success toast; failed shares and
 * incoming requests are ignored.
 */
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Describe：微信回调（授权、分享）。授权成功发出事件：登录 code 1、绑定 code 2，content 为授权 code
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXHelper.getInstance().getApi().handleIntent(getIntent(), this);
        // Finishing right after handling keeps this callback screen from staying on top.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this instance is reused.
        setIntent(intent);
        WXHelper.getInstance().getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                MyToastUtils.showText("微信授权已取消");
                return;
            }
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // Any state other than the bind state, null included, counts as login.
            int code = WXHelper.STATE_BIND.equals(authResp.state) ? 2 : 1;
            EventManager.sendMessage(EventMessage.builder().code(code).content(authResp.code).build());
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MyToastUtils.showSuccess("分享成功");
            }
        }
    }
}
