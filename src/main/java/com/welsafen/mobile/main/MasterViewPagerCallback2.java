/*
 * Routes three callback interfaces to static handlers on one MasterViewPager, with the integer
 * given at construction choosing the handler. One instance can act as a suspendable call, an
 * activity result callback or a fragment result listener. The id must match the interface the
 * caller uses it through, because each switch reads the same id with its own meaning.
 */
package com.welsafen.mobile.main;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.welsafen.legacy.LegacySupportCoroutine;

import kotlin.coroutines.Continuation;

public final class MasterViewPagerCallback2 implements LegacySupportCoroutine.SuspendableCall, ActivityResultCallback, FragmentResultListener {
    /**
     * Selects the handler: 0 and 1 pick the workflow and workgroup updates in call, 2 to 4 pick
     * result handlers in onActivityResult, and any other value falls to each switch's default
     * branch.
     */
    public final int $r8$classId;
    public final MasterViewPager f$0;

    public MasterViewPagerCallback2(MasterViewPager masterViewPager, int i) {
        this.$r8$classId = i;
        this.f$0 = masterViewPager;
    }

    @Override // com.welsafen.legacy.LegacySupportCoroutine.SuspendableCall
    public final Object call(Continuation continuation) {
        int i = this.$r8$classId;
        MasterViewPager masterViewPager = this.f$0;
        // Any id other than 0 or 1 reaches the file store update here, including the 2 to 5 that
        // select activity result handlers.
        switch (i) {
            case 0:
                return MasterViewPager.emitWorkflowUpdate(masterViewPager, continuation);
            case 1:
                return MasterViewPager.emitWorkgroupUpdate(masterViewPager, continuation);
            default:
                return MasterViewPager.emitSwitchToFileStoreUpdate(masterViewPager, continuation);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.$r8$classId;
        MasterViewPager masterViewPager = this.f$0;
        // The cast runs before the switch, so an argument that is not an ActivityResult throws
        // ClassCastException whatever the id.
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 2:
                MasterViewPager.startUploadOnSmartFolderResult(masterViewPager, result);
                return;
            case 3:
                MasterViewPager.resetDeeplinkOnResult(masterViewPager, result);
                return;
            case 4:
                MasterViewPager.finishOnResult(masterViewPager, result);
                return;
            // Reached by 0, 1 and every id above 4; for example, an instance built with 5 lands
            // here.
            default:
                MasterViewPager.switchAccountResult(masterViewPager, result);
                return;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Ignores $r8$classId, so every instance forwards the request key and bundle unchanged.
        MasterViewPager.onAutocadResultAction(this.f$0, str, bundle);
    }
}
