/*
 * Each static method turns a picker's selected index into a fixed text label and keeps no state.
 * Any index outside a method's own range, negative indices included, gives "unknown".
 */
package app.settings;

/**
 * Helper class for generating internally used labels for various generic settings
 */
public final class SettingLabels {
    /**
     * Indices 0 to 4 run from Never down to 1 day, so a larger index means a shorter period; for
     * example, 2 gives "14 days".
     */
    public static String wipePeriod(int profileSelectedItem) {
        if (profileSelectedItem == 0) {
            return "Never";
        }
        if (profileSelectedItem == 1) {
            return "30 days";
        }
        if (profileSelectedItem == 2) {
            return "14 days";
        }
        if (profileSelectedItem == 3) {
            return "7 days";
        }
        if (profileSelectedItem == 4) {
            return "1 day";
        }
        return "unknown";
    }

    /**
     * Uses the same index order as wipePeriod but gives the days without a unit, so 3 gives "7".
     * Index 0 still gives the word "Never", so callers cannot parse every result as a number.
     */
    public static String wipePeriodForSnapshot(int profileSelectedItem) {
        if (profileSelectedItem == 0) {
            return "Never";
        }
        if (profileSelectedItem == 1) {
            return "30";
        }
        if (profileSelectedItem == 2) {
            return "14";
        }
        if (profileSelectedItem == 3) {
            return "7";
        }
        if (profileSelectedItem == 4) {
            return "1";
        }
        return "unknown";
    }

    /**
     * Indices 0 to 3 grow in size and 4 means no limit; for example, 3 gives "1GB".
     */
    public static String storageLimitation(int profileSelectedItem) {
        if (profileSelectedItem == 0) {
            return "100MB";
        }
        if (profileSelectedItem == 1) {
            return "200MB";
        }
        if (profileSelectedItem == 2) {
            return "500MB";
        }
        if (profileSelectedItem == 3) {
            return "1GB";
        }
        if (profileSelectedItem == 4) {
            return "Unlimited";
        }
        return "unknown";
    }

    /**
     * There are seven choices, 0 to 6, and the index equals the minute count only up to 2; for
     * example, index 3 gives "5 minutes". Every label keeps the plural, even for 1.
     */
    public static String passcodeInactivity(int selectedIndex) {
        String label;
        switch (selectedIndex) {
            case 0:
                label = "0 minutes";
                break;
            case 1:
                label = "1 minutes";
                break;
            case 2:
                label = "2 minutes";
                break;
            case 3:
                label = "5 minutes";
                break;
            case 4:
                label = "15 minutes";
                break;
            case 5:
                label = "30 minutes";
                break;
            case 6:
                label = "60 minutes";
                break;
            default:
                label = "unknown";
                break;
        }
        return label;
    }

    /**
     * Indices 0 to 3 run from 1MB to 25MB, and index 4 gives "Off" instead of a size.
     */
    public static String fileSizeWarning(int selectedIndex) {
        if (selectedIndex == 0) {
            return "1MB";
        }
        if (selectedIndex == 1) {
            return "5MB";
        }
        if (selectedIndex == 2) {
            return "10MB";
        }
        if (selectedIndex == 3) {
            return "25MB";
        }
        if (selectedIndex == 4) {
            return "Off";
        }
        return "unknown";
    }

    /**
     * Any index other than 0, 1 or 2 returns "unknown" at the early check, which leaves 2 as the
     * only way to reach "autoUpdateDisabled".
     */
    public static String autoUpdateNetworkType(int selectedIndex) {
        if (selectedIndex == 0) {
            return "all";
        }
        if (selectedIndex == 1) {
            return "wifiOnly";
        }
        if (selectedIndex != 2) {
            return "unknown";
        }
        return "autoUpdateDisabled";
    }
}
