package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsafen.mobile.common.model.LegacyUserProvider;

import javax.annotation.Nonnull;

import app.text.StringUtilsKt;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.utils.Sanitizer;

// Marks an id as open until confirmNoCrash clears it; a mark that is still present
// on a later check means the previous run did not finish.
public final class CrashDetector {

    public CrashDetector() {
    }

    private final SharedPreferences preferences;

    {
        Context context = WelsafenAppObj.context;
        // Opens one preference file per user and domain, so marks made under one account are never
        // seen by another.
        preferences = context.getSharedPreferences(getPreferenceName(context), Context.MODE_PRIVATE);
    }

    @Nonnull
    private static String getPreferenceName(@Nonnull Context context) {
        var userPrefs = new LegacyUserProvider(context).get();
        return "CrashDetector_" + userPrefs.getUsername(StringUtilsKt.empty()) + '@' + Sanitizer.neutralize(userPrefs.getDomain(StringUtilsKt.empty()));
    }

    public boolean checkCrash(@Nonnull String id) {
        return preferences.contains(id);
    }

    public void confirmNoCrash(@Nonnull String id) {
        preferences.edit().remove(id).apply();
    }

    public void open(@Nonnull String id) {
        // apply writes asynchronously, so a mark set just before the process dies may not have
        // reached disk.
        preferences.edit().putBoolean(id, true).apply();
    }
}
