/*
 * Describes one share destination as a package name, a display label, an icon and the ShareAction
 * to use, all set once in the constructor and read back through getters.
 */
package com.pspdfkit.document.sharing;

import android.graphics.drawable.Drawable;

import com.pspdfkit.internal.Preconditions;

public final class ShareTarget {

    private final Drawable icon;
    
    private final String label;
    
    private final String packageName;
    
    private final ShareAction shareAction;

    /**
     * Each argument goes through requireNotNull under its own name before any field is assigned,
     * and because the fields are final, a built target never changes.
     */
    public ShareTarget( String packageName, String label, Drawable icon, ShareAction shareAction ) {
        Preconditions.requireNotNull((Object) packageName, "packageName");
        Preconditions.requireNotNull((Object) label, "label");
        Preconditions.requireNotNull(icon, "icon");
        Preconditions.requireNotNull(shareAction, "shareAction");
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.shareAction = shareAction;
    }

    public Drawable getIcon() {
        return this.icon;
    }
    
    public String getLabel() {
        return this.label;
    }

    public String getPackageName() {
        return this.packageName;
    }
    
    public ShareAction getShareAction() {
        return this.shareAction;
    }
}
