package fm.pelnofen.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out visible children in a grid with a fixed number of columns,
 * spreading the free horizontal space between the items.
 */
public class AutoGridLayout extends ViewGroup {

	private int columnCount = 1;
	private int numColumns = 1;
	private int paddingHorizontal;
	private int paddingVertical;
	private boolean shouldDivideEnd;
	private int itemWidth;
	private int itemHeight;
	private int visibleCount;
	private int viewScaleSpacing;

	public AutoGridLayout(Context context) {
		this(context, null);
	}

	public AutoGridLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AutoGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context, attrs, defStyleAttr, defStyleRes);
	}

	private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		paddingHorizontal = 0;
		paddingVertical = 0;
		viewScaleSpacing = 0;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoGridLayout, defStyleAttr, defStyleRes);
		numColumns = a.getInteger(R.styleable.AutoGridLayout_numColumns, 1);
		// Any value below 1 is rejected; the default of 1 gives a single column.
		if (numColumns < 1) {
			throw new IllegalArgumentException("numColumns must not be less than 1.");
		}
		columnCount = numColumns;
		paddingHorizontal = (int) a.getDimension(R.styleable.AutoGridLayout_paddingHorizontal, 0);
		paddingVertical = (int) a.getDimension(R.styleable.AutoGridLayout_paddingVertical, 0);
		shouldDivideEnd = a.getBoolean(R.styleable.AutoGridLayout_shouldDivideEnd, true);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int count = getChildCount();
		// Each pass starts from the configured column count and from empty cells.
		numColumns = columnCount;
		itemWidth = 0;
		itemHeight = 0;
		viewScaleSpacing = 0;
		// Horizontal padding is applied on both sides, so it is doubled here.
		final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingHorizontal * 2;
		final int childWidthSize = maxWidth / numColumns;
		visibleCount = 0;
		View child;
		for (int i = 0; i < count; i++) {
			child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				visibleCount++;
				// AT_MOST lets each child be narrower than its column share; the widest and
				// tallest children of this pass then set one common cell size.
				measureChild(child, MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.AT_MOST), heightMeasureSpec);
				itemWidth = Math.max(itemWidth, child.getMeasuredWidth());
				itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
			}
		}

		if (visibleCount > 0) {
			if (visibleCount < numColumns) {
				// Shrinks numColumns for this pass only; the next pass starts again from
				// columnCount.
				numColumns = visibleCount;
			}
			if (itemWidth < childWidthSize) {
				if (shouldDivideEnd) {
					// Spreads free width over the gaps between items only, half per side. Example:
					// maxWidth 300, itemWidth 80, 3 columns gives (300-240)/2/2 = 15.
					// A single column has no gaps, so its spacing stays 0.
					viewScaleSpacing = numColumns > 1 ? (maxWidth - itemWidth * numColumns) / (numColumns - 1) / 2 : 0;
				} else {
					// Spreads free width around every item, half on each side. Example: maxWidth
					// 300, itemWidth 80, 3 columns gives (300-240)/3/2 = 10.
					viewScaleSpacing = (maxWidth - itemWidth * numColumns) / numColumns / 2;
				}
			}
			// Ceiling division. Example: 7 visible items in 3 columns gives 3 rows.
			int rowCount = ((visibleCount - 1) / numColumns) + 1;
			// Vertical padding sits above every row and below the last, hence rowCount + 1 gaps.
			int desired = (itemHeight * rowCount) + paddingVertical * (rowCount + 1);
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desired);
		} else {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		// auto grid
		if (visibleCount > 0) {
			View child;
			int cl, ct, cr, cb;
			int dl, dt;

			int ivc = 0;
			int countedX = 0;
			for (int i = 0; i < count; i++) {
				child = getChildAt(i);
				if (child.getVisibility() != GONE) {
					// Centres each child inside the common itemWidth by itemHeight cell.
					dl = (itemWidth - child.getMeasuredWidth()) / 2;
					dt = (itemHeight - child.getMeasuredHeight()) / 2;
					if (shouldDivideEnd) {
						// A new row restarts x at the left padding; later items step right by the
						// cell width plus both spacing halves.
						if (ivc % numColumns == 0) {
							countedX = paddingHorizontal;
							cl = countedX + dl;
							ct = paddingVertical * ((ivc / numColumns) + 1) + (ivc / numColumns) * itemHeight + dt;
							cr = cl + child.getMeasuredWidth();
							cb = paddingVertical * ((ivc / numColumns) + 1) + (ivc / numColumns) * itemHeight + dt + child.getMeasuredHeight();
							child.layout(cl, ct, cr, cb);
							countedX += itemWidth + viewScaleSpacing * 2;
						} else {
							cl = countedX + dl;
							ct = paddingVertical * ((ivc / numColumns) + 1) + (ivc / numColumns) * itemHeight + dt;
							cr = cl + child.getMeasuredWidth();
							cb = paddingVertical * ((ivc / numColumns) + 1) + (ivc / numColumns) * itemHeight + dt + child.getMeasuredHeight();
							child.layout(cl, ct, cr, cb);
							countedX += itemWidth + viewScaleSpacing * 2;
						}
					} else {
						// Like the other branch, x starts at the left padding; each item is offset
						// by one spacing half.
						cl = paddingHorizontal + ivc % numColumns * (itemWidth + viewScaleSpacing * 2) + dl + viewScaleSpacing;
						ct = paddingVertical * ((ivc / numColumns) + 1) + (ivc / numColumns) * itemHeight + dt;
						cr = cl + child.getMeasuredWidth();
						cb = ct + child.getMeasuredHeight();
						child.layout(cl, ct, cr, cb);
					}
					ivc++;
				}
			}
		}
	}
}
