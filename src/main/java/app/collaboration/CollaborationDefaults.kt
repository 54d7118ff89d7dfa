package app.collaboration

import app.text.empty

/**
 * Shared placeholder with empty ids, exposed to Java as a static field.
 */
@JvmField
val NO_COLLABORATION_DATA = Collaboration(String.empty(), String.empty())
