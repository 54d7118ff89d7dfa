package app.sync.state

import com.welsafen.user.User2

/**
 * Holds a [User2] instance
 */
public class CurrentUserHolder(
    public val user: User2
)
