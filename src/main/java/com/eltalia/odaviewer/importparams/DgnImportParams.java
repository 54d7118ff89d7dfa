/*
 * Holds three public boolean import options in a mutable object whose equals compares every flag,
 * so two instances with identical settings count as equal.
 */
package com.eltalia.odaviewer.importparams;

final public class DgnImportParams {
    public boolean StoreSource;
    public boolean ClearEmptyObjects;
    public boolean UseIsolinesFor3DObjects;

    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
            return true;
        if( obj == null || this.getClass() != obj.getClass() )
            return false;

        DgnImportParams o = (DgnImportParams)obj;
        return StoreSource == o.StoreSource && ClearEmptyObjects == o.ClearEmptyObjects && UseIsolinesFor3DObjects == o.UseIsolinesFor3DObjects;
    }
}
