package pdf.shading;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * This class represents a pdf_shading_type_2 shading.
 *
 *
 */
public class AxialShading extends PdfShading
{
    /**
     * Each field caches its dictionary entry after the first non-null lookup. Changes made
     * straight to the dictionary are not seen once cached.
     */
    private COSArray coords = null;
    private COSArray domain = null;
    private COSArray extend = null;

    /**
     * Constructor from a {@link COSDictionary} object.
     *
     * @param dict the dictionary
     */
    public AxialShading(COSDictionary dict)
    {
        super(dict);
    }

    /**
     * Returns the coordinates.
     *
     * @return the coordinates
     */
    public COSArray getCoords()
    {
        if (coords == null)
        {
            // The cast throws ClassCastException if Coords is not an array.
            coords = (COSArray) this.getCOSObject().getDictionaryObject(COSName.COORDS);
        }
        return coords;
    }

    /**
     * Returns the domain.
     *
     * @return the domain
     */
    public COSArray getDomain()
    {
        if (domain == null)
        {
            domain = (COSArray) this.getCOSObject().getDictionaryObject(COSName.DOMAIN);
        }
        return domain;
    }

    /**
     * Returns the extends.
     *
     * @return the extends
     */
    public COSArray getExtend()
    {
        if (extend == null)
        {
            extend = (COSArray) this.getCOSObject().getDictionaryObject(COSName.EXTEND);
        }
        return extend;
    }

    @Override
    public int getShadingType()
    {
        // PDF shading type 2, axial.
        return 2;
    }

    /**
     * Sets the coordinates.
     *
     * @param coords the coordinates
     */
    public void setCoords(COSArray coords)
    {
        // Keeps the cached field and the dictionary entry in step.
        this.coords = coords;
        this.getCOSObject().setItem(COSName.COORDS, coords);
    }

    /**
     * Sets the domain.
     * 
     * @param domain the domain
     */
    public void setDomain(COSArray domain)
    {
        this.domain = domain;
        this.getCOSObject().setItem(COSName.DOMAIN, domain);
    }

    /**
     * Sets the extend.
     *
     * @param extend the extend
     */
    public void setExtend(COSArray extend)
    {
        this.extend = extend;
        this.getCOSObject().setItem(COSName.EXTEND, extend);
        this.getCOSObject().setItem(COSName.EXTEND, extend);
    }

}
