/*
 * Turns the repository's template stream for one type into Loading, Empty or Content results,
 * running the work on the io dispatcher.
 */
package com.welsafen.templates.domain

import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import templates.DomainTemplate
import templates.TemplateRepository
import templates.TemplateType

class FetchTemplatesUseCase(
    private val templatesApi: TemplateRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Each new collection starts again with Loading, then emits one Empty or Content for every
     * list the repository emits.
     */
    operator fun invoke(templateType: TemplateType): Flow<TemplatesResult> = flow {
        emit(TemplatesResult.Loading)

        // The catch only covers failures from the repository flow. Exceptions thrown inside the
        // collect block below are not caught. After a failure, Empty is emitted and the flow
        // completes.
        templatesApi.provideTemplates(templateType = templateType)
            .catch {
                // A failed fetch is reported as an empty result
                emit(TemplatesResult.Empty(TemplatesData(templateType = templateType)))
            }
            .collect { templates ->
                when {
                    // An empty list and a failure both produce Empty carrying only the requested
                    // type, so collectors cannot tell them apart.
                    templates.isEmpty() -> {
                        emit(TemplatesResult.Empty(TemplatesData(templateType = templateType)))
                    }
                    else -> {
                        val domainTemplates = templates.map { DomainTemplate.map(it) }.toList()
                        val data = TemplatesData(
                            templates = domainTemplates,
                            templateType = templateType
                        )
                        emit(TemplatesResult.Content(data))
                    }
                }
            }
    }.flowOn(dispatcherProvider.io)
}
