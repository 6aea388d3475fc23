package me.evdanor.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Stand-in for the SwitchButton library (no registry serves it): an on/off switch. A tap toggles
 * it (CompoundButton); isChecked() tells its state. It draws a rounded track, green when on and
 * grey when off, with a white knob at the right or the left end.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density + 0.5f), widthMeasureSpec);
        int height = resolveSize((int) (28 * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? 0xFF4CD964 : 0xFFCCCCCC);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = h * 0.08f;
        float knob = radius - inset;
        float cx = isChecked() ? w - radius : radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, knob, paint);
    }
}
