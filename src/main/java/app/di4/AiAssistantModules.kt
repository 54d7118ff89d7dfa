/*
 * Declares the Koin module for the AI assistant screen: a view model built per request from
 * injected services plus a caller-supplied document, a feedback view model with no dependencies,
 * and one shared validator.
 */
@file:JvmName("AiAssistantModules")

package app.di4

import app.chat.DocumentFileInfo
import com.welsafen.aiassistant.AiAssistantViewModel
import com.welsafen.aiassistant.AiValidator
import com.welsafen.aiassistant.dialog.NegativeFeedbackViewModel
import com.welsafen.aiassistantapi.AiAssistantApi
import com.welsafen.aiassistantapi.FeedbackApi
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.user.UserManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val aiAssistantModule: Module = module {
    // The document the assistant works on is passed in as a definition parameter.
    viewModel { parameters ->
        AiAssistantViewModel(
            androidApplication(),
            get<AiAssistantApi>(),
            get<FeedbackApi>(),
            parameters.get<DocumentFileInfo>(),
            get<UserManager>(),
            get<UserPrefsStore>()
        )
    }
    viewModel { NegativeFeedbackViewModel() }
    // Unlike the view models, single keeps one instance per Koin container, so every consumer gets
    // the same validator.
    single { AiValidator(get<CurrentUserPrefsManager>(), get<AiAssistantApi>()) }
}
