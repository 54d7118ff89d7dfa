/*
 * Connects a TermsOfServiceFragment's fields and click handlers to views found under a given root,
 * and undoes that in unbind. The constructor finds the progress bar, agree holder, content and
 * domain name views by id, and each lookup fails if its view is absent. The agree holder and
 * decline button are wired to the fragment's handlers through debouncing listeners. Unbind clears
 * the fragment's fields and removes both listeners, so the views stop calling back.
 */
package com.welsafen.mobile.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class TermsOfServiceFragment_ViewBinding implements Unbinder {
    private TermsOfServiceFragment target;

    private View agreeBtnHolderView;
    private View declineBtnView;

    public TermsOfServiceFragment_ViewBinding(final TermsOfServiceFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredView(source, R.id.terms_of_service_agree_btn_progress_bar, "field 'progressBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.terms_of_service_agree_btn_holder, "field 'agreeBtnHolder' and method 'onAgreeBtnHolderClick'");
        target.agreeBtnHolder = view;
        agreeBtnHolderView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap calls onAgreeBtnHolderClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgreeBtnHolderClick();
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.terms_of_service_content, "field 'content'", TextView.class);
        target.domainNameTv = Utils.findRequiredViewAsType(source, R.id.terms_of_service_domain_name_tv, "field 'domainNameTv'", TextView.class);
        // The decline button has no fragment field. Its view is kept only here so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.terms_of_service_decline_btn, "method 'onDeclineBtnClick'");
        declineBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeclineBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        TermsOfServiceFragment target = this.target;
        // Unbind works once. A second call throws, because target is set to null just below,
        // before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.agreeBtnHolder = null;
        target.content = null;
        target.domainNameTv = null;

        agreeBtnHolderView.setOnClickListener(null);
        agreeBtnHolderView = null;
        declineBtnView.setOnClickListener(null);
        declineBtnView = null;
    }
}
