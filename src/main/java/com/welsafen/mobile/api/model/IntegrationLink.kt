/*
 * Value type holding only a redirect string for an integration link.
 */
package com.welsafen.mobile.api.model

data class IntegrationLink(val redirect: String)
