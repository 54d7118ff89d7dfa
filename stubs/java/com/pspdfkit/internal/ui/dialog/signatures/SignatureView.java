// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.signatures.Signature;

// Shows a signature fitted into the view.
public class SignatureView extends View {
    private Signature signature;

    public SignatureView(Context context) {
        super(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw renders the set signature into a new bitmap the size of the view, as a stamp
        // or ink annotation by its type.
        if (signature == null || getWidth() == 0 || getHeight() == 0) return;
        RectF box = new RectF(0, getHeight(), getWidth(), 0);
        Annotation annotation = signature.getAnnotationType() == AnnotationType.STAMP
                ? signature.toStampAnnotation(null, 0, box) : signature.toInkAnnotation(null, 0, box);
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        annotation.renderToBitmap(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
