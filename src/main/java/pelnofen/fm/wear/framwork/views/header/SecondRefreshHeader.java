/*
 * Serves as a simpler SmartRefreshLayout header with a Lottie animation and a status text, without
 * a second floor. Like the second-floor header, it stores the RefreshKernel in onInitialized and
 * sets the pull states itself from the drag ratio in onMoving. onStateChanged, onStartAnimator and
 * onFinish keep the text and the animation in step with the refresh.
 */
package pelnofen.fm.wear.framwork.views.header;

import android.content.Context;
import android.util.AttributeSet;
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

public class SecondRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * These are lower than the second-floor header's thresholds, so a shorter pull reaches the
     * release state.
     */
    public static float REFRESH_RAGE = 0.3f;//超过此高度可触发刷新
    public static float FLOOR_RAGE = 0.6f;//释放刷新状态的上限

    private LottieAnimationView mImage;
    private TextView mText;
    /**
     * Set in onInitialized and read only in onMoving; until it is set, the header drives no
     * states.
     */
    private RefreshKernel mRefreshKernel;

    public SecondRefreshHeader(Context context) {
        super(context);
        initViews();
    }

    public SecondRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SecondRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.second_refresh_header, this);
        mImage = findViewById(R.id.la_image);
        mText = findViewById(R.id.text);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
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
        mRefreshKernel = kernel;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        // Only finger drags are handled, and moves made before the kernel is known are ignored.
        if (!isDragging) return;

        if (mRefreshKernel != null) {

            // Example: 0.2 gives PullDownToRefresh and 0.45 gives ReleaseToRefresh; exactly 0.3,
            // or anything from 0.6 up, sets nothing and keeps the state the previous move set.
            if (percent < REFRESH_RAGE) {
                mRefreshKernel.setState(RefreshState.PullDownToRefresh);
            } else if (percent > REFRESH_RAGE && percent < FLOOR_RAGE) {
                mRefreshKernel.setState(RefreshState.ReleaseToRefresh);
            }
        }

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Each refresh plays the animation from its first frame.
        mImage.setProgress(0f);
        mImage.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The pull, release and refreshing texts are set in onStateChanged.
        mText.setText(R.string.pull_to_refresh_complete);
        // Pausing keeps the last frame on screen while the header waits to retract.
        mImage.pauseAnimation();
        return 200;//延迟200毫秒之后再弹回
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Unlike the other headers, None is not handled, so after a refresh the complete text
        // stays until the next pull reaches PullDownToRefresh.
        switch (newState) {
            case PullDownToRefresh:
                mText.setText(R.string.pull_to_refresh_pull_label);
                break;
            case ReleaseToRefresh:
                mText.setText(R.string.pull_to_refresh_release_label);
                break;
            case Refreshing:
                mText.setText(R.string.pull_to_refresh_refreshing_label);
                break;
            default:
                break;
        }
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
