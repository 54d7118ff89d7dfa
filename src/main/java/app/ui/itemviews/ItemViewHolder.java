package app.ui.itemviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in: the first commit has no copy of this class. The listing's row holder: FileRowViewHolder
 * fills these views through toViewHolder and reads them back through toFileViewHolder; loading
 * rows use it bare.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup rowLayout;
    public TextView label;
    public TextView sublabel;
    public TextView galleryRowSenstivieInfo;
    public ImageView icon;
    public ImageView markOfflineOutOfDate;
    public ImageView markOfflineUpToDate;
    public View newBadge;
    public ImageView comments;
    public ImageView overflow;
    public ImageView selectionMode;
    public String entryId;
    public boolean isChecked;
    public View overflowTouchArea;
    public View selectionTouchArea;
    public View statusIconsHolder;
    public ImageView version;
    public ImageView collaboration;
    public ImageView lock;
    public ImageView standardUserAccessIcon;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView() {
        return icon;
    }
}
