/*
 * Drives the User Messaging Platform consent flow: requestConsent refreshes consent information
 * and, when a form is available, loads it and shows it if consent is still required. Outcomes
 * reach the caller through one callback interface per stage. consentInformation and consentForm
 * are lateinit state shared across calls and set only inside that flow, so requestConsent must run
 * before resetConsentStatus or updateConsentStatus, which otherwise throw
 * UninitializedPropertyAccessException.
 */
package com.pelrotia.codigodetransito.core.ads.admob

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

//UMP & GDPR

object ConsentHelper {

    private val logRef = "@!ConsentHelper ->"

    private lateinit var consentInformation: ConsentInformation

    private lateinit var consentForm: ConsentForm

    /**
     * Load-stage outcomes: loadRequired before the form is shown, loadAlreadyObtained when it need
     * not be shown, loadSuccess after either, loadFail on a load error, and loadObtained or
     * loadDismissed when a shown form closes.
     */
    interface ConsentLoadControl {
        fun loadRequired()
        fun loadAlreadyObtained()
        fun loadSuccess()
        fun loadFail()
        fun loadObtained()
        fun loadDismissed()
    }

    /**
     * requestAvailable means a form exists and loading starts next, requestSuccess means the
     * update worked but no form is available, and requestError means the update failed.
     */
    interface ConsentRequestControl {
        fun requestAvailable()
        fun requestSuccess()
        fun requestError()
    }

    interface ConsentStatusControl {
        fun statusNotRequired()
        fun statusRequired()
        fun statusObtained()
        fun statusUnknown()
    }

    interface ConsentResetControl {
        fun resetConsent()
    }

    //requestConsent
    fun requestConsent(
        context: Context,
        activity: Activity,
        consentRequestControl: ConsentRequestControl,
        consentLoadControl: ConsentLoadControl
    ) {
        // Built with no options set, so the library defaults apply.
        val params = ConsentRequestParameters
            .Builder()
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(context)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs after a successful update, and the form is loaded only when the library
                // reports one is available.
                if (consentInformation.isConsentFormAvailable) {
                    Timber.d("$logRef requestAvailable()")
                    consentRequestControl.requestAvailable()
                    loadForm(context, activity , consentLoadControl)
                } else {
                    Timber.d("$logRef requestSuccess() / else from isConsentFormAvailable")
                    consentRequestControl.requestSuccess()//request success, but not available
                }
            },
            {
                //request failed
                Timber.d("$logRef requestError()")
                consentRequestControl.requestError()
            }
        )
    }

    private fun loadForm(
        context: Context,
        activity: Activity,
        consentLoadControl: ConsentLoadControl
    ) {
        Timber.d("$logRef loadForm")
        UserMessagingPlatform.loadConsentForm(
            context, // Context.
            { consentFormMainSetup ->
                consentForm = consentFormMainSetup
                // The form is shown only while the status is REQUIRED; for any other status, such
                // as OBTAINED or NOT_REQUIRED, it is stored but not shown.
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    Timber.d("$logRef loadRequired()")
                    consentLoadControl.loadRequired()
                    // This callback runs when the form closes: loadDismissed fires each time,
                    // preceded by loadObtained if the status has become OBTAINED.
                    consentForm.show(activity) {
                        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED){
                            Timber.d("$logRef CLICKED == ${consentInformation.consentStatus}")
                            Timber.d("$logRef loadObtained()")
                            consentLoadControl.loadObtained()
                        }
                        Timber.d("$logRef loadDismissed()")
                        consentLoadControl.loadDismissed()
                    }
                } else {
                    Timber.d("$logRef loadAlreadyObtained()")
                    consentLoadControl.loadAlreadyObtained()
                }
                // Reached on both branches right after show is started, without waiting for the
                // form to close.
                Timber.d("$logRef loadSuccess()")
                consentLoadControl.loadSuccess()
            },
            { formError ->
                Timber.d("$logRef loadFail()")
                consentLoadControl.loadFail()
            }
        )
    }

    fun resetConsentStatus() {
        Timber.d("$logRef resetConsent()")
        // Clears the consent state the library has stored, so a later requestConsent starts from
        // an unknown status.
        consentInformation.reset()
    }
    //reports the current consent status to the given callbacks
    fun updateConsentStatus(
        consentStatusControl: ConsentStatusControl
    ) {
        // Reads the status cached by the last update and maps each of its four values to one
        // callback.
        val status = consentInformation.consentStatus
        when (status) {
            ConsentInformation.ConsentStatus.UNKNOWN -> {
                Timber.d("$logRef checkTheConsent == ${consentInformation.consentStatus}")
                consentStatusControl.statusUnknown()
            }
            ConsentInformation.ConsentStatus.REQUIRED -> {
                Timber.d("$logRef checkTheConsent == ${consentInformation.consentStatus}")
                consentStatusControl.statusRequired()
            }
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                Timber.d("$logRef checkTheConsent == ${consentInformation.consentStatus}")
                consentStatusControl.statusNotRequired()
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                Timber.d("$logRef checkTheConsent == ${consentInformation.consentStatus}")
                consentStatusControl.statusObtained()
            }
        }
    }
}
