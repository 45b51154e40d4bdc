/*
 * Shows one message on a detail screen. initView reads a MessageModel stored through PRouter under
 * the key "model" and copies its title, a type label, its creation time and its content into four
 * TextViews bound through ButterKnife.
 */
package com.velnofen.zzqf.mvvm.message_detail.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.message.domain.model.MessageModel;

public class MessageDetailActivity extends MyBaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.contentTv)
    TextView contentTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("消息");
        // The cast assumes that the value stored under "model" is a MessageModel.
        MessageModel model= (MessageModel) PRouter.getSerializable("model");
        titleTv.setText(model.getTitle());
        // Only type 1 gets "系统消息". Any other value, such as 0 or 2, falls through to "业务消息".
        typeTv.setText(model.getType()==1?"系统消息":"业务消息");
        dateTv.setText(model.getCreateTime());
        contentTv.setText(model.getContent());
    }
}
