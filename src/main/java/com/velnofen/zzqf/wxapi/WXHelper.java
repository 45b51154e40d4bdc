/*
 * Wraps the WeChat open SDK for authorization, login, payment and sharing as a lazily created
 * singleton. Every outgoing request goes through send, which first checks that WeChat is installed
 * and shows a toast instead of sending if it is not. Answers do not come back here: WeChat
 * delivers them to the entry activities, which turn authorization and payment results into events.
 * login is a separate step that posts an authorization code to the backend.
 */
package com.velnofen.zzqf.wxapi;

import android.graphics.Bitmap;

import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.App;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.callback.ThirdPartyLoginCallback;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.RechargeOrderWechatPayResDTO;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Describe：微信登录、分享、支付。授权结果由 WXEntryActivity 以事件发出：
 * 登录授权 code 1，绑定提现微信 code 2；支付成功由 WXPayEntryActivity 发出 code 6
 */
public class WXHelper {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * SendAuth 的 state，WXEntryActivity 据此区分登录与绑定
     */
    public static final String STATE_LOGIN = "zzqf_wx_login";
    /**
     * Sent as the SendAuth state and returned unchanged in the response, which is how
     * WXEntryActivity tells a bind from a login.
     */
    public static final String STATE_BIND = "zzqf_wx_bind";

    /**
     * Null until the first getApi call, then reused.
     */
    private IWXAPI api;

    private WXHelper() {
    }

    public static WXHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Holder class: the JVM initializes it, and so creates the instance, on the first getInstance
     * call.
     */
    private static class SingletonInstance {
        private static final WXHelper INSTANCE = new WXHelper();
    }

    public IWXAPI getApi() {
        if (api == null) {
            // Registering right after creation means every later request goes through a registered
            // API.
            api = WXAPIFactory.createWXAPI(App.getAppContext(), APP_ID, false);
            api.registerApp(APP_ID);
        }
        return api;
    }

    /**
     * 微信授权登录，结果为事件 code 1
     */
    public void sendToWxAuthLogin() {
        sendAuth(STATE_LOGIN);
    }

    /**
     * 微信授权绑定（提现），结果为事件 code 2
     */
    public void sendToWxAuthBind() {
        sendAuth(STATE_BIND);
    }

    private void sendAuth(String state) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the WeChat scope for access to the user's profile.
        req.scope = "snsapi_userinfo";
        req.state = state;
        send(req);
    }

    /**
     * 用授权 code 登录：已注册直接进入首页，未注册去绑定手机号（loginWay 1）
     */
    public void login(IMyBaseBiz biz, String code) {
        // Posts the code as JSON under the key "code" to the WeChat auth endpoint;
        // ThirdPartyLoginCallback handles the answer with login way "1".
        RetrofitClient.getInstance()
                .post(Constant.AUTH_WX)
                .upJson(ParamHelper.getInstance().add("code", code).get())
                .execute(new ThirdPartyLoginCallback(biz, "1"));
    }

    /**
     * 微信支付，结果见 WXPayEntryActivity
     */
    public void pay(RechargeOrderWechatPayResDTO.RetObjBean order) {
        // Every field is copied one to one from the backend's order answer, the sign included.
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        send(req);
    }

    /**
     * 分享文字，scene 为 SendMessageToWX.Req.WXSceneSession / WXSceneTimeline
     */
    public void shareText(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage(textObject);
        // The description repeats the shared text.
        message.description = text;
        shareMessage(message, "text", scene);
    }

    public void shareImage(Bitmap bitmap, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap goes into the image object; a reduced copy becomes the thumbnail.
        message.thumbData = thumb(bitmap);
        shareMessage(message, "img", scene);
    }

    public void shareWebPage(Bitmap thumb, String url, String title, String desc, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = desc;
        // A null or recycled thumb gives null thumbData, so the page is shared without a
        // thumbnail.
        message.thumbData = thumb(thumb);
        shareMessage(message, "webpage", scene);
    }

    private void shareMessage(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the current millis, for example "img" plus
        // the timestamp, so requests of one kind differ by time.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        send(req);
    }

    private void send(BaseReq req) {
        // Checked before every request, so with WeChat absent nothing is sent and only a toast
        // shows.
        if (!getApi().isWXAppInstalled()) {
            MyToastUtils.showText("未安装微信");
            return;
        }
        getApi().sendReq(req);
    }

    /**
     * 缩略图（微信限制32K）
     */
    private byte[] thumb(Bitmap bitmap) {
        // Returns null for a missing or recycled bitmap; the callers then set null thumbData.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The longer side is scaled to 100 px and the aspect ratio is kept. For 1080×720 the ratio
        // is 100/1080, giving 100×67. A 50×50 image is enlarged to 100×100. max(1, …) prevents
        // division by zero for an empty bitmap and keeps each side at least 1 px.
        float ratio = 100f / Math.max(1, Math.max(width, height));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 80.
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
