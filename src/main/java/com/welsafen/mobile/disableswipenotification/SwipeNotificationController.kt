/*
 * Counts horizontal swipes from intercepted touch events and posts a SwipeHintEvent on some of
 * them. Each touch appends its x to argsX and pings swipeSubject. 500 ms after the last touch, the
 * subscriber checks whether the buffered x values form a swipe, bumps the persisted counter and
 * clears the buffer. The subscription lives until onDestroy disposes it.
 */
package com.welsafen.mobile.disableswipenotification

import android.content.Context
import android.view.MotionEvent
import com.welsafen.mobile.filesync.utils.addTo
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class SwipeNotificationController @JvmOverloads constructor(
    context: Context,
    ioScheduler: Scheduler,
    mainScheduler: Scheduler,
    private val storage: SwipeNotificationStorage = SwipeNotificationStorage(context),
) {

    private val swipeSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val compositeDisposable = CompositeDisposable()
    private val argsX: MutableList<Float> = ArrayList()

    fun onDestroy() {
        compositeDisposable.dispose()
    }

    fun onInterceptTouchEvent(event: MotionEvent) {
        argsX.add(event.x)
        swipeSubject.onNext(true)
    }

    init {
        swipeSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe {
                if (isChanging(argsX)) {
                    val currentStatusValue = storage.getClickValue() + 1
                    storage.storeClickValue(currentStatusValue)
                    if (shouldShow(currentStatusValue)) {
                        EventBus.getDefault().post(SwipeHintEvent())
                    }
                }
                // Cleared on every debounced emission, swipe or not, so the next gesture starts
                // from an empty buffer.
                argsX.clear()
            }
            .addTo(compositeDisposable)
    }

    /**
     * True only for stored counts 2, 4 and 6. 8 is even, but 8 / 2 = 4 exceeds 3, and odd counts
     * never qualify.
     */
    fun shouldShow(storedValue: Int) = storedValue % 2 == 0 && storedValue / 2 <= 3

    // A gesture counts as a swipe when the x position moved and the first and last positions differ strongly.
    private fun isChanging(list: List<Float>) =
        list.size > 1 && (list[0] - list[1]).toInt() != 0 && min(
            list[0],
            list[list.size - 1]
        ) / max(list[0], list[list.size - 1]) < 0.3
}
