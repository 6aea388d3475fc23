/*
 * Draws the 26 letters in equal cells over the padded height and turns touch positions into cell
 * indexes. The current index is shared by drawing and touch handling: it picks the highlighted
 * letter, and the listener fires only when a touch moves into a different cell. Lifting or
 * cancelling the touch clears the highlight and the pressed background.
 */
package com.dw.bianmin.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar. Touching or sliding over a letter reports it (upper case) to the
 * listener, once per change of letter.
 */
public class CustomViewSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter; -1 while nothing is touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;

    public CustomViewSideBar(Context context) {
        this(context, null);
    }

    public CustomViewSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Example: 520px of inner height gives 20px cells, so the text is min(13sp, 16px).
        float cellHeight = height / (float) LETTERS.length;
        paint.setTextSize(Math.min(maxTextSize, cellHeight * 0.8f));
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this puts the centre of the glyph box in the middle of its cell.
        float baselineOffset = (cellHeight - metrics.ascent - metrics.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2E9E4F") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cellHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Handled before the height check so the highlight and pressed background are cleared even
        // if the view has no height.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            return true;
        }
        // Still returns true so the gesture keeps coming to this view.
        if (height <= 0) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(Color.parseColor("#22000000"));
        }
        // Example: 520px inner height, touch 130px below the top padding: 130 / 520 * 26 = 6.5,
        // cast to 6, which is G. Touches above or below the bar are clamped to A or Z.
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }
}
