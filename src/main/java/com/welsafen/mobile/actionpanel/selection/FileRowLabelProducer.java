/*
 * Producer that, when run, has one shared FileActionsStrategy instance add its labels for the
 * stored row, with the instance chosen by kind.
 */
package com.welsafen.mobile.actionpanel.selection;

import com.welsafen.mobile.model.FileRow;

public final class FileRowLabelProducer implements LabelProducer {

    public final int kind;
    public final FileRow row;

    public FileRowLabelProducer(FileRow row, int kind) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public final void produceLabels() {
        // 0 maps to recents, 1 to files, 2 to offline and 3 to search; any other value, negatives
        // included, goes to image preview.
        switch (kind) {
            case 0:
                FileActionsStrategy.recentsInstance.initLabelsForRecents(row);
                break;
            case 1:
                FileActionsStrategy.filesInstance.initLabelsForFiles(row);
                break;
            case 2:
                FileActionsStrategy.offlineInstance.initLabelsForOffline(row);
                break;
            case 3:
                FileActionsStrategy.searchInstance.initLabelsForSearch(row);
                break;
            default:
                FileActionsStrategy.imagePreviewInstance.initLabelsForImagePreview(row);
        }
    }
}
