/*
 * Immutable error message and retriable flag, both final and set once by the constructor,
 * serialized through Parceler.
 */
package com.welsafen.mobile.search;

import org.parceler.Parcel;

@Parcel
public class ErrorViewModel {
    public final String errorMessage;

    public final boolean retriable;

    public ErrorViewModel(String errorMessage, boolean retriable) {
        this.errorMessage = errorMessage;
        this.retriable = retriable;
    }
}
