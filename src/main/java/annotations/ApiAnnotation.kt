package annotations

/**
 * Written for the start path: no declaration of this annotation was in the sources. It marks
 * Kotlin members that Java code calls (it sits beside @JvmStatic); it has no effect of its own.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ApiAnnotation
