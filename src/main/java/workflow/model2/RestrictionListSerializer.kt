/*
 * Serializes lists of RestrictionApiType by configuring DefaultingListSerializer with UNKNOWN as
 * the default value.
 */
package workflow.model2

import capability.RestrictionApiType

object RestrictionListSerializer : DefaultingListSerializer<RestrictionApiType>(
	itemSerializer = RestrictionApiType.Companion.serializer(),
	defaultValue = RestrictionApiType.UNKNOWN
)
