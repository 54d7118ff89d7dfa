/*
 * Builds navigation directions from the map screen. Each factory wraps a fixed action id in an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.welsafen.seltaria.ui.map

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.dimens.ResourceIds

class MapFragmentDirections private constructor() {
  companion object {
    public fun goToFilePicker(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.goToFilePicker)

    public fun goToGeocode(): NavDirections = ActionOnlyNavDirections(ResourceIds.goToGeocode)
  }
}
