/*
 * Extends the in-memory MatrixCursor with its own extras Bundle, created empty by both
 * constructors and returned by getExtras; no setter replaces it here.
 */
package com.welsafen.mobile.docprovider;

import android.database.MatrixCursor;
import android.os.Bundle;

public final class ProjectionCursor extends MatrixCursor {

    private Bundle mExtras;

    @Override
    public Bundle getExtras() {
        return this.mExtras;
    }

    public ProjectionCursor(String[] columnNames) {
        super(columnNames);
        this.mExtras = new Bundle();
    }

    public ProjectionCursor(String[] columnNames, int initialCapacity) {
        super(columnNames, initialCapacity);
        this.mExtras = new Bundle();
    }
}
