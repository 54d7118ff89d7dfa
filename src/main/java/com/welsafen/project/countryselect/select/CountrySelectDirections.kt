/*
 * Supplies the argument-free NavDirections for the action to the country search screen; the
 * private constructor leaves only the companion factory.
 */
package com.welsafen.project.countryselect.select

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ids.ResourceIds

class CountrySelectDirections private constructor() {
    companion object {
        fun goToCountrySearchFragment(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.go_to_countrySearchFragment)
        }
    }
}
