/*
 * Supplies the argument-free navigation action from the intro to the map through a companion
 * factory; the class cannot be instantiated.
 */
package com.welsafen.seltaria.ui.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.dimens.ResourceIds

class IntroFragmentDirections private constructor() {
  companion object {
    fun goToMap(): NavDirections = ActionOnlyNavDirections(ResourceIds.goToMap)
  }
}
