/*
 * Acts as a SmartRefreshLayout header with a second floor that a long pull opens. onInitialized
 * stores the RefreshKernel, and onMoving then sets the refresh state itself from the drag ratio
 * while the user drags, passing each drag to an optional listener. onStateChanged turns those
 * states into texts and, on TwoLevelReleased, asks the listener whether to open the floor.
 * setHintMode swaps the Lottie asset and hides the texts, and onFinish switches back to loading
 * mode shortly after each refresh.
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

public class SecondFloorHeader extends LinearLayout implements RefreshHeader {

    /**
     * These are ratios of drag distance to header height; being public static, a change affects
     * every instance.
     */
    public static float REFRESH_RAGE = 0.5f;//超过此高度可触发刷新
    public static float FLOOR_RAGE = 1.2f;//超过此高度触发二楼
    public static float MAX_RAGE = 6.5f;
    private OnSecondFloorListener mTwoLevelListener;
    private RefreshKernel mRefreshKernel;
    private TextView mText;
    private TextView description;
    private LottieAnimationView mImage;
    /**
     * When false, a pull past FLOOR_RAGE sets no state, so the header keeps whatever state the
     * last shorter pull set.
     */
    private boolean mEnableTwoLevel = true;

    public SecondFloorHeader(Context context) {
        super(context);
        initViews();
    }

    public SecondFloorHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setEnableTwoLevel(boolean enable) {
        mEnableTwoLevel = enable;
    }

    public void setOnTwoLevelListener(OnSecondFloorListener listener) {
        mTwoLevelListener = listener;
    }

    public void finishTwoLevel() {
        // Before onInitialized has stored the kernel, this call does nothing.
        if (mRefreshKernel != null) {
            mRefreshKernel.finishTwoLevel();
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.tab_refresh_header, this);
        description = findViewById(R.id.description);
        mImage = findViewById(R.id.la_image);
        mText = findViewById(R.id.text);
    }

    public void setHintMode(boolean hintMode) {
        if (hintMode) {
            mImage.setAnimation("animation/secondFloorHint.json");
            mText.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
        } else {
            mImage.setAnimation("animation/secondFloorLoading.json");
            mText.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
        }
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
        // Moves made by the layout's own animation are ignored, so only a finger drag changes the
        // state or reaches the listener.
        if (!isDragging) return;
        if (mRefreshKernel != null) {
            // Example: percent 0.3 gives PullDownToRefresh, 0.8 gives ReleaseToRefresh and 1.5
            // gives ReleaseToTwoLevel; exactly 0.5 matches no branch and leaves the state
            // unchanged.
            if (percent < REFRESH_RAGE) {
                mRefreshKernel.setState(RefreshState.PullDownToRefresh);
            } else if (percent > REFRESH_RAGE && percent < FLOOR_RAGE) {
                mRefreshKernel.setState(RefreshState.ReleaseToRefresh);
            } else if (percent >= FLOOR_RAGE) {
                if (mEnableTwoLevel) {
                    mRefreshKernel.setState(RefreshState.ReleaseToTwoLevel);
                }
            }
        }
        // The listener hears every dragged move, even before the kernel is known.
        if (mTwoLevelListener != null) {
            mTwoLevelListener.onPulling(percent, offset, height, extendHeight);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        mImage.setProgress(0f);
        mImage.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mText.setText(R.string.pull_to_refresh_complete);
        mImage.pauseAnimation();
        // 350 ms later, which is longer than the 200 ms returned below, the header goes back to
        // loading mode with both texts visible.
        postDelayed(() -> setHintMode(false), 350);
        return 200;//延迟200毫秒之后再弹回
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed leave texts and animation as they are.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mText.setText(R.string.pull_to_refresh_pull_label);
                description.setText("");
                break;
            case Refreshing:
                mText.setText(R.string.pull_to_refresh_refreshing_label);
                description.setText("");
                break;
            case ReleaseToRefresh:
                mText.setText("松手加载");
                description.setText("");
                // The listener hears releaseToRefresh each time the layout reports this state.
                if (mTwoLevelListener != null) {
                    mTwoLevelListener.releaseToRefresh();
                }
                break;
            case ReleaseToTwoLevel:
                mText.setText(R.string.pull_to_refresh_secondary);
                description.setText("查看更多精彩");
                break;
            case TwoLevelReleased:
                mImage.setProgress(0f);
                mImage.playAnimation();
                // The header turns invisible while the second floor opens; TwoLevelFinish makes it
                // visible again.
                setAlpha(0);
                // The kernel is used here without a null check, so this case relies on
                // onInitialized having run.
                mRefreshKernel.requestFloorDuration(500);//定制动画时间
                // With no listener the floor opens; otherwise onSecondFloor decides, and the 500
                // ms duration set just above applies only to this start.
                mRefreshKernel.startTwoLevel(mTwoLevelListener == null || mTwoLevelListener.onSecondFloor(refreshLayout));//是否正常打开二楼
                mRefreshKernel.requestFloorDuration(0);//重置动画时间
                break;
            case TwoLevelFinish:
                setAlpha(1);
                mImage.pauseAnimation();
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

    /**
     * onSecondFloor decides whether the floor opens, releaseToRefresh marks the release state, and
     * onPulling receives each dragged move.
     */
    public interface OnSecondFloorListener {
        /**
         * @return true 打开二楼 false 不打开二楼
         */
        boolean onSecondFloor(RefreshLayout refreshLayout);

        void releaseToRefresh();

        void onPulling(float percent, int offset, int height, int extendHeight);
    }
}
