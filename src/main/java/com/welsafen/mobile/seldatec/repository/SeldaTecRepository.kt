/*
 * Turns a domain into the LIKE pattern the DAO expects and passes the calls through to it
 * unchanged.
 */
package com.welsafen.mobile.seldatec.repository

import com.welsafen.mobile.seldatec.SeldaTecUtils
import io.reactivex.Completable
import io.reactivex.Single

class SeldaTecRepository constructor(private val seldaTecEventDao: SeldaTecEventDao) {

  private fun toDomainQuery(domain: String): String {
    // "%@" followed by the subdomain matches usernames that end with "@" and that subdomain, the
    // form SeldaTecEvent.newInstance writes.
    return "%@${with(SeldaTecUtils) { domain.subdomain() }}"
  }

  fun delete(domain: String, size: Int): Single<Int> {
    return seldaTecEventDao.delete(toDomainQuery(domain), size)
  }

  fun get(domain: String, size: Int): Single<List<SeldaTecEvent>> {
    return seldaTecEventDao.get(toDomainQuery(domain), size)
  }

  fun insert(event: SeldaTecEvent): Completable {
    return seldaTecEventDao.insert(event)
  }
}
