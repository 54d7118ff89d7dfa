/*
 * Runs one PdfBackupManager operation as a Callable, picked by taskType and applied to the single
 * string argument; operations with no result return Unit.INSTANCE so each call still yields an
 * Object.
 */
package com.welsafen.backup.pdf;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PdfBackupCallable implements Callable {
    public PdfBackupCallable(PdfBackupManager pdfBackupManager, String argument, int taskType) {
        this.taskType = taskType;
        this.owner = pdfBackupManager;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Codes 0 to 4 pick a fixed operation; any other value, negative ones included, falls
        // through to the file-row lookup.
        switch (this.taskType) {
            case 0:
                return this.owner.getStoredValue(this.argument);
            case 1:
                this.owner.recordBackupEntry(this.argument);
                return Unit.INSTANCE;
            case 2:
                this.owner.removeBackupEntry(this.argument);
                return Unit.INSTANCE;
            case 3:
                this.owner.deleteBackupFile(this.argument);
                return Unit.INSTANCE;
            case 4:
                return this.owner.isEntryStored(this.argument);
            default:
                return this.owner.lookupFileRow(this.argument);
        }
    }

    public final int taskType;
    public final PdfBackupManager owner;
    public final String argument;
}
