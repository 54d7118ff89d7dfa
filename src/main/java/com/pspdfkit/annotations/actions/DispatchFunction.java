/*
 * Maps one input object to a result by switching on the kind fixed at construction, casting the
 * input to the type the chosen call expects. AnnotationAction.fetchFirstAnnotation passes kind 0
 * to flatMapIterable, turning the fetched annotation list into an Iterable.
 */
package com.pspdfkit.annotations.actions;

import com.pspdfkit.internal.InternalResult;
import com.pspdfkit.internal.InternalDocument;
import com.pspdfkit.ui.PdfFragment;

import java.util.List;

/** Function that applies one of several mappings, selected by {@code kind}, to its input. */
public final class DispatchFunction implements fq.o_2 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object document) {
        switch(this.kind) {
            case 0: return AnnotationAction.asIterable((List)document);
            case 1:
                return com.pspdfkit.document.DocumentResultMapper.mapResult((InternalResult)document);
            case 2:
                return com.pspdfkit.document.InternalDocumentMapper.mapInternalDocument((InternalDocument)document);
            case 3:
                return PdfFragment.combineResults((Object[])document);
            default:
                // Any kind other than 0 to 3, including negative values, falls through to this
                // list mapping.
                return com.pspdfkit.ui.actionmenu.ActionMenuHelper.mapItems((List)document);
        }
    }
}
