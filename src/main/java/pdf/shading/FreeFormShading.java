package pdf.shading;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * This class represents a pdf_shading_type_4 shading.
 *
 *
 */
public class FreeFormShading extends MeshShading
{

    /**
     * Constructor from a {@link COSDictionary} object.
     *
     * @param dict the dictionary
     */
    public FreeFormShading(COSDictionary dict)
    {
        super(dict);
    }

    /**
     * Returns the bits_per_flag attribute.
     *
     * @return the bits_per_flag attribute
     */
    public int getBitsPerFlag()
    {
        // Returns -1 when BitsPerFlag is absent, so callers must treat negative values as unset.
        return this.getCOSObject().getInt(COSName.BITS_PER_FLAG, -1);
    }

    @Override
    public int getShadingType()
    {
        // PDF shading type 4, free-form triangle mesh.
        return 4;
    }

    /**
     * Sets the bits_per_flag attribute.
     *
     * @param bitsPerFlag the bits_per_flag attribute
     */
    public void setBitsPerFlag(int bitsPerFlag)
    {
        // Stored as given, with no range check on bitsPerFlag.
        this.getCOSObject().setInt(COSName.BITS_PER_FLAG, bitsPerFlag);
    }

}
