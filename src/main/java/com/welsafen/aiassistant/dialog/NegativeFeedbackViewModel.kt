/*
 * Holds the negative-feedback reasons as observable state and, whenever one reason's checked flag
 * changes, replaces the list with an updated one.
 */
package com.welsafen.aiassistant.dialog

import androidx.lifecycle.ViewModel
import com.welsafen.commons.livedata.KotlinLiveData
import feedback.NegativeFeedbackReason

class NegativeFeedbackViewModel: ViewModel() {
    val negativeFeedbackReasons: KotlinLiveData<List<NegativeFeedbackReason>> = KotlinLiveData(
        NegativeFeedbackReason.negativeFeedbackReasons()
    )

    fun updateReason(negativeFeedbackReason: NegativeFeedbackReason){
        // Entries are matched only by reasonType; every match takes the incoming checked flag
        // through a copy, and all other entries are kept unchanged.
        val updatedReasons = negativeFeedbackReasons.value.map {
            if(it.reasonType == negativeFeedbackReason.reasonType){
                it.copy(checked = negativeFeedbackReason.checked)
            }else{
                it
            }
        }
        negativeFeedbackReasons.value = updatedReasons
    }
}
