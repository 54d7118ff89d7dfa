/*
 * Adds extension helpers: a normalized package name for i_2 and a check of g_2 annotations by
 * fully qualified name.
 */
@file:JvmName("d0_2")

package dagger.spi.model

import sf.g_2
import sf.i_2

fun i_2.getNormalizedPackageName() = packageName.asString().let {
    // '<root>' denotes the default package
    if (it == "<root>") "" else it
}

fun g_2.hasAnnotation(annotationName: String) = annotations.any {
    // A null qualified name never equals the non-null annotationName, so such annotations never
    // match.
    it.annotationType.resolve().declaration.qualifiedName?.asString() == annotationName
}
