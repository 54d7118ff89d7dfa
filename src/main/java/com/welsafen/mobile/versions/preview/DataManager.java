/*
 * Base for a fragment that holds an item list, one extra payload, and loading and error flags, so
 * other components can look up shared data through the fragment manager. Subclasses fill the
 * fields and implement the cloud refresh.
 */
package com.welsafen.mobile.versions.preview;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class DataManager<T, T2> extends Fragment {
    protected ArrayList<T> data;
    protected T2 extraData;
    protected boolean isLoading;
    protected boolean isErrored;
    protected SparseArray<Boolean> isLoadingArray;
    protected SparseArray<Boolean> isErroredArray;


    public abstract void syncDataWithCloud();

    /**
     * Returns the field itself, so a caller's change to the list changes the shared data.
     */
    public ArrayList<T> getData() {
        return data;
    }

    public T2 getExtraData() {
        return extraData;
    }

    public SparseArray<Boolean> getIsErroredArray() {
        return isErroredArray;
    }

    public SparseArray<Boolean> getIsLoadingArray() {
        return isLoadingArray;
    }

    public boolean isErrored() {
        return isErrored;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
