/*
 * Creates and styles the library's inline search view and thumbnail grid for the preview, and
 * builds the listeners that drive search. One listener passes results to a highlighter and scrolls
 * the PdfFragment to the selected match. The other places the search view in the activity's action
 * bar while it is shown and restores the earlier display options when it is hidden. The single
 * actionBarDisplayOptions field carries state from onShow to onHide, so a hide is expected to
 * follow a show from the same factory instance.
 */
package com.welsafen.mobile.preview.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.welsafen.mobile.R;
import com.pspdfkit.document.search.SearchResult;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfThumbnailGrid;
import com.pspdfkit.ui.search.PdfSearchViewInline;
import com.pspdfkit.ui.search.SearchResultHighlighter;
import com.pspdfkit.ui.search.PdfSearchView;
import com.pspdfkit.utils.PdfUtils;

import java.util.List;
import java.util.Objects;

import pdf.ui.ViewVisibilityListener;

public final class PdfViewFactory {
    /**
     * Display options saved at the last onShow. Until then it is 0, which onHide would apply.
     */
    private int actionBarDisplayOptions;

    /**
     * The activity must be an AppCompatActivity with a support action bar, or this throws.
     */
    private ActionBar getActionBar(Activity activity) {
        ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        return supportActionBar;
    }

    /**
     * Restyles an inline search view found in an existing hierarchy. If none is present it does
     * nothing.
     */
    public static void search(View view) {
        PdfSearchViewInline pdfSearchViewInline = (PdfSearchViewInline) view.findViewById(R.id.pspdf__search_view_inline);
        if (pdfSearchViewInline != null) {
            updateSearch(pdfSearchViewInline);
        }
    }

    /**
     * The casts assume the text field sits in a LinearLayout and the first child in a FrameLayout.
     * app_margin is used for the start margin and for both side margins.
     */
    private static void updateSearch(PdfSearchViewInline pdfSearchViewInline) {
        ((ImageButton) pdfSearchViewInline.findViewById(R.id.pspdf__search_btn_back)).setImageResource(R.drawable.ic_back);
        TextView textView = (TextView) pdfSearchViewInline.findViewById(R.id.pspdf__search_edit_text_inline);
        // No fullscreen extract UI for the search field
        textView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        int dimensionPixelOffset = pdfSearchViewInline.getResources().getDimensionPixelOffset(R.dimen.app_margin);
        ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(dimensionPixelOffset, 0, 0, 0);
        ((FrameLayout.LayoutParams) pdfSearchViewInline.getChildAt(0).getLayoutParams()).setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
    }

    public PdfThumbnailGrid grid(Context context) {
        return new PdfThumbnailGrid(context);
    }

    public PdfSearchViewInline search(Context context) {
        PdfSearchViewInline pdfSearchViewInline = new PdfSearchViewInline(context);
        updateSearch(pdfSearchViewInline);
        return pdfSearchViewInline;
    }

    /**
     * Results accumulate in the highlighter until the search is cleared.
     */
    public PdfSearchView.Listener searchResultListener(final SearchResultHighlighter searchHighlighter, final PdfFragment pdfFragment) {
        return new PdfSearchView.Listener() {
            @Override
            public void onMoreSearchResults(List<SearchResult> list) {
                searchHighlighter.addSearchResults(list);
            }

            @Override
            public void onSearchCleared() {
                searchHighlighter.clearSearchResults();
            }

            @Override
            public void onSearchResultSelected(SearchResult searchResult) {
                searchHighlighter.setSelectedSearchResult(searchResult);
                if (searchResult != null) {
                    // A null selection only clears the highlight. Otherwise the view scrolls over
                    // 250 ms to the union of the match's rectangles on its page.
                    pdfFragment.scrollTo(PdfUtils.createPdfRectUnion(searchResult.textBlock.pageRects), searchResult.pageIndex, 250L, false);
                }
            }
        };
    }

    public ViewVisibilityListener searchOnVisibilityChangedListener(final Activity activity, final PdfSearchViewInline pdfSearchViewInline) {
        return new ViewVisibilityListener() {
            @Override
            public void onHide(View view) {
                PdfViewFactory.this.getActionBar(activity).setDisplayOptions(PdfViewFactory.this.actionBarDisplayOptions);
                activity.invalidateOptionsMenu();
            }

            @Override
            public void onShow(View view) {
                ActionBar actionBar = PdfViewFactory.this.getActionBar(activity);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                actionBar.setCustomView(pdfSearchViewInline, new ActionBar.LayoutParams(-1, -2));
                // Remember the current options so they can be restored when the search closes
                PdfViewFactory.this.actionBarDisplayOptions = actionBar.getDisplayOptions();
                // The value 16 is DISPLAY_SHOW_CUSTOM, so the bar shows only the custom search
                // view.
                actionBar.setDisplayOptions(16);
                activity.invalidateOptionsMenu();
            }
        };
    }
}
