/*
 * Binds the fragment_terms_of_service layout, exposing nine child views of a RelativeLayout root:
 * agree and decline controls, a progress bar, two holders, content, domain name and info text, and
 * a logo. bind checks the children one by one, each inside the success branch of the previous
 * check. It builds the binding only after the last one is found. All but one of the nine are
 * required, and the first required view that is absent stops binding with an exception. inflate
 * creates the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class FragmentTermsOfServiceBinding implements ViewBinding {
    /**
     * The agree control is typed as a TextView while the decline control is a Button. The casts in
     * bind must match those types.
     */
    public final TextView termsOfServiceAgreeBtn;
    public final RelativeLayout termsOfServiceAgreeBtnHolder;
    public final ProgressBar termsOfServiceAgreeBtnProgressBar;
    /**
     * The only view field that can hold null in a built binding, since bind stores whatever its
     * lookup returns. Code using it must check before calling methods on it.
     */
    public final RelativeLayout termsOfServiceButtonsHolder;
    public final TextView termsOfServiceContent;
    public final Button termsOfServiceDeclineBtn;
    public final TextView termsOfServiceDomainNameTv;
    public final TextView termsOfServiceInfoTv;
    public final ImageView termsOfServiceLogoIv;
    private final RelativeLayout rootView;

    private FragmentTermsOfServiceBinding(RelativeLayout rootView, TextView termsOfServiceAgreeBtn, RelativeLayout termsOfServiceAgreeBtnHolder, ProgressBar termsOfServiceAgreeBtnProgressBar, RelativeLayout termsOfServiceButtonsHolder, TextView termsOfServiceContent, Button termsOfServiceDeclineBtn, TextView termsOfServiceDomainNameTv, TextView termsOfServiceInfoTv, ImageView termsOfServiceLogoIv) {
        this.rootView = rootView;
        this.termsOfServiceAgreeBtn = termsOfServiceAgreeBtn;
        this.termsOfServiceAgreeBtnHolder = termsOfServiceAgreeBtnHolder;
        this.termsOfServiceAgreeBtnProgressBar = termsOfServiceAgreeBtnProgressBar;
        this.termsOfServiceButtonsHolder = termsOfServiceButtonsHolder;
        this.termsOfServiceContent = termsOfServiceContent;
        this.termsOfServiceDeclineBtn = termsOfServiceDeclineBtn;
        this.termsOfServiceDomainNameTv = termsOfServiceDomainNameTv;
        this.termsOfServiceInfoTv = termsOfServiceInfoTv;
        this.termsOfServiceLogoIv = termsOfServiceLogoIv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTermsOfServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. Attachment happens through addView
     * when attachToParent is true, and a null parent then throws.
     */
    public static FragmentTermsOfServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_terms_of_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTermsOfServiceBinding bind(View rootView) {
        // missingViewId starts at the first id checked and is replaced in each else branch. At the
        // throw it names the first required view that was absent.
        int missingViewId = R.id.terms_of_service_agree_btn;
        TextView termsOfServiceAgreeBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_agree_btn);
        if (termsOfServiceAgreeBtn != null) {
            int termsOfServiceAgreeBtnHolderId = R.id.terms_of_service_agree_btn_holder;
            RelativeLayout termsOfServiceAgreeBtnHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_agree_btn_holder);
            if (termsOfServiceAgreeBtnHolder != null) {
                int termsOfServiceAgreeBtnProgressBarId = R.id.terms_of_service_agree_btn_progress_bar;
                ProgressBar termsOfServiceAgreeBtnProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_agree_btn_progress_bar);
                if (termsOfServiceAgreeBtnProgressBar != null) {
                    // The buttons holder is optional in this layout, so it may be null
                    RelativeLayout termsOfServiceButtonsHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_buttons_holder);
                    // The holder lookup sets no missingViewId because a miss there is not an
                    // error.
                    int termsOfServiceContentId = R.id.terms_of_service_content;
                    // Checking resumes with the content view. Since no id was recorded for the
                    // holder, a missing content view is still reported under its own id.
                    TextView termsOfServiceContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_content);
                    if (termsOfServiceContent != null) {
                        int termsOfServiceDeclineBtnId = R.id.terms_of_service_decline_btn;
                        // A view with this id that is not a Button fails the cast with
                        // ClassCastException rather than the missing-view error.
                        Button termsOfServiceDeclineBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_decline_btn);
                        if (termsOfServiceDeclineBtn != null) {
                            int termsOfServiceDomainNameTvId = R.id.terms_of_service_domain_name_tv;
                            TextView termsOfServiceDomainNameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_domain_name_tv);
                            if (termsOfServiceDomainNameTv != null) {
                                int termsOfServiceInfoTvId = R.id.terms_of_service_info_tv;
                                TextView termsOfServiceInfoTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_info_tv);
                                if (termsOfServiceInfoTv != null) {
                                    int termsOfServiceLogoIvId = R.id.terms_of_service_logo_iv;
                                    ImageView termsOfServiceLogoIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.terms_of_service_logo_iv);
                                    if (termsOfServiceLogoIv != null) {
                                        // The holder is passed through unchecked, alongside eight
                                        // views that were all confirmed non-null above.
                                        return new FragmentTermsOfServiceBinding((RelativeLayout) rootView, termsOfServiceAgreeBtn, termsOfServiceAgreeBtnHolder, termsOfServiceAgreeBtnProgressBar, termsOfServiceButtonsHolder, termsOfServiceContent, termsOfServiceDeclineBtn, termsOfServiceDomainNameTv, termsOfServiceInfoTv, termsOfServiceLogoIv);
                                    }
                                    missingViewId = termsOfServiceLogoIvId;
                                } else {
                                    missingViewId = termsOfServiceInfoTvId;
                                }
                            } else {
                                missingViewId = termsOfServiceDomainNameTvId;
                            }
                        } else {
                            missingViewId = termsOfServiceDeclineBtnId;
                        }
                    } else {
                        missingViewId = termsOfServiceContentId;
                    }
                } else {
                    missingViewId = termsOfServiceAgreeBtnProgressBarId;
                }
            } else {
                missingViewId = termsOfServiceAgreeBtnHolderId;
            }
        }
        // Example: if everything up to the domain name is found but terms_of_service_info_tv is
        // absent, missingViewId is that id and the message gives its package-qualified resource
        // name. A missing buttons holder never reaches here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }
}
