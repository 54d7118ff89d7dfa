package app.common.util

/**
 * The serializer accepts any listed name when decoding and writes the first one.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class AlternateNames(vararg val names: String)
