/*
 * Broadcasts LocationState values to current subscribers. A PublishSubject does not replay earlier
 * states to late subscribers.
 */
package com.welsafen.geolocalization

import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

object LocationStateBus {
	@JvmStatic
	val subject: Subject<LocationState> = PublishSubject.create()

	@JvmStatic
	fun emit(state: LocationState) {
		subject.onNext(state)
	}
}
