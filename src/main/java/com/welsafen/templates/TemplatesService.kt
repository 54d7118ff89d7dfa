/*
 * Rx contract for listing a type's templates one item at a time, or creating one at a destination
 * and yielding a nullable id.
 */
package com.welsafen.templates

import rx.Observable
import templates.TemplateSource
import templates.TemplateType

interface TemplatesService<T : TemplateSource> {
    fun provideTemplates(type: TemplateType): Observable<T>
    fun createTemplate(type: TemplateType, id: String, destination: String): Observable<String?>
}
