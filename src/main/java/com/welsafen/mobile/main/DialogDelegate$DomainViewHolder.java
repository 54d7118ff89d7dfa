/*
 * Shows one domain as a row in a popup list. The constructor keeps the listener and popup and
 * binds the two text views through ButterKnife. bind then fills them from a DomainModel and
 * installs a row click that hands that model to the listener and closes the popup.
 */
package com.welsafen.mobile.main;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.sidenav.DomainModel;
import com.welsafen.mobile.utils.TextViewUtils;

class DialogDelegate$DomainViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.left_panel_domain_name)
  TextView displayNameTextView;

  @BindView(R.id.left_panel_domain_address)
  TextView addressTextView;
  private final View itemView;
  private final OptionSelectedListener<DomainModel> onOptionSelected;
  private final PopupWindow alertDialog;

  DialogDelegate$DomainViewHolder(View view, OptionSelectedListener<DomainModel> onOptionSelected, PopupWindow alertDialog) {
    super(view);

    this.itemView = view;

    this.onOptionSelected = onOptionSelected;
    this.alertDialog = alertDialog;

    // Binding must run before bind is called, because bind writes straight into the two annotated
    // text fields.
    ButterKnife.bind(this, view);
  }

  public void bind(DomainModel object) {
    displayNameTextView.setText(object.getDisplayName());
    TextViewUtils.setTextOrHideEmpty(object.getAddress(), addressTextView);

    // The click listener is replaced on every bind, so a recycled holder reports the model it was
    // last bound to rather than an earlier one.
    itemView.setOnClickListener(v -> {
      // The listener is notified before the popup is dismissed.
      onOptionSelected.onOptionSelected(object);
      alertDialog.dismiss();
    });
  }
}
