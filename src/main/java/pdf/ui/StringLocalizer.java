/*
 * Resolves string resources by id for a context, locale and view, with overloads that take format
 * arguments and a quantity for plural strings.
 */
package pdf.ui;

import android.content.Context;
import android.view.View;

import java.util.Locale;

public interface StringLocalizer {
    String getLocalizedQuantityString(Context context, int resId, Locale locale, View view, int quantity, Object... formatArgs);

    String getLocalizedString(Context context, int resId, Locale locale, View view);

    String getLocalizedString(Context context, int resId, Locale locale, View view, Object... formatArgs);
}
