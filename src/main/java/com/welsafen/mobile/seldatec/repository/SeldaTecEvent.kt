/*
 * A Room entity for one audit-gap event: the user, the file path and size, the client id and the
 * process name. newInstance fills in the user fields from whoever is logged in, or from a fixed
 * fallback user.
 */
package com.welsafen.mobile.seldatec.repository

import androidx.room.Entity
import androidx.room.PrimaryKey
import annotations.ApiAnnotation
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.user.User

/**
 * The primary key is the time in whole seconds, and the DAO inserts with REPLACE. So two events
 * stored within the same second leave only the later one.
 */
@Entity(tableName = "audit_gap_events")
data class SeldaTecEvent @JvmOverloads internal constructor(
  val username: String,
  val filePath: String,
  val size: Long,
  val clientId: Long,
  val systemProcessName: String,
  @PrimaryKey val eventTimestamp: Long = System.currentTimeMillis() / 1000
) {

  val clientIdAddress = "192.168.1.1"

  val source = "MOBILE"

  val fullRangeDownload: Boolean = true

  companion object {

    private val defaultUser = User.temp().copy(Long.MIN_VALUE, "default", "mobile")

    /**
     * Builds an event for the current user, falling back to a placeholder user when nobody is logged in.
     */
    @JvmStatic
    @ApiAnnotation
    fun newInstance(path: String, size: Long, appName: String): SeldaTecEvent {
      // Without a current user, the event is recorded under the shared fallback user and its uid.
      val user = ServiceLocator.legacyUserManager.current() ?: defaultUser
      return SeldaTecEvent(createSeldaTecUser(user), path, size, user.uid, appName)
    }

    private fun createSeldaTecUser(user: User): String {
      // The username is the name, "@", and the first label of the domain. For example, name "ann"
      // with domain "corp.example.com" gives "ann@corp", which is the shape the repository's LIKE
      // pattern matches.
      return "${user.name}@${user.domain.subdomain()}"
    }

    /**
     * When there is no dot, substringBefore returns the whole string.
     */
    private fun String.subdomain(): String = this.substringBefore('.')
  }
}
