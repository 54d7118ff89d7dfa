/*
 * Exposes many unrelated one-argument actions through one Consumer, picking the action from the id
 * given at construction. Each id casts its argument to the type its action needs, so an id must
 * only be paired with values of that type. The actions include a fragment file store change, a
 * notifications call for a user, null checks, cache clearing, onPluginEnd calls and static helper
 * calls.
 */
package com.welsafen.mobile.main;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.notifications.NotificationsManager;
import com.welsafen.user.User2;
import com.google.common.base.Preconditions;

import dagger.internal.codegen.base.ClearableCache;
import dagger.internal.codegen.validation.c1_2;
import dagger.internal.codegen.validation.n2_2;
import dagger.internal.codegen.xprocessing.XTypes;
import dagger.spi.model.BindingGraphPlugin;
import dagger.spi.shaded.androidx.room.compiler.processing.XType;

import java.util.Set;
import java.util.function.Consumer;

import org.openjdk.tools.javac.comp.q0_2;

import plugin.GraphPlugin;
import testengine.DescriptorElement;

public final class TaskDispatcher implements Consumer {
    /**
     * The only state, and final, so one instance always runs the same action.
     */
    public final int $r8$classId;

    public TaskDispatcher(int i) {
        this.$r8$classId = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Several ids share an action: 2 and 3 both null-check, 5 and 9 both call onPluginEnd on
        // n2_2, and 15 and 16 both call leave on the same type.
        switch (this.$r8$classId) {
            case 0:
                MasterViewPager.fileStoreChangedOnFragment((Fragment) obj);
                return;
            case 1:
                NotificationsManager.retrieveForUser((User2) obj);
                return;
            case 2:
                // Throws NullPointerException when the value is null, and otherwise does nothing
                // with it.
                Preconditions.checkNotNull(obj);
                return;
            case 3:
                Preconditions.checkNotNull(obj);
                return;
            case 4:
                ((ClearableCache) obj).clearCache();
                return;
            case 5:
                ((n2_2) obj).onPluginEnd();
                return;
            case 6:
                ((c1_2.a_2.a_3) obj).validateMethod();
                return;
            case 7:
                ((GraphPlugin) obj).onPluginEnd();
                return;
            case 8:
                ((BindingGraphPlugin) obj).onPluginEnd();
                return;
            case 9:
                ((n2_2) obj).onPluginEnd();
                return;
            case 10:
                XTypes.checkTypePresent((XType) obj);
                return;
            case 11:
                org.junit.platform.engine.support.descriptor.a_2.b((DescriptorElement) obj);
                return;
            case 12:
                ((org.junit.platform.engine.support.hierarchical.j_2.a_2) obj).execute();
                return;
            case 13:
                org.openjdk.tools.javac.comp.a_2.i_2.a((org.openjdk.tools.javac.tree.f_2.m1_2) obj);
                return;
            case 14:
                org.openjdk.tools.javac.comp.k_2.b((org.openjdk.tools.javac.code.z_2) obj);
                return;
            case 15:
                ((org.openjdk.tools.javac.comp.c_2.e_2) obj).leave();
                return;
            case 16:
                ((org.openjdk.tools.javac.comp.c_2.e_2) obj).leave();
                return;
            case 17:
                org.openjdk.tools.javac.comp.k_2.h((org.openjdk.tools.javac.code.z_2) obj);
                return;
            // Every id above 17 lands here and expects a Set.
            default:
                q0_2.f((Set) obj);
                return;
        }
    }
}
