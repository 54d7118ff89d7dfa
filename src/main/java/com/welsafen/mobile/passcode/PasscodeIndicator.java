/*
 * Draws four circles in a row to show how many passcode digits have been entered. The leading
 * count circles are filled with the set colour. increment, decrement and reset change that count,
 * keep it between 0 and 4, and trigger a redraw.
 */
package com.welsafen.mobile.passcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welsafen.mobile.R;

public class PasscodeIndicator extends View
{
	private static final int CIRCLE_COUNT = 4; // 4 digit

	private int circleRadius;
	private int count = 0;
	private Paint notSetPaint;
	private Paint setPaint;

	public PasscodeIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	/**
	 * Removes a digit from pass code indicator
	 */
	public void decrement()
	{
		// The pre-decrement runs before the clamp, so at 0 the count briefly becomes -1 and is
		// then clamped back to 0.
		count = Math.max(0, --count);
		invalidate();
	}

	/**
	 * Updates pass code indicator to display correct number of added digits
	 */
	public void increment()
	{
		count = Math.min(4, ++count);
		invalidate();
	}

	public void init(Context context)
	{
		setPaint = new Paint();
		notSetPaint = new Paint();
		setPaint.setColor(ContextCompat.getColor(context, R.color.blue_selector_color));
		notSetPaint.setColor(ContextCompat.getColor(context, R.color.iconColorSecondary));
		// The dimension resource gives a diameter, so it is halved to get the radius used for
		// drawing.
		circleRadius = context.getResources().getDimensionPixelSize(R.dimen.passcode_indicator_diameter) / 2;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		// Example: width 400 and radius 10 give a margin of 100-1-20=79. Circle centres then fall
		// at 10, 119, 228 and 337, each 3r+margin=109 apart.
		int fullCircleMargin = (width / CIRCLE_COUNT) - 1 - (circleRadius * 2);
		int h = height / 2;
		for (int i = 0; i < CIRCLE_COUNT; i++)
		{
			// Circles whose index is below count are filled, so a count of 2 colours the first
			// two.
			Paint p = count > i ? setPaint : notSetPaint;
			canvas.drawCircle(((i * 3) + 1) * circleRadius + i * fullCircleMargin, h, circleRadius, p);
		}
	}

	public void reset()
	{
		count = 0;
		invalidate();
	}
}
