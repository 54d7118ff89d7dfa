// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.search;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.search.SearchResult;
import com.pspdfkit.listeners.OnVisibilityChangedListener;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This stub searches by reopening the document through its URI and extracting page text with
 * pdfbox, rather than using PSPDFKit's own text search on the opened document. It delivers all
 * results in one onMoreSearchResults call once every page is read, where PSPDFKit reports them in
 * batches as the search proceeds.
 */
public class PdfSearchViewInline extends FrameLayout {
    public PdfSearchViewInline(Context context) {
        super(context);
        init();
    }

    public PdfSearchViewInline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // A row of the back button, the search field (with the library's view ids), the "n / count" of the
    // results and the previous/next buttons. Typing searches the document; the first result is selected.
    private void init() {
        LinearLayout row = new LinearLayout(getContext());
        ImageButton back = new ImageButton(getContext());
        back.setId(id("pspdf__search_btn_back"));
        back.setOnClickListener(v -> hide());
        EditText field = new EditText(getContext());
        field.setId(id("pspdf__search_edit_text_inline"));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        ImageButton previous = new ImageButton(getContext());
        previous.setOnClickListener(v -> select(selected - 1));
        ImageButton next = new ImageButton(getContext());
        next.setOnClickListener(v -> select(selected + 1));
        row.addView(back, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(field, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(counter, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(previous, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(next, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private final List<OnVisibilityChangedListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private PdfSearchView.Listener searchViewListener;
    private PdfDocument document;
    private final TextView counter = new TextView(getContext());
    private List<SearchResult> results = Collections.emptyList();
    private int selected = -1;
    private int searches;

    public boolean isDisplayed() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        if (isDisplayed()) return;
        setVisibility(VISIBLE);
        for (OnVisibilityChangedListener l : visibilityListeners) l.onShow(this);
    }

    public void hide() {
        if (!isDisplayed()) return;
        setVisibility(GONE);
        if (searchViewListener != null) searchViewListener.onSearchCleared();
        for (OnVisibilityChangedListener l : visibilityListeners) l.onHide(this);
    }

    public void addOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListeners.add(listener);
    }

    public void removeOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListeners.remove(listener);
    }

    public void clearOnVisibilityChangedListeners() {
        visibilityListeners.clear();
    }

    public void setSearchViewListener(PdfSearchView.Listener listener) {
        searchViewListener = listener;
    }

    public void setDocument(PdfDocument document, PdfConfiguration configuration) {
        this.document = document;
    }

    /** Puts text in the search field, which searches for it. */
    public void setInputFieldText(String text, boolean showKeyboard) {
        ((EditText) findViewById(id("pspdf__search_edit_text_inline"))).setText(text != null ? text : "");
    }

    // Drops the last results and finds the query in the document's page text off the main thread.
    private void search(String query) {
        int search = ++searches;
        results = Collections.emptyList();
        selected = -1;
        counter.setText("");
        if (searchViewListener != null) searchViewListener.onSearchCleared();
        PdfDocument searched = document;
        if (query.isEmpty() || searched == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            List<SearchResult> found = find(searched, query);
            main.post(() -> {
                if (search != searches) return;
                results = found;
                if (searchViewListener != null) searchViewListener.onMoreSearchResults(found);
                select(0);
            });
        });
    }

    // Each case-insensitive occurrence of query in the text pdfbox extracts from each page, with its rectangle
    // in PDF page coordinates (y up).
    private List<SearchResult> find(PdfDocument searched, String query) {
        List<SearchResult> found = new ArrayList<>();
        // A document that needs a password makes PDDocument.load throw, so this stub shows no
        // results for it, whereas PSPDFKit searches the document it already has open.
        try (InputStream in = getContext().getContentResolver().openInputStream(searched.getUri()); PDDocument pdf = PDDocument.load(in)) {
            for (int page = 0; page < pdf.getNumberOfPages(); page++) {
                StringBuilder text = new StringBuilder();
                List<TextPosition> positions = new ArrayList<>();
                PDFTextStripper stripper = new PDFTextStripper() {
                    @Override
                    protected void writeString(String string, List<TextPosition> textPositions) {
                        for (TextPosition p : textPositions) {
                            text.append(p.getUnicode());
                            for (int i = 0; i < p.getUnicode().length(); i++) positions.add(p);
                        }
                    }

                    @Override
                    protected void writeWordSeparator() {
                        text.append(' ');
                        positions.add(null);
                    }

                    @Override
                    protected void writeLineSeparator() {
                        text.append('\n');
                        positions.add(null);
                    }
                };
                stripper.setStartPage(page + 1);
                stripper.setEndPage(page + 1);
                stripper.getText(pdf);
                String pageText = text.toString();
                for (int at = 0; at + query.length() <= pageText.length(); at++) {
                    if (!pageText.regionMatches(true, at, query, 0, query.length())) continue;
                    RectF box = null;
                    for (TextPosition p : positions.subList(at, at + query.length())) {
                        if (p == null) continue;
                        float baseline = p.getPageHeight() - p.getYDirAdj();
                        RectF r = new RectF(p.getXDirAdj(), baseline + p.getHeightDir(), p.getXDirAdj() + p.getWidthDirAdj(), baseline);
                        if (box == null) box = r;
                        else box.set(Math.min(box.left, r.left), Math.max(box.top, r.top), Math.max(box.right, r.right), Math.min(box.bottom, r.bottom));
                    }
                    List<RectF> rects = box != null ? Collections.singletonList(box) : Collections.emptyList();
                    found.add(new SearchResult(page, new SearchResult.TextBlock(pageText.substring(at, at + query.length()), rects)));
                }
            }
        } catch (IOException e) {
            // An unreadable document has no results.
        }
        return found;
    }

    // Selects the result at index (wrapping around) and tells the listener, which shows it.
    private void select(int index) {
        if (results.isEmpty()) {
            counter.setText("0 / 0");
            return;
        }
        selected = (index + results.size()) % results.size();
        counter.setText((selected + 1) + " / " + results.size());
        if (searchViewListener != null) searchViewListener.onSearchResultSelected(results.get(selected));
    }
}
