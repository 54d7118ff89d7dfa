/*
 * Extends a document data provider with writing. canWrite and supportsAppending report
 * capabilities, startWrite, write and finishWrite each return a boolean, and WriteMode chooses
 * between rewriting and appending.
 */
package com.pspdfkit.document.providers;

public interface WritableDocumentDataProvider extends DocumentDataProvider {

    enum WriteMode {
        REWRITE_FILE,

        APPEND_TO_FILE,
    }

    boolean canWrite();

    boolean startWrite( WriteMode writeMode );

    boolean write( byte[] bytes );

    boolean finishWrite();

    boolean supportsAppending();

    @Override
    byte[] read( long offset, long length );

    @Override
    long getSize();

    @Override
    void release();

    @Override
    String getTitle();

    @Override
    String getUid();
}
