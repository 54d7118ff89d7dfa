// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document;

public class DocumentSaveOptions {
    private final String password;
    private final boolean incremental;

    public DocumentSaveOptions(String password, boolean incremental) {
        this.password = password;
        this.incremental = incremental;
    }

    public String getPassword() {
        return password;
    }

    public boolean isIncremental() {
        return incremental;
    }
}
