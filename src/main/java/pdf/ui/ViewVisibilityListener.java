package pdf.ui;

import android.view.View;

/**
 * Receives the affected view each time it is hidden or shown.
 */
public interface ViewVisibilityListener {
    void onHide(View view);

    void onShow(View view);
}
