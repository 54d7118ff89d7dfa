/*
 * Exception that carries the LinkInfoCommand whose fetch failed, for handlers.
 */
package app.data.fetch

import com.welsafen.mobile.universalpreview.fetching.LinkInfoCommand

class FetchFailedException(val request: LinkInfoCommand) : Exception()
