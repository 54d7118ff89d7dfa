/*
 * Custom view that draws a right-pointing triangle filling its bounds, first as a filled shape in
 * one grey and then as an outline in another. Both paths are rebuilt on every measure pass and are
 * only drawn in onDraw.
 */
package com.welsafen.mobile.tablet.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.welsafen.mobile.R;

import androidx.core.content.ContextCompat;

public class TriangleView extends View {

	private Paint mLinePaint;
	private Paint mFillPaint;
	private Path mPath;
	private Path mFillPath;
	
	public TriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init(){
		mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_6));
		mLinePaint.setStyle(Paint.Style.STROKE);
	    
	    mFillPaint = new Paint();
		mFillPaint.setAntiAlias(true);
		mFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_7));
		mFillPaint.setStyle(Paint.Style.FILL);

	    mFillPath = new Path();
	    mPath = new Path();
	}
	
	public TriangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TriangleView(Context context) {
		super(context);
		init();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(mFillPath, mFillPaint);
		// The stroke is drawn after the fill so the outline lies on top of it.
		canvas.drawPath(mPath, mLinePaint);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The open path runs from top-left to the middle of the right edge and on to bottom-left.
        // A 20x41 view gives the points (0,0), (20,20) and (0,41), because the height is halved
        // with integer division. The fill closes the shape by itself, while the stroke leaves the
        // left edge undrawn.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2);
        mPath.lineTo(0, getMeasuredHeight());
        
        mFillPath.reset();
        mFillPath.moveTo(0, 0);
        mFillPath.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2);
        mFillPath.lineTo(0, getMeasuredHeight());
    }

}
