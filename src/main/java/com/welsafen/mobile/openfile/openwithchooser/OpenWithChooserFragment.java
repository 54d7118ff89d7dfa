/*
 * The concrete chooser: it builds its arguments through getBundleWithArgs and injects its fields
 * from the application component. A chosen row is run by passing this fragment to the row's
 * executeIntent. The choice is recorded as a SeldaTecEvent and the sheet dismissed only when
 * executeIntent returns true; otherwise the list stays open.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import android.content.Context;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel;
import com.welsafen.mobile.ViewUtils;

public class OpenWithChooserFragment extends OpenWithChooserBaseFragment{

    public static OpenWithChooserFragment newInstance(FileRow fileRow, Config config, GetFileCommand getFileCommand, String via, boolean editable) {
        // Uses the literal tag "default tag" for callers that pass none.
        return newInstance(fileRow, config, getFileCommand, via, "default tag", editable);
    }

    public static OpenWithChooserFragment newInstance(
            FileRow fileRow,
            Config config,
            GetFileCommand getFileCommand,
            String via,
            String tag,
            boolean editable
    ) {

        final OpenWithChooserFragment fragment = new OpenWithChooserFragment();
        fragment.setArguments(getBundleWithArgs(fileRow, config, getFileCommand, via, tag, editable));

        return fragment;
    }

    public static OpenWithChooserFragment newInstance(
            FileRow fileRow,
            Config config,
            GetFileCommand getFileCommand,
            String via,
            String tag
    ) {
        // Defaults editable to true, which keeps Slack integration rows in the list.
        return newInstance(fileRow, config, getFileCommand, via, tag, true);
    }

    @Override
    public void inject() {
        final Context context = requireContext();
        final WelsafenAppObj application = WelsafenAppObj.get(context);
        // Runs from the base onCreate, before any injected scheduler or provider is read.
        application.getApplicationComponent().inject(this);
    }

    @Override
    public void execute(OpenWithChooserViewModel openWithRow, boolean editable) {
        if (openWithRow.executeIntent(this, editable)) {
            insertSeldaTecEvent(openWithRow.getAppName());
            dismiss();
        }
    }
}
