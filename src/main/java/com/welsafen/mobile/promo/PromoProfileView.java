/*
 * Draws an animated promo image: a filled circle, three white bars that rise from the bottom edge
 * in turn and sink back, and a bitmap overlay on top. onMeasure lays out the bar positions and
 * peak heights from the measured size. onDraw computes each bar's top from latestInterpolatedTime,
 * which splits the 0..1 range into seven equal phases. The setter only stores the time, so the
 * caller must also trigger a redraw for a change to show.
 */
package com.welsafen.mobile.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welsafen.mobile.R;

public class PromoProfileView extends ImageView {

    private Bitmap mOverlay;
    private Paint mBackgroundPaint;
    private Paint mPaint;
    private float latestInterpolatedTime;
    private float mFirstRectStart;
    private float mSecondRectStart;
    private float mThirdRectStart;
    private float mRectWidth;
    private float mFirstTopMax;
    private float mSecondTopMax;
    private float mThirdTopMax;
    private float mRectMargin;

    public PromoProfileView(Context context) {
        super(context);
        init();
    }

    public PromoProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromoProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Bars are one sixth of the width wide with half a bar between them. For a width of 600 that
     * gives width 100, margin 50 and starts at 100, 250 and 400, so the third bar ends at 500. For
     * a height of 300 the peak tops are 200, 150 and 100; the height is an int, so the division
     * truncates before the float is stored.
     */
    private void calculate() {
        mRectWidth = getMeasuredWidth() / 6f;
        mRectMargin = mRectWidth / 2;
        mFirstRectStart = mRectWidth;
        mSecondRectStart = mFirstRectStart + mRectWidth + mRectMargin;
        mThirdRectStart = mSecondRectStart + mRectWidth + mRectMargin;
        mFirstTopMax = getMeasuredHeight() * 2 / 3;
        mSecondTopMax = getMeasuredHeight() / 2;
        mThirdTopMax = getMeasuredHeight() / 3;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(getContext().getResources().getColor(R.color.promo_secondary_color));

        // The overlay is decoded once per view and drawn unscaled at the top-left corner.
        mOverlay = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.promo_logo_big);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The circle is centred in the canvas, and its radius is half the canvas width.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, canvas.getWidth() / 2, mBackgroundPaint);

        // Each bar runs from its computed top down to the canvas bottom, so a top equal to the
        // height draws nothing.
        canvas.drawRect(mFirstRectStart, calculateFirstTop(canvas), mFirstRectStart + mRectWidth, canvas.getHeight(), mPaint);
        canvas.drawRect(mSecondRectStart, calculateSecondTop(canvas), mSecondRectStart + mRectWidth, canvas.getHeight(), mPaint);
        canvas.drawRect(mThirdRectStart, calculateThirdTop(canvas), mThirdRectStart + mRectWidth, canvas.getHeight(), mPaint);

        // The overlay is drawn last so it covers the circle and the bars.
        canvas.drawBitmap(mOverlay, 0, 0, null);
    }

    /**
     * The first bar rises during the first seventh and falls during the last seventh, and stays at
     * its peak in between. With height 300, peak 200 and t = 1/14, the top is 300 + (200 - 300) *
     * 7 / 14 = 250. At t = 6/7 the falling formula gives the peak and at t = 1 it gives the full
     * height, so the bar moves without jumps.
     */
    private float calculateFirstTop(Canvas canvas) {
        float top = mFirstTopMax;

        // first down
        if (latestInterpolatedTime < (1f / 7)) {
            top = canvas.getHeight()
                    + (mFirstTopMax - canvas.getHeight()) * 7 * latestInterpolatedTime;
        }

        // last up
        if (latestInterpolatedTime > (6f / 7)) {
            top = canvas.getHeight()
                    + (canvas.getHeight() - mFirstTopMax) * 7 * latestInterpolatedTime
                    - (canvas.getHeight() - mFirstTopMax) * 7;
        }

        return top;
    }

    /**
     * The second bar is hidden outside 1/7..6/7. It rises from the full height at 1/7 to its peak
     * at 2/7, holds until 5/7, then falls back to the full height at 6/7. Each formula equals the
     * full height or the peak at the ends of its phase, so the bar does not jump between phases.
     */
    private float calculateSecondTop(Canvas canvas) {
        float top = mSecondTopMax;

        // hidden
        if ((latestInterpolatedTime < (1f / 7))
                || (latestInterpolatedTime > (6f / 7))) {
            top = canvas.getHeight();
        } else {
            // second down
            if ((latestInterpolatedTime >= (1f / 7))
                    && latestInterpolatedTime < (2f / 7)) {
                top = (mSecondTopMax - canvas.getHeight()) * 7 * latestInterpolatedTime
                        - mSecondTopMax + 2 * canvas.getHeight();
            }

            // second up
            if ((latestInterpolatedTime >= (5f / 7))
                    && latestInterpolatedTime < (6f / 7)) {
                top = (canvas.getHeight() - mSecondTopMax) * 7 * latestInterpolatedTime
                        + 6 * mSecondTopMax - 5 * canvas.getHeight();
            }
        }

        return top;
    }

    /**
     * The third bar is hidden outside 2/7..5/7. It rises between 2/7 and 3/7, holds its peak until
     * 4/7, and falls between 4/7 and 5/7. At t = 3/7 the rising formula gives 3M - 3H + 3H - 2M =
     * M, where M is the peak and H the height.
     */
    private float calculateThirdTop(Canvas canvas) {
        float top = mThirdTopMax;

        // hidden
        if ((latestInterpolatedTime < (2f / 7))
                || (latestInterpolatedTime > (5f / 7))) {
            top = canvas.getHeight();
        } else {
            // third down
            if ((latestInterpolatedTime >= (2f / 7))
                    && latestInterpolatedTime < (3f / 7)) {
                top = (mThirdTopMax - canvas.getHeight()) * 7 * latestInterpolatedTime
                        + 3 * canvas.getHeight() - 2 * mThirdTopMax;
            }

            // third up
            if ((latestInterpolatedTime >= (4f / 7))
                    && latestInterpolatedTime < (5f / 7)) {
                top = (canvas.getHeight() - mThirdTopMax) * 7 * latestInterpolatedTime
                        + 5 * mThirdTopMax - 4 * canvas.getHeight();
            }
        }

        return top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Geometry depends on the measured size, so it is recomputed after every measure pass,
        // never in the constructors.
        calculate();
    }

    public void setLatestInterpolatedTime(float latestInterpolatedTime) {
        this.latestInterpolatedTime = latestInterpolatedTime;
    }
}
