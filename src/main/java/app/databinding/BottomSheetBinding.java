/*
 * Wraps the bottom_sheet layout, whose root LinearLayout is also the only view it exposes. inflate
 * builds the view tree and hands it to bind, which stores that same view as both the root and the
 * bottomSheet field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

public final class BottomSheetBinding implements ViewBinding {
    public final LinearLayout bottomSheet;
    private final LinearLayout rootView;

    private BottomSheetBinding(LinearLayout rootView, LinearLayout bottomSheet) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout params. addView then
     * attaches only when asked, so a true flag needs a non-null parent.
     */
    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout bottomSheet = (LinearLayout) rootView;
        return new BottomSheetBinding((LinearLayout) rootView, bottomSheet);
    }
}
