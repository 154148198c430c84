/*
 * Serves as the load-more footer for a SmartRefreshLayout, showing one line of text that follows
 * the layout's state. The layout drives it through onStateChanged and onFinish, while
 * setNoMoreData flips a flag that locks the text on the all-loaded message; while that flag is
 * set, both callbacks leave the text alone. The drag, release and animation callbacks are empty,
 * so the footer only translates with the content.
 */
package pelnofen.fm.wear.framwork.views.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import pelnofen.fm.wear.framwork.R;

/**
 * 类说明：主页上拉加载
 */
public class MainRefreshFooter extends LinearLayout implements RefreshFooter {
    /**
     * These texts are public and not final, so other code can replace them; a change shows the
     * next time a state change or finish writes the text.
     */
    public static String REFRESH_FOOTER_PULL_UP = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_LOADING = "正在加载更多内容...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败，上滑重新加载～";
    public static String REFRESH_FOOTER_ALL_LOADED = "已经到底喽～";


    private TextView mText;

    /**
     * Set only through setNoMoreData; once true, it freezes the footer on the all-loaded text
     * until setNoMoreData(false) clears it.
     */
    protected boolean mLoadmoreFinished = false;

    public MainRefreshFooter(Context context) {
        super(context);
        initViews();
    }

    public MainRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The inflated layout is attached to this footer, so findViewById below searches it for
        // the text view.
        LayoutInflater.from(getContext()).inflate(R.layout.main_refresh_footer, this, true);
        mText = findViewById(R.id.text);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!mLoadmoreFinished) {
            if (success) {
                mText.setText(REFRESH_FOOTER_FINISH);
            } else {
                mText.setText(REFRESH_FOOTER_FAILED);
            }
            return 300;
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!mLoadmoreFinished) {
            switch (newState) {
                // None shares the pull-up text, so returning to the idle state restores the
                // prompt.
                case None:
                case PullUpToLoad:
                    mText.setText(REFRESH_FOOTER_PULL_UP);
                    break;
                case Loading:
                    mText.setText(REFRESH_FOOTER_LOADING);
                    break;
                case ReleaseToLoad:
                    mText.setText(REFRESH_FOOTER_RELEASE);
                    break;
                // The footer also reacts to the Refreshing state and shows the refresh text.
                case Refreshing:
                    mText.setText(REFRESH_HEADER_REFRESHING);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The check skips rewriting the text when the flag does not change; returning true tells
        // the layout that this footer shows the no-more-data state itself.
        if (mLoadmoreFinished != noMoreData) {
            mLoadmoreFinished = noMoreData;
            if (noMoreData) {
                mText.setText(REFRESH_FOOTER_ALL_LOADED);
            } else {
                mText.setText(REFRESH_FOOTER_PULL_UP);
            }
        }

        return true;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
