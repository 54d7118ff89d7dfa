/*
 * Property annotation listing extra serial names, kept in the serial descriptor at runtime through
 * @SerialInfo.
 */
package app.common.util

import kotlinx.serialization.SerialInfo

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
@SerialInfo
annotation class AlternateNames(vararg val names: String)
