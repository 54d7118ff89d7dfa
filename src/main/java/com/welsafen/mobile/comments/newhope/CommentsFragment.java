/*
 * Comments screen for one file, built from a CommentsUIRequest passed in the fragment arguments.
 * onCreate unwraps the request and creates a CommentsView plus a CommentsModel that reports to it.
 * onViewCreated binds that view to the inflated layout and the model, then starts the first fetch.
 * The model is released in onDestroy, and on tablets the soft keyboard is hidden on detach.
 */
package com.welsafen.mobile.comments.newhope;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;

import org.parceler.Parcels;

import actionhost.RequestCodeProvider;
import ui.focus.SoftInputHelper;

public class CommentsFragment extends Fragment implements WelsafenDialog.WelsafenDialogHost, RequestCodeProvider {

    public static final String TAG = "com.welsafen.mobile.comments.newhope.CommentsFragment";
    private static final String EXTRA_COMMENTS_REQUEST = "extraCommentsRequest";

    private CommentsView commentsView;
    private CommentsModel model;
    private CommentsUIRequest request;

    /**
     * The request travels through the arguments Bundle wrapped by Parceler, so it survives
     * fragment re-creation and is unwrapped again in onCreate.
     */
    public static CommentsFragment newInstance(CommentsUIRequest request) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_COMMENTS_REQUEST, Parcels.wrap(request));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This delegates to the model, which is created in onCreate; calling it earlier throws
     * NullPointerException.
     */
    public Integer getCommentsCount() {
        return model.getCommentsCount();
    }

    public String getPath(){
        return model.getPath();
    }

    @Override
    public int getRequestCode() {
        return 26;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onCancelled(WelsafenDialog dialog) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LegacyEventsLogger eventsLogger = new LegacyEventsLogger(getActivity());
        request = Parcels.unwrap(getArguments().getParcelable(EXTRA_COMMENTS_REQUEST));
        commentsView = new CommentsView(eventsLogger, getChildFragmentManager(), getActivity(), false);
        // The model is built after the view because it takes the view as a constructor argument.
        // The request's comment count may be null here.
        model = new CommentsModel(request.getPath(), request.getGroupId(), getActivity(), commentsView, request.getCommentsCount());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nh_comments_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        boolean isTablet = ExtensionsKt.isTablet(requireContext());
        // Focus and the input method are looked up on the activity. Nothing happens on non-tablets
        // or when no view has focus.
        if(isTablet && getActivity() != null && getActivity().getCurrentFocus() != null) {
            View view = getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
    }


    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar's back button hands off to the activity's back handling.
        commentsView.init(view, request, model, CommentsView.ToolbarNavigation.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Soft-input handling for the window is set up with the current comment count and the
        // comment entry view before any loading starts.
        SoftInputHelper.setup(getActivity().getWindow(), model.getCommentsCount(), commentsView.commentContent);
        // Loading starts, with argument 0, only once the view has been initialised and can show
        // results.
        model.startFetchingResults(0);

    }
}
