/*
 * Binds a project timeline layout whose root is a LinearLayout to nine required views: three row
 * containers for start date, end date and status, two switches, a status chip and three text
 * views. inflate creates the tree, attaches it to parent only on request, and hands it to bind.
 * bind searches the ids in a fixed order inside a labeled block, the shared id recording each
 * attempt, and one throw after the block reports whichever view was missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.StatusChip;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class ProjectTimelineBinding implements ViewBinding {

    public final LinearLayout layoutEndDate;
    public final LinearLayout layoutStartDate;
    public final LinearLayout layoutStatus;
    public final StatusChip statusChip;
    public final MaterialSwitch switchEndDate;
    public final MaterialSwitch switchStartDate;
    public final TextView textEndDate;
    public final TextView textStartDate;
    public final TextView textStatus;

    /**
     * Returned by getRoot as a LinearLayout, matching the cast in bind.
     */
    private final LinearLayout rootView;

    private ProjectTimelineBinding(LinearLayout rootView, LinearLayout layoutEndDate, LinearLayout layoutStartDate, LinearLayout layoutStatus, StatusChip statusChip, MaterialSwitch switchEndDate, MaterialSwitch switchStartDate, TextView textEndDate, TextView textStartDate, TextView textStatus) {

        this.rootView = rootView;
        this.layoutEndDate = layoutEndDate;
        this.layoutStartDate = layoutStartDate;
        this.layoutStatus = layoutStatus;
        this.statusChip = statusChip;
        this.switchEndDate = switchEndDate;
        this.switchStartDate = switchStartDate;
        this.textEndDate = textEndDate;
        this.textStartDate = textStartDate;
        this.textStatus = textStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProjectTimelineBinding inflate(LayoutInflater inflater) {
        // Produces a detached root; adding it to any container is left to the caller.
        return inflate(inflater, null, false);
    }

    public static ProjectTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_project_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProjectTimelineBinding bind(View rootView) {

        // Updated before every search so that, after a break, it equals the id whose search
        // returned null.
        int id;
                missingId: {

            id = ResourceIds.layout_end_date;
        LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
        if (layoutEndDate == null) {
            break missingId;
        }

        id = ResourceIds.layout_start_date;
        LinearLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
        if (layoutStartDate == null) {
            break missingId;
        }

        id = ResourceIds.layout_status;
        LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
        if (layoutStatus == null) {
            break missingId;
        }

        id = ResourceIds.status_chip;
        // A view found under this id whose class is not StatusChip fails the assignment with
        // ClassCastException instead of reaching the break.
        StatusChip statusChip = ViewBindings.findChildViewById(rootView, id);
        if (statusChip == null) {
            break missingId;
        }

        id = ResourceIds.switch_end_date;
        MaterialSwitch switchEndDate = ViewBindings.findChildViewById(rootView, id);
        if (switchEndDate == null) {
            break missingId;
        }

        id = ResourceIds.switch_start_date;
        MaterialSwitch switchStartDate = ViewBindings.findChildViewById(rootView, id);
        if (switchStartDate == null) {
            break missingId;
        }

        id = ResourceIds.text_end_date;
        TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
        if (textEndDate == null) {
            break missingId;
        }

        id = ResourceIds.text_start_date;
        TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
        if (textStartDate == null) {
            break missingId;
        }

        // text_status is the last lookup; if only this view is missing, all eight earlier searches
        // succeed, id ends as text_status, and the message names it.
        id = ResourceIds.text_status;
        TextView textStatus = ViewBindings.findChildViewById(rootView, id);
        if (textStatus == null) {
            break missingId;
        }

        return new ProjectTimelineBinding((LinearLayout) rootView, layoutEndDate, layoutStartDate, layoutStatus, statusChip, switchEndDate, switchStartDate, textEndDate, textStartDate, textStatus);
        }

        // Reached only through a break, so id is always an id that was just searched for and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
