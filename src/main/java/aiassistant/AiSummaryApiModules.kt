/*
 * Koin module that builds a new AiAssistantApi and a new FeedbackApi, each with no arguments, on
 * every injection request.
 */
@file:JvmName("AiSummaryApiModules")

package aiassistant

import com.welsafen.aiassistantapi.AiAssistantApi
import com.welsafen.aiassistantapi.FeedbackApi
import org.koin.dsl.module

val aiSummaryApiModule = module {
    factory<AiAssistantApi> {
        AiAssistantApi()
    }

    factory<FeedbackApi> {
        FeedbackApi()
    }
}
