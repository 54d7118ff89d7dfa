// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.signatures;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.document.PdfDocument;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

// An ink signature (lines in PDF coordinates) or an image signature (a bitmap), as the library keeps them.
public final class Signature implements Parcelable {
    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private final long id;
    private final AnnotationType annotationType;
    private final int inkColor;
    private final float lineWidth;
    private final List<List<PointF>> lines;
    private final Bitmap bitmap;
    private final RectF stampRect;

    private Signature(long id, AnnotationType annotationType, int inkColor, float lineWidth, List<List<PointF>> lines, Bitmap bitmap, RectF stampRect) {
        this.id = id;
        this.annotationType = annotationType;
        this.inkColor = inkColor;
        this.lineWidth = lineWidth;
        this.lines = lines;
        this.bitmap = bitmap;
        this.stampRect = stampRect;
    }

    /**
     * Both create methods drop biometricData, signerIdentifier and drawWidthRatio in this stub.
     * The library's Signature stores them with the signature.
     */
    public static Signature create(int inkColor, float lineWidth, List<List<PointF>> lines, BiometricSignatureData biometricData, String signerIdentifier, float drawWidthRatio) {
        return new Signature(ids.incrementAndGet(), AnnotationType.INK, inkColor, lineWidth, lines, null, null);
    }

    public static Signature create(Bitmap bitmap, RectF stampRect, BiometricSignatureData biometricData, String signerIdentifier, float drawWidthRatio) {
        return new Signature(ids.incrementAndGet(), AnnotationType.STAMP, 0, 0f, Collections.emptyList(), bitmap, new RectF(stampRect));
    }

    public long getId() {
        return id;
    }

    public AnnotationType getAnnotationType() {
        return annotationType;
    }

    public int getInkColor() {
        return inkColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public List<List<PointF>> getLines() {
        return lines;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public RectF getStampRect() {
        return stampRect;
    }

    /** The lines fitted into rect (PDF coordinates), keeping their aspect. */
    public InkAnnotation toInkAnnotation(PdfDocument document, int pageIndex, RectF rect) {
        RectF bounds = inkBounds();
        float scale = Math.min(Math.abs(rect.width()) / Math.max(bounds.width(), 1f), Math.abs(rect.height()) / Math.max(bounds.height(), 1f));
        float left = Math.min(rect.left, rect.right), bottom = Math.min(rect.top, rect.bottom);
        List<List<PointF>> fitted = new ArrayList<>();
        for (List<PointF> line : lines) {
            List<PointF> out = new ArrayList<>();
            for (PointF p : line) out.add(new PointF(left + (p.x - bounds.left) * scale, bottom + (p.y - bounds.top) * scale));
            fitted.add(out);
        }
        return new InkAnnotation(pageIndex, rect, fitted, inkColor, lineWidth * scale);
    }

    public StampAnnotation toStampAnnotation(PdfDocument document, int pageIndex, RectF rect) {
        return new StampAnnotation(pageIndex, rect, bitmap);
    }

    /** The lines' bounds; top holds the smallest y. */
    private RectF inkBounds() {
        RectF bounds = null;
        for (List<PointF> line : lines) {
            for (PointF p : line) {
                if (bounds == null) bounds = new RectF(p.x, p.y, p.x, p.y);
                else bounds.union(p.x, p.y);
            }
        }
        return bounds == null ? new RectF() : bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(annotationType.ordinal());
        dest.writeInt(inkColor);
        dest.writeFloat(lineWidth);
        dest.writeInt(lines.size());
        for (List<PointF> line : lines) dest.writeTypedList(line);
        dest.writeParcelable(bitmap, flags);
        dest.writeParcelable(stampRect, flags);
    }

    public static final Creator<Signature> CREATOR = new Creator<Signature>() {
        @Override
        public Signature createFromParcel(Parcel in) {
            long id = in.readLong();
            AnnotationType type = AnnotationType.values()[in.readInt()];
            int color = in.readInt();
            float width = in.readFloat();
            int count = in.readInt();
            List<List<PointF>> lines = new ArrayList<>();
            for (int i = 0; i < count; i++) lines.add(in.createTypedArrayList(PointF.CREATOR));
            Bitmap bitmap = in.readParcelable(Bitmap.class.getClassLoader());
            RectF rect = in.readParcelable(RectF.class.getClassLoader());
            return new Signature(id, type, color, width, lines, bitmap, rect);
        }

        @Override
        public Signature[] newArray(int size) {
            return new Signature[size];
        }
    };
}
