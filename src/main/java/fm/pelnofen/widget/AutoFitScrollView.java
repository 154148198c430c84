/*
 * Caps a ScrollView's measured height at a pixel limit read from the AutoFitScrollView maxHeight
 * style attribute. Every constructor passes its arguments to init, and onMeasure lowers the height
 * only when the ScrollView measures taller than that limit.
 */
package fm.pelnofen.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AutoFitScrollView extends ScrollView {

	/**
	 * Height limit in pixels; it is set once in init and read on every measure pass.
	 */
	private int maxHeight;

	public AutoFitScrollView(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public AutoFitScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public AutoFitScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AutoFitScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitScrollView, defStyleAttr, defStyleRes);
		// Without the attribute there is no cap.
		maxHeight = a.getDimensionPixelSize(R.styleable.AutoFitScrollView_maxHeight, Integer.MAX_VALUE);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The ScrollView measures first and the result is only ever lowered, with the width kept:
		// content measuring 800 px with a limit of 500 gives 500, while 300 px stays 300.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getMeasuredHeight() > maxHeight) {
			setMeasuredDimension(getMeasuredWidth(), maxHeight);
		}
	}
}
