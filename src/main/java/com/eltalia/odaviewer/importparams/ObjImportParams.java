/*
 * Holds three public boolean import options in a mutable object; equals returns true only for the
 * same instance or another ObjImportParams whose three flags all match.
 */
package com.eltalia.odaviewer.importparams;

final public class ObjImportParams {
    public boolean CalculateNormalsAtVertices;
    public boolean FlipUVCoordinateSystem;
    public boolean ImportBrepAsBrep;

    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
            return true;
        if( obj == null || this.getClass() != obj.getClass() )
            return false;

        ObjImportParams o = (ObjImportParams)obj;
        return CalculateNormalsAtVertices == o.CalculateNormalsAtVertices && FlipUVCoordinateSystem == o.FlipUVCoordinateSystem && ImportBrepAsBrep == o.ImportBrepAsBrep;
    }
}
