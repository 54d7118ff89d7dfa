/*
 * Koin module holding a single shared SessionManager and a single shared Session, with their
 * arguments resolved by Koin. Session also receives the whole process's lifecycle rather than any
 * one activity's.
 */
@file:JvmName("SessionModules")

package session2

import androidx.lifecycle.ProcessLifecycleOwner
import com.welsafen.session.Session
import com.welsafen.session.SessionManager
import org.koin.dsl.module

val sessionModule = module {
    single<SessionManager> {
        SessionManager(get(), get())
    }

    single<Session> {
        Session(
            get(),
            get(),
            get(),
            get(),
            ProcessLifecycleOwner.get().lifecycle
        )
    }
}
