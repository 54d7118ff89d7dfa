/*
 * Autoupload variant of the open-with chooser: it builds its arguments through the base fragment
 * and injects itself from the autoupload component. It reacts only to external-app choices,
 * launching that exact activity on the file and then closing the dialog.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.openwithchooser.FileIntentProvider;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.ExternalAppViewModel;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel;

public class AutouploadOpenWithChooserFragment extends OpenWithChooserBaseFragment {

  /**
   * Same as the five-argument form, with the tag fixed to "default tag".
   */
  public static AutouploadOpenWithChooserFragment newInstance(FileRow fileRow, OpenWithChooserBaseFragment.Config config, GetFileCommand command, String via) {
    return newInstance(fileRow, config, command, via, "default tag");
  }

  public static AutouploadOpenWithChooserFragment newInstance(FileRow fileRow, OpenWithChooserBaseFragment.Config config, GetFileCommand command, String via, String tag) {
    AutouploadOpenWithChooserFragment fragment = new AutouploadOpenWithChooserFragment();
    fragment.setArguments(OpenWithChooserBaseFragment.getBundleWithArgs(fileRow, config, command, via, tag, true));
    return fragment;
  }


  @Override
  public void inject() {
    WelsafenAppObj.get(getContext()).getAutouploadComponent().inject(this);
  }

  @Override
  public void execute(OpenWithChooserViewModel viewModel, boolean isEditable) {
    // Any other kind of view model falls through with nothing launched and the dialog left open.
    if (viewModel instanceof ExternalAppViewModel) {
      insertSeldaTecEvent(viewModel.getAppName());
      ResolveInfo resolveInfo = ((ExternalAppViewModel) viewModel).getResolveInfo();
      // Builds the intent with FileIntentProvider and the row's own local value instead of calling
      // the view model's executeIntent, so that method's network check and size warning do not run
      // here.
      Intent intent = new FileIntentProvider().provide(getActivity(), getFileRow(), getFileRow().getLocal());
      // Setting the package and class sends the intent to the picked activity instead of letting
      // the system choose one.
      intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
      requireActivity().startActivity(intent);
      dismiss();
    }
  }
}
