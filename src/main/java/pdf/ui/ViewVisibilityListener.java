/*
 * Visibility listener with separate callbacks for a view being hidden and being shown.
 */
package pdf.ui;

import android.view.View;
import com.pspdfkit.listeners.OnVisibilityChangedListener;

public interface ViewVisibilityListener extends OnVisibilityChangedListener {
    void onHide(View view);

    void onShow(View view);
}
