/*
 * Returns true only when flags are present and android is true; null gives false.
 */
package app.collaboration

fun isAvailable(availableOnMobile: AvailableOnMobile?) = availableOnMobile?.android == true
