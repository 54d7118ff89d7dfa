/*
 * Base info step that shows an image, an explanation and a single next button, all set by an
 * InfoSetupPresenter that the subclass supplies. onCreateView asks for the presenter and calls
 * init, which fills the view through the InfoSetupView setters. The button calls the presenter
 * again, and moveToNext passes the step to the host activity.
 */
package com.welsafen.autoupload.widget.setup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.AutouploadSetupInfoBinding;

public abstract class AutouploadInfoFragment extends Fragment implements InfoSetupView {
    private InfoSetupPresenter presenter;
    private AutouploadSetupInfoBinding binding;

    /**
     * Returns the widget-setup subclass because this class is abstract.
     */
    public static AutouploadWidgetSetupInfoFragment newInstance() {
        return new AutouploadWidgetSetupInfoFragment();
    }

    public AutouploadInfoFragment() {
    }

    /**
     * The host activity must implement NextStepListener or this cast throws;
     * AutouploadLoggedOutInfoScreenActivity and AutouploadWidgetConfigureActivity both do.
     */
    @Override
    public void moveToNext() {
        ((NextStepListener) getActivity()).moveToNext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AutouploadSetupInfoBinding.inflate(inflater,container,false);
        // init runs after the binding is inflated, so the setters it triggers find their views.
        // AutouploadLoggedOutInfoFragment returns a new presenter on each call, so the click
        // handler works with a different instance than the one stored here.
        presenter = getPresenter();
        presenter.init();
        return binding.getRoot();
    }

    abstract public InfoSetupPresenter getPresenter();

    public void onNextBtnClicked() {
        getPresenter().onNextBtnClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.autouploadSetupNextBtn.setOnClickListener(v -> onNextBtnClicked());
    }

    @Override
    public void setButtonText(String text) {
        binding.autouploadSetupNextBtn.setText(text);
    }

    @Override
    public void setInfoImage(int drawableRes) {
        Drawable drawable = getContext().getDrawable(drawableRes);
        binding.autouploadInfoImage.setImageDrawable(drawable);
    }

    @Override
    public void setInfoText(String infoText) {
        binding.autouploadSetupExplanation.setText(infoText);
    }
}
