package session

import com.onesignal.common.modeling.j_2
import com.onesignal.common.modeling.k_2
import preferences.PreferencesService

/**
 * The model store for the user session being tracked.
 */
class SessionModelStore(prefs: PreferencesService) : k_2<SessionModel>(
    j_2(
        ::SessionModel,
        "session",
        prefs,
    ),
)
