/*
 * Declares an observable progress source, plus a shared constant holding just the value 1.0.
 */
package com.pspdfkit.document.providers;

import io.reactivex.rxjava3.core.m_2;

public interface ProgressObservable {
    m_2<Double> COMPLETE = m_2.just(1.0);

    m_2<Double> observeProgress();
}
