/*
 * Sentinel pair meaning that no filter change has been recorded for logging.
 */
package com.welsafen.workflows.ui.list

import app.text.empty

internal val DEFAULT_LAST_FILTER = String.empty() to String.empty()
