/*
 * Lists the stages of fetching a location that are reported on LocationStateBus. Each stage has a
 * description, and error stages also have an errorType. All other stages get String.empty() as
 * their errorType.
 */
package com.welsafen.geolocalization

import app.text.empty

enum class LocationState(val description: String, val errorType: String = String.empty()) {
	START("Get Location - Start"),
	STOP("Get Location - Success"),
	ERROR("Error", "Unknown"),
	DISPOSE("Get Location - Dispose"),
	LAST_KNOWN_LOCATION_ERROR("Error", "Getting last known location failed"),
	PHOTO_HAS_LOCALIZATION("File: Has Location"),
	PHOTO_NO_LOCALIZATION("File: Get Location"),
	NEW_LOCATION("Get Location - New"),
	NEW_LOCATION_ERROR("Error", "Getting new location failed"),
	LAST_KNOWN_LOCATION("File: Last Known Location"),
	DEFAULT_LOCATION("File: Use Default Location")
}
