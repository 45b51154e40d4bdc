/*
 * Shows the finished blessing and hosts BlessingComposeCompleteVm, which gets its widgets through
 * IBlessingComposeCompleteBiz. The blessing is shown as the operator's avatar and nickname, the
 * chosen image and the message text. initView must fill paramBundle before the view model is
 * built, because vm.init() at once sends the compose request that reads the bundle. Clicks on the
 * close icon, audio row and send button go to the view model. The shared AliPlayerHelper is
 * released before leaving and paused in onPause.
 */
package com.velnofen.zzqf.mvvm.blessing_compose_complete.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_compose_complete.biz.IBlessingComposeCompleteBiz;
import com.velnofen.zzqf.mvvm.blessing_compose_complete.vm.BlessingComposeCompleteVm;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.sdk.ali.player.AliPlayerHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.widget.SquareProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.wang.avi.AVLoadingIndicatorView;

public class BlessingComposeCompleteActivity extends MyBaseActivity implements IBlessingComposeCompleteBiz {

    @BindView(R.id.layoutAudioPlay)
    LinearLayout layoutAudioPlay;
    @BindView(R.id.playIv)
    ImageView playIv;
    @BindView(R.id.loadingIndicator)
    AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.playingIndicator)
    AVLoadingIndicatorView playingIndicator;
    @BindView(R.id.squareProgressView)
    SquareProgressView squareProgressView;
    @BindView(R.id.processTitleTv)
    TextView processTitleTv;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.sendBtn)
    Button sendBtn;
    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.imageIv)
    ImageView imageIv;
    @BindView(R.id.contentTv)
    TextView contentTv;

    /**
     * Parameters handed over by PRouter when this screen opened. They are read here for the image
     * and message text, and by the view model for the compose request.
     */
    private Bundle paramBundle;
    private BlessingComposeCompleteVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_compose_complete;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(Color.parseColor("#0D0D0D"));
        hideTitleBar();

        // Must run before the view model is created, since compose() reads this bundle. The image
        // path from it is joined to Constant.BASE_URL below.
        paramBundle = PRouter.getBundle();

        /**头像*/
        PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl(),avatarIv);
        /**昵称*/
        nameTv.setText(OperatorHelper.getInstance().getOperator().getNickName());
        /**图片*/
        PicassoHelper.load(Constant.BASE_URL + paramBundle.getString("imageUrl"),imageIv);
        /**寄语*/
        contentTv.setText(paramBundle.getString("content"));

        // init() styles the progress square and sends the compose request right away, so vm is
        // non-null from here on for onClick and onDestroy.
        vm = new BlessingComposeCompleteVm(this);
        vm.init();
    }

    @OnClick({R.id.layoutAudioPlay,R.id.sendBtn,R.id.escIv})
    public void onClick(View view){
        switch (view.getId()){
            // Playback is released before esc(), whether esc() closes the screen at once or first
            // asks for confirmation.
            case R.id.escIv:
                AliPlayerHelper.getInstance().release();
                vm.esc();
                break;
            case R.id.layoutAudioPlay:
                vm.play();
                break;
            // The player is released here even when send() returns early because the compose
            // result has not arrived yet.
            case R.id.sendBtn:
                AliPlayerHelper.getInstance().release();
                vm.send();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public Bundle getParamBundle() {
        return paramBundle;
    }

    @Override
    public LinearLayout getLayoutAudioPlay() {
        return layoutAudioPlay;
    }

    @Override
    public ImageView getPlayIv() {
        return playIv;
    }

    @Override
    public AVLoadingIndicatorView getLoadingIndicatorView() {
        return loadingIndicator;
    }

    @Override
    public AVLoadingIndicatorView getPlayingIndicatorView() {
        return playingIndicator;
    }

    @Override
    public SquareProgressView getSquareProgressView() {
        return squareProgressView;
    }

    @Override
    public TextView getProcessTitleTv() {
        return processTitleTv;
    }

    @Override
    public TextView getProgressTv() {
        return progressTv;
    }

    @Override
    public Button getSendBtn() {
        return sendBtn;
    }

    @Override
    public LifecycleOwner getLifecycleOwner(){
        return this;
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio while the screen is hidden; nothing in this class resumes it.
        AliPlayerHelper.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending progress runnable so it stops writing to views after the screen is
        // gone.
        vm.onDestroy();
    }

    @Override
    public void toActivity(Object... objects){

    }
}
