/*
 * Draws an image view with its four corners cut to quarter circles of a set radius. draw renders
 * the normal view into an offscreen ARGB bitmap, erases the corner regions with a DST_OUT paint
 * and then copies the result onto the real canvas, so the corners end up transparent instead of
 * painted over. The radius comes from an XML dimension or from setRadius.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.welrerio.phone.R;

public class RoundRectImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels, read by drawRoundCorners on every draw.
     */
    private int radius = 5;
    private Paint maskPaint;
    private Paint layerPaint;

    public RoundRectImageView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundRectImageView);
            // The radius defaults to 5 px when the attribute is absent.
            radius = typedArray.getDimensionPixelSize(R.styleable.RoundRectImageView_radius, radius);
        }
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever this paint draws, by the paint's alpha; the
        // colour matters only for its full opacity, which clears them completely.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    /**
     * The new radius takes effect on the next draw; this method does not request one.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        // A separate full-size layer is used so the erase affects only this view's own pixels and
        // not what is already on the parent canvas. The layer is recycled once it has been copied.
        Bitmap layerBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layerBitmap);
        super.draw(layerCanvas);
        drawRoundCorners(layerCanvas);
        canvas.drawBitmap(layerBitmap, 0, 0, layerPaint);
        layerBitmap.recycle();
    }

    /**
     * Builds one path from four corner pieces. Each piece runs from the edge point radius away
     * from the corner, along the edges into the corner, and back round a quarter arc of the circle
     * inscribed in a 2*radius square at that corner. E.g. with radius 5 the top-left piece goes
     * (0,5) to (0,0) to (5,0), then arcs from (5,0) to (0,5) around the centre (5,5).
     */
    private void drawRoundCorners(Canvas canvas) {
        Path path = new Path();
        // 左上角
        path.moveTo(0, radius);
        path.lineTo(0, 0);
        path.lineTo(radius, 0);
        path.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);
        // 左下角
        path.moveTo(0, getHeight() - radius);
        path.lineTo(0, getHeight());
        path.lineTo(radius, getHeight());
        path.arcTo(new RectF(0, getHeight() - radius * 2, radius * 2, getHeight()), 90, 90);
        // 右下角
        path.moveTo(getWidth() - radius, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radius);
        path.arcTo(new RectF(getWidth() - radius * 2, getHeight()
                - radius * 2, getWidth(), getHeight()), 0, 90);
        // 右上角
        path.moveTo(getWidth(), radius);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radius, 0);
        path.arcTo(new RectF(getWidth() - radius * 2, 0, getWidth(), radius * 2
                + 0), -90, 90);
        path.close();
        // Filling this path with the DST_OUT paint clears only the small regions between each
        // corner and its arc.
        canvas.drawPath(path, maskPaint);
    }
}
