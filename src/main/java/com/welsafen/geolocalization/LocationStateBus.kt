package com.welsafen.geolocalization

import io.reactivex.subjects.Subject
import io.reactivex.subjects.b_2

/**
 * Shared sink for progress states reported by each location fetch.
 */
object LocationStateBus {
	@JvmStatic
	val subject: Subject<LocationState> = b_2.create()

	@JvmStatic
	fun emit(state: LocationState) {
		subject.onNext(state)
	}
}
