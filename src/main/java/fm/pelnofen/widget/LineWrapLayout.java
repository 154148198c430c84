/*
 * Places children left to right and wraps them onto a second row when the next child would pass
 * the right padding. Children that would start a third row are not laid out. onMeasure estimates
 * the height as one row of the tallest child, and doubles it when the summed child widths plus
 * horizontal padding reach the available width. onLayout derives each child's box from a running
 * right edge and a row index.
 */
package fm.pelnofen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LineWrapLayout extends LinearLayout {

	public LineWrapLayout(Context context) {
		super(context);
	}

	public LineWrapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineWrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// Vertical padding is passed as height already used, so children measure within the space
		// inside it.
		int selfHeight = getPaddingTop() + getPaddingBottom();
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			// Width used is 0, since each child may take the full width and wraps to its own row
			// when it does.
			measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, selfHeight);
		}

		int totalWidth = 0;
		int maxChildHeight = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) getChildAt(0).getLayoutParams();
			totalWidth = totalWidth + (child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
			if (child.getMeasuredHeight() > maxChildHeight) {
				maxChildHeight = child.getMeasuredHeight();
			}
		}
		if (count != 0) {
			LayoutParams params = (LayoutParams) getChildAt(0).getLayoutParams();
			selfHeight = selfHeight + maxChildHeight + params.bottomMargin + params.topMargin;
			// One row is padding plus the tallest child plus vertical margins; if the row does not
			// fit, the whole value is doubled, padding included: 50 becomes 100.
			if (totalWidth + getPaddingLeft() + getPaddingRight() >= widthSize) {
				selfHeight = selfHeight * 2;
			}
		}
		setMeasuredDimension(widthSize, selfHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		int childAccLeft = getPaddingLeft(); // 记录当前正在布局孩子的左边界把最左边的坐标设置为左内边距
		int row = 0; // 当前所在行，最多布局两行
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			int wSpance = v.getMeasuredWidth(); // 读取测量宽高
			int hSpance = v.getMeasuredHeight();
			LayoutParams params = (LayoutParams) v.getLayoutParams(); // 读取定位参数
			// childAccLeft now marks the right edge of this child's margin box on the current row.
			childAccLeft += params.leftMargin + wSpance + params.rightMargin;
			// rowBottom is the bottom edge of the current row including margins, one row height per
			// earlier row.
			int rowBottom = (params.topMargin + hSpance + params.bottomMargin) * row + params.topMargin + params.bottomMargin + hSpance;
			// The check uses r - l, the view's own width, so the right padding must fit as well.
			if (childAccLeft + getPaddingRight() > r - l) {
				// The child that overflowed becomes the first on the new row, placed right after
				// the left padding.
				childAccLeft = params.leftMargin + wSpance + params.rightMargin + getPaddingLeft();
				// Reaching a third row ends layout, so this child and all later ones are not
				// positioned.
				if (++row == 2) {
					return;
				}
				rowBottom = (params.topMargin + hSpance + params.bottomMargin) * row + params.topMargin + params.bottomMargin + hSpance;
			}
			/**
			 * 使用View.layout函数对当前View进行布局。 对于孩子的上下左右四个顶点的确定，只与当前处理孩子的左边坐标childAccLeft,
			 * 孩子高度hSpance，边界定位参数有关。
			 */
			v.layout(childAccLeft - wSpance - params.rightMargin, rowBottom - hSpance - params.bottomMargin, childAccLeft - params.rightMargin,
					rowBottom - params.bottomMargin);
		}
	}
}
