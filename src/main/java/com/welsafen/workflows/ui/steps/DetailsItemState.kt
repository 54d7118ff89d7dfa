/*
 * Models the states a workflow details screen can be in: empty, in progress, a loaded workflow
 * paired with the result of checking its file, or one of several errors. The error states share
 * one shape (an image, a title and a description), so a view can render any of them the same way.
 * Each error subclass fixes those values from its constructor arguments when it is built.
 */
package com.welsafen.workflows.ui.steps

import cloud.galtavel.FileRow2
import app.res.DrawableRes
import app.res.StringResources
import ai.state.UiState
import app.text.TextResource
import app.workflow2.EntityInfo.FileEntityInfo
import app.workflow2.Workflow

sealed class DetailsItemState {

    data object EmptyDetailsItem : DetailsItemState()

    data object Progress : DetailsItemState()

    class Loaded(
        val detailsItem: Workflow,
        val status: UiState<FileRow2>,
    ) : DetailsItemState() {

        /**
         * Null whenever the workflow's entity is not a file.
         */
        val fileEntityOrNull: FileEntityInfo? get() = detailsItem.entityInfo as? FileEntityInfo

        val stepsCount: Int get() = detailsItem.stepsCount

        fun hasNoViewerOnlyPermission() = status == UiState.Failure

        /**
         * True for any status other than Empty or Ready, compared by equality through the `in`
         * check.
         */
        fun isFileAvailable() = status !in arrayOf(UiState.Empty, UiState.Ready)
    }

    /**
     * Each subclass computes these values once, at construction, rather than on each read.
     */
    abstract class ErrorState : DetailsItemState() {
        abstract val image: Int

        abstract val title: TextResource

        abstract val description: TextResource
    }

    data class NetworkError(val message: String? = null) : ErrorState() {

        /**
         * A null message selects the offline image and title, as with NetworkError(). A non-null
         * one, such as NetworkError("x"), selects ic_empty_list and something_went_wrong, and "x"
         * becomes the description.
         */
        override val image: Int = if (message != null) {
            DrawableRes.ic_empty_list
        } else {
            DrawableRes.ic_offline_view
        }

        override val title: TextResource = TextResource.from(
            if (message != null) {
                StringResources.something_went_wrong
            } else {
                StringResources.seltaria_geocode_offline_title
            }
        )

        override val description: TextResource = TextResource.from(message ?: "")
    }

    data class Unsupported(val message: String) : ErrorState() {

        override val image: Int = DrawableRes.ic_empty_list

        override val title: TextResource = TextResource.from(StringResources.workflows_unsupported_title)

        override val description: TextResource = TextResource.from(message)
    }

    /**
     * Defaults to true, which shows the no-permission title. False shows the feature-information
     * title instead, while the image and description stay the same.
     */
    data class PermissionsError(val isFeatureEnabled: Boolean = true) : ErrorState() {

        override val image: Int = DrawableRes.ic_no_permission

        override val title: TextResource = TextResource.from(
            if (isFeatureEnabled) {
                StringResources.workflows_no_permission
            } else {
                StringResources.workflow_no_feature_information
            }
        )

        override val description: TextResource = TextResource.from(StringResources.workflows_no_permission_description)
    }
}
