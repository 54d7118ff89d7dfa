package com.welsafen.mobile.universalpreview.previewing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.databinding.ImagePreviewBinding;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.preview.image.ErrorTextProviders;
import com.welsafen.mobile.utils.AlwaysToggle;
import com.squareup.picasso.Picasso;

/**
 * Shows a single image from getUrl(). Picasso is injected in onCreate.
 */
public class ImagePreview extends AbsUniversalPreviewFragment {
    @Inject Picasso picasso;
    private ImagePreviewBinding binding;
    private AlwaysToggle toggler;

    // Entry point used by the photo-tap listener
    public static void onPhotoTap(ImagePreview preview, ImageView view, float x, float y) {
        preview.togglePreview(view, x, y);
    }

    private void togglePreview(final ImageView view, float x, float y) {
        toggler.toggle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so picasso is set before onViewCreated uses it.
        WelsafenAppObj.get(getActivity()).getUniversalPreviewComponenet().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable
            ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding = ImagePreviewBinding.inflate(inflater, container, false);
        binding.previewContainer.setBackgroundResource(R.color.colorBackground);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.previewContainer.setErrorTextProvider(ErrorTextProviders.linkPreviewErrorTextProvider());

        // Tap toggling is wired only when the host implements UiVisibilityController. Without the
        // listener togglePreview is never called, so toggler is never read while null.
        if (getActivity() instanceof UiVisibilityController) {
            toggler = new AlwaysToggle(
                (UiVisibilityController) getActivity(),
                getActivity(),
                binding.previewContainer
            );
            binding.previewContainer.getImageView().setOnPhotoTapListener((tapped, tapX, tapY) -> onPhotoTap(this, tapped, tapX, tapY));
        }

        // The image loads whether or not tap toggling is available.
        binding.previewContainer.load(picasso, getUrl());
    }
}
