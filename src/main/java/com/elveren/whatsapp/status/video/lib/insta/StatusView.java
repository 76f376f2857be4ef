package com.elveren.whatsapp.status.video.lib.insta;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A round image inside a ring, like a story avatar. The ring is coloured while the status is
 * UNCLICKED and grey once it is CLICKED.
 */
public class StatusView extends AppCompatImageView {

    public enum Status {
        UNCLICKED, CLICKED
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final float ringWidth;
    private Status status = Status.UNCLICKED;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringWidth / 2f;
        // The image is clipped to a circle inside the ring, with a ring's width of gap.
        clipPath.reset();
        clipPath.addCircle(cx, cy, Math.max(0, radius - ringWidth), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        ringPaint.setColor(status == Status.UNCLICKED ? Color.parseColor("#E1306C") : Color.LTGRAY);
        canvas.drawCircle(cx, cy, Math.max(0, radius), ringPaint);
    }
}
