/*
 * Loads the country list from the API and keeps the first successful result in memory for later
 * calls. Failures are not stored, so the next call asks the API again.
 */
package com.welsafen.project.countryselect

import app.projectfolders.model.Country
import com.welsafen.projectfolders.api.ProjectUtilsApi

class CountryListUseCase(
    private val api: ProjectUtilsApi,
) {

    private var cached: List<Country>? = null

    suspend fun getCountries(): Result<List<Country>> {
        cached?.let { return Result.success(it) }
        return api.getCountryList().also { result ->
            if (result.isSuccess) {
                cached = result.getOrNull()
            }
        }
    }
}
