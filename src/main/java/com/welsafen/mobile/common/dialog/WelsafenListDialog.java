package com.welsafen.mobile.common.dialog;

import com.welsafen.mobile.R;

/**
 * Uses dialog_base_list, which must hold the same view ids that WelsafenDialog looks up.
 */
public class WelsafenListDialog extends WelsafenDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base_list;
    }
}
