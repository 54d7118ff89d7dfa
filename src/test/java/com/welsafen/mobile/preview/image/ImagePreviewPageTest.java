/*
 * Inflates the image preview layout on its own, outside any activity, gives it the in-app error
 * text provider, and renders two error states in turn on the same page. The network error must
 * hide the image and show retry, the no-network title and the sublabel. The plain error, rendered
 * next, must hide retry and the sublabel again and switch the label.
 */
package com.welsafen.mobile.preview.image;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.ImagePreviewBinding;

import com.welsafen.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The image page of the preview pager: what its error states show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImagePreviewPageTest {

    @Test
    public void noNetworkOffersRetryWithItsMessageAndAPlainErrorDoesNot() {
        ImagePreviewView page = ImagePreviewBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false).getRoot();
        // The label texts come from this provider, so the expected strings match the in-app
        // wording.
        page.setErrorTextProvider(ErrorTextProviders.inAppPreviewErrorTextProvider());
        TextView label = page.findViewById(R.id.image_preview_error_label);

        page.setViewStateAndRender(ImageViewState.NETWORK_ERROR);
        assertEquals(View.GONE, page.getImageView().getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_preview_error_retry).getVisibility());
        assertEquals(page.getContext().getString(R.string.universal_preview_error_no_network_title), label.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_preview_error_sublabel).getVisibility());

        // Rendered on the same page, so the state switch must undo what the network error showed.
        page.setViewStateAndRender(ImageViewState.ERRORED);
        assertEquals(View.GONE, page.findViewById(R.id.image_preview_error_retry).getVisibility());
        assertEquals(page.getContext().getString(R.string.unable_to_load_file), label.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.image_preview_error_sublabel).getVisibility());
    }
}
