/*
 * Shows the current operator's profile header (avatar, member-type badge, nickname, masked phone)
 * and exposes two menu grids to MineVm, which receives this fragment through IMineBiz. init
 * creates and starts the view model. Each onResume re-reads the operator from OperatorHelper,
 * redraws the header and starts an upgrade check whose result goes to the view model. Clicks on
 * the avatar and the settings icon open the info and settings screens.
 */
package com.velnofen.zzqf.mvvm.nav_mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.widget.NoScrollGridView;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.info.view.InfoActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_mine.biz.IMineBiz;
import com.velnofen.zzqf.mvvm.nav_mine.vm.MineVm;
import com.velnofen.zzqf.mvvm.setting.view.SettingActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.upgrade.callback.AppUpgradeCallback;
import com.velnofen.zzqf.tool.upgrade.helper.AppUpgradeHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MineFragment extends BaseFragment implements IMineBiz {

    @BindView(R.id.memberTypeIv)
    ImageView memberTypeIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.topMenuGv)
    NoScrollGridView topMenuGv;
    @BindView(R.id.bottomMenuGv)
    NoScrollGridView bottomMenuGv;

    private MineVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initBindInject(Object objectActivity, View view) {
        // The annotated view fields and click handlers stay unset until this binding runs against
        // the inflated view.
        ButterKnife.bind(objectActivity, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // refreshDisplayInfo's upgrade callback calls vm, so vm must be assigned before the first
        // onResume.
        vm = new MineVm(this);
        vm.init();
    }

    @Override
    public void toActivity(Object... values) {

    }

    @Override
    public String getToken() {
        // Always returns an empty string.
        return "";
    }

    /**
     * 刷新显示数据
     */
    private void refreshDisplayInfo() {
        // The avatar loads only when an image URL is present; otherwise the view keeps the image
        // it already shows.
        if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getImageUrl())) {
            PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl(), avatarIv);
        }
        // 按会员类型显示对应图标
        switch (OperatorHelper.getInstance().getOperator().getMemberType()) {
            // Member types outside 1 to 5 match no case, so the badge keeps its previous image.
            case 1:
                memberTypeIv.setImageResource(R.drawable.ic_vip_normal);
                break;
            case 2:
                memberTypeIv.setImageResource(R.drawable.ic_vip_level_1);
                break;
            case 3:
                memberTypeIv.setImageResource(R.drawable.ic_vip_level_2);
                break;
            case 4:
                memberTypeIv.setImageResource(R.drawable.ic_vip_low);
                break;
            case 5:
                memberTypeIv.setImageResource(R.drawable.ic_vip_high);
                break;
        }
        nameTv.setText(OperatorHelper.getInstance().getOperator().getNickName());
        String phone = OperatorHelper.getInstance().getOperator().getPhone();
        // Only a value exactly 11 characters long is masked, keeping the first three and last
        // four: 12345678901 becomes 123****8901. Empty values and any other length show a dash.
        if (!StrUtils.isEmpty(phone) && phone.length() == 11) {
            phoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        } else {
            phoneTv.setText("-");
        }
        // Runs on every refresh, so each resume starts a new upgrade check; the boolean result is
        // passed to vm.hasNewVersion after the base callback handles it.
        AppUpgradeHelper.getInstance().checkUpgrade(this, new AppUpgradeCallback() {
            @Override
            public void onCallback(boolean isNewVersion) {
                super.onCallback(isNewVersion);
                vm.hasNewVersion(isNewVersion);
            }
        });
    }

    @Override
    public NoScrollGridView getTopMenuGv() {
        return topMenuGv;
    }

    @Override
    public NoScrollGridView getBottomMenuGv() {
        return bottomMenuGv;
    }

    /**
     * Loading display is delegated to the host activity, which must be a MainActivity for this
     * cast to succeed; closeLoading below relies on the same cast.
     */
    @Override
    public void showLoading() {
        ((MainActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((MainActivity) getActivity()).closeLoading();
    }

    private final int EXTERNAL_STORAGE_PERMISSION = 1000;

    /**
     * Both views reach this method through the binding's debounced listeners. The clicked view's
     * id selects which screen PRouter opens.
     */
    @OnClick({R.id.avatarIv, R.id.settingIv})
    public void onClick(View view) {
        switch (view.getId()) {
            // 头像
            case R.id.avatarIv:
                PRouter.getInstance().navigation(mContext, InfoActivity.class);
                break;
            // 设置
            case R.id.settingIv:
                PRouter.getInstance().navigation(mContext, SettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume, returning from another screen redraws the header from
        // the operator's current data.
        refreshDisplayInfo();
    }
}
