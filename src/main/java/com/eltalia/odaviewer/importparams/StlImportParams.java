/*
 * Holds three public boolean import options in a mutable object compared by value: equals matches
 * the same instance or another StlImportParams whose three flags are all equal.
 */
package com.eltalia.odaviewer.importparams;

final public class StlImportParams {
    public boolean FixNormals;
    public boolean UnifyDuplicatedVertices;
    public boolean CalculateNormalsAtVertices;

    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
            return true;
        if( obj == null || this.getClass() != obj.getClass() )
            return false;

        StlImportParams o = (StlImportParams)obj;
        return FixNormals == o.FixNormals && UnifyDuplicatedVertices == o.UnifyDuplicatedVertices && CalculateNormalsAtVertices == o.CalculateNormalsAtVertices;
    }
}
