/*
 * Drives the second step of phone binding: it looks up an inviter from the entered invite code,
 * shows that inviter, and then submits the binding. requestInvitor stores the found operator's id
 * in parentKey, and requestBind refuses to run until that field is set, so the lookup must succeed
 * first; clearParentKey resets it. Every input and view comes from the IBindPhoneNextBiz given to
 * the constructor. After a successful bind the token is saved, the HTTP client is re-initialized
 * with it, user info is fetched and the app moves to MainActivity.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.vm;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.biz.IBindPhoneNextBiz;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.operator.OperatorResDTO;
import com.velnofen.zzqf.utils.MD5;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneNextVm {
    private IBindPhoneNextBiz iBindPhoneNextBiz;
    /**
     * Id of the inviter from the last lookup. It is null when no inviter was found, when no lookup
     * has finished yet, or after clearParentKey. It is sent as parentKey when binding.
     */
    private String parentKey;

    public BindPhoneNextVm(IBindPhoneNextBiz iBindPhoneNextBiz) {
        this.iBindPhoneNextBiz = iBindPhoneNextBiz;
    }

    public void clearParentKey() {
        this.parentKey = null;
    }

    /**
     * Posts the invite code and fills the inviter area from the returned operator. Each response
     * overwrites the result of the one before.
     */
    public void requestInvitor() {
        RetrofitClient.getInstance()
                .post(Constant.FIND_INVITOR)
                .upJson(ParamHelper.getInstance()
                        .add("inviteCode", iBindPhoneNextBiz.getInviteCode())
                        .get())
                .execute(new StringCallback(iBindPhoneNextBiz) {
                    @Override
                    public void onStringRes(String res) {
                        OperatorResDTO operatorResDTO = GsonUtils.fromJson(res, OperatorResDTO.class);
                        // A missing operator hides the inviter layout and blanks the name, so an
                        // earlier inviter's name is not left in the text view.
                        iBindPhoneNextBiz.getLayoutInvitor().setVisibility(operatorResDTO.getOperator() != null ? View.VISIBLE : View.GONE);
                        iBindPhoneNextBiz.getInvitorNameTv().setText(operatorResDTO.getOperator() != null ? operatorResDTO.getOperator().getNickName() : "");
                        // The avatar is loaded only when an image URL is present; otherwise the
                        // image view keeps whatever it showed before.
                        if (operatorResDTO.getOperator() != null && !StrUtils.isEmpty(operatorResDTO.getOperator().getImageUrl())) {
                            PicassoHelper.load(operatorResDTO.getOperator().getImageUrl(), iBindPhoneNextBiz.getInvitorAvatarIv());
                        }
                        parentKey = operatorResDTO.getOperator() != null ? operatorResDTO.getOperator().getId() : null;
                    }
                });
    }

    public void requestBind() {
        // Without a looked-up inviter no request is sent, and the user only sees a toast.
        if (parentKey == null) {
            MyToastUtils.showText("邀请人不存在");
            return;
        }
        iBindPhoneNextBiz.showLoading();
        RetrofitClient.getInstance()
                .post(Constant.BIND_INVITE_CODE)
                .upJson(ParamHelper.getInstance()
                        .add("openId", iBindPhoneNextBiz.getOpenId())
                        .add("loginWay", iBindPhoneNextBiz.getLoginWay())
                        .add("phone", iBindPhoneNextBiz.getPhone())
                        .add("password", MD5.getMD5(iBindPhoneNextBiz.getPassword()))
                        .add("parentKey", parentKey)
                        .get())
                .execute(new StringCallback(iBindPhoneNextBiz) {
                    @Override
                    public void onStringRes(String res) {
                        ToastUtils.showShort("绑定成功");
                        // The token comes from the biz, not from this response. It is stored
                        // before the header map reads it back.
                        SPUtils.getInstance().put("token", iBindPhoneNextBiz.getToken());
                        Map<String, String> headers = new HashMap<>();
                        headers.put("token", SPUtils.getInstance().getString("token"));
                        // Re-initializes the shared client with the base URL and a header map
                        // holding the stored token.
                        RetrofitClient.getInstance().init(
                                new HttpConfig.Builder()
                                        .setBaseUrl(Constant.BASE_URL)
                                        .build(),
                                headers);
                        // Navigation to MainActivity and finishing the current activity are passed
                        // as a callback, so they run only when getInfo invokes it.
                        OperatorHelper.getInstance().getInfo(iBindPhoneNextBiz, () -> {
                            PRouter.getInstance().navigation(iBindPhoneNextBiz.getActivity(), MainActivity.class);
                            iBindPhoneNextBiz.getActivity().finish();
                        });
                    }
                });
    }
}
