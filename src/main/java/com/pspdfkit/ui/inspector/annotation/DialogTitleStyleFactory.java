/*
 * Supplies the title style for inspector dialogs by wrapping the given style in an
 * InspectorTitleStyle, keyed by a variant number chosen by the caller.
 */
package com.pspdfkit.ui.inspector.annotation;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.ui.dialog.utils.DialogTitleView;
import com.pspdfkit.internal.ui.dialog.utils.InspectorTitleStyle;
import com.pspdfkit.ui.inspector.DialogTitleStyleProvider;

public final class DialogTitleStyleFactory implements DialogTitleStyleProvider {

    /**
     * Chooses the switch branch; DefaultAnnotationCreationInspector passes 0, and any other value
     * reaches the default branch.
     */
    public final int variant;

    public DialogTitleStyleFactory(int variant) {
        this.variant = variant;
    }

    @NonNull
    @Override
    public final DialogTitleView.TitleStyle getDialogTitleStyle(@NonNull DialogTitleView.TitleStyle titleStyle) {
        // Every variant currently wraps the given style the same way.
        switch (variant) {
            case 0:
                return new InspectorTitleStyle(titleStyle);
            default:
                return new InspectorTitleStyle(titleStyle);
        }
    }
}
