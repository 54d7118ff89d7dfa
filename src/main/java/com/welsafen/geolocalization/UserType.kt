/*
 * Builds an RxJava pipeline that, for a given file path, asks the validator whether the file
 * already has a localization and, if not, fetches the current location, wraps it with the path in
 * Metadata and hands it to the command. Each stage reports progress on LocationStateBus: START,
 * then PHOTO_HAS_LOCALIZATION or PHOTO_NO_LOCALIZATION, and finally STOP, ERROR or DISPOSE. The
 * stages are small function objects passed to the operators, and the inner ones read the fetcher's
 * provider and command.
 */
package com.welsafen.geolocalization

import android.content.Context
import io.reactivex.Observable
import timber.log.Timber

class LocalizationFetcher @JvmOverloads constructor(context: Context,
               private val validator: LocalizationValidator,
               val command: LocalizationCommand,
               val defaultLocationProvider: DefaultLocationProvider = DefaultLocationProvider.DefaultLocationProviderImpl,
               val locationProvider: LocationFetcher = LocationFetcher(context)) {
    fun create(pathToFile: String): Observable<Unit> {
        // The single Unit item drives the chain, and nothing runs until subscription, so START
        // fires once per subscriber.
        return Observable.just(Unit)
                .doOnNext(StartEventEmitter)
                .flatMap { Observable.just(validator.hasLocalization(pathToFile)) }
                .switchMap(MetadataLocalizationSwitch(pathToFile))
                .doOnDispose { LocationStateBus.emit(LocationState.DISPOSE) }
                .doOnComplete { LocationStateBus.emit(LocationState.STOP) }
                .doOnError(ErrorEventEmitter)
    }

    object StartEventEmitter : (Unit) -> Unit {
        override fun invoke(unit: Unit) {
            LocationStateBus.emit(LocationState.START)
        }
    }

    inner class MetadataLocalizationSwitch(private val pathToFile: String) : (Boolean) -> Observable<Unit> {
        override fun invoke(hasLocalization: Boolean): Observable<Unit> {
            return if (hasLocalization) {
                Timber.tag("Geolocalization").d("File $pathToFile have metadata, returning default result")
                LocationStateBus.emit(LocationState.PHOTO_HAS_LOCALIZATION)
                // Emitting nothing lets the outer stream complete, which triggers STOP without
                // invoking the command.
                Observable.empty()
            } else {
                Timber.tag("Geolocalization").d("Getting metadata for file $pathToFile")
                LocationStateBus.emit(LocationState.PHOTO_NO_LOCALIZATION)
                // The command runs once per location emitted by the provider, paired with the
                // original path; for example, a fix for photo.jpg becomes Metadata(photo.jpg,
                // fix).
                return locationProvider.get(defaultLocationProvider)
                        .map(PhotoLocalizationMapper(pathToFile))
                        .map(LocalizationCommandApplier())
            }
        }

        inner class PhotoLocalizationMapper(private val pathToFile: String) : (LocationResult2) -> Metadata {
            override fun invoke(locationResult: LocationResult2) = Metadata(pathToFile, locationResult)
        }

        inner class LocalizationCommandApplier : (Metadata) -> Unit {
            override fun invoke(metadata: Metadata) = command.apply(metadata)
        }
    }

    object ErrorEventEmitter : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            LocationStateBus.emit(LocationState.ERROR)
        }
    }
}
