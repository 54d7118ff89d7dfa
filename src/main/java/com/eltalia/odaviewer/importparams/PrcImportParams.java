/*
 * Holds four public boolean import options in a mutable object; equals returns true for the same
 * instance or another PrcImportParams with all four flags matching, and false for null or other
 * classes.
 */
package com.eltalia.odaviewer.importparams;

final public class PrcImportParams {
    public boolean StoreSource;
    public boolean ClearEmptyObjects;
    public boolean RearrangeObjects;
    public boolean ImportBrepAsBrep;

    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
            return true;
        if( obj == null || this.getClass() != obj.getClass() )
            return false;

        PrcImportParams o = (PrcImportParams)obj;
        return StoreSource == o.StoreSource && ClearEmptyObjects == o.ClearEmptyObjects && RearrangeObjects == o.RearrangeObjects && ImportBrepAsBrep == o.ImportBrepAsBrep;
    }
}
