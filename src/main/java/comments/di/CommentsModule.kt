/*
 * Declares the comments feature's Koin bindings: one CommentsApi and an AddCommentViewModel.
 */
package comments.di

import android.app.Application
import com.welsafen.comments.api.CommentsApi
import com.welsafen.comments.ui.addcomment.AddCommentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val commentsModule = module {
    single { CommentsApi() }
    // The Application must already be registered in Koin, or resolving this view model fails.
    viewModel { AddCommentViewModel(get<Application>()) }
}
