/*
 * Draws a string wrapped to the view's width. When the string has more lines than maxLines, the
 * view shows only those lines, with an expand label right-aligned on the last one and an ellipsis
 * before it. onMeasure builds a StaticLayout and computes both the collapsed and the expanded
 * height, and onDraw chooses between drawing line by line and drawing the whole layout. A click
 * toggles the state through setExpanded, which notifies the listener and animates the height
 * between the two measured values. While the ValueAnimator runs, each frame stores its value and
 * requests layout, and onMeasure returns that stored height instead of rebuilding the layout.
 */
package fm.pelnofen.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Text view that collapses to a maximum number of lines and expands on click.
 */
public class CollapsingTextView extends View {

	/**
	 * Text content
	 */
	private String text;
	private int textSize;
	private int textColor;
	private int maxLines;

	/**
	 * Width from the last measure spec; a change marks the text layout dirty so it is rebuilt at
	 * the new width.
	 */
	private int clippedWidth;

	/**
	 * Collapse/expand action text
	 */
	private int actionTextSize;
	private String expandActionText;
	private String collapseActionText;
	private int expandActionTextColor;
	private int collapseActionTextColor;

	/**
	 * Expand flag.
	 */
	private boolean expanded;

	/**
	 * Expanded and collapsed heights include vertical padding and come from the last full measure;
	 * mAnimatingHeight holds the current frame's height.
	 */
	private int mExpandedHeight;
	private int mCollapsedHeight;
	private int mAnimatingHeight;
	private ValueAnimator mAnimator;
	/**
	 * True between animation start and its end or cancel; while set, onMeasure uses
	 * mAnimatingHeight and onDraw draws the whole layout.
	 */
	private boolean mAnimating;

	private TextPaint mTextPaint;
	private Layout mLayout;
	/**
	 * Line step in pixels from the text paint's font metrics; the collapsed height and the action
	 * positions both use it.
	 */
	private int mLineHeight;

	private TextPaint mExpandActionTextPaint;
	private TextPaint mCollapseActionTextPaint;
	/**
	 * Pixel width of the collapse label, computed in onMeasure and reused by onDraw to right-align
	 * it.
	 */
	private int mCollapseActionTextWidth;

	private OnExpandChangeListener mListener;

	private boolean mLayoutDirty = true;
	/**
	 * mOverflow is true when the text has more lines than a positive maxLines.
	 * mCollapseActionTextOverflow is true when the collapse label does not fit beside the last
	 * expanded line and needs a line of its own.
	 */
	private boolean mOverflow;
	private boolean mCollapseActionTextOverflow;
	/**
	 * Scratch rectangle for text bounds, shared by onMeasure and onDraw, so its contents are only
	 * valid right after a getTextBounds call.
	 */
	private Rect bounds = new Rect();
	/**
	 * Rectangle of the action label last drawn, rewritten on each draw.
	 */
	private RectF mActionSection = new RectF();

	public CollapsingTextView(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public CollapsingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public CollapsingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CollapsingTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		mAnimator = new ValueAnimator();
		// The system's short animation duration applies to both expanding and collapsing.
		mAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
		mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		mAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				mAnimating = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mAnimating = false;
				invalidate();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				mAnimating = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame stores the animated height and asks for a new measure, which returns
				// this value while mAnimating is set.
				mAnimatingHeight = (int) animation.getAnimatedValue();
				requestLayout();
			}
		});
		// Clickable so that taps reach performClick, which toggles the expanded state.
		setClickable(true);
		mTextPaint = new TextPaint();
		mExpandActionTextPaint = new TextPaint();
		mCollapseActionTextPaint = new TextPaint();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsingTextView, defStyleAttr, defStyleRes);
		// A missing textSize gives 15 px.
		setTextSize(a.getDimensionPixelSize(R.styleable.CollapsingTextView_android_textSize, 15));
		setActionTextSize(a.getDimensionPixelSize(R.styleable.CollapsingTextView_actionTextSize, textSize));
		setTextColor(a.getColor(R.styleable.CollapsingTextView_android_textColor, Color.BLACK));
		// Missing colors cascade: the expand label defaults to the text color, and the collapse
		// label defaults to the expand label color.
		setExpandActionTextColor(a.getColor(R.styleable.CollapsingTextView_expandActionTextColor, textColor));
		setCollapseActionTextColor(a.getColor(R.styleable.CollapsingTextView_collapseActionTextColor, expandActionTextColor));
		// The default of -1 means no line limit, so the text never collapses.
		setMaxLines(a.getInt(R.styleable.CollapsingTextView_android_maxLines, -1));

		setText(a.getString(R.styleable.CollapsingTextView_android_text));
		setExpandActionText(a.getString(R.styleable.CollapsingTextView_expandActionText));
		setCollapseActionText(a.getString(R.styleable.CollapsingTextView_collapseActionText));
		a.recycle();
	}

	public void setTextSize(int textSize) {
		if (this.textSize == textSize) {
			return;
		}
		mLayoutDirty = true;
		this.textSize = textSize;
		mTextPaint.setTextSize(textSize);
		// The action paints are resized here as well, so a later setActionTextSize call must come
		// after this to take effect; actionTextSize follows them so that call is not skipped.
		actionTextSize = textSize;
		mExpandActionTextPaint.setTextSize(textSize);
		mCollapseActionTextPaint.setTextSize(textSize);
		requestLayout();
	}

	public void setTextColor(int textColor) {
		if (this.textColor == textColor) {
			return;
		}
		this.textColor = textColor;
		mTextPaint.setColor(textColor);
		invalidate();
	}

	public void setExpandActionTextColor(int expandActionTextColor) {
		if (this.expandActionTextColor == expandActionTextColor) {
			return;
		}
		this.expandActionTextColor = expandActionTextColor;
		mExpandActionTextPaint.setColor(expandActionTextColor);
		invalidate();
	}

	public void setCollapseActionTextColor(int collapseActionTextColor) {
		if (this.collapseActionTextColor == collapseActionTextColor) {
			return;
		}
		this.collapseActionTextColor = collapseActionTextColor;
		mCollapseActionTextPaint.setColor(collapseActionTextColor);
		invalidate();
	}

	public void setMaxLines(int maxLines) {
		if (this.maxLines == maxLines) {
			return;
		}
		this.maxLines = maxLines;
		// Any running height animation is stopped, because its end height was measured for the old
		// line limit.
		mAnimator.cancel();
		requestLayout();
	}

	public void setExpandActionText(String expandActionText) {
		if (TextUtils.equals(this.expandActionText, expandActionText)) {
			return;
		}
		this.expandActionText = expandActionText;
		invalidate();
	}

	public void setCollapseActionText(String collapseActionText) {
		if (TextUtils.equals(this.collapseActionText, collapseActionText)) {
			return;
		}
		this.collapseActionText = collapseActionText;
		invalidate();
	}

	public void setText(String text) {
		if (TextUtils.equals(text, this.text)) {
			return;
		}
		this.text = text;
		mAnimator.cancel();
		// A running animation is stopped, since its heights belong to the previous text.
		requestLayout();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mLayout == null) {
			return;
		}
		final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		final int lineHeight = mLineHeight;
		float x = getPaddingLeft();
		// The ascent is negative, so subtracting it puts the first baseline one ascent below the
		// top padding.
		float y = getPaddingTop() - mTextPaint.ascent();
		if (!expanded && mOverflow && !mAnimating) {
			// Draw collapsed text and expand action text.
			// Layout line by line.
			for (int i = 0; i < maxLines - 1; i++) {
				canvas.drawText(text, mLayout.getLineStart(i), mLayout.getLineEnd(i), x, y, mTextPaint);
				y += lineHeight;
			}
			// Draw expand action text at first
			if (expandActionText != null) {
				mExpandActionTextPaint.getTextBounds(expandActionText, 0, expandActionText.length(), bounds);
				// Expand action always on the last collapsed line and align to right.
				mActionSection.right = x + width;
				// Right-aligned: the label's left edge is the content's right edge minus the
				// label's measured width.
				mActionSection.left = mActionSection.right - bounds.width();
				mActionSection.top = y + mTextPaint.ascent();
				mActionSection.bottom = mActionSection.top + lineHeight;
				canvas.drawText(expandActionText, mActionSection.left, y, mExpandActionTextPaint);
			} else {
				// With no expand label, the bounds width becomes 0, so the ellipsized text below
				// may use the full width.
				bounds.left = bounds.right = 0;
			}
			// Draw rest text on last line.
			CharSequence restText = text.substring(mLayout.getLineStart(maxLines - 1));
			// All text from the start of the last visible line is cut with an ellipsis to fit the
			// width left beside the expand label.
			CharSequence ellipsizedText = TextUtils.ellipsize(restText, mTextPaint, width - bounds.width(), TextUtils.TruncateAt.END);
			canvas.drawText(ellipsizedText, 0, ellipsizedText.length(), x, y, mTextPaint);
		} else {
			// Draw all lines, inside the padding like the collapsed text.
			canvas.save();
			// This branch runs when expanded, while animating, or when the text fits, so the whole
			// layout is drawn during height changes too.
			canvas.translate(x, getPaddingTop());
			mLayout.draw(canvas);
			canvas.restore();
			if (expanded && mOverflow && collapseActionText != null) {
				// When the label does not fit beside the last line, its band starts at the bottom
				// of the layout, on the extra line added to the expanded height.
				if (mCollapseActionTextOverflow) {
					// Extra action text layout for over lines.
					// Collapse action text always bellow the text and align to the right.
					mActionSection.right = getMeasuredWidth() - getPaddingRight();
					mActionSection.left = mActionSection.right - mCollapseActionTextWidth;
					mActionSection.top = getPaddingTop() + mLayout.getHeight();
					mActionSection.bottom = getPaddingTop() + mLayout.getHeight() + lineHeight;
				} else {
					// Collapse action text always on last line and align to the right.
					mActionSection.right = getMeasuredWidth() - getPaddingRight();
					mActionSection.left = mActionSection.right - mCollapseActionTextWidth;
					mActionSection.bottom = getPaddingTop() + mLayout.getHeight();
					mActionSection.top = mActionSection.bottom - lineHeight;
				}
				// The baseline sits one ascent below the band's top, the same way the first text
				// line is placed.
				canvas.drawText(collapseActionText, mActionSection.left, mActionSection.top - mCollapseActionTextPaint.ascent(), mCollapseActionTextPaint);
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		if (width != clippedWidth) {
			mLayoutDirty = true;
			clippedWidth = width;
		}
		int desired = 0;
		// During animation the height follows the animator and the layout is not rebuilt.
		if (mAnimating) {
			desired = mAnimatingHeight;
		} else {
			// If the text is null, no layout is built and the height stays 0.
			if (mLayoutDirty && text != null) {
				final int textWidth = width - getPaddingLeft() - getPaddingRight();
				// Line spacing is not used, so accept default
				mLayout = new StaticLayout(text, mTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
				// getFontMetricsInt(null) returns the paint's recommended line spacing in pixels,
				// used as the fixed step per line.
				mLineHeight = mTextPaint.getFontMetricsInt(null);
				// Measure collapsed height
				final int totalLines = mLayout.getLineCount();
				// A non-positive maxLines means no line limit
				if (mOverflow = (maxLines > 0 && maxLines < totalLines)) {
					// Measure collapse action text width
					if (collapseActionText != null) {
						mCollapseActionTextPaint.getTextBounds(collapseActionText, 0, collapseActionText.length(), bounds);
						mCollapseActionTextWidth = bounds.width();
						mTextPaint.getTextBounds(text, mLayout.getLineStart(totalLines - 1), text.length(), bounds);
						// The label needs its own line when its width plus the last line's width
						// reaches the content width: for a 300 px width, a 250 px last line and a
						// 60 px label give 310, so one line height is added below.
						mCollapseActionTextOverflow = mCollapseActionTextWidth + bounds.width() >= textWidth;
					} else {
						mCollapseActionTextOverflow = false;
					}
				} else {
					mCollapseActionTextOverflow = false;
				}

				// Measure expanded height
				mExpandedHeight = mLayout.getHeight() + getPaddingTop() + getPaddingBottom();
				if (mCollapseActionTextOverflow) {
					mExpandedHeight += mLineHeight;
				}
				// Collapsed height counts line steps rather than layout positions: maxLines 3,
				// line height 20 and padding 8 + 8 give 76. Without overflow, both heights are
				// equal.
				mCollapsedHeight = mOverflow ? (maxLines * mLineHeight + getPaddingTop() + getPaddingBottom()) : mExpandedHeight;
				// The measured height follows the current state; the animation handles the change
				// between states.
				desired = expanded ? mExpandedHeight : mCollapsedHeight;
			}
		}
		setMeasuredDimension(width, desired);
	}

	public void setExpanded(boolean expanded) {
		if (this.expanded == expanded) {
			return;
		}
		this.expanded = expanded;

		if (mListener != null) {
			// The listener is told of every change in state, even when there is no height
			// difference to animate.
			mListener.onExpandChange(expanded);
		}

		// Equal heights mean the text fits, so there is nothing to animate.
		if (mExpandedHeight == mCollapsedHeight) {
			return;
		}

		// A reversal mid-animation starts from the current height; otherwise it starts from the
		// opposite state's height. With heights 76 and 200, expanding animates 76 to 200, and
		// collapsing when at 130 animates 130 to 76.
		int start = mExpandedHeight;
		if (mAnimating) {
			start = mAnimatingHeight;
		} else {
			if (expanded) {
				start = mCollapsedHeight;
			}
		}
		int end = expanded ? mExpandedHeight : mCollapsedHeight;
		// Cancel clears mAnimating through the listener, and start sets it again before the first
		// frame.
		mAnimator.cancel();
		mAnimator.setIntValues(start, end);
		mAnimator.start();
	}

	@Override
	public boolean performClick() {
		setExpanded(!expanded);
		// The state is toggled first, then super fires any OnClickListener and the click
		// accessibility event.
		return super.performClick();
	}

	public void setOnExpandChangeListener(OnExpandChangeListener listener) {
		mListener = listener;
	}

	public void setActionTextSize(int actionTextSize) {
		if (actionTextSize == this.actionTextSize) {
			return;
		}
		this.actionTextSize = actionTextSize;
		mExpandActionTextPaint.setTextSize(actionTextSize);
		mCollapseActionTextPaint.setTextSize(actionTextSize);
		// The collapse label's width takes part in measuring, so changing its size forces a new
		// layout.
		mLayoutDirty = true;
		requestLayout();
	}

	public interface OnExpandChangeListener {

		void onExpandChange(boolean expanded);
	}

}
