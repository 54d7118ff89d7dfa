package pdf.shading;

import com.tom_roush.pdfbox.cos.COSDictionary;

/**
 * Reuses the Coords, Domain and Extend accessors from AxialShading; only the reported type
 * differs.
 */
public final class RadialShading extends AxialShading
{

    /**
     * Constructor from a {@link COSDictionary} object.
     *
     * @param dict the dictionary
     */
    public RadialShading(COSDictionary dict)
    {
        super(dict);
    }

    /**
     * Returns the shading type.
     *
     * @return 3.
     */
    @Override
    public int getShadingType()
    {
        // PDF shading type 3, radial.
        return 3;
    }

}
