/*
 * Screen fragment for the terms of service that forwards button taps and dialog buttons to a
 * TermsOfServicePresenter. It draws whatever that presenter asks for through the
 * TermsOfServiceView methods. The presenter is built in onCreateView from the stored user
 * preferences and their terms, with an I/O scheduler for the request and the main thread for
 * results. Agree and decline outcomes are passed up to the host activity, which must implement
 * UserInteractions.
 */
package com.welsafen.mobile.terms;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.uicomponents.SnackbarUtils;

import app.databinding.FragmentTermsOfServiceBinding;

import app.terms.listeners.TermsOfServiceView;

import app.terms.model.UserPrefsFacade;

import user.HtmlDomainDecoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsOfServiceFragment extends Fragment implements WelsafenDialog.WelsafenDialogHost, TermsOfServiceView {

    public static final String TAG = TermsOfServiceFragment.class.getName();
    private TermsOfServicePresenter delegate;
    private UserInteractions userInteractions;
    private FragmentTermsOfServiceBinding binding;

    public static TermsOfServiceFragment newInstance() {
        return new TermsOfServiceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails at once with a
        // RuntimeException rather than on the first agree or decline.
        if (context instanceof UserInteractions) {
            userInteractions = (UserInteractions) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement UserInteractions");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTermsOfServiceBinding.inflate(inflater, container, false);

        UserPrefsFacade userInfo = new LegacyUserProvider(requireActivity()).get();

        // The binding has to be inflated before this point because the presenter constructor
        // immediately calls showTerms and showDomain, which write into the binding's views.
        delegate = new TermsOfServicePresenter(
                this,
                userInfo,
                userInfo.getTermsOfService(),
                new FileService(getActivity()),
                getContext(),
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                TermsOfServicePresenter.NetworkValidator.DEFAULT,
                new HtmlDomainDecoder()
                );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.termsOfServiceAgreeBtnHolder.setOnClickListener(this::agreeClicked);

        binding.termsOfServiceDeclineBtn.setOnClickListener(this::declineClicked);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a running accept request so its result does not reach views that are being torn
        // down.
        delegate.unsubscribe();
    }

    private void onAgreeBtnHolderClick() {
        delegate.setTermsOfServiceAsAccepted();
    }

    private void onDeclineBtnClick() {
        delegate.showDeclineConfirmation();
    }

    private void agreeClicked(View view) {
        onAgreeBtnHolderClick();
    }

    private void declineClicked(View view) {
        onDeclineBtnClick();
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        delegate.onLeftBtnClicked(dialog);
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        delegate.onRightBtnClicked(dialog);
    }

    @Override
    public void onUserAgrees() {
        userInteractions.onUserAgrees();
    }

    @Override
    public void onUserDeclines() {
        userInteractions.onUserDeclines();
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {
        // Nothing to do when the dialog is cancelled.
    }

    @Override
    public void showDeclineConfirmationDialog(Bundle dialogArgs) {
        WelsafenBottomButtonsDialog declineDialog = WelsafenBottomButtonsDialog.getInstance(dialogArgs);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The dialog goes into the child fragment manager, tagged with the presenter's decline
        // dialog id converted to a string.
        fragmentTransaction.add(declineDialog, String.valueOf(TermsOfServicePresenter.declineDialogId));
        fragmentTransaction.commit();
    }

    @Override
    public void enableAgreeBtnHolder(boolean value) {
        // The presenter disables this while the accept request runs, so a second tap cannot start
        // another request.
        binding.termsOfServiceAgreeBtnHolder.setEnabled(value);
    }

    @Override
    public void setProgressBar(int visibility) {
        binding.termsOfServiceAgreeBtnProgressBar.setVisibility(visibility);
    }

    @Override
    public void showTerms(String terms) {
        binding.termsOfServiceContent.setText(terms);
    }

    @Override
    public void showDomain(String decodedDomainDisplayName) {
        binding.termsOfServiceDomainNameTv.setText(decodedDomainDisplayName);
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showMessage(this, message);
    }

    @Override
    public Fragment getSnackbarContainer() {
        return this;
    }

    /**
     * Returns the hosting activity, which the presenter also receives as its Context for string
     * lookups.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Callbacks the host activity must implement; the fragment forwards the presenter's agree and
     * decline results to them.
     */
    public interface UserInteractions {
        void onUserAgrees();

        void onUserDeclines();
    }
}
