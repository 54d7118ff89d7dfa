package annotations

/**
 * Stand-in: the first commit has no copy of this annotation. It marks the Kotlin members that Java
 * code calls (they also carry @JvmStatic); it has no effect on the build.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ApiAnnotation
