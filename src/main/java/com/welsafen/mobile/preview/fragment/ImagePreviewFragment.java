/*
 * Shows one image page of a preview pager, built from a position and a FileRow stored in the
 * fragment arguments. newInstance writes both into the Bundle. onCreateView inflates the binding,
 * tags the root with the position and enables the options menu. onViewCreated injects the loader,
 * takes the full-screen toggler from the host activity, starts the preload and works out the file
 * URI. The edit menu item opens that URI in the PDF image editor, so it relies on onViewCreated
 * having already run.
 */
package com.welsafen.mobile.preview.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.FileRowUtils;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.image.ImagePreviewLoader;
import com.welsafen.mobile.preview.image.ImagePreviewView;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.BaseFullScreenController;
import com.pspdfkit.document.ImageDocumentUtils;
import com.pspdfkit.ui.PdfActivity;
import app.databinding.ImagePreviewBinding;
import org.parceler.Parcels;

import java.io.File;

import javax.inject.Inject;

public class ImagePreviewFragment extends Fragment {
    private static final String ROW = "row";
    private static final String POSITION = "position";

    private ImagePreviewBinding binding;
    private BaseFullScreenController toggler;

    private Uri uri;

    /**
     * The row is wrapped with Parcels so it can be stored in the Bundle; onViewCreated unwraps it
     * from the same ROW key.
     */
    public static ImagePreviewFragment newInstance(int position, FileRow row) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();

        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putParcelable(ROW, Parcels.wrap(row));
        fragment.setArguments(args);

        return fragment;
    }


    @Inject
    ImagePreviewLoader loader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ImagePreviewBinding.inflate(inflater, container, false);
        // The root view is tagged with the page position as an Integer taken from the arguments.
        binding.getRoot().setTag(getArguments().getInt(POSITION));

        // Without this call, onOptionsItemSelected would not receive the edit item.
        setHasOptionsMenu(true);

        binding.galleryName.setOnClickListener(this::onGalleryNameClicked);

        return binding.getRoot();
    }

    /**
     * toggler is assigned in onViewCreated, so a call made before then throws a
     * NullPointerException.
     */
    public void onImageClicked() {
        toggler.toggle();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the edit item is handled here; returning false lets the activity or other fragments
        // handle any other item.
        if (item.getItemId() == R.id.menu_preview_image_edit) {
            switchToEditMode();
            return true;
        }

        return false;
    }

    private void switchToEditMode() {
        PdfActivityConfiguration configuration = ImageDocumentUtils.getDefaultImageDocumentActivityConfiguration(getContext());
        // uri is null until onViewCreated has run.
        PdfActivity.showImage(getContext(), uri, configuration);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInsanceState) {
        super.onViewCreated(view, savedInsanceState);
        ((WelsafenAppObj) getActivity().getApplication()).getApplicationComponent().inject(this);

        // The host activity must implement ImagePagerViewController, or this cast throws.
        this.toggler = ((ImagePagerViewController) getActivity()).getImagePagerToggler();

        ImagePreviewView view1 = (ImagePreviewView) view;
        // loader is only set by the injection above, so that injection must stay before this line.
        // The root view is cast to ImagePreviewView, so the layout's root must be that type.
        loader.preload(Parcels.unwrap(getArguments().getParcelable(ROW)), view1);

        FileRow row = Parcels.unwrap(getArguments().getParcelable(ROW));
        // Uses the full local copy when there is one, and otherwise the preview picture that the
        // loader stores under the file's entry id.
        File localFile = FileRowUtils.hasLocalFile(row.getLocal())
                ? AppUtils.getLocalFile(getContext(), row.getLocal(), row.getPath())
                : AppUtils.getThumbFileLocalFile(row.getEid(), getContext());
        uri = Uri.fromFile(localFile);
    }

    /**
     * The empty override leaves the menu exactly as it was inflated.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
    }

    /**
     * Tapping the gallery name has the same effect as tapping the image: it toggles full-screen
     * mode.
     */
    private void onGalleryNameClicked(View view) {
        onImageClicked();
    }

}
