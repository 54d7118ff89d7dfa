// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.search;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.OnVisibilityChangedListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class PdfSearchViewInline extends FrameLayout {
    public PdfSearchViewInline(Context context) {
        super(context);
        init();
    }

    public PdfSearchViewInline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // A row of the back button and the search field, with the library's view ids.
    private void init() {
        LinearLayout row = new LinearLayout(getContext());
        ImageButton back = new ImageButton(getContext());
        back.setId(id("pspdf__search_btn_back"));
        back.setOnClickListener(v -> hide());
        EditText field = new EditText(getContext());
        field.setId(id("pspdf__search_edit_text_inline"));
        row.addView(back, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(field, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private final List<OnVisibilityChangedListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private PdfSearchView.Listener searchViewListener;
    private PdfDocument document;
    private String inputText = "";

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

    /** Puts text in the search field; the stand-in extracts no page text, so a search finds nothing. */
    public void setInputFieldText(String text, boolean showKeyboard) {
        inputText = text != null ? text : "";
        EditText field = findViewById(id("pspdf__search_edit_text_inline"));
        if (field != null) field.setText(inputText);
        if (searchViewListener != null) searchViewListener.onSearchCleared();
    }

    public String getInputFieldText() {
        return inputText;
    }
}
