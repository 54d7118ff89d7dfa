/*
 * A Room DAO for audit_gap_events that returns RxJava types, so callers choose the thread. get and
 * delete select rows by a LIKE pattern on username and stop after size rows.
 */
package com.welsafen.mobile.seldatec.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SeldaTecEventDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(seldaTecEvent: SeldaTecEvent): Completable

  /**
   * SQLite does not accept LIMIT on DELETE by default, so a rowid subquery caps how many rows are
   * removed. The Single emits the number of rows deleted.
   */
  @Query("DELETE FROM audit_gap_events WHERE username LIKE :domain AND rowid in (SELECT rowid FROM audit_gap_events WHERE username LIKE :domain LIMIT :size)")
  fun delete(domain: String, size: Int): Single<Int>

  @Query("SELECT * FROM audit_gap_events WHERE username LIKE :domain LIMIT :size")
  fun get(domain: String, size: Int): Single<List<SeldaTecEvent>>
}
