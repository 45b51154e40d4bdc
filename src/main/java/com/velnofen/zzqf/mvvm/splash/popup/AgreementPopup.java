/*
 * Consent popup for the user agreement and privacy policy that cannot be closed by tapping outside
 * it. The two link views open WebViewActivity with a title and a URL. Decline clears the activity
 * stack. Agree stores flag 1, dismisses the popup and then calls the callback. The dismiss
 * listener finishes the host activity whenever the stored flag is not 1, so any close without
 * agreeing ends the host.
 */
package com.velnofen.zzqf.mvvm.splash.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.ActivityStack;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.callback.CommonCallback;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;

import razerdp.basepopup.BasePopupWindow;

public class AgreementPopup extends BasePopupWindow {

    /**
     * Set only by showPopupWindow(CommonCallback). onClick calls it without a null check, so the
     * popup must be shown through that overload before agree is tapped.
     */
    private CommonCallback commonCallback;


    public AgreementPopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        setOutSideDismiss(false);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any value other than 1, including an unset key, counts as not agreed.
                if (SPUtils.getInstance().getInt(EnumType.SP_TAG_KEY_AGREEMENT) != 1) {
                    iMyBaseBiz.getActivity().finish();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_agreement);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Binding creates AgreementPopup_ViewBinding on the inflated content, which attaches the
        // four click handlers.
        ButterKnife.bind(this, contentView);
    }

    public void showPopupWindow(CommonCallback commonCallback) {
        // The callback is stored just after showing, which is still before any tap can reach
        // onClick.
        super.showPopupWindow();
        this.commonCallback = commonCallback;
    }


    @OnClick({R.id.userAgreementTv, R.id.privacyPolicyTv, R.id.noUseTv, R.id.agreeTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userAgreementTv:
                PRouter.getInstance()
                        .withString("title", "用户协议")
                        .withString("url", EnumType.AGREEMENT_USER)
                        .navigation(getContext(), WebViewActivity.class);
                break;
            case R.id.privacyPolicyTv:
                PRouter.getInstance()
                        .withString("title", "隐私政策")
                        .withString("url", EnumType.PRIVACY_POLICY)
                        .navigation(getContext(), WebViewActivity.class);
                break;
            case R.id.noUseTv:
                // Decline does not write the flag, so the next launch shows the popup again.
                ActivityStack.getInstance().clearAllActivity();
                break;
            case R.id.agreeTv:
                // The flag is written before dismiss() because the dismiss listener reads it. In
                // the reverse order the listener would see no 1 and finish the host activity.
                SPUtils.getInstance().put(EnumType.SP_TAG_KEY_AGREEMENT, 1);
                dismiss();
                commonCallback.onSuccess();
                break;
            default:
                break;
        }
    }
}
