/*
 * Serves as the pull-to-refresh header for a SmartRefreshLayout, pairing a Lottie animation with a
 * status text. The layout calls onStateChanged as the pull moves between states, onStartAnimator
 * when the refresh begins and onFinish when it ends. The header keeps no state of its own and
 * reads no drag amounts, so its text depends only on the states the layout reports.
 */
package pelnofen.fm.wear.framwork.views.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import pelnofen.fm.wear.framwork.R;

/**
 * 描述：主页下拉刷新header
 */

public class MainRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Found under id la_image in main_refresh_header; playback restarts in onStartAnimator and
     * pauses in onFinish.
     */
    private LottieAnimationView mImage;
    private TextView mText;

    public MainRefreshHeader(Context context) {
        super(context);
        initViews();
    }

    public MainRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 描述：初始化view
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.main_refresh_header, this, true);
        mImage = findViewById(R.id.la_image);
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
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Rewinding to 0 before playing makes every refresh start from the first frame, not from
        // the 0.76 frame set while pulling.
        mImage.setProgress(0f);
        mImage.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mText.setText(R.string.pull_to_refresh_complete);
        // Pausing keeps the current frame on screen while the header waits to retract.
        mImage.pauseAnimation();
        return 200;//延迟200毫秒之后再弹回
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the state being entered matters; oldState is not read.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mText.setText(R.string.pull_to_refresh_pull_label);
                // While idle or pulling, the animation is held still at 76% of its length;
                // Refreshing and ReleaseToRefresh leave the frame as it was.
                mImage.setProgress(0.76f);
                break;
            case Refreshing:
                mText.setText(R.string.pull_to_refresh_refreshing_label);
                break;
            case ReleaseToRefresh:
                mText.setText(R.string.pull_to_refresh_release_label);
                break;
            // Other states, such as RefreshFinish, keep the text that onFinish wrote.
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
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
