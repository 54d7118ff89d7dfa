/*
 * Stores an Intent in an AtomicReference. The reference starts at the shared
 * IntentDefaults.DEFAULT instance, and that instance is also the default.
 */
package app.intent

import android.content.Intent
import com.welsafen.refresh.ValueStore
import java.util.concurrent.atomic.AtomicReference

internal class IntentStateHolder(
	override val state: AtomicReference<Intent> = AtomicReference(IntentDefaults.DEFAULT),
	override val default: Intent = IntentDefaults.DEFAULT,
) : ValueStore<Intent>
