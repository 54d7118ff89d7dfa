/*
 * Holds seven public import settings, five boolean and two int, in a mutable object; equals
 * reports two instances equal only when every field matches.
 */
package com.eltalia.odaviewer.importparams;

final public class DwgImportParams {
    public boolean         StoreSource;
    public boolean         ClearEmptyObjects;
    public boolean         EnableMT;
    public int             ThreadsCount;
    public boolean         ImportBrepAsBrep;
    public boolean         LowMemoryImport;
    public int             BackgroundColor;

    @Override
    public boolean equals( Object obj )
    {
        if( this == obj )
            return true;
        // A null argument or an object of any other class is never equal.
        if( obj == null || this.getClass() != obj.getClass() )
            return false;

        DwgImportParams o = (DwgImportParams)obj;
        return StoreSource == o.StoreSource && ClearEmptyObjects == o.ClearEmptyObjects && EnableMT == o.EnableMT && ThreadsCount == o.ThreadsCount && ImportBrepAsBrep == o.ImportBrepAsBrep && LowMemoryImport == o.LowMemoryImport && BackgroundColor == o.BackgroundColor;
    }
}
