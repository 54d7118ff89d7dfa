/*
 * Carries no data beyond its sub-actions, which a null list turns into an empty one, and reports
 * ActionType.IMPORT_DATA.
 */
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class ImportDataAction extends Action {
    public ImportDataAction(@Nullable List<Action> subActions) {
        super(subActions);
    }

    @NonNull
    @Override
    public ActionType getType() {
        return ActionType.IMPORT_DATA;
    }
}
