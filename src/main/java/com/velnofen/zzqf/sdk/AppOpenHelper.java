/*
 * Static entry points that open product links in one of three external shopping apps, each keyed
 * by an EnumType commodity channel. Before launching, each path shows either an
 * OpeningTripartiteAppPopup for that channel or a TripartiteAppNotInstallPopup whose download link
 * comes from getDownloadUrl. openTB and openPDD check the package with AppUtils themselves, while
 * openJD leaves detection to the Kepler SDK and reacts to the status code it reports through
 * OpenAppAction. openTB launches through the Alibc trade SDK and openPDD through a plain
 * ACTION_VIEW intent.
 */
package com.velnofen.zzqf.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.OpeningTripartiteAppPopup;
import com.velnofen.zzqf.common.popup.TripartiteAppNotInstallPopup;
import com.velnofen.zzqf.main.App;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.util.HashMap;

/**
 * 功能描述：三方APP打开辅助工具类<br/>
 */
public class AppOpenHelper {
    public static void openJD(Activity activity, String jdUrl) {
        // 三方自定义参数配置
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        // 根据京东SDK返回的状态码提示用户
        OpenAppAction openAppAction = (code, msg) -> {
            switch (code) {
                case 1: {
                    // step1: 初始化弹窗
                    OpeningTripartiteAppPopup popup = new OpeningTripartiteAppPopup(activity);
                    popup.setSource(EnumType.COMMODITY_CHANNEL_JD);
                    // step2: 显示弹窗
                    popup.showPopupWindow();
                }
                break;
                case 3: {
                    TripartiteAppNotInstallPopup popup = new TripartiteAppNotInstallPopup(activity, getDownloadUrl(EnumType.COMMODITY_CHANNEL_JD));
                    popup.setContent("检测到您未安装京东APP，是否跳转至官网下载？");
                    popup.showPopupWindow();
                }
                break;
                case 4: {
                    activity.runOnUiThread(() -> ToastUtils.showShort("不在白名单"));
                }
                break;
                case 5: {
                    activity.runOnUiThread(() -> ToastUtils.showShort("安全参数 id 为空"));
                }
                break;
                case 2: {
                    activity.runOnUiThread(() -> ToastUtils.showShort("协议错误"));
                }
                break;
                case -1100: {
                    activity.runOnUiThread(() -> ToastUtils.showShort("网络异常"));
                }
                break;
                default:
                    break;
            }
        };
        // The open call itself is posted to the UI thread and passes the application context, so
        // the activity is used only for the popups and toasts in the callback.
        activity.runOnUiThread(() -> KeplerApiManager.getWebViewService().openAppWebViewPage(App.getAppContext(),
                jdUrl, keplerAttachParameter, openAppAction));
    }

    public static void openTB(IMyBaseBiz iMyBaseBiz, String tbUrl) {
        // A missing package ends the method after the download prompt, and nothing is handed to
        // the trade SDK.
        if (!AppUtils.isAppInstalled("com.taobao.taobao")) {
            TripartiteAppNotInstallPopup popup = new TripartiteAppNotInstallPopup(iMyBaseBiz.getActivity(), getDownloadUrl(EnumType.COMMODITY_CHANNEL_TB));
            popup.setContent("检测到您未安装淘宝APP，是否跳转至官网下载？");
            popup.showPopupWindow();
            return;
        }
        // step1: 初始化弹窗
        OpeningTripartiteAppPopup popup = new OpeningTripartiteAppPopup(iMyBaseBiz.getActivity());
        popup.setSource(EnumType.COMMODITY_CHANNEL_TB);
        // step2: 显示淘宝拉起浮窗
        popup.showPopupWindow();

        // 被拉起应用后自动回到本APP所需的Url Scheme
        AlibcShowParams showParams = new AlibcShowParams();
        // The back URL scheme, Download degrade type, Native open type and client type "taobao"
        // match the settings AliBCHelper.auth2Privacy uses.
        showParams.setBackUrl("alisdk://");
        // 降级方式
        showParams.setDegradeType(AlibcDegradeType.Download);
        // 打开方式：是在手淘打开(OpenType.Native)还是在h5页面(OpenType.H5)
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");

        // 淘客参数
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");

        // 跟踪参数
        HashMap<String, String> trackParams = new HashMap<>();

        AlibcTrade.openByUrl(iMyBaseBiz.getActivity(), tbUrl, showParams, taokeParams, trackParams, new AlibcTradeCallback() {
            // Success needs no handling; only failures surface, as a long toast carrying the SDK
            // message.
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showLong("处理失败，msg：" + msg);
            }
        });
    }

    public static void openPDD(Context context, String pddUrl) {
        // The branches are exclusive: the opening popup and the intent run only when the package
        // is installed.
        if (!AppUtils.isAppInstalled("com.xunmeng.pinduoduo")) {
            TripartiteAppNotInstallPopup popup = new TripartiteAppNotInstallPopup(context, getDownloadUrl(EnumType.COMMODITY_CHANNEL_PDD));
            popup.setContent("检测到您未安装拼多多APP，是否跳转至官网下载？");
            popup.showPopupWindow();
        } else {
            // step1: 初始化弹窗
            OpeningTripartiteAppPopup popup = new OpeningTripartiteAppPopup(context);
            popup.setSource(EnumType.COMMODITY_CHANNEL_PDD);
            // step2: 显示拼多多拉起浮窗
            popup.showPopupWindow();
            String path = "pinduoduo://com.xunmeng.pinduoduo/" + pddUrl;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            // No FLAG_ACTIVITY_NEW_TASK is added, so the Context passed in should be an Activity
            // for startActivity to launch normally.
            context.startActivity(intent);
        }
    }

    /**
     * @param type 三方APP类型 type: 1-京东 2-淘宝 3-拼多多
     * @return url
     */
    private static String getDownloadUrl(int type) {
        // Picks the AppGallery page when RomUtils reports a Huawei ROM and the app-store web page
        // otherwise; any other type falls back to the AppGallery home page.
        switch (type) {
            case EnumType.COMMODITY_CHANNEL_JD: {
                if (RomUtils.isHuawei()) {
                    return "https://appgallery.huawei.com/#/app/C20252";
                } else {
                    return "https://a.app.qq.com/o/simple.jsp?pkgname=com.jingdong.app.mall&channel=0002160650432" +
                            "d595942&fromcase=60001";
                }
            }
            case EnumType.COMMODITY_CHANNEL_TB: {
                if (RomUtils.isHuawei()) {
                    return "https://appgallery.huawei.com/#/app/C34075";
                } else {
                    return "https://a.app.qq.com/o/simple.jsp?pkgname=com.taobao.taobao&channel=0002160650432" +
                            "d595942&fromcase=60001";
                }
            }
            case EnumType.COMMODITY_CHANNEL_PDD: {
                if (RomUtils.isHuawei()) {
                    return "https://appgallery.huawei.com/#/app/C10374976";
                } else {
                    return "https://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo&channel=0002160650432" +
                            "d595942&fromcase=60001";
                }
            }
            default:
                return "https://appgallery.huawei.com/#/Apps";
        }
    }
}
