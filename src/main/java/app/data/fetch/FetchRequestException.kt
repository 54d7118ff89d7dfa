/*
 * Exception that carries a LinkInfoCommand, which may be null.
 */
package app.data.fetch

import com.welsafen.mobile.universalpreview.fetching.LinkInfoCommand

class FetchRequestException(val request: LinkInfoCommand?) : Exception()
