/*
 * Sends the member upgrade request built from the form getters and, on a string response, opens
 * the upgrade success screen and closes the form.
 */
package com.velnofen.zzqf.mvvm.partner_data_form.vm;

import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.partner_data_form.biz.IPartnerDataFormBiz;
import com.velnofen.zzqf.mvvm.vip_upgrade_success.view.VipUpgradeSuccessActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

public class PartnerDataFormVm {

    private IPartnerDataFormBiz iPartnerDataFormBiz;

    public PartnerDataFormVm(IPartnerDataFormBiz iPartnerDataFormBiz) {
        this.iPartnerDataFormBiz = iPartnerDataFormBiz;
    }

    public void requestUpgrade() {
        // The loading dialog is shown before the request is built and sent.
        iPartnerDataFormBiz.showLoading();

        RetrofitClient
                .getInstance()
                .post(Constant.MEMBER_UPGRADE)
                .upJson(ParamHelper.getInstance()
                        .add("memberKey", OperatorHelper.getInstance().getOperator().getId())
                        .add("name", iPartnerDataFormBiz.getName())
                        .add("phone", iPartnerDataFormBiz.getPhone())
                        .add("email", iPartnerDataFormBiz.getEmail())
                        .add("memberType", iPartnerDataFormBiz.getMemberType())
                        .get())
                .execute(new StringCallback(iPartnerDataFormBiz) {
                    @Override
                    public void onStringRes(String s) {
                        // The success screen is started before finish() so the form is replaced
                        // rather than just closed.
                        PRouter.getInstance().navigation(iPartnerDataFormBiz.getActivity(), VipUpgradeSuccessActivity.class);
                        iPartnerDataFormBiz.getActivity().finish();
                    }
                });
    }
}
