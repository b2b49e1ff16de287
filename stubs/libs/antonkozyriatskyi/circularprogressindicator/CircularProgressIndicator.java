// Small stand-in for the CircularProgressIndicator library, written from the app's calls.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A grey ring with a coloured arc for current/max and the text "current/max" in the middle. */
public class CircularProgressIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double max = 100;
    private double current;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxProgress(double max) {
        this.max = max;
        invalidate();
    }

    public void setCurrentProgress(double current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = (size - stroke) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // Colours are fixed here and XML attributes are not read, unlike the library, which takes
        // its ring, progress and text colours from the view's attributes.
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawArc(oval, -90, max > 0 ? (float) (360 * current / max) : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 6f);
        canvas.drawText(Math.round(current) + "/" + Math.round(max), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
