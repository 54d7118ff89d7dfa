package com.welsafen.mobile.universalpreview.previewing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DrmPreviewFragmentBinding;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.preview.image.ImagePreviewView;
import com.welsafen.mobile.utils.AlwaysToggle;
import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

/**
 * Shows each page of a preview as a PNG image in a vertical list.
 */
public class DRMPreviewFragment extends AbsUniversalPreviewFragment {
    static final String ERROR_RES_ID = "com.welsafen.mobile.universalpreview.previewing.DRMPreviewFragment.ERROR_RES_ID";
    private static final String BASE_URL = "com.welsafen.mobile.universalpreview.previewing.DRMPreviewFragment.BASE_URL";
    private static final String PREVIEW = "com.welsafen.mobile.universalpreview.previewing.DRMPreviewFragment.PREVIEW";

    private DrmPreviewFragmentBinding binding;
    RecyclerView recyclerView;

    public static DRMPreviewFragment newInstance(
        final String baseUrl,
        final LinkInfo.Preview preview,
        final int errorResId
    ) {
        Bundle bundle = new Bundle();
        bundle.putString(BASE_URL, baseUrl);
        // The preview is wrapped to fit in the bundle and unwrapped in onViewCreated.
        bundle.putParcelable(PREVIEW, Parcels.wrap(preview));
        bundle.putInt(ERROR_RES_ID, errorResId);
        DRMPreviewFragment fragment = new DRMPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable
            ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding = DrmPreviewFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is assigned in onCreateView, which always runs before this.
        recyclerView = binding.drmPreviewRecyclerView;
        // Pages may differ in height, so item sizes can change.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(
            new DRMPreviewAdapter(
                getArguments().getString(BASE_URL),
                (LinkInfo.Preview) Parcels.unwrap(getArguments().getParcelable(PREVIEW)),
                WelsafenAppObj.get(getActivity()).getUniversalPreviewComponenet().picasso(),
                LayoutInflater.from(getActivity()),
                getArguments().getInt(ERROR_RES_ID),
                new AlwaysToggle((UiVisibilityController) getActivity(), getActivity(), binding.previewContainer)
            )
        );
    }

    public static final class DRMPreviewViewHolder extends RecyclerView.ViewHolder {
        public DRMPreviewViewHolder(ImagePreviewView imagePreviewView) {
            super(imagePreviewView);
        }

        public ImagePreviewView getImagePreviewView() {
            return (ImagePreviewView) itemView;
        }
    }

    public static final class DRMPreviewAdapter extends RecyclerView.Adapter<DRMPreviewViewHolder> {
        private final String baseUrl;
        private final LinkInfo.Preview preview;
        private final Picasso picasso;
        private final LayoutInflater inflater;
        private final int errorResId;
        private final AlwaysToggle toggler;

        // Entry point used by the photo-tap listener
        public static void onPhotoTap(DRMPreviewAdapter adapter, ImageView view, float x, float y) {
            adapter.togglePreview(view, x, y);
        }

        private void togglePreview(ImageView view, float x, float y) {
            toggler.toggle();
        }

        public DRMPreviewAdapter(
            final String baseUrl,
            final LinkInfo.Preview preview,
            final Picasso picasso,
            final LayoutInflater inflater,
            final int errorResId,
            final AlwaysToggle toggler
        ) {
            super();
            this.baseUrl = baseUrl;
            this.preview = preview;
            this.picasso = picasso;
            this.inflater = inflater;
            this.errorResId = errorResId;
            this.toggler = toggler;
        }

        private String urlForPage(final int position) {
            // Page numbers in the URL start at 1 while positions start at 0. For example, base
            // "B", path "/x/{page}.png" and position 2 give "B/x/3.png". Every "{page}", including
            // any in the base URL, is replaced.
            return (baseUrl + preview.getPngPath()).replace("{page}", String.valueOf(position + 1));
        }

        @Override
        public int getItemCount() {
            // Zero pages gives an empty list.
            return preview.getPngPageCount();
        }

        @Override
        public void onBindViewHolder(
            DRMPreviewViewHolder holder,
            int position
        ) {
            // Holders are recycled, so the pending load for the previous page is cancelled before
            // the new one starts. Otherwise a late image could land on the rebound view.
            picasso.cancelRequest(holder.getImagePreviewView().getImageView());
            holder.getImagePreviewView().load(picasso, urlForPage(position));
        }

        @NonNull
        @Override
        public DRMPreviewViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
        ) {
            ImagePreviewView imagePreviewView = (ImagePreviewView) inflater.inflate(R.layout.item_pager_image, parent, false);
            imagePreviewView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            imagePreviewView.setErrorResId(errorResId);
            // Created once per holder and bound to the adapter, not to a position.
            imagePreviewView.getImageView().setOnPhotoTapListener((tapped, tapX, tapY) -> DRMPreviewAdapter.onPhotoTap(this, tapped, tapX, tapY));
            return new DRMPreviewViewHolder(imagePreviewView);
        }
    }
}
