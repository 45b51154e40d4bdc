// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.x (not
// served: 2.x has another package). A layout around one content view: pulling the content down
// past the threshold refreshes (OnRefreshListener), pulling its end up loads more
// (OnLoadMoreListener) unless there is no more data; the header/footer stay shown until
// finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int threshold;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean noMoreData;
    private float downY;
    private int dragDirection;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 60dp here serves both pulls, where the library derives the trigger distance from
        // the header or footer height and a trigger rate.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer may be declared in the layout too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                refreshHeader = (RefreshHeader) child;
                ((LayoutParams) child.getLayoutParams()).gravity = Gravity.TOP;
            } else if (child instanceof RefreshFooter) {
                refreshFooter = (RefreshFooter) child;
                ((LayoutParams) child.getLayoutParams()).gravity = Gravity.BOTTOM;
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.onStateChanged(noMoreData ? RefreshState.NoMoreData : RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // A zero delay here ends at once, while the library's no-argument form delays so the
        // header stays up a minimum time after it opened.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == RefreshState.Refreshing) {
                setState(RefreshState.None);
                scrollBack();
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state == RefreshState.Loading) {
                setState(RefreshState.None);
                scrollBack();
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (refreshFooter != null && state != RefreshState.Loading) {
            refreshFooter.onStateChanged(noMoreData ? RefreshState.NoMoreData : RefreshState.None);
        }
        return this;
    }

    /**
     * What the layout is doing: None when idle; Refreshing / Loading until finished.
     */
    public RefreshState getState() {
        return state;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)
                    && (refreshHeader == null || child != refreshHeader.getView())
                    && (refreshFooter == null || child != refreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private boolean canStartDrag(float dy) {
        if (state != RefreshState.None) {
            return false;
        }
        View content = content();
        // Load more starts only from a pull here; the library by default also starts it when the
        // content is scrolled to its end.
        if (dy > touchSlop && onRefreshListener != null && (content == null || !content.canScrollVertically(-1))) {
            dragDirection = 1;
        } else if (dy < -touchSlop && onLoadMoreListener != null && !noMoreData
                && (content == null || !content.canScrollVertically(1))) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            downY += dragDirection * touchSlop;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || canStartDrag(event.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dragDirection == 0 && !canStartDrag(dy)) {
                    return true;
                }
                dy = event.getY() - downY;
                float moved = dragDirection > 0 ? Math.max(0, dy) * DRAG_RATE : Math.min(0, dy) * DRAG_RATE;
                moveTo(moved);
                setState(dragDirection > 0
                        ? (moved >= threshold ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                        : (-moved >= threshold ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (dragDirection == 0) {
            return;
        }
        dragDirection = 0;
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            moveTo(Math.max(threshold, refreshHeader == null ? 0 : refreshHeader.getView().getHeight()));
            onRefreshListener.onRefresh(this);
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            moveTo(-Math.max(threshold, refreshFooter == null ? 0 : refreshFooter.getView().getHeight()));
            onLoadMoreListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
            scrollBack();
        }
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (refreshHeader != null && newState.ordinal() <= RefreshState.Refreshing.ordinal()) {
            // Headers and footers get only the new state, while the library also passes the layout
            // and the old state and reports each move of the drag.
            refreshHeader.onStateChanged(newState);
        }
        if (refreshFooter != null && (newState == RefreshState.None || newState.ordinal() > RefreshState.Refreshing.ordinal())) {
            refreshFooter.onStateChanged(newState == RefreshState.None && noMoreData ? RefreshState.NoMoreData : newState);
        }
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        applyOffset();
    }

    private void scrollBack() {
        offset = 0;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
        if (refreshHeader != null) {
            refreshHeader.getView().animate().translationY(-refreshHeader.getView().getHeight()).setDuration(200).start();
        }
        if (refreshFooter != null) {
            refreshFooter.getView().animate().translationY(refreshFooter.getView().getHeight()).setDuration(200).start();
        }
    }

    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (refreshHeader != null) {
            refreshHeader.getView().setTranslationY(offset - refreshHeader.getView().getHeight());
        }
        if (refreshFooter != null) {
            refreshFooter.getView().setTranslationY(offset + refreshFooter.getView().getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }
}
