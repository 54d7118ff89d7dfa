/*
 * Feeds a RecyclerView with the apps offered for opening a file. When there is more than one entry
 * and the first entry's isFromMsftIntegration() is true, the rows run: a header, that first entry,
 * a second header, then the remaining entries. Otherwise each entry gets one row. getItemCount,
 * getItemViewType and getItem all apply this same position mapping, and getPeekHeight sizes the
 * collapsed view from it. Tapping a row passes the view model stored as that row's tag to the
 * chosen listener.
 */
package app.openwith.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChosenListener;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class OpenWithAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OpenWithChosenListener callback;
    private final Picasso picasso;
    private final List<OpenWithChooserViewModel> openWithViewModels;

    /**
     * View-type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private static final int TYPE_APP_ROW = 0;
    private static final int TYPE_HEADER = 1;

    public static final class AppRowViewHolder extends RecyclerView.ViewHolder {
        public final View clickableView;
        public final ImageView icon;
        public final TextView label;

        public AppRowViewHolder(View itemView) {
            super(itemView);
            this.clickableView = itemView;
            icon = itemView.findViewById(R.id.file_open_row_icon);
            label = itemView.findViewById(R.id.file_open_row_text);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final View separator;
        public final TextView label;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            separator = itemView.findViewById(R.id.file_open_header_separator);
            label = itemView.findViewById(R.id.file_open_header_text);
        }
    }

    public OpenWithAdapter(List<OpenWithChooserViewModel> openWithViewModels, OpenWithChosenListener callback, Picasso picasso) {
        this.openWithViewModels = openWithViewModels;
        this.callback = callback;
        this.picasso = picasso;
    }

    // Entry point for the shared click listener set in onCreateViewHolder
    public static void dispatchAppRowClick(OpenWithAdapter adapter, View view) {
        adapter.onAppRowClick(view);
    }

    private void onAppRowClick(View view) {
        callback.onOpenWithChosen((OpenWithChooserViewModel) view.getTag());
    }

    /**
     * With one entry the position is ignored. In the header layout, positions 0 and 2 give null,
     * position 1 gives entry 0, and later positions shift back by two, so position 3 gives entry
     * 1.
     */
    public OpenWithChooserViewModel getItem(int position) {
        if (openWithViewModels.size() == 1) {
            return openWithViewModels.get(0);
        } else  {
            if (openWithViewModels.get(0).isFromMsftIntegration()) {
                if (position == 0 || position == 2) {
                    return null;
                } else if (position == 1) {
                    return openWithViewModels.get(0);
                } else {
                    return openWithViewModels.get(position - 2);
                }
            } else {
                return openWithViewModels.get(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Empty and single-entry lists never get headers. Two or more entries with an integration
        // first entry add two header rows, so 4 entries give 6 rows.
        if(openWithViewModels.size() == 0) {
            return 0;
        } else if (openWithViewModels.size() == 1) {
            return 1;
        } else {
            if (openWithViewModels.get(0).isFromMsftIntegration()) {
                return openWithViewModels.size() + 2;
            } else {
                return openWithViewModels.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount and getItem: headers exist only when there are at least two
        // entries and the first is an integration entry.
        if (openWithViewModels.size() > 1 && openWithViewModels.get(0).isFromMsftIntegration()) {
            if (position == 0 || position == 2) {
                return TYPE_HEADER;
            } else {
                return TYPE_APP_ROW;
            }
        }
        return TYPE_APP_ROW;
    }

    /**
     * Returns pixels: the header rows, if any, plus every row up to three, or two and a half rows
     * once there are more than three entries. For example, 5 entries with headers give 2 *
     * (titleHeight + 1) + 2.5 * rowHeight, and 2 plain entries give 2 * rowHeight.
     */
    public double getPeekHeight(Resources resources) {
        if(openWithViewModels.size() == 0) {
            return 0;
        } else {
            int additionalHeaders = openWithViewModels.size() > 1 && openWithViewModels.get(0).isFromMsftIntegration() ? 2 : 0;
            int windowSize = Math.min(openWithViewModels.size(), 3);
            float header = resources.getDimension(R.dimen.dialog_title_height) + 1.0f; //1dp board line to make row start apear below title
            float row = resources.getDimension(R.dimen.file_open_row_height);

            if(openWithViewModels.size() > 3) {
                return additionalHeaders * header + row * 2.5;
            } else {
                return additionalHeaders * header + row * windowSize;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_APP_ROW) {
            onBindAppRow((AppRowViewHolder) holder, position);
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            onBindHeader((HeaderViewHolder) holder, position);
        }
    }

    private void onBindAppRow(AppRowViewHolder holder, int position) {
        // Never null here, because onBindViewHolder routes only app-row positions to this method.
        OpenWithChooserViewModel model = getItem(position);

        Pair<Drawable, String> icon = model.getIcon();
        // A ready drawable is used directly; otherwise the second value is loaded into the icon
        // view through Picasso.
        if (icon.first != null) {
            holder.icon.setImageDrawable(icon.first);
        } else {
            picasso.load(icon.second).into(holder.icon);
        }
        holder.label.setText(model.getTitle());
        // Integration entries may wrap onto several lines; all other entries stay on one line.
        holder.label.setSingleLine(!model.isFromMsftIntegration());
        // Re-tagged on every bind because holders are recycled and onAppRowClick reads the model
        // back from this tag.
        holder.clickableView.setTag(model);
    }

    private void onBindHeader(HeaderViewHolder holder, int position) {
        // Only positions 0 and 2 are headers, so any other position here is the second header,
        // which shows its separator.
        if (position == 0) {
            holder.label.setText(R.string.file_open_header_open_with);
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.label.setText(R.string.file_open_header_open_choose_a_different_app);
            holder.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_APP_ROW) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_open_row, parent, false);
            // Set once for each created row. The model is read from the tag at click time, so a
            // recycled row reports the entry it currently shows.
            layout.setOnClickListener(v -> dispatchAppRowClick(this, v));
            return new AppRowViewHolder(layout);
        } else if (viewType == TYPE_HEADER) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_open_header, parent, false);
            return new HeaderViewHolder(layout);
        }
        return null;
    }
}
