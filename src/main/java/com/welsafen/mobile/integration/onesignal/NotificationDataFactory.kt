/*
 * Gives lazy, read-only access to a push notification's JSON. The envelope exposes the addressee
 * object and a payload, and the payload exposes its data object and type string. Nothing is parsed
 * until an accessor is called, and each call parses again.
 */
package com.welsafen.mobile.integration.onesignal

import kotlinx.serialization.json.JsonObject

internal class NotificationDataFactory {

    /**
     * Null input gives null. Any other input always yields an envelope, so missing sections only
     * show up later as nulls from its accessors.
     */
    fun with(data: JsonObject?): NotificationEnvelope? {
        if (data == null) {
            return null
        }
        return object : NotificationEnvelope {

            override fun addressee(): JsonObject? {
                return data.toAddresseeData()
            }

            override fun payload(): NotificationPayload? {
                return data.toPayload()
                    ?.let { payloadData ->
                        object : NotificationPayload {

                            // Reads from the inner payload object, not from the outer notification
                            // object.
                            override fun data(): JsonObject? {
                                return payloadData.toPayloadData()
                            }

                            override fun type(): String? {
                                return payloadData.toPayloadType()
                            }
                        }
                    }
            }
        }
    }

    interface NotificationEnvelope {

        fun addressee(): JsonObject?

        fun payload(): NotificationPayload?
    }

    interface NotificationPayload {

        fun data(): JsonObject?

        fun type(): String?
    }
}
