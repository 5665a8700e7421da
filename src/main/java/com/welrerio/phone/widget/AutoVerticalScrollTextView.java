/*
 * Switches between two single-line text views with a vertical slide: on a text change, the new
 * line moves in while the old one moves out the same way, over 300 ms at constant speed. The
 * switcher builds its children through makeView. It uses two ScrollAnimation instances that are
 * created once and kept in fields, so resetAnimations can restore them after other animations were
 * set. Each ScrollAnimation reads the switcher's height and moves its view through a Camera
 * translation of that size.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.welrerio.phone.R;
import com.welrerio.phone.util.AppUtils;

/**
 * 滚动的TextView
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {
    // 动画切换控制点
    private ScrollAnimation inAnimation;
    private ScrollAnimation outAnimation;
    /**
     * Kept for makeView, which setFactory calls right away. That is why the constructor assigns it
     * before initAnimations.
     */
    private Context context;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAnimations();

    }

    private void initAnimations() {
        setFactory(this);
        // Both animations use isUp true, so the incoming and outgoing lines move in the same
        // direction.
        inAnimation = createAnimation(true, true);
        outAnimation = createAnimation(false, true);

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    private ScrollAnimation createAnimation(boolean isIn, boolean isUp) {
        ScrollAnimation animation = new ScrollAnimation(isIn, isUp);
        animation.setDuration(300);
        animation.setFillAfter(false);
        animation.setInterpolator(new LinearInterpolator());

        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimension(R.dimen.dp_16));
        textView.setLines(1);
        // This second setGravity replaces LEFT. With no horizontal flag, the text still starts at
        // the left edge.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.text_title));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;


        textView.setLayoutParams(lp);
        return textView;
    }

    public void resetAnimations() {
        // Compared by identity, so a reset happens only when a different Animation object is
        // installed.
        if (getInAnimation() != inAnimation) {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            setOutAnimation(outAnimation);
        }

    }


    class ScrollAnimation extends Animation {
        private final boolean isIn;
        private final boolean isUp;

        public ScrollAnimation(boolean isIn, boolean isUp) {
            this.isIn = isIn;
            this.isUp = isUp;
        }

        private Camera camera;
        private float height;
        private float width;

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();

            // getHeight and getWidth here are the outer switcher's methods, because this inner
            // class is not static and Animation has no such methods. The parameters with the same
            // names are not used.
            this.height = getHeight();
            this.width = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = width;
            final float centerY = height;
            final Camera camera = this.camera;
            int dir = isUp ? 1 : -1;

            final Matrix matrix = t.getMatrix();
            // save and restore keep each frame's translation from adding to the one before.
            camera.save();
            // Example with height 40: at time 0.25 the incoming view is offset by 40 × (0.25 − 1)
            // = −30 and the outgoing view by 40 × 0.25 = 10. At time 1 the incoming view reaches 0
            // and the outgoing one reaches 40.
            if (isIn) {
                camera.translate(0, dir * this.height * (interpolatedTime - 1.0f), 0);
            } else {
                camera.translate(0, dir * this.height * interpolatedTime, 0);
            }
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
