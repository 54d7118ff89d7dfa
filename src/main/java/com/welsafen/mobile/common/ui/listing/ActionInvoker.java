/*
 * Adapts several unrelated zero-argument callbacks to Kotlin's Function0. The constructor stores a
 * receiver object and an integer selector. invoke() casts the receiver to the type the selector
 * names and forwards to one helper on it, returning that helper's result. The selector and
 * receiver must agree, because a mismatched pair fails the cast with a ClassCastException only
 * when invoke() runs.
 */
package com.welsafen.mobile.common.ui.listing;

import com.welsafen.analytics.UiElement;
import com.welsafen.mobile.login.ui.LoginNavigator;
import com.welsafen.mobile.main.MasterViewPager.MasterViewPagerSyncSubscriber;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int selector;
    public final Object receiver;

    public ActionInvoker(Object receiver, int selector) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both fields are only read, so invoke() can be called repeatedly and gives the same
        // dispatch each time.
        int selector = this.selector;
        Object target = this.receiver;
        switch (selector) {
            case 0:
                return RecentsFragment.onCreateView$lambda1((RecentsFragment) target);
            case 1:
                return LoginNavigator.showLoginHome$lambda1((LoginNavigator) target);
            case 2:
                return MasterViewPagerSyncSubscriber.onPrimaryDomainInvalidated$lambda4((MasterViewPagerSyncSubscriber) target);
            case 3:
                // Selector 3 reads a value straight from the UiElement instead of calling a static
                // helper.
                return ((UiElement) target).getValue();
            case 4:
                return DownloadingPreviewFragment.showDownloadingView$lambda0((DownloadingPreviewFragment) target);
            case 5:
                return UniversalPreviewFetchingViewController.showFetching$lambda1((UniversalPreviewFetchingViewController) target);
            case 6:
                return UniversalPreviewDisplayActivity.onStart$lambda1((UniversalPreviewDisplayActivity) target);
            // Any selector outside 0 to 6, including negative values, lands here and is cast as a
            // UiFoldersFragment receiver.
            default:
                return UniversalPreviewFoldersFragment.getLinkToken2((UniversalPreviewFoldersFragment) target);
        }
    }
}
