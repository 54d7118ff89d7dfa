// Stand-in for Stream's AvatarView (io.getstream:avatarview-coil), not served by any registry here.
// An image view that shows the initials on a round background while it has no image, and an
// optional indicator drawable at its bottom end.
package io.getstream.avatarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String avatarInitials;
    private boolean indicatorEnabled;
    private Drawable indicatorDrawable;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFF005FFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getAvatarInitials() {
        return avatarInitials;
    }

    public void setAvatarInitials(String avatarInitials) {
        this.avatarInitials = avatarInitials;
        invalidate();
    }

    public int getAvatarInitialsBackgroundColor() {
        return backgroundPaint.getColor();
    }

    public void setAvatarInitialsBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public boolean isIndicatorEnabled() {
        return indicatorEnabled;
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
        invalidate();
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (getDrawable() == null && avatarInitials != null) {
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, backgroundPaint);
            textPaint.setTextSize(Math.min(w, h) / 3f);
            canvas.drawText(avatarInitials, w / 2f, h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
        if (indicatorEnabled && indicatorDrawable != null) {
            int size = Math.min(w, h) / 4;
            indicatorDrawable.setBounds(w - size, h - size, w, h);
            indicatorDrawable.draw(canvas);
        }
    }
}
