/*
 * Wraps a script string reported as ActionType.JAVASCRIPT, with equality and hashing based on the
 * script text alone.
 */
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.Preconditions;

import java.util.List;

public final class JavaScriptAction extends Action {

    @NonNull
    private final String script;

    public JavaScriptAction(@Nullable String script) {
        super(null);
        // This constructor rejects a null script through Preconditions and starts with no
        // sub-actions.
        Preconditions.requireNotNull((Object)script, "script");
        this.script = script;
    }

    public JavaScriptAction(@Nullable String script, @Nullable List<Action> subActions) {
        super(subActions);
        // Here a null script becomes the empty string, so getScript, equals and hashCode can use
        // it without a null check.
        this.script = script != null ? script : "";
    }

    @NonNull
    @Override
    public ActionType getType() {
        return ActionType.JAVASCRIPT;
    }

    @NonNull
    public String getScript() {
        return script;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof JavaScriptAction)) {return false;}

        JavaScriptAction that = (JavaScriptAction)o;
        return script.equals(that.script);
    }

    @Override
    public int hashCode() {
        return script.hashCode();
    }
}
