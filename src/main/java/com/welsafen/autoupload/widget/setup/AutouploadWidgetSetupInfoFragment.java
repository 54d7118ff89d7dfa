/*
 * Info page of the widget setup that gives InfoSetupPresenter the setup explanation, the widget
 * setup image and a Next button label.
 */
package com.welsafen.autoupload.widget.setup;

import com.welsafen.mobile.R;

public class AutouploadWidgetSetupInfoFragment extends AutouploadInfoFragment {

    @Override
    public InfoSetupPresenter getPresenter() {
        return new InfoSetupPresenter(this, getString(R.string.autoupload_setup_explanation), R.drawable.widget_setup_image, getString(R.string.next));
    }

}
