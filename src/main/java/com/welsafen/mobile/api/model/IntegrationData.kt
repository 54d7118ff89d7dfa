/*
 * Groups file and folder strings with an integration id; Factory.create wraps one file and leaves
 * folders empty.
 */
package com.welsafen.mobile.api.model

data class IntegrationData(val files: List<String>, val integrationId: String,val folders:List<String> = listOf()) {
    companion object Factory {
        fun create(file:String,integrationId: String): IntegrationData = IntegrationData(listOf(file),integrationId)
    }

}
