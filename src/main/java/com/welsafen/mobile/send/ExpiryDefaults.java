/*
 * Stores a user's link-expiry settings in a per-account SharedPreferences file and turns them into
 * defaults and limits for a new share link. save copies five values from a settings JSON into the
 * nested ExpiryPreferences. The getters read them back later and turn a unit plus a count into
 * either a click count or an epoch-millisecond deadline counted from now, with a week as 7 days
 * and a month as 30. Values never saved fall back to never or -1.
 */
package com.welsafen.mobile.send;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.welsafen.mobile.common.model.LegacyUserProvider;

import com.welsafen.mobile.utils.Sanitizer;

import app.terms.model.UserPrefsFacade;

import java.util.Calendar;

import org.json.JSONObject;

public final class ExpiryDefaults {
    private ExpiryPreferences persistance;

    public ExpiryDefaults(Context context) {
        this.persistance = new ExpiryPreferences(context);
    }

    private static final String DEFAULT_EXPIRY_TYPE = "expiryType";
    private static final String DEFAULT_EXPIRY_VALUE = "expiryValue";
    private static final String MAX_EXPIRY_BY_CLICKS_VALUE = "maxLinkExpiryByClicks";
    private static final String MAX_EXPIRY_BY_DATE_VALUE = "maxLinkExpiryValue";
    private static final String MAX_EXPIRY_DATE_TYPE = "maxLinkExpiryType";

    /**
     * Returns the stored default value only when the default unit is clicks, even if that value is
     * -1. Any other unit, including the never fallback, gives 1.
     */
    public int getDefaultExpiryLinkClicks() {
        if(persistance.getDefaultExpiryType().equals("clicks")) {
            return persistance.getDefaultExpiryValue();
        } else {
            return 1;
        }
    }

    public Long getDefaultExpiryLinkDate() {
        long currentTimestamp = Calendar.getInstance().getTimeInMillis();

        // Starts at one day so that never or an unknown unit still yields a deadline. Example:
        // type weeks with value 2 gives 14 days, so the result is now plus 14 × 86,400,000 ms.
        int days = 1;
        if("days".equals(getDefaultExpiryType()))
            days = persistance.getDefaultExpiryValue();
        else if("weeks".equals(getDefaultExpiryType()))
            days = persistance.getDefaultExpiryValue() * 7;
        else if("months".equals(getDefaultExpiryType()))
            days = persistance.getDefaultExpiryValue() * 30;

        return currentTimestamp + days * DateUtils.DAY_IN_MILLIS;
    }

    public String getDefaultExpiryType() {
        return persistance.getDefaultExpiryType();
    }

    public Long getMaxExpiryLinkDate() {
        long currentTimestamp = Calendar.getInstance().getTimeInMillis();

        String type = persistance.getMaxExpiryByDateType();

        // Any type other than days, weeks or months, including the never fallback, returns 0
        // rather than a deadline.
        if("days".equals(type))
            return currentTimestamp + persistance.getMaxExpiryByDateValue() * DateUtils.DAY_IN_MILLIS;
        else if("weeks".equals(type))
            return currentTimestamp + persistance.getMaxExpiryByDateValue() * 7 * DateUtils.DAY_IN_MILLIS;
        else if("months".equals(type))
            return currentTimestamp + persistance.getMaxExpiryByDateValue() * 30 * DateUtils.DAY_IN_MILLIS;
        else
            return 0l;
    }

    public int getMaxLinkExpiryByClicks() {
        int maxExpiryByClicks = persistance.getMaxExpiryByClicks();
        // Nothing saved reads as -1, and any value of 0 or less falls back to 10 clicks.
        return maxExpiryByClicks > 0 ? maxExpiryByClicks : 10;
    }

    public boolean isExpiryForcedByServer() {
        // Looks only at the click limit, so a date limit alone does not make this true.
        return persistance.getMaxExpiryByClicks() > 0;
    }

    public boolean isLinkExpirySetByDefault() {
        return persistance.getDefaultExpiryValue() > 0;
    }

    public void save(JSONObject settings) {
        // A key missing from the JSON becomes null for the two types and -1 for the three counts.
        // These are written over whatever was stored before.
        String defExpiryDateType = settings.optString(DEFAULT_EXPIRY_TYPE, null);
        int defExpiryValue = settings.optInt(DEFAULT_EXPIRY_VALUE, -1);
        String maxExpiryType = settings.optString(MAX_EXPIRY_DATE_TYPE, null);
        int maxExpiryDateValue = settings.optInt(MAX_EXPIRY_BY_DATE_VALUE, -1);
        int maxExpiryByClicks = settings.optInt(MAX_EXPIRY_BY_CLICKS_VALUE, -1);


        // Each save call commits its own edit with apply, so the five values are written one at a
        // time rather than as a single edit.
        persistance.saveDefaultExpiryType(defExpiryDateType);
        persistance.saveDefautExpiryValue(defExpiryValue);
        persistance.saveMaxExpiryDateType(maxExpiryType);
        persistance.saveMaxLinkExpiryByDateValue(maxExpiryDateValue);
        persistance.saveMaxLinkExpiryByClicks(maxExpiryByClicks);
    }

    public static final class ExpiryPreferences {

        SharedPreferences innerPrefs;

        public ExpiryPreferences(Context context) {
            UserPrefsFacade prefs = new LegacyUserProvider(context).get();
            // The file name joins a fixed prefix with the sanitized domain and the username, so
            // each account on the device keeps its own settings.
            this.innerPrefs = context.getSharedPreferences("workgroup_share_settings_"
                            + Sanitizer.neutralize(prefs.getDomain("")) + prefs.getUsername(""), Context.MODE_PRIVATE);
        }

        public String getDefaultExpiryType() {
            return innerPrefs.getString(DEFAULT_EXPIRY_TYPE, "never");
        }

        public int getDefaultExpiryValue() {
            return innerPrefs.getInt(DEFAULT_EXPIRY_VALUE, -1);
        }

        public int getMaxExpiryByClicks() {
            return innerPrefs.getInt(MAX_EXPIRY_BY_CLICKS_VALUE, -1);
        }

        public String getMaxExpiryByDateType() {
            return innerPrefs.getString(MAX_EXPIRY_DATE_TYPE, "never");
        }

        public int getMaxExpiryByDateValue() {
            return innerPrefs.getInt(MAX_EXPIRY_BY_DATE_VALUE, -1);
        }

        public void saveDefaultExpiryType(String value) {
            innerPrefs.edit().putString(DEFAULT_EXPIRY_TYPE, value).apply();
        }

        public void saveDefautExpiryValue(int value) {
            innerPrefs.edit().putInt(DEFAULT_EXPIRY_VALUE, value).apply();
        }

        public void saveMaxExpiryDateType(String value) {
            innerPrefs.edit().putString(MAX_EXPIRY_DATE_TYPE, value).apply();
        }

        public void saveMaxLinkExpiryByClicks(int value) {
            innerPrefs.edit().putInt(MAX_EXPIRY_BY_CLICKS_VALUE, value).apply();
        }

        public void saveMaxLinkExpiryByDateValue(int value) {
            innerPrefs.edit().putInt(MAX_EXPIRY_BY_DATE_VALUE, value).apply();
        }
    }
}
