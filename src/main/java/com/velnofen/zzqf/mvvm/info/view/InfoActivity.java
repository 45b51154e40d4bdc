/*
 * Shows the current operator's avatar, nickname and masked phone number, all read from
 * OperatorHelper's singleton, and opens the avatar full screen when it is tapped. initView fills
 * the views once, so later changes to the operator appear only when the screen is built again.
 */
package com.velnofen.zzqf.mvvm.info.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class InfoActivity extends MyBaseActivity {
    /*** 自定义控件 ***/
    @BindView(R.id.avatarIv) QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.nameTv) TextView nameTv;
    @BindView(R.id.phoneTv) TextView phoneTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("我的信息");
        /*头像加载*/
        PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl(), avatarIv);
        nameTv.setText(OperatorHelper.getInstance().getOperator().getNickName());
        String phone = OperatorHelper.getInstance().getOperator().getPhone();
        // Only a phone value of exactly 11 characters is masked. The first three and last four
        // characters are kept, so "12345678901" becomes "123****8901". A null, empty or
        // other-length value shows "-".
        if (!StrUtils.isEmpty(phone)&&phone.length()==11) {
            phoneTv.setText(phone.substring(0,3)+"****"+phone.substring(7, 11));
        }else{
            phoneTv.setText("-");
        }
    }

    /*** 点击事件 ***/
    @OnClick({R.id.avatarIv})
    public void onClick(View view) {
        // The photo browser opens only when the operator has a non-empty image URL; otherwise the
        // tap does nothing.
        if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getImageUrl())) {
            PhotoBrowse.with(this)
                    .showType(ShowType.SINGLE_URL)
                    .url(OperatorHelper.getInstance().getOperator().getImageUrl())
                    .show();
        }
    }
}
