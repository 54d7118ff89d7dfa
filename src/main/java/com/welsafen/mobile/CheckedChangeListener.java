/*
 * Routes a compound button's checked change to one of two static handlers, picked by the id fixed
 * at construction, and passes each handler the stored target and argument cast to its parameter
 * types.
 */
package com.welsafen.mobile;

import android.view.View;
import android.widget.CompoundButton;

import com.welsafen.mobile.upload.UploadFilesAdapter;
import com.welsafen.mobile.upload.UploadItem;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int id;
   public final Object target;
   public final Object argument;

   public CheckedChangeListener(int id, Object target, Object argument) {
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int id = this.id;
      Object argument = this.argument;
      Object target = this.target;
      switch(id) {
      case 0:
         DialogDownloadConfirmation.handleSubfoldersToggle((DialogDownloadConfirmation)target, (View)argument, button, isChecked);
         return;
      // Any id other than 0 lands here, so target must be an UploadFilesAdapter and argument an
      // UploadItem, or the casts throw ClassCastException.
      default:
         UploadFilesAdapter.onOverwriteChanged((UploadFilesAdapter)target, (UploadItem)argument, button, isChecked);
      }
   }
}
