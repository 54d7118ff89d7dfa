/*
 * Info step shown while logged out, with the logged-out explanation, a warning image and a
 * proceed-to-login button label.
 */
package com.welsafen.autoupload.widget.setup;

import com.welsafen.mobile.R;

public class AutouploadLoggedOutInfoFragment extends AutouploadInfoFragment {

    public static final String TAG = "AutouploadLoggedOutInfoFragment.TAG";

    public AutouploadLoggedOutInfoFragment() {
    }

    @Override
    public InfoSetupPresenter getPresenter() {
        return new InfoSetupPresenter(this, getString(R.string.autoupload_log_out_info), R.drawable.download_warning, getString(R.string.autoupload_proceed_to_login));
    }
}
