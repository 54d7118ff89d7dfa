/*
 * Contract for a source that supplies a folder path and its file rows, both never null.
 */
package com.welsafen.mobile.listing;

import androidx.annotation.NonNull;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface ListingProvider {
	@NonNull String getPath();
	@NonNull ArrayList<FileRow> getListing();
}
