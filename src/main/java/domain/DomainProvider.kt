package domain

import app.terms.model.UserPrefsFacade
import com.welsafen.mobile.sidenav.DomainModel

/**
 * Written for the start path: no declaration of this interface was in the sources. The current
 * user's domain, as AppUtils.getCurrentDomain works it out (userInfoModule supplies it).
 */
interface DomainProvider {
    fun getCurrentDomain(prefs: UserPrefsFacade): DomainModel

    fun getCurrentDomain(): DomainModel
}
