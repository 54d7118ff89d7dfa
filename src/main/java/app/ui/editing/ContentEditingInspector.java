/*
 * Declares a content-editing inspector that binds to a ContentEditingController and saves and
 * restores its state through a Bundle. It also shows or hides sheets for font sizes, font names
 * and colors.
 */
package app.ui.editing;

import android.os.Bundle;

import com.pspdfkit.internal.gb_2;
import com.pspdfkit.internal.xt_2;

import java.util.List;

public interface ContentEditingInspector {

    void bindContentEditingController(ContentEditingController controller);

    void unbindContentEditingController();

    void onSaveInstanceState(final Bundle outState);

    void onRestoreInstanceState(final Bundle savedInstanceState);

    boolean isContentEditingInspectorVisible();

    /**
     * Each sheet method takes a show-or-hide flag and the listener for the pick.
     */
    void displayFontSizesSheet(boolean shouldDisplay, xt_2 sizePickListener);

    void displayFontNamesSheet(boolean shouldDisplay, List<gb_2> data,
                               xt_2 fontPickListener);

    void displayColorPicker(boolean shouldDisplay, xt_2 colorPickerListener);
}
