// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.annotations;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.pspdfkit.annotations.actions.Action;

// A link area of a page; a tap runs its action. It draws nothing.
public class LinkAnnotation extends Annotation {
    private Action action;

    public LinkAnnotation(int pageIndex, RectF rect) {
        super(pageIndex, rect);
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }

    @Override
    protected void drawAppearance(Canvas canvas) {
    }
}
