/*
 * RelativeLayout that, once inflated, uses an inner drawable as its background to paint a shadow
 * around its padded content. On each draw the drawable rebuilds its paints and paths from the
 * layout's current size, padding and two child views. It then fills a bottom band, a triangle at
 * the right edge and a right band, each with a gradient from startColor to transparent.
 */
package com.welsafen.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welsafen.mobile.R;

public class MeasureTest extends RelativeLayout {
	public MeasureTest(Context context) {
		super(context);
	}

	public MeasureTest(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureTest(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// The drawable finds pickerTriangleTopPadding and pickerTriangle by id on every draw, so
		// both must exist in this layout or drawing throws a NullPointerException.
		setBackground(new PickerShadowDrawable());
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public final class PickerShadowDrawable extends Drawable {

		private int startColor = Color.parseColor("#e7e7e7");
		/**
		 * Read once from the outer view's dimension resources when the drawable is created, as
		 * pixels truncated to int.
		 */
		private int dropshadowSize = (int) getResources().getDimension(R.dimen.picker_dropshadow_size);
		private int rightPadding = (int) getResources().getDimension(R.dimen.picker_right_padding);
		private Paint mTopPaint;
		private Paint mBottomPaint;
		private Paint mLeftPaint;
		private Paint mRightPaint;
		private Paint mTrianglePaint;
		private Path mTopPath;
		private Path mBottomPath;
		private Path mLeftPath;
		private Path mRightPath;
		private Path mTrianglePath;

		@Override
		public void draw(Canvas canvas) {
			// Geometry is rebuilt on every draw, so it follows size and padding changes without
			// bounds callbacks; the right band is painted last, above the triangle.
			recalculate();
			canvas.drawPath(mBottomPath, mBottomPaint);
			canvas.drawPath(mTrianglePath, mTrianglePaint);
			canvas.drawPath(mRightPath, mRightPaint);
		}

		/**
		 * Alpha and colour-filter requests have no effect; the drawable always paints with its own
		 * gradients.
		 */
		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.UNKNOWN;
		}

		/**
		 * Allocates new Paint, LinearGradient and Path objects for every shape on each call;
		 * gradient endpoints use the measured size, paths the laid-out width.
		 */
		public void recalculate() {
			mTopPaint = new Paint();
			mTopPaint.setStyle(Paint.Style.FILL);
			mTopPaint.setShader(new LinearGradient(
					(MeasureTest.this.getMeasuredWidth() / 2), MeasureTest.this.getPaddingTop(),
					(MeasureTest.this.getMeasuredWidth() / 2), 0, new int[]{startColor, Color.TRANSPARENT},
					null, Shader.TileMode.CLAMP));
			mTopPaint.setAntiAlias(true);

			// Vertical gradient across the bottom padding: full startColor at the content's bottom
			// edge, transparent at the view's bottom; CLAMP holds the end colours outside that
			// range.
			mBottomPaint = new Paint();
			mBottomPaint.setStyle(Paint.Style.FILL);
			mBottomPaint.setShader(new LinearGradient(
					(MeasureTest.this.getMeasuredWidth() / 2), MeasureTest.this.getMeasuredHeight() - MeasureTest.this.getPaddingBottom(),
					(MeasureTest.this.getMeasuredWidth() / 2), MeasureTest.this.getMeasuredHeight(),
					new int[]{startColor, Color.TRANSPARENT},
					null, Shader.TileMode.CLAMP));
			mBottomPaint.setAntiAlias(true);

			mLeftPaint = new Paint();
			mLeftPaint.setStyle(Paint.Style.FILL);
			mLeftPaint.setShader(new LinearGradient(
					MeasureTest.this.getPaddingLeft(), (MeasureTest.this.getMeasuredHeight() / 2),
					0, (MeasureTest.this.getMeasuredHeight() / 2),
					new int[]{startColor, Color.TRANSPARENT},
					null, Shader.TileMode.CLAMP));
			mLeftPaint.setAntiAlias(true);

			// Horizontal gradient over the dropshadowSize strip right of the content: with width
			// 400, rightPadding 40 and dropshadowSize 8 it fades from x 360 to 368.
			mRightPaint = new Paint();
			mRightPaint.setStyle(Paint.Style.FILL);
			mRightPaint.setShader(new LinearGradient(
					(MeasureTest.this.getMeasuredWidth() - rightPadding), (MeasureTest.this.getMeasuredHeight() / 2),
					(MeasureTest.this.getMeasuredWidth() - rightPadding) + dropshadowSize, (MeasureTest.this.getMeasuredHeight() / 2),
					new int[]{startColor, Color.TRANSPARENT},
					null, Shader.TileMode.CLAMP));
			mRightPaint.setColor(Color.RED);
			mRightPaint.setAntiAlias(true);

			// Covers the span from where the right band fades out to the view's right edge, x 368
			// to 400 in the same example.
			mTrianglePaint = new Paint();
			mTrianglePaint.setStyle(Paint.Style.FILL);
			mTrianglePaint.setShader(new LinearGradient(
					(MeasureTest.this.getMeasuredWidth() - rightPadding) + dropshadowSize, (MeasureTest.this.getMeasuredHeight() / 2),
					(MeasureTest.this.getMeasuredWidth()), (MeasureTest.this.getMeasuredHeight() / 2),
					new int[]{startColor, Color.TRANSPARENT},
					null, Shader.TileMode.CLAMP));
			mTrianglePaint.setColor(Color.RED);
			mTrianglePaint.setAntiAlias(true);

			mTopPath = new Path();
			mTopPath.moveTo(0, 0);
			mTopPath.lineTo(MeasureTest.this.getWidth() - rightPadding + dropshadowSize, 0);
			mTopPath.lineTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getPaddingTop());
			mTopPath.lineTo(MeasureTest.this.getPaddingLeft(), MeasureTest.this.getPaddingTop());
			mTopPath.lineTo(0, 0);

			// Trapezoid under the content: its inner edge lies on the bottom padding line, and its
			// outer edge on the view's bottom ends dropshadowSize past the content's right edge.
			mBottomPath = new Path();
			mBottomPath.moveTo(rightPadding + dropshadowSize, MeasureTest.this.getMeasuredHeight());
			mBottomPath.lineTo(MeasureTest.this.getWidth() - rightPadding + dropshadowSize, MeasureTest.this.getMeasuredHeight());
			mBottomPath.lineTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getMeasuredHeight() - MeasureTest.this.getPaddingBottom());
			mBottomPath.lineTo(MeasureTest.this.getPaddingLeft(), MeasureTest.this.getMeasuredHeight() - MeasureTest.this.getPaddingBottom());
			mBottomPath.lineTo(rightPadding + dropshadowSize, MeasureTest.this.getMeasuredHeight());

			mLeftPath = new Path();
			mLeftPath.moveTo(0, 0);
			mLeftPath.lineTo(MeasureTest.this.getPaddingLeft(), MeasureTest.this.getPaddingTop());
			mLeftPath.lineTo(MeasureTest.this.getPaddingLeft(), MeasureTest.this.getMeasuredHeight() - MeasureTest.this.getPaddingBottom());
			mLeftPath.lineTo(0, MeasureTest.this.getMeasuredHeight());
			mLeftPath.lineTo(0, 0);

			// Right band, finished after the triangle path: a strip dropshadowSize wide along the
			// content's right edge, slanted at the top and running to the view's bottom.
			mRightPath = new Path();
			mRightPath.moveTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getPaddingTop());
			mRightPath.lineTo(MeasureTest.this.getWidth() - rightPadding + dropshadowSize, MeasureTest.this.getPaddingTop() + dropshadowSize);

			// Triangle pointing right, tip at the view's right edge level with the middle of
			// pickerTriangle, base widened by dropshadowSize each way: top padding 10, spacer 20,
			// triangle 30, shadow 8 give a base from y 22 to 68 and the tip at 45.
			mTrianglePath = new Path();
			mTrianglePath.moveTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getPaddingTop() + MeasureTest.this.findViewById(R.id.pickerTriangleTopPadding).getMeasuredHeight() - dropshadowSize);
			mTrianglePath.lineTo(MeasureTest.this.getWidth(), MeasureTest.this.getPaddingTop() + MeasureTest.this.findViewById(R.id.pickerTriangleTopPadding).getMeasuredHeight() + MeasureTest.this.findViewById(R.id.pickerTriangle).getMeasuredHeight() / 2);
			mTrianglePath.lineTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getPaddingTop() + MeasureTest.this.findViewById(R.id.pickerTriangleTopPadding).getMeasuredHeight() + MeasureTest.this.findViewById(R.id.pickerTriangle).getMeasuredHeight() + dropshadowSize);
			mTrianglePath.lineTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getPaddingTop() + MeasureTest.this.findViewById(R.id.pickerTriangleTopPadding).getMeasuredHeight() - dropshadowSize);
			// Continues the right band started before the triangle path.
			mRightPath.lineTo(MeasureTest.this.getWidth() - rightPadding + dropshadowSize, MeasureTest.this.getMeasuredHeight());
			mRightPath.lineTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getMeasuredHeight() - MeasureTest.this.getPaddingBottom());
			mRightPath.lineTo(MeasureTest.this.getWidth() - rightPadding, MeasureTest.this.getPaddingTop());
		}
	}

}
