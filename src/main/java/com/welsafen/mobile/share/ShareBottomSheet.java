package com.welsafen.mobile.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.bottomsheet.BaseBottomSheetDialog;
import com.welsafen.mobile.bottomsheet.BottomSheetAdapter;

import java.util.ArrayList;

/**
 * Bottom sheet listing the share actions allowed by three boolean flags stored in the arguments.
 */
public class ShareBottomSheet extends BaseBottomSheetDialog<ShareItem> {

    private static final String CAN_SEND = "canSend";
    private static final String CAN_GO_TO_PERMS = "canGoToPerms";
    private static final String CAN_GO_TO_LINKS = "canGoToLinks";

    public static void dispatchItemChosen(ShareBottomSheet dialog, ShareItem item) {
        dialog.onItemChosen(item);
    }

    private void onItemChosen(ShareItem item) {
        getPickerHost().onShareAction(this, item);
    }

    public static ShareBottomSheet newInstance(Bundle args, boolean canSend, boolean canGoToPerms, boolean canGoToLinks) {
        ShareBottomSheet sheet = new ShareBottomSheet();
        sheet.setArguments(args);
        // The flags are added after setArguments. They still take effect because the fragment
        // keeps the same Bundle object, which is also the caller's bundle.
        args.putBoolean(CAN_SEND, canSend);
        args.putBoolean(CAN_GO_TO_PERMS, canGoToPerms);
        args.putBoolean(CAN_GO_TO_LINKS, canGoToLinks);
        args.putInt("title", R.string.share);
        return sheet;
    }

    @Override
    public void createOnItemChosenListener() {
        this.onItemChosenListener = item -> dispatchItemChosen(this, (ShareItem) item);
    }

    @Override
    public BottomSheetAdapter getAdapter(@LayoutRes int rowLayout) {
        return new ShareAdapter(getLabels(), LayoutInflater.from(getContext()), onItemChosenListener, onDismissListener, rowLayout);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int rowHeight = (int) getResources().getDimension(R.dimen.default_row_height);
        // The sheet is sized from the row count and row height. getLabels builds a fresh list on
        // each call, so the count matches what the adapter receives.
        setupCustomBottomSheetBehavior(getLabels().size(), ExtensionsKt.isTablet(requireContext()), rowHeight);
    }

    @Override
    public ArrayList<ShareItem> getLabels() {
        final ShareItemProvider shareActions = new ShareItemProvider();
        return shareActions.provide(getContext(), getArguments().getBoolean(CAN_SEND), getArguments().getBoolean(CAN_GO_TO_PERMS), getArguments().getBoolean(CAN_GO_TO_LINKS));
    }
}
