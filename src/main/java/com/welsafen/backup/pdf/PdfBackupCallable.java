package com.welsafen.backup.pdf;

import java.util.concurrent.Callable;

/**
 * Runs one PdfBackupManager operation on argument, chosen by taskType.
 */
public final class PdfBackupCallable implements Callable {
    public PdfBackupCallable(PdfBackupManager pdfBackupManager, String argument, int taskType) {
        this.taskType = taskType;
        this.owner = pdfBackupManager;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Codes 0 to 4 map to specific operations. Any other value, including negatives, falls
        // through to lookupFileRow.
        switch (this.taskType) {
            case 0:
                return PdfBackupManager.getStoredValue(this.owner, this.argument);
            case 1:
                return PdfBackupManager.recordBackupEntry(this.owner, this.argument);
            case 2:
                return PdfBackupManager.removeBackupEntry(this.owner, this.argument);
            case 3:
                return PdfBackupManager.deleteBackupFile(this.owner, this.argument);
            case 4:
                return PdfBackupManager.isEntryStored(this.owner, this.argument);
            default:
                return PdfBackupManager.lookupFileRow(this.owner, this.argument);
        }
    }

    public final int taskType;
    public final PdfBackupManager owner;
    public final String argument;
}
