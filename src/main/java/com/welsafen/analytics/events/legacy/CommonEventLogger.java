/*
 * Builds CfsEvents for the domain panel, rename, user profile and trial screens and sends each one
 * through EventRouter.logEvent with the stored context. Opening a file from the doc provider is
 * handed whole to EventRouter, which assembles its own argument list.
 */
package com.welsafen.analytics.events.legacy;

import android.content.Context;

public final class CommonEventLogger {
    private final Context context;

    public CommonEventLogger(Context context) {
        this.context = context;
    }

    public void logDomainPanelSwitchToCfs() {
        // Uses the literal "Domain Panel", which equals PREFIX_DOMAIN_PANEL, so the label comes
        // out as "CFS: Domain Panel: Switch To CFS".
        EventRouter.logEvent(new CfsEvent.Builder().setPrefix("Domain Panel").setName(CfsEvent.EVENT_SWITCH_TO_CFS).build(), this.context);
    }

    public void logOpenFileFromDocProvider(String path, String via, double duration, boolean downloaded, long size) {
        EventRouter.logOpenFileFromDocProvider(path, this.context, via, duration, downloaded, size);
    }

    public void logShowRenameView(String via) {
        EventRouter.logEvent(new CfsEvent.Builder().setName(CfsEvent.EVENT_SHOW_RENAME_VIEW).addArgument("via", via).build(), this.context);
    }

    public void logShowUserProfile(String via) {
        EventRouter.logEvent(new CfsEvent.Builder().setName(CfsEvent.EVENT_SHOW_USER_PROFILE).addArgument("via", via).build(), this.context);
    }

    public void logTrialShowSubscribeView(String via) {
        EventRouter.logEvent(new CfsEvent.Builder().setPrefix(CfsEvent.PREFIX_TRIAL).setName(CfsEvent.EVENT_SHOW_SUBSCRIBE_VIEW).addArgument("via", via).build(), this.context);
    }

    public void logTrialSubscribe(String payType) {
        EventRouter.logEvent(new CfsEvent.Builder().setPrefix(CfsEvent.PREFIX_TRIAL).setName(CfsEvent.EVENT_SUBSCRIBE).addArgument(EventLogArgument.NAME_PAY_TYPE, payType).build(), this.context);
    }
}
