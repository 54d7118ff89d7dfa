/*
 * Draws a fixed domain suffix in the hint color right after the typed text. It only does so once
 * setHintEnabled(true) has been called, the text is non-empty and the text has no dot. Every
 * constructor prepares the hint paint, and onDraw paints the suffix over what the base class drew.
 */
package com.welsafen.mobile.signin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Edit text that, when the hint is enabled, draws a domain suffix after the typed text as long as the text contains no dot.
 */
public class DomainEditText extends TextInputEditText {

    private TextPaint mHintPaint;
    /**
     * Starts false, so no suffix is drawn until setHintEnabled(true).
     */
    private boolean hintEnabled = false;

    public DomainEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHintPaint();
    }

    private void initHintPaint() {
        mHintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Copies the view's text paint as it is at construction, so the suffix shares its size and
        // typeface; only the color is changed, to the default hint color.
        mHintPaint.set(getPaint());
        mHintPaint.setColor(getHintTextColors().getDefaultColor());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(hintEnabled) {
            String text = getText().toString();
            if (!text.isEmpty() && !text.contains(".")) {
                // The x position is the typed text's width plus the left padding, so the suffix
                // follows it on the same baseline; "acme" gets the suffix, "acme.io" does not.
                canvas.drawText(".workspace.example", getPaint().measureText(text) + getPaddingLeft(), getBaseline(), mHintPaint);
            }
        }
    }

    public void setHintEnabled(boolean hintEnabled) {
        this.hintEnabled = hintEnabled;
    }

    public DomainEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHintPaint();
    }

    public DomainEditText(Context context) {
        super(context);
        initHintPaint();
    }
}
