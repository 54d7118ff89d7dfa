/*
 * An EditText that shows the soft keyboard when it is tapped once, greys its text when disabled,
 * and offers a paged setText that buffers pages by index. Paging appends each page until LIMIT
 * pages are on screen. After that it rebuilds the text from the last LIMIT buffered pages, and
 * only when a later page arrives.
 */
package com.welsafen.mobile.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.GestureDetectorCompat;

import com.welsafen.mobile.R;

import java.util.ArrayList;

public class MemoryFriendlyEditText extends AppCompatEditText {

    private static final String TAG = "MemoryFriendlyEditText";
    /**
     * Maximum number of pages setText(String, int) appends before it switches to rebuilding a
     * window of the most recent LIMIT pages.
     */
    private static final int LIMIT = 999;
    /**
     * Counts pages appended by setText(String, int); it stops rising once it reaches LIMIT.
     */
    private int mPagesShown;
    private int mPrevPageSet;
    private GestureDetectorCompat gestureDetector;
    /**
     * Every page passed to setText(String, int) is inserted here at its index; the shown code only
     * adds to it.
     */
    private ArrayList<String> mBuffer = new ArrayList<>();
    /**
     * Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true for a
     * completed single tap and false for presses, scrolls, flings and long presses.
     */
    private GestureDetector.OnGestureListener mOnGestureLstnr = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // do nothing
        }

        @Override
        public boolean onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // do nothing
        }

        @Override
        public boolean onFling(MotionEvent e, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

    };

    public MemoryFriendlyEditText(Context context) {
        super(context);
        init();
    }

    public MemoryFriendlyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MemoryFriendlyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors run this, so gestureDetector is set before any touch event can
     * arrive.
     */
    private void init() {
        gestureDetector = new GestureDetectorCompat(getContext(), mOnGestureLstnr);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A true result means a single tap finished, so the keyboard is asked for explicitly. The
        // event still goes to super, which keeps cursor placement and selection working.
        if (gestureDetector.onTouchEvent(event)) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(this, 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(getContext().getColor(enabled ? R.color.textColorPrimary : R.color.textColorSecondary));
    }

    /**
     * Adds the page to mBuffer first. While fewer than LIMIT pages are shown, it appends the page.
     * Once LIMIT is reached, it replaces the whole text only when index is greater than the
     * previous index. For example, index 1000 gives startIndex 2, so pages 2 to 1000, which is 999
     * pages, are joined. mBuffer.add throws if index is greater than the buffer size, and the loop
     * needs every index in the window to be filled.
     */
    public void setText(String text, int index) {
        int start = getEditableText().length();
        int end = -1;
        if (getSelectionEnd() != getSelectionStart()) {
            start = getSelectionStart();
            end = getSelectionEnd();
        }
        setSelection(start);
        if (end != -1) {
            setSelection(start, end);
        }
        mBuffer.add(index, text);
        if (mPagesShown + 1 > LIMIT) {
            if (index > mPrevPageSet) {
                // Sized ahead for LIMIT * 8192 characters, so appending the window does not grow
                // the builder repeatedly.
                StringBuilder textToSet = new StringBuilder(LIMIT * 8192);
                int startIndex = index - LIMIT + 1;
                for (int i = startIndex; i <= index; i++) {
                    textToSet.append(mBuffer.get(i));
                }
                setText(textToSet.toString());
            }
        } else {
            append(text);
            mPagesShown++;
        }
        // Remembered so that, past LIMIT, only an index above this one triggers a rebuild.
        mPrevPageSet = index;
    }
}
