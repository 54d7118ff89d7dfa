package pdf.shading;

import android.graphics.Matrix;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSFloat;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * Function-based shading, PDF shading type 1.
 */
public final class FunctionShading extends PdfShading {
    private COSArray domain = null;

    /**
     * Constructor from a {@link COSDictionary} object.
     *
     * @param dict the dictionary
     */
    public FunctionShading(COSDictionary dict) {
        super(dict);
    }

    /**
     * Returns the domain of the function.
     *
     * @return the domain
     */
    public COSArray getDomain() {
        // The dictionary lookup runs once and is then cached. An absent entry stays null and is
        // looked up again on the next call.
        if (domain == null) {
            // The cast throws ClassCastException if Domain holds anything other than an array.
            domain = (COSArray) this.getCOSObject().getDictionaryObject(COSName.DOMAIN);
        }
        return domain;
    }

    /**
     * Returns the matrix containing the shading's transformation matrix.
     *
     * @return the matrix
     */
    public com.tom_roush.pdfbox.util.Matrix getMatrix() {
        // Not cached, so each call builds a new Matrix from the current dictionary.
        COSArray matrixArray = (COSArray) this.getCOSObject().getDictionaryObject(COSName.MATRIX);

        if (matrixArray != null) {
            return new com.tom_roush.pdfbox.util.Matrix(matrixArray);
        } else {
            // An absent Matrix entry yields the identity matrix.
            return new com.tom_roush.pdfbox.util.Matrix();
        }
    }

    @Override
    public int getShadingType() {
        return 1;
    }

    /**
     * Sets the domain of the function.
     *
     * @param domain the domain
     */
    public void setDomain(COSArray domain) {
        // The cache and the dictionary are updated together so later getDomain calls match the
        // stored entry.
        this.domain = domain;
        this.getCOSObject().setItem(COSName.DOMAIN, domain);
    }

    /**
     * Sets the shading's transformation matrix.
     *
     * @param matrix the matrix
     */
    public void setMatrix(Matrix matrix) {
        COSArray matrixArray = new COSArray();
        // The six affine values are written in PDF order a, b, c, d, e, f.
        float[] values = new float[9];
        matrix.getValues(values);
        matrixArray.add(new COSFloat(values[Matrix.MSCALE_X]));
        matrixArray.add(new COSFloat(values[Matrix.MSKEW_Y]));
        matrixArray.add(new COSFloat(values[Matrix.MSKEW_X]));
        matrixArray.add(new COSFloat(values[Matrix.MSCALE_Y]));
        matrixArray.add(new COSFloat(values[Matrix.MTRANS_X]));
        matrixArray.add(new COSFloat(values[Matrix.MTRANS_Y]));
        this.getCOSObject().setItem(COSName.MATRIX, matrixArray);
    }

}
