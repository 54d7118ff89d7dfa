/*
 * Routes a view click to the allow or reject static handler on LocationPermissionsDialog, chosen
 * by the index fixed at construction.
 */
package com.welsafen.geofences.ui.permissions;

import android.view.View;

// Forwards a click to the dialog handler picked by index.
public final class LocationPermissionsClickListener implements View.OnClickListener {
	public final int index;
	public final LocationPermissionsDialog target;

	public LocationPermissionsClickListener(LocationPermissionsDialog target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				LocationPermissionsDialog.onAllowClicked(this.target, view);
				return;
			// Any index other than 0 counts as a rejection.
			default:
				LocationPermissionsDialog.onRejectClicked(this.target, view);
				return;
		}
	}
}
