/*
 * Models the outcome of a workflow completion action as a success carrying the resulting task
 * status, a generic network failure, or a failure with a message to show the user.
 */
package com.welsafen.workflows.ui.completion

import app.res.StringResources
import com.welsafen.core.http.BadResponseException
import app.text.TextResource
import workflow.model.TaskStatus

/**
 * Result of a workflow completion action.
 */
sealed class CompletionResult {

    data class Success(val successStatus: TaskStatus) : CompletionResult()

    data object NetworkError : CompletionResult()

    data class CustomError(val errorMessage: TextResource) : CompletionResult()

    companion object {
        /**
         * Each access builds a new CustomError instead of returning a cached instance.
         */
        val emptyCredentials: CustomError
            get() = CustomError(TextResource.from(StringResources.verify_credentials_msg))

        val emptyReason: CustomError
            get() = CustomError(TextResource.from(StringResources.workflow_enter_reason))

        /**
         * A CustomError comes only from a BadResponseException that has a non-null errorMessage.
         * Any other throwable, or one without a message, becomes NetworkError.
         */
        fun fromError(throwable: Throwable): CompletionResult {
            val badResponse = throwable as? BadResponseException
            val errorMessage = badResponse?.errorMessage
            return if (errorMessage != null) {
                CustomError(TextResource.from(errorMessage))
            } else {
                NetworkError
            }
        }
    }
}
