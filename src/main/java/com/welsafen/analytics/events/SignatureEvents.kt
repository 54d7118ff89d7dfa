/*
 * Logs e-signature analytics events as soon as each function is called. Every name is prefixed
 * with "ESignature: ", optional arguments are attached in a builder block, and the event is then
 * sent with log(). The nested enums hold the fixed labels callers pass in, and SignatureField maps
 * internal field labels to the names reported. Unlike the sibling event objects, nothing is
 * returned to the caller.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.addArgument

object SignatureEvents {

    enum class PolicyType(val value: String) {
        DISCLOSURE("Disclosure Policy"),
        PRIVACY("Privacy Policy"),
    }

    enum class SignatureType(val value: String) {
        TYPE("Type"),
        DRAW("Draw"),
        UPLOAD("Upload"),
    }

    /**
     * Pairs each field label used inside the app with the label reported for it; fieldFilled
     * searches these entries by internalLabel.
     */
    enum class SignatureField(val internalLabel: String, val mixpanelName: String){
        INITIALS("initials","Initials"),
        SIGNATURE("signature","Signature"),
        NAME("name","Name"),
        COMPANY("company","Company"),
        TITLE("title","Title"),
        DROPDOWN("dropdown","Dropdown"),
        TEXTFIELD("textField","TextField"),
    }

    private const val ESIGNATURE = "ESignature"
    private const val NAVIGATION = "Navigation"
    private const val SAVED_SIGNATURE = "Saved Signature"
    private const val SIGNATURE = "Signature"
    private const val POLICY = "Policy"
    private const val SUBMIT = "Submit"

    /**
     * Creates the event, runs block on it to add arguments, then logs it. Because this returns
     * Unit, arguments must be added inside block, since nothing is left to chain on afterwards.
     * The empty default block logs the bare name.
     */
    private fun event(name: String, block: AnalyticsEventData.() -> Unit = {}) {
        AnalyticsEventData("$ESIGNATURE: $name")
            .apply(block)
            .log()
    }

    // Events - Documents
    fun submit() = event(SUBMIT)
    fun launch() = event("Launch")
    fun submitSuccess() = event("$SUBMIT: Success")
    fun detailsShown() = event("Request: Details")
    fun previewShown() = event("Document: Preview")
    fun consentScreenShown() = event("Consent: Show")
    fun signScreenShown() = event("Sign: Show")
    fun signScreenSubmitted() = event("Sign: Submit")
    fun reloadClicked() = event("Reload")
    fun cancelConfirmed() = event("Cancel: Confirm")
    fun policyConfirm() = event("$POLICY: Confirm")
    fun policyCancel() = event("$POLICY: Cancel")

    /**
     * Records the match flag as the text "true" or "false" under VALUE, on the event "ESignature:
     * Submit: Result".
     */
    fun submissionResult(match: Boolean) = event("$SUBMIT: Result") {
        addArgument(AnalyticsArgument.VALUE, match.toString())
    }

    fun policyView(policyType: PolicyType) = event("$POLICY: View") {
        addArgument(AnalyticsArgument.VALUE, policyType.value)
    }

    // Events - Signatures
    fun signatureAdded(type: SignatureType, save: Boolean) = event("$SIGNATURE: Add") {
        addArgument(AnalyticsArgument.VIA, type.value)
        if (save) {
            addArgument(AnalyticsArgument.STATE, "Save")
        }
    }

    fun addSignatureColor() = event("$SIGNATURE: Color")
    fun addSignatureShown() = event("$SIGNATURE: Show")

    fun addSignatureCleared(type: SignatureType) = event("$SIGNATURE: Clear") {
        addArgument(AnalyticsArgument.VIA, type.value)
    }

    // Events - Navigation
    private fun navigation(dir: String) = event(NAVIGATION) {
        addArgument(AnalyticsArgument.VIA, dir)
    }

    fun previousField() = navigation("Up")
    fun nextField() = navigation("Down")

    /**
     * Known labels are translated, so "textField" becomes "TextField"; a label with no matching
     * entry, or differing in case, is reported unchanged.
     */
    fun fieldFilled(fieldLabel: String) = event("Fields: Filled") {
        val mixpanelFieldLabel = SignatureField.entries
            .firstOrNull { it.internalLabel == fieldLabel }?.mixpanelName ?: fieldLabel
        addArgument(AnalyticsArgument.VALUE, mixpanelFieldLabel)
    }

    // Events - Saved Signatures
    fun recentSelected() = event("$SAVED_SIGNATURE: Select")
    fun recentDeleted() = event("$SAVED_SIGNATURE: Delete")
    fun recentAddNew() = event("$SAVED_SIGNATURE: Add")
    fun userSwitched() = event("Switch User")
}
