/*
 * Pairs a document id with an error string, both fixed at construction.
 */
package com.welsafen.mobile.docprovider;

public final class DocumentResult {
    public final String documentId;
    public final String error;

    public DocumentResult(String documentId, String error) {
        this.documentId = documentId;
        this.error = error;
    }
}
