/*
 * Pairs the lists of processed and errored JaldaNex items, keeping the passed list objects as
 * fields, and prints only their sizes, such as AllItemsProcessed{processed=3, errored=1}.
 */
package com.welsafen.mobile.sync;

import java.util.ArrayList;

import com.welsafen.commons.models.jaldanex.JaldaNex;

final public class AllItemsProcessed {
    public final ArrayList<JaldaNex> processed;
    public final ArrayList<JaldaNex> errored;

    public AllItemsProcessed(final ArrayList<JaldaNex> processed, final ArrayList<JaldaNex> errored) {
        this.processed = processed;
        this.errored = errored;
    }
    @Override
    public String toString() {
        return "AllItemsProcessed{" +
                "processed=" + processed.size() +
                ", errored=" + errored.size() +
                '}';
    }
}
