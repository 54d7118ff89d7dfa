/*
 * Base for bottom-sheet pickers that show a title row followed by a list of items in a
 * RecyclerView. Subclasses supply the labels, create the item-chosen listener and build the
 * adapter. onViewCreated calls createOnItemChosenListener before getAdapter, so the adapter can
 * take the new listener. The dialog is a TabletBottomSheetDialog with the app's bottom-sheet
 * theme, and the close button reports to the host that getPickerHost finds.
 */
package com.welsafen.mobile.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.view.TabletBottomSheetDialog;
import com.welsafen.mobile.common.ui.BottomSheets;
import com.welsafen.mobile.view.ShareActionListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public abstract class BaseBottomSheetDialog<VM> extends BottomSheetDialogFragment {
    protected ItemChosenListener<VM> onItemChosenListener;
    /**
     * The lambda looks up the host only when dismiss is pressed, so it works even though the field
     * is set before the fragment is attached.
     */
    protected DismissListener onDismissListener = () -> { getPickerHost().onBottomSheetDismissClick(); };

    /**
     * The peek height is the title height plus item rows. Above three items, unless titleOnly is
     * set, it adds two and a half rows; otherwise it adds size + 1 rows. With ITEM_HEIGHT 48, size
     * 5 adds 120 and size 2 adds 144.
     */
    private int calculatePeekHeight(int size, boolean titleOnly, int ITEM_HEIGHT) {
        float height = getResources().getDimension(R.dimen.dialog_title_height);

        if (size > 3 && !titleOnly)
            height += (2.5 * ITEM_HEIGHT);
        else
            height += ((size + 1) * ITEM_HEIGHT);

        return (int) height;
    }


    /**
     * The host is the parent fragment when this sheet is nested, else the activity. Whichever it
     * is must implement ShareActionListener, or the cast throws ClassCastException.
     */
    public ShareActionListener getPickerHost() {

        return (getParentFragment() != null)
                ? (ShareActionListener) getParentFragment()
                : (ShareActionListener) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.WelsafenBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return new TabletBottomSheetDialog(requireActivity(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.bottom_sheet_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createOnItemChosenListener();

        final RecyclerView recyclerView = requireView().findViewById(R.id.bottom_sheet_new_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);
        // requireArguments throws if no arguments were set. The "title" int is handed on as a
        // string resource id for the header row.
        recyclerView.setAdapter((getAdapter(requireArguments().getInt("title"))));
    }
    public abstract List<VM> getLabels();
    public abstract void createOnItemChosenListener();
    public abstract BottomSheetAdapter getAdapter(final @StringRes int title);

    /**
     * smallerHeightAllowed becomes calculatePeekHeight's titleOnly flag, so true forces size + 1
     * rows even above three items.
     */
    public void setupCustomBottomSheetBehavior(final int size, final boolean smallerHeightAllowed, final int ITEM_HEIGHT){
        final BottomSheetBehavior bottomSheetBehavior = BottomSheets.getBehaviour(this);
        bottomSheetBehavior.setPeekHeight(calculatePeekHeight(size, smallerHeightAllowed, ITEM_HEIGHT));
    }

    static public final class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        View dismiss;

        public TitleViewHolder(View view, DismissListener onDismissChosen, int title) {
            super(view);

            textView = view.findViewById(R.id.dialog_title);
            dismiss = view.findViewById(R.id.dialog_btn_close);

            textView.setText(view.getContext().getString(title));

            dismiss.setOnClickListener(v -> onDismissChosen.onDismissChosen());
        }

        public static View inflate(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(R.layout.dialog_title, parent, false);
        }

    }
}
