/*
 * Shows one file store as a row in a popup list. The constructor keeps the listener and popup and
 * binds a name label and an icon through ButterKnife. bind fills them from a FileStoreModel and
 * installs a row click that reports that store to the listener and then closes the popup.
 */
package com.welsafen.mobile.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.sidenav.FileStoreModel;

class DialogDelegate$FileStoreViewHolder extends RecyclerView.ViewHolder {
  /**
   * The name label shares its view id with the domain row's name label.
   */
  @BindView(R.id.left_panel_domain_name)
  TextView displayNameTextView;
  @BindView(R.id.left_panel_file_store_icon)
  ImageView icon;
  private final View itemView;
  private final OptionSelectedListener<FileStoreModel> onOptionSelected;
  private final PopupWindow alertDialog;

  DialogDelegate$FileStoreViewHolder(View view, OptionSelectedListener<FileStoreModel> onOptionSelected, PopupWindow alertDialog) {
    super(view);

    this.itemView = view;
    this.onOptionSelected = onOptionSelected;
    this.alertDialog = alertDialog;

    ButterKnife.bind(this, view);
  }

  public void bind(FileStoreModel object) {
    displayNameTextView.setText(object.getName());
    // Public stores get the cloud icon; every other store gets the storage icon.
    icon.setImageResource(object.isPublicFileStore() ? R.drawable.ic_cloud_queue : R.drawable.ic_storage);

    // The listener is replaced on each bind, so a recycled holder reports only the store it
    // currently shows, and the popup is dismissed after the listener returns.
    itemView.setOnClickListener(v -> {
      onOptionSelected.onOptionSelected(object);
      alertDialog.dismiss();
    });
  }
}
