/*
 * Implementations apply an int count to an Android component, report failure through
 * BadgeException, and list the launchers they support as strings.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeExecutor {
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException;

    List<String> getSupportLaunchers();
}
