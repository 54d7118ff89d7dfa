/*
 * Builds the metadata line for a listing row. File rows always get date, size and owner, and each
 * subclass decides what folder rows show. Every line goes through the inner MetadataBuilder. Each
 * add call fills one slot, and build() joins the non-empty slots with a middle dot.
 */
package com.welsafen.mobile.common.ui.listing.metadataformatter;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.mobile.model.FileRow;

import app.datetime.RelativeTimeFormatter;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class BaseMetadataFormatter implements MetadataFormatter {

    private final Context context;

    public BaseMetadataFormatter(Context context) {
        this.context = context;
    }

    private String forFile(FileRow row) {
        return new MetadataBuilder(row)
                .addDate()
                .addFileSize()
                .addOwner()
                .build();
    }

    /**
     * Called for every row where isFile() is false.
     */
    public abstract String forFolder(FileRow row);

    @Override
    public String metadataForFileRow(FileRow row) {
        return row.isFile() ? forFile(row) : forFolder(row);
    }

    /**
     * Non-static so provideDate can reach the outer formatter's Context for resources.
     */
    public final class MetadataBuilder {
        private String date;
        private String fileSize;
        private String owner;
        /**
         * Slots stay null until their add method runs, and build() drops null slots.
         */
        private String description;
        private FileRow rowItem;

        public MetadataBuilder(FileRow rowItem) {
            this.rowItem = rowItem;
        }

        private String provideOwner(FileRow rowItem) {
            return rowItem.getOwner();
        }

        private String provideDate(FileRow rowItem) {
            return RelativeTimeFormatter.formatRelativeTime(rowItem.getServerTimestamp(), context.getResources());
        }

        private String provideFileSize(FileRow rowItem) {
            return FileSizeFormatter.Companion.humanFriendlySize(rowItem.getSize());
        }

        private String provideDescription(FileRow rowItem) {
            String description = rowItem.getDescription();
            if (!TextUtils.isEmpty(description)) {
                // Newlines become spaces, then any whitespace run collapses to one space. For
                // example, "a\n\n b" becomes "a   b" and then "a b". A null or empty description
                // is returned unchanged.
                description = description.replace("\n", " ").replaceAll("\\s+", " ");
            }
            return description;
        }

        public MetadataBuilder addOwner() {
            owner = provideOwner(rowItem);
            return this;
        }

        public MetadataBuilder addDate() {
            date = provideDate(rowItem);
            return this;
        }

        public MetadataBuilder addDateIfPresent() {
            String date = provideDate(rowItem);
            // When the formatted date is exactly "N/A" the date slot stays null, so build() leaves
            // it out.
            if (!date.equals("N/A")) {
                this.date = date;
            }
            return this;
        }

        public MetadataBuilder addFileSize() {
            fileSize = provideFileSize(rowItem);
            return this;
        }

        public MetadataBuilder addDescription() {
            description = provideDescription(rowItem);
            return this;
        }

        public String build() {
            String separator = " · ";
            // Output order is always date, size, owner, description, whatever order the add calls
            // were made in.
            ArrayList<String> metadataElements = new ArrayList<>(Arrays.asList(date, fileSize, owner, description));
            // Removes only elements equal to "", " " or null. A string of two spaces would
            // survive. For example, date D, size S and null owner give "D · S".
            metadataElements.removeAll(Arrays.asList("", " ", null));
            return TextUtils.join(separator, metadataElements);
        }
    }
}
