/*
 * Fills the contacts screen with the signed-in operator's own avatar, name, level and WeChat
 * number, then posts the operator id to the contacts endpoint and shows the inviter and
 * highest-ranked partner it returns. Every view is reached through the IMyContactsBiz given to the
 * constructor, so this class holds no widgets itself. The inviter and partner WeChat numbers are
 * kept in fields so the copy buttons can put them on the clipboard later. clickMineControl
 * switches the own-number field between read-only and editing and saves it through
 * OperatorHelper.modifyInfo.
 */
package com.velnofen.zzqf.mvvm.my_contacts.vm;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.my_contacts.biz.IMyContactsBiz;
import com.velnofen.zzqf.mvvm.my_contacts.domain.dto.MyContactsResDTO;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.utils.SystemUtil;

public class MyContactsVm {

    private IMyContactsBiz iMyContactsBiz;
    /**
     * Set to 1 by the first clickMineControl tap; it returns to 0 only inside the callback passed
     * to modifyInfo.
     */
    private int inputStatus = 0; // 0代表不可写 1代表可写
    /**
     * Start empty, so the copy buttons stay hidden and copy() copies an empty string until a
     * response fills these; a response with no inviter or partner leaves them unchanged.
     */
    private String invitorWechatNum = "";
    private String highestWechatNum = "";

    public MyContactsVm(IMyContactsBiz iMyContactsBiz) {
        this.iMyContactsBiz = iMyContactsBiz;
    }

    /**
     * Call once the views behind iMyContactsBiz exist: the profile part reads only the locally
     * held operator, and the request at the end fills the contacts part asynchronously.
     */
    public void init() {
        PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl()
                , iMyContactsBiz.getAvatarIv());
        iMyContactsBiz.getMyNameTv().setText(OperatorHelper.getInstance().getOperator().getNickName());
        iMyContactsBiz.getVipLevelIv().setImageResource(getVipIcon(OperatorHelper.getInstance().getOperator().getMemberType()));

        // With no stored number the field is left untouched; the button label below uses the same
        // emptiness test.
        if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getWeChatNumber())) {
            iMyContactsBiz.getMyWechatNumEt().setText(OperatorHelper.getInstance().getOperator().getWeChatNumber());
        }
        iMyContactsBiz.getMineControlBtn().setText(StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getWeChatNumber())
                ? "立即填写" : "修改微信号");

        requestData();
    }

    /**
     * The request body is the bare operator id string.
     */
    private void requestData() {
        RetrofitClient.getInstance().post(Constant.MY_CONTACTS)
                .upString(OperatorHelper.getInstance().getOperator().getId())
                .execute(new StringCallback(iMyContactsBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // Dereferences retObj without a check; only invitees and highest are
                        // treated as possibly null.
                        MyContactsResDTO resDTO = GsonUtils.fromJson(res, MyContactsResDTO.class);

                        MyContactsResDTO.RetObjBean.InviteesBean invitees = resDTO.getRetObj().getInvitees();
                        MyContactsResDTO.RetObjBean.HighestBean highest = resDTO.getRetObj().getHighest();

                        if (invitees == null) {
                            iMyContactsBiz.getInvitorNameTv().setText("暂无邀请人");
                        } else {
                            iMyContactsBiz.getInvitorNameTv().setText(invitees.getNickName());
                            iMyContactsBiz.getInvitorLevelIv().setImageResource(getVipIcon(invitees.getMemberType()));
                            invitorWechatNum = invitees.getWeChatNumber();
                            if (!StrUtils.isEmpty(invitees.getImageUrl())) {
                                PicassoHelper.load(invitees.getImageUrl(), iMyContactsBiz.getInvitorAvatarIv());
                            }
                        }

                        // Runs for both branches, driven by the stored field, so an empty inviter
                        // number hides the copy button and leaves the number text blank.
                        iMyContactsBiz.getInvitorLevelIv().setVisibility(invitees == null ? View.GONE : View.VISIBLE);
                        iMyContactsBiz.getInvitorWechatNum().setText(StrUtils.isEmpty(invitorWechatNum) ? "" : invitorWechatNum);
                        iMyContactsBiz.getCopyInvitorWechatNumBtn().setVisibility(StrUtils.isEmpty(invitorWechatNum) ? View.GONE : View.VISIBLE);

                        // Unlike the inviter block, the partner level icon's visibility is never
                        // changed here, and the title text comes from getVipTitle.
                        if (highest == null) {
                            iMyContactsBiz.getPartnerNameTv().setText("暂无合伙人");
                        } else {
                            iMyContactsBiz.getPartnerNameTv().setText(highest.getNickName());
                            iMyContactsBiz.getHighestTitleTv().setText(getVipTitle(highest.getMemberType()));
                            if (!StrUtils.isEmpty(highest.getImageUrl())) {
                                PicassoHelper.load(highest.getImageUrl(), iMyContactsBiz.getPartnerAvatar());
                            }
                            iMyContactsBiz.getPartnerLevelIv().setImageResource(getVipIcon(highest.getMemberType()));
                            highestWechatNum = highest.getWeChatNumber();
                        }

                        iMyContactsBiz.getCopyPartnerWechatNumBtn().setVisibility(StrUtils.isEmpty(highestWechatNum) ? View.GONE : View.VISIBLE);
                        iMyContactsBiz.getPartnerWechatNum().setText(StrUtils.isEmpty(highestWechatNum) ? "" : highestWechatNum);
                    }
                });
    }

    /**
     * The first tap (status 0) only enables editing and relabels the button; the next tap
     * validates and saves.
     */
    public void clickMineControl() {

        if (inputStatus == 0) { // 不可写可点击变为可写
            inputStatus = 1;
            iMyContactsBiz.getMyWechatNumEt().setEnabled(true);
            iMyContactsBiz.getMineControlBtn().setText("保存");
        } else { // 可写可点击变为不可写
            // The text is trimmed first, so whitespace-only input is rejected and the field stays
            // editable.
            if (iMyContactsBiz.getMyWechatNumEt().getText().toString().trim().equals("")) {
                MyToastUtils.showText("请输入微信号");
                return;
            }

            // Sends the same trimmed text as the weChatNumber field.
            OperatorHelper.getInstance().modifyInfo(
                    iMyContactsBiz,
                    "weChatNumber",
                    iMyContactsBiz.getMyWechatNumEt().getText().toString().trim(),
                    () -> {
                        inputStatus = 0;
                        iMyContactsBiz.getMyWechatNumEt().setEnabled(false);

                        // Rereads the EditText instead of reusing the sent value, and updates the
                        // cached operator so a later init shows the new number.
                        OperatorHelper.getInstance().getOperator().setWeChatNumber(iMyContactsBiz.getMyWechatNumEt().getText().toString().trim());

                        iMyContactsBiz.getMineControlBtn().setText(StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getWeChatNumber())
                                ? "立即填写" : "修改微信号");

                        MyToastUtils.showSuccess("保存成功");
                    });
        }

    }

    /**
     * Type 1 copies the inviter number; any other value copies the partner number. The toast
     * appears even when the copied value is empty.
     */
    public void copy(int type) {
        if (type == 1) SystemUtil.copy2Clipboard(invitorWechatNum);
        else SystemUtil.copy2Clipboard(highestWechatNum);
        MyToastUtils.showSuccess("复制成功");
    }

    /**
     * Member types 1 to 5 each have an icon; any other value, such as 0, falls back to the type 1
     * icon.
     */
    private int getVipIcon(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_vip_normal;
            case 2:
                return R.drawable.ic_vip_level_1;
            case 3:
                return R.drawable.ic_vip_level_2;
            case 4:
                return R.drawable.ic_vip_low;
            case 5:
                return R.drawable.ic_vip_high;
        }
        return R.drawable.ic_vip_normal;
    }

    /**
     * Only types 2 to 5 have titles; type 1 and any other value show 未知.
     */
    private String getVipTitle(int type) {
        switch (type) {
            case 2:
                return "一级会员";
            case 3:
                return "二级会员";
            case 4:
                return "合伙人";
            case 5:
                return "高级合伙人";
        }
        return "未知";
    }
}
