/*
 * onMeasure and onLayout walk the visible children in the same order with the same wrap rule, so
 * the line breaks found while measuring are the ones used when placing. Measuring tracks the
 * widest line and the sum of line heights to size the group. Layout then places each child at its
 * measured size, moving down by the tallest child of the finished line plus the vertical gap.
 */
package com.dw.bianmin.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout: children are placed left to right and wrap onto a new line when the width is used
 * up. Every child is measured at its natural (wrap_content) size, whatever its LayoutParams say.
 */
public class CustomAutoChangeLine extends ViewGroup {

    /**
     * Pixel gaps from 12dp and 6dp at the screen density, so 24px and 12px at density 2; fixed at
     * construction.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public CustomAutoChangeLine(Context context) {
        this(context, null);
    }

    public CustomAutoChangeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every child goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        // Under EXACTLY or AT_MOST a child may be at most as wide as the inner width, so one long
        // child is capped at a full line instead of running past the edge.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(maxLineWidth, 0), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean lineHasChild = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first child of a line never wraps, so a child as wide as the line still gets a
            // line of its own. Example: inner width 300, gap 12, widths 100, 100, 100: 100, then
            // 212, then 324 > 300, so the third starts a second line.
            if (lineHasChild && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
                lineHasChild = false;
            }
            lineWidth += (lineHasChild ? horizontalSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineHasChild = true;
        }
        // The last line is only added here, and without its trailing gap; with no visible children
        // the content height stays 0, leaving just the padding.
        if (lineHasChild) {
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight;
        }
        // resolveSize keeps an EXACTLY size as given and caps the content size at an AT_MOST
        // limit.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right content edge relative to this view; the test below equals the measuring test when
        // the laid-out width matches the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineHasChild = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineHasChild && x + horizontalSpacing + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
                lineHasChild = false;
            }
            if (lineHasChild) {
                x += horizontalSpacing;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineHasChild = true;
        }
    }
}
