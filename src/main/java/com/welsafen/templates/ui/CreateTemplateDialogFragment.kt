/*
 * Shows a name-entry dialog that creates a file or folder from a template under a destination
 * path. The companion's show packs the template, destination and dialog options into the arguments
 * Bundle, and the fragment reads template and destination back through extra delegates. Pressing
 * the right button checks the typed name, rejects names already held in TemplateNameRegistry, then
 * shows a progress dialog, disables the controls and calls the service on the IO scheduler.
 * Success logs analytics, posts an EventBus event and dismisses; failure dismisses and shows an
 * error dialog. Cancel and dismiss both drop the pending request and empty the registry.
 */
package com.welsafen.templates.ui

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsafen.analytics.events.TemplateEvents
import com.welsafen.commons.ui.extra
import com.welsafen.mobile.DialogNewItem
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog
import com.welsafen.mobile.error.ErrorDialogs
import com.welsafen.mobile.error.UniversalErrorDialog
import com.welsafen.templates.CfsTemplate
import com.welsafen.templates.TemplatesService
import com.welsafen.uicomponents.SnackbarUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import listing.DialogBaseBinding
import listing.DialogBottomPanelBinding
import listing.DialogTitleBinding
import java.io.IOException
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import templates.TemplateSource
import templates.TemplateType
import app.text.empty

internal class CreateTemplateDialogFragment : DialogNewItem(), KoinComponent {

    //region Binding
    private val service: TemplatesService<CfsTemplate> by inject()

    /**
     * Lazy, so the dialog is only built on first show, once the activity and the template argument
     * exist; the message includes the template type's lower-case name.
     */
    private val progressDialog: ProgressDialog
        by lazy {
            ProgressDialog(activity).apply {
                setMessage(
                    activity?.getString(
                        R.string.creating_from_template,
                        template.provideType().lowerCaseName()
                    )
                )
                isIndeterminate = true
            }
        }
    /**
     * requireView throws outside the view's lifetime, so this and the bindings derived from it may
     * only be touched after onViewCreated.
     */
    private val dialogBaseBinding: DialogBaseBinding by lazy { DialogBaseBinding.bind(requireView()) }
    /**
     * The bottom panel is located by R.id.button_panel inside the base layout's root.
     */
    private val dialogBaseBottomPanelBinding: DialogBottomPanelBinding
        by lazy { DialogBottomPanelBinding.bind(dialogBaseBinding.root.findViewById(R.id.button_panel)) }
    private val dialogTitleBinding: DialogTitleBinding by lazy { dialogBaseBinding.titleLayout }
    /**
     * Holds the create request; clear() unsubscribes it but leaves the composite usable for a
     * later add.
     */
    private val subscription: CompositeSubscription by lazy { CompositeSubscription() }

    /**
     * Both extras are read from the keys that Factory.show writes into the arguments.
     */
    private val template: TemplateSource by extra(EXTRA_TEMPLATE)
    private val destination: String by extra("com.welsafen.templates.ui.EXTRA_DESTINATION")
    //endregion

    //region Lifecycle
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Clearing stops an in-flight create from calling back into a closed dialog, and emptying
        // the registry keeps stale names from blocking a later dialog.
        subscription.clear()
        TemplateNameRegistry.clearNames()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        subscription.clear()
        TemplateNameRegistry.clearNames()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class's validate runs first, then the duplicate check, and only then the
        // progress, disabling and request. Example: with registry ["a.txt"], typing " a.txt "
        // trims to "a.txt" and shows the exists message instead of creating.
        dialogBaseBottomPanelBinding.dialogBtnRight.setOnClickListener {
            if (validate(input.text.toString())) {
                if (validateName()) {
                    progressDialog.show()
                    disable()
                    create()
                } else {
                    showExistsMessage()
                }
            }
        }
    }

    /**
     * Both create callbacks call this, so it is also what closes the progress dialog.
     */
    override fun dismiss() {
        super.dismiss()

        progressDialog.dismiss()
    }
    //endregion

    //region Logic
    private fun buildDestination(): String {
        return "$destination/${name()}"
    }

    /**
     * flatMap puts the service call inside the chain so it runs on the IO scheduler, while results
     * arrive on the main thread; the subscription is added to the composite for cancel and
     * dismiss.
     */
    private fun create(): Subscription {
        return Observable.just(template)
            .flatMap { source ->
                service.createTemplate(source.provideType(), source.provideId(), buildDestination())
            }
            .subscribeOn(WelsafenAppObj.provideRx1IoScheduler())
            .observeOn(WelsafenAppObj.provideRx1MainThreadScheduler())
            .subscribe(
                {
                    TemplateEvents.createAdd(template.provideType().analyticsName()).log()
                    // sendEvent reads name() again, which still matches because disable() locked
                    // the input before the request.
                    sendEvent()
                    dismiss()
                },
                { error ->
                    Timber.e(error, "Create template error")

                    // Dismissing first also closes the progress dialog; the error is then shown
                    // through the activity's fragment manager.
                    dismiss()
                    showErrorMessage(error)
                }
            )
            .also { subscription.add(it) }
    }

    /**
     * Locks the name field, the create button and the close button so nothing changes or resubmits
     * while the request runs.
     */
    private fun disable() {
        input.isEnabled = false
        dialogBaseBottomPanelBinding.dialogBtnRight.isEnabled = false
        dialogTitleBinding.dialogBtnClose.isEnabled = false
    }

    /**
     * Example: 409 is in supportedErrorCodes and returns true, 500 returns false.
     */
    private fun HttpException.isSupportedError(): Boolean {
        return supportedErrorCodes.contains(code())
    }

    /**
     * The trimmed text feeds the duplicate check, the destination path and the FILE event alike.
     */
    private fun name(): String {
        return input.text.toString().trim()
    }

    private fun sendEvent() {
        // FILE posts only the new name, FOLDER posts the full destination path, and PROJECT throws
        // IllegalStateException through error().
        when (template.provideType()) {
            TemplateType.FILE -> EventBus.getDefault().post(EventMarkAsNewTemplateFile(name()))
            TemplateType.FOLDER -> EventBus.getDefault().post(EventOpenTemplateFolder(buildDestination()))
            TemplateType.PROJECT -> error("Type not supported: ${template.provideType()}")
        }
    }

    private fun showErrorMessage(error: Throwable) {
        // Only supported HTTP codes try to parse the body as ErrorResponse to show its message; a
        // parse failure, caught as any Exception, and every other error fall back to the generic
        // error dialog.
        if (error is HttpException && error.isSupportedError()) {
            val errorBody = error.response()?.errorBody()?.string()

            val adapter: TypeAdapter<ErrorResponse> = Gson().getAdapter(ErrorResponse::class.java)
            try {
                val errorResponse: ErrorResponse = adapter.fromJson(errorBody)
                UniversalErrorDialog.show(errorResponse.message, error, activity, activity?.supportFragmentManager)
            } catch (e: Exception) {
                ErrorDialogs.show(TAG, error, activity, activity?.supportFragmentManager)
            }
        } else {
            ErrorDialogs.show(TAG, error, activity, activity?.supportFragmentManager)
        }
    }

    private fun showExistsMessage() {
        SnackbarUtils.showMessageInContainer(this, getString(R.string.file_exists, name()))
    }

    /**
     * Exact, case-sensitive match of the trimmed name against the registry list.
     */
    private fun validateName(): Boolean {
        return name() !in TemplateNameRegistry.provideNames()
    }
    //endregion

    companion object Factory {
        private const val EXTRA_TEMPLATE = "com.welsafen.templates.ui.EXTRA_TEMPLATE"
        private const val TAG = "CREATE_TEMPLATE_DIALOG_FRAGMENT"

        private const val DIALOG_ID = 0

        /**
         * Builds the base dialog arguments, adds the template extras under the keys the fragment
         * reads, and shows it under TAG; a null activity throws RuntimeException.
         */
        @JvmStatic
        fun show(
            fr: FragmentActivity?,
            template: TemplateSource,
            destination: String
        ) {
            fr?.apply {
                val builder = WelsafenBottomButtonsDialog.Builder()
                builder.setTitle(getString(template.provideCreateTemplatesTitleResId()))
                builder.setMessage(String.empty())
                builder.setCancelable(true)
                builder.setRightBtnTxt(getString(R.string.create))
                builder.setLeftBtnTxt(String.empty())
                builder.setId(DIALOG_ID)
                val args = builder.build()
                args.putSerializable(EXTRA_TEMPLATE, template)
                args.putString("com.welsafen.templates.ui.EXTRA_DESTINATION", destination)
                args.putString("name", template.provideName())
                args.putString("hint", getString(template.provideCreateTemplatesHintResId()))
                args.putBoolean("keep_extension", true)
                // True only for FOLDER templates.
                args.putBoolean("is_folder", template.provideType() == TemplateType.FOLDER)
                CreateTemplateDialogFragment().apply {
                    arguments = args
                }.show(supportFragmentManager, TAG)
            } ?: throw RuntimeException("Fragment manager is null")
        }
    }
}
