/*
 * Draws a fixed domain suffix in the hint color right after the typed text of an AppCompat edit
 * text, when the text is non-empty and has no dot. No constructor sets up the paint, so nothing
 * extra is drawn until a caller runs initHintPaint.
 */
package com.welsafen.mobile.signin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that draws a domain suffix after the typed text as long as the text contains no dot,
 * once {@link #initHintPaint()} has been called.
 */
public class DomainEditTextForgotPassword extends AppCompatEditText {

    private TextPaint mHintPaint;


    public DomainEditTextForgotPassword(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Public because the constructors skip it; once it has run, the non-null paint is what turns
     * the suffix on in onDraw.
     */
    public void initHintPaint() {
        mHintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mHintPaint.set(getPaint());
        mHintPaint.setColor(getHintTextColors().getDefaultColor());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getText().toString();
        if (mHintPaint != null) {
            if (!text.isEmpty() && !text.contains(".")) {
                canvas.drawText(".workspace.example", getPaint().measureText(text) + getPaddingLeft(), (float) getBaseline(), mHintPaint);
            }
        }
    }

    public DomainEditTextForgotPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DomainEditTextForgotPassword(Context context) {
        super(context);
    }
}
