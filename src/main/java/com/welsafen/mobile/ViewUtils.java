/*
 * Static helpers for badge-style number text, screen size in pixels, reloading a directory listing
 * and widening a search view. The two number formatters return "" for null or non-positive input
 * and cap large values, and getIntFromFormattedEllipsis reverses formatIntWithEllipsis.
 */
package com.welsafen.mobile;

import android.app.ActionBar;
import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.directory.DirectoryListingPresenter;

public final class ViewUtils {
    private static final String ELLIPSIS = "…";
    /**
     * Largest count shown in digits by formatIntWithEllipsis. Anything above it becomes the
     * ellipsis.
     */
    private static final int ELLIPSIS_MAX_VALUE = 999;
    private static final int DEFAULT_MAX_VALUE = 99;

    /**
     * Example: 5 gives "5", 999 gives "999", 1000 gives "…", and null, 0 or -3 give "".
     */
    public static String formatIntWithEllipsis(Integer number) {
        if (number == null || number <= 0) {
            return "";
        } else if (number > ELLIPSIS_MAX_VALUE) {
            return ELLIPSIS;
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Example: 42 gives "42", and 100 gives "99+" because the cap is appended with a plus sign.
     */
    public static String formatIntWithMaxValue(Integer number) {
        if (number == null || number <= 0) {
            return "";
        } else if (number > DEFAULT_MAX_VALUE) {
            return DEFAULT_MAX_VALUE + "+";
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * The result for "" or null is 0, and "…" maps to 1000, one past the cap. Any other text goes
     * to Integer.parseInt, which throws NumberFormatException for something like "99+", so this
     * pairs only with formatIntWithEllipsis.
     */
    public static int getIntFromFormattedEllipsis(String formatted) {
        if (TextUtils.isEmpty(formatted)) {
            return 0;
        } else if (formatted.equals(ELLIPSIS)) {
            return ELLIPSIS_MAX_VALUE + 1;
        } else {
            return Integer.parseInt(formatted);
        }
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's metrics into a fresh DisplayMetrics; the width helper below
        // does the same.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    // Reloads the listing and restores the first visible row at its previous offset.
    public static void refreshViewWithoutScrolling(boolean isVisible, boolean isLoading, RecyclerView recyclerView, DirectoryListingPresenter mDirectoryListingPresenter) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The position and pixel offset of the first visible row are captured before the reload so
        // the list can be put back where it was. If no view exists at that position, the offset
        // stays 0.
        int scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
        View v = mLayoutManager.findViewByPosition(scrollPosition);

        float topMarginCache = 0.0f;
        if (v != null) {
            topMarginCache = v.getTop();
        }
        refreshView(isVisible, isLoading, mDirectoryListingPresenter);
        // The layout manager is read again after the refresh rather than reusing the earlier
        // reference.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(scrollPosition, (int) topMarginCache);
    }

    public static void refreshView(boolean isVisible, boolean isLoading, DirectoryListingPresenter presenter) {
        // Reprocesses the adapter's current path, so the listing reloads in place without changing
        // directory.
        presenter.processPath(presenter.getAdapter().getCurrentPath(), isVisible, isLoading);
    }

    public static void styleSearchView(SearchView searchView) {
        // MATCH_PARENT width together with an Integer.MAX_VALUE max width lets the search view
        // span the whole action bar.
        ActionBar.LayoutParams layParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        searchView.setLayoutParams(layParams);
        int maxWidth = Integer.MAX_VALUE;
        searchView.setMaxWidth(maxWidth);
    }
}
