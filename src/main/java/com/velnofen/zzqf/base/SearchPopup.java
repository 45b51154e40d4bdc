/*
 * Popup that shows a keyword and offers to search for it. Views are bound when the content view is
 * created. setContent stores the keyword and displays it. It scales in from the centre and fades
 * out, each over 200 ms. The search button dismisses the popup and opens SearchResultActivity with
 * the stored keyword.
 */
package com.velnofen.zzqf.base;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.search_result.view.SearchResultActivity;
import com.velnofen.zzqf.utils.SystemUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * @function 商品搜索弹窗
 */
public class SearchPopup extends BasePopupWindow {

    /**
     * Bound in onViewCreated. It is null before then.
     */
    @BindView(R.id.contentTv)
    TextView contentTv;

    /**
     * Kept so the search button can pass it on. It stays null if setContent was never called.
     */
    private String keyword;

    public SearchPopup(Context context) {
        super(context);
    }

    public void setContent(String keyword){
        this.keyword = keyword;
        // Needs contentTv to be bound already, so call this only after the content view is
        // created.
        contentTv.setText(keyword);
        SystemUtil.copy2Clipboard("");
    }

    /**
     * 必须实现，绑定contentView
     */
    @Override
    public View onCreateContentView() {
        // Inflates the popup_search_goods layout as the popup's content.
        return createPopupById(R.layout.popup_search_goods);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Binds the annotated fields and click handlers onto this popup from the inflated view.
        ButterKnife.bind(this,contentView);
    }
    /**
     * 自定义弹出动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        // Scales in from the centre over 200 ms.
        Animation animation = AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Fades out using an alpha-out configuration over 200 ms.
        Animation animation = AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    @OnClick({R.id.closeBtn, R.id.searchBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                dismiss();
                break;
            case R.id.searchBtn:
                dismiss();
                // Dismisses first, then routes to the results screen with the keyword as the
                // "keyword" string extra.
                PRouter.getInstance().withString("keyword",keyword).navigation(getContext(), SearchResultActivity.class);
                break;
            default:
                break;
        }
    }
}
