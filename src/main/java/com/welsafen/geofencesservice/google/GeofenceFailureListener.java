/*
 * Routes a failed Play services task's exception to the register or unregister failure handler on
 * the stored GeofencesApiWrapper, chosen by the index fixed at construction.
 */
package com.welsafen.geofencesservice.google;

import com.google.android.gms.tasks.OnFailureListener;

// Forwards a task failure to the handler picked by index.
public final class GeofenceFailureListener implements OnFailureListener {
	public final int index;
	public final GeofencesApiWrapper target;

	public GeofenceFailureListener(GeofencesApiWrapper target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onFailure(Exception exception) {
		switch (this.index) {
			case 0:
				GeofencesApiWrapper.onRegisterFailure(this.target, exception);
				return;
			// Any index other than 0 is reported as an unregister failure.
			default:
				GeofencesApiWrapper.onUnregisterFailure(this.target, exception);
				return;
		}
	}
}
