/*
 * Baseline-aligned image span that lifts its drawable by a bottom padding, converted from dp to
 * pixels in the constructor, and reuses one drawable instance between draws.
 */
package com.welsafen.mobile.view;

import static ui.dimension.DimensionsKt.dp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * Use this instead of straight ImageSpan for baseline-aligned images with spacing below image
 * Also caches drawable instance
 */
public final class PaddedImageSpan extends ImageSpan {

	protected int paddingBottomPx;
	/**
	 * A weak reference, so the drawable can be reclaimed; getCachedDrawable fetches a new one once
	 * it has been.
	 */
	private WeakReference<Drawable> mDrawableRef;

	public PaddedImageSpan(Context context, int res, int paddingDp) {
		super(context, res, DynamicDrawableSpan.ALIGN_BASELINE);
		paddingBottomPx = dp(paddingDp).toPx(context);
	}

	private Drawable getCachedDrawable() {
		WeakReference<Drawable> wr = mDrawableRef;
		Drawable d = null;

		if (wr != null) {
			d = wr.get();
		}

		if (d == null) {
			d = getDrawable();
			mDrawableRef = new WeakReference<>(d);
		}

		return d;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
					 int top, int y, int bottom, Paint paint) {
		Drawable b = getCachedDrawable();
		canvas.save();

		// Places the drawable's bottom on the baseline y and then raises it by the padding: y 100,
		// bounds bottom 40 and padding 4 translate to 56.
		int transY = y - b.getBounds().bottom;

		canvas.translate(x, transY - paddingBottomPx);
		b.draw(canvas);
		canvas.restore();
	}
}
