/*
 * Models one analytics event as an optional prefix, a name, an optional suffix and an optional
 * argument collection, assembled through the nested Builder and read by EventRouter. toString
 * builds the label that the TrackerState tracker receives, while PendoAnalytics gets the name
 * alone. builder() copies the current fields into a new Builder, so an event can be rebuilt with
 * changes.
 */
package com.welsafen.analytics.events.legacy;

import java.util.ArrayList;
import java.util.Collection;

public final class CfsEvent {
    /**
     * Constants shared with the loggers in this package; they become parts of the event label
     * through the prefix and name fields.
     */
    static final String CREATE_FILE = "Create File";
    static final String CREATE_FOLDER = "Create Folder";
    static final String EVENT_OPEN = "Open";
    static final String EVENT_OPEN_FILE = "Open File";
    static final String EVENT_SHOW_RENAME_VIEW = "Show Rename";
    static final String EVENT_SHOW_SUBSCRIBE_VIEW = "Show Subscribe";
    static final String EVENT_SHOW_USER_PROFILE = "Show User Profile";
    static final String EVENT_SUBSCRIBE = "Subscribe";
    static final String EVENT_SWITCH_TO_CFS = "Switch To CFS";
    static final String PREFIX_DOC_PROVIDER = "Doc Provider";
    static final String PREFIX_DOMAIN_PANEL = "Domain Panel";
    static final String PREFIX_TRIAL = "Trial";
    private String prefix;
    private String name;
    /**
     * Only suffix is final; prefix, name and arguments can still change after build through the
     * setters.
     */
    private final String suffix;
    private Collection<EventLogArgument> arguments;

    public Builder builder() {
        // The new Builder gets the same arguments collection reference, so addArgument on that
        // builder appends to the collection this event already holds.
        return new Builder().setPrefix(this.prefix).setName(this.name).setSuffix(this.suffix).setArguments(this.arguments);
    }

    public Collection<EventLogArgument> getArguments() {
        return this.arguments;
    }

    public String getName() {
        return this.name;
    }

    public void setArguments(Collection<EventLogArgument> arguments) {
        this.arguments = arguments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Builds "CFS: ", then "prefix: " when prefix is set, then the name when set, then " - suffix"
     * when suffix is set; for example prefix Trial and name Subscribe with no suffix give "CFS:
     * Trial: Subscribe".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CFS: ");
        String currentPrefix = this.prefix;
        if (currentPrefix != null) {
            sb.append(currentPrefix);
            sb.append(": ");
        }
        String currentName = this.name;
        if (currentName != null) {
            sb.append(currentName);
        }
        if (this.suffix != null) {
            sb.append(" - ");
            sb.append(this.suffix);
        }
        return sb.toString();
    }

    private CfsEvent(String prefix, String name, String suffix, Collection<EventLogArgument> arguments) {
        this.prefix = prefix;
        this.name = name;
        this.suffix = suffix;
        this.arguments = arguments;
    }

    public static final class Builder {
        private Collection<EventLogArgument> arguments;
        private String name;
        private String prefix;
        private String suffix;

        public Builder addArgument(EventLogArgument eventLogArgument) {
            // The list is created on the first add, so a builder that never gets an argument
            // builds an event with null arguments, which EventRouter checks before iterating.
            if (this.arguments == null) {
                this.arguments = new ArrayList();
            }
            this.arguments.add(eventLogArgument);
            return this;
        }

        public CfsEvent build() {
            return new CfsEvent(this.prefix, this.name, this.suffix, this.arguments);
        }

        /**
         * Replaces any arguments added earlier instead of merging with them.
         */
        public Builder setArguments(Collection<EventLogArgument> arguments) {
            this.arguments = arguments;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Builder addArgument(String name, Object value) {
            addArgument(new EventLogArgument(name, value));
            return this;
        }
    }
}
