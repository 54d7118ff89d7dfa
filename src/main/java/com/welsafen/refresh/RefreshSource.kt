/*
 * Supplies refresh targets, looked up by a path or by the current state.
 */
package com.welsafen.refresh

import rx.Observable

interface RefreshSource {

    fun refreshByPath(path: String): Observable<RefreshTarget>

    fun refreshByState(): Observable<RefreshTarget>
}
