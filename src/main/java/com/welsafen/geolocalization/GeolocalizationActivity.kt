/*
 * Declares an activity that adds no layout, state or lifecycle code.
 */
package com.welsafen.geolocalization

import android.app.Activity

class GeolocalizationActivity : Activity() {

}
