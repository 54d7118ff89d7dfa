/*
 * Serves as an observer for two unrelated receivers, with the id fixed at construction deciding
 * how the stored object and the new value are cast.
 */
package com.welsafen.mobile.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.welsafen.uicomponents.viewbinding.FragmentLifecycleObserver;
import com.welsafen.uicomponents.viewbinding.FragmentViewBindingDelegate;

public final class MasterViewPagerObserver implements Observer {
    public final int $r8$classId;
    public final Object f$0;

    public MasterViewPagerObserver(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        // Id 0 treats f$0 as a MasterViewPager and the value as MasterItems. Any other id treats
        // them as a FragmentViewBindingDelegate and a LifecycleOwner, so a mismatched id throws
        // ClassCastException.
        switch (i) {
            case 0:
                MasterViewPager.onNewItemsAction((MasterViewPager) obj2, (MasterItems) obj);
                return;
            default:
                FragmentLifecycleObserver.onViewLifecycleOwnerChanged((FragmentViewBindingDelegate) obj2, (LifecycleOwner) obj);
                return;
        }
    }
}
