/*
 * Shows a bottom-sliding popup that lists blessing audio templates in a grid, shows the account's
 * usable balance, and lets the user preview a template's voices or pick one and go on to the photo
 * picker. The constructor fills the shared blessingAudioModelList once through BlessingHelper. The
 * same list feeds the adapter, the grid click handler (preview) and the adapter callback (choose).
 * The choose path compares the template's loveScore with myAccountHeart, which refreshAccount
 * reloads on every show. Dismissing clears every playing flag and stops AudioManager, so a preview
 * never outlives the popup.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.custom.ConfirmDialog;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.adapter.BlessingAudioChooseAdapter;
import com.velnofen.zzqf.mvvm.blessing_music.view.BlessingMusicActivity;
import com.velnofen.zzqf.mvvm.blessing_photo_picker.view.BlessingPhotoPickerActivity;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.tool.blesing.callback.BlessingCallback;
import com.velnofen.zzqf.tool.blesing.domain.model.BlessingAudioModel;
import com.velnofen.zzqf.tool.blesing.helper.BlessingHelper;
import com.velnofen.zzqf.tool.gif.GifHelper;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.utils.audio.AudioManager;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class BlessingAudioPopup extends BasePopupWindow {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.heartTv)
    TextView heartTv;

    private IMyBaseBiz iMyBaseBiz;
    private List<BlessingAudioModel> blessingAudioModelList;
    private BlessingAudioChooseAdapter blessingAudioChooseAdapter;
    private List<BlessingAudioModel.VoiceListBean> voiceList;
    private HeartPayPopup heartPayPopup;
    private HeartRechargePopup heartRechargePopup;

    private String videoKey;
    /**
     * Stays 0 until the first account response arrives, so until then any template with a
     * loveScore above 0 leads to the recharge prompt instead of the picker.
     */
    private int myAccountHeart = 0;

    /**
     * Sets up the list, adapter and audio request right away, so one instance can be shown many
     * times without reloading templates.
     */
    public BlessingAudioPopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
        initRv();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_blessing_audio_choose);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // The balance is reloaded after each show, so a recharge made while the popup was hidden
        // is reflected the next time it opens.
        refreshAccount();
    }

    public void refreshAccount() {
        AccountHelper.getInstance().request(iMyBaseBiz, 2, accountModel -> {
            myAccountHeart = accountModel.getUsableBalance();
            // Both the comparison value and the label come from the same usableBalance, so the
            // number shown matches the one used to check affordability.
            heartTv.setText(AmountUtils.formatFen2Yuan(myAccountHeart));
        });
    }

    @OnClick({R.id.rechargeTv, R.id.chooseMusicTv, R.id.noMusicTv})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.noMusicTv:
                // Both extras are empty strings, so the picker gets a bundle with no template and
                // no voice.
                Bundle noMusicBundle = new Bundle();
                noMusicBundle.putString("templateKey", "");
                noMusicBundle.putString("voiceUrl", "");
                PRouter.getInstance().withBundle(noMusicBundle).navigation(getContext(), BlessingPhotoPickerActivity.class);
                dismiss();
                break;
            case R.id.chooseMusicTv:
                Bundle bundle = new Bundle();
                PRouter.getInstance().withBundle(bundle).navigation(getContext(), BlessingMusicActivity.class);
                dismiss();
                break;
            case R.id.rechargeTv:
                // Created lazily and kept, so repeated taps reuse one recharge popup rather than
                // stacking new ones.
                heartRechargePopup = heartRechargePopup == null ? new HeartRechargePopup(iMyBaseBiz) : heartRechargePopup;
                heartRechargePopup.showPopupWindow();
                break;
        }
    }

    private void initRv() {
        blessingAudioModelList = new ArrayList<>();

        blessingAudioChooseAdapter = new BlessingAudioChooseAdapter(getContext(), blessingAudioModelList, R.layout.adapter_blessing_audio_heart, (v, position) -> {
            // The grid popup is dismissed first on both branches, which also stops any preview
            // through onDismiss.
            dismiss();
            // For example, a loveScore of 500 against a balance of 300 opens the confirm dialog,
            // while 300 against 300 goes on to the picker.
            if (blessingAudioModelList.get(position).getLoveScore() > myAccountHeart) {
                ConfirmDialog.getInstance()
                        .showTitle(false)
                        .content("余额不足，快去充值")
                        .onConfirm(() -> {
                            heartRechargePopup = heartRechargePopup == null ? new HeartRechargePopup(iMyBaseBiz) : heartRechargePopup;
                            heartRechargePopup.showPopupWindow();
                        })
                        .show();
            } else {
                // The template's end animation is preloaded from BASE_URL plus its endUrl before
                // navigation, so it can be ready by the time it is needed.
                GifHelper.getInstance().preLoad(Constant.BASE_URL + blessingAudioModelList.get(position).getEndUrl());
                Bundle bundle = new Bundle();
                bundle.putString("templateKey", blessingAudioModelList.get(position).getId());
                bundle.putString("voiceUrl", "");
                PRouter.getInstance().withBundle(bundle).navigation(getContext(), BlessingPhotoPickerActivity.class);
            }
        });

        // Tapping a cell previews it instead of choosing it: only the tapped model is marked
        // playing, and the adapter redraws so the other cells drop their playing state.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            for (BlessingAudioModel blessingAudioModel : blessingAudioModelList) {
                blessingAudioModel.setPlaying(false);
            }
            blessingAudioModelList.get(position).setPlaying(true);
            blessingAudioChooseAdapter.notifyDataSetChanged();

            voiceList = blessingAudioModelList.get(position).getVoiceList();

            List<String> stringList = new ArrayList<>();
            // Entries with an empty voiceUrl are skipped; for example, three voices where one has
            // an empty URL give a two-item play list, each prefixed with BASE_URL.
            for (BlessingAudioModel.VoiceListBean voiceListBean : voiceList) {
                if (!StrUtils.isEmpty(voiceListBean.getVoiceUrl())) {
                    stringList.add(Constant.BASE_URL + voiceListBean.getVoiceUrl());
                }
            }
            // The indicator views are looked up in the tapped cell, so the loading and playing
            // state is shown on the row being previewed.
            AudioManager.get()
                    .url(stringList.toArray(new String[0]))
                    .loadingView(view.findViewById(R.id.loadingIndicatorView))
                    .playingView(view.findViewById(R.id.playingIndicatorView))
                    .originImageView(view.findViewById(R.id.playIv))
                    .play();
        });
        gridView.setAdapter(blessingAudioChooseAdapter);

        // This is requested once, with the arguments 1 and 1000. Results are appended and never
        // cleared, and that is enough here because initRv only runs from the constructor.
        BlessingHelper.getInstance().requestBlessingAudio(iMyBaseBiz, 1, 1000, new BlessingCallback() {
            @Override
            public void onAudioCallback(List<BlessingAudioModel> blessingAudioList) {
                super.onAudioCallback(blessingAudioList);
                blessingAudioModelList.addAll(blessingAudioList);
                blessingAudioChooseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Resets every playing flag so the next show starts with no cell marked as playing, then
        // stops whatever AudioManager is playing.
        for (BlessingAudioModel blessingAudioModel : blessingAudioModelList) {
            blessingAudioModel.setPlaying(false);
        }
        blessingAudioChooseAdapter.notifyDataSetChanged();
        AudioManager.get().stop();
    }
}
