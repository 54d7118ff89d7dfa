/*
 * Wraps the views of the fragment_autoupload_widget_setup_directory layout in one object whose
 * fields are typed, non-null references, so callers reach each view without a lookup of their own.
 * Callers either create the layout through one of the two inflate methods, which both end in bind,
 * or pass a root they already inflated straight to bind. bind looks up the twelve child views in a
 * fixed order and calls the private constructor only after all of them were found. If any view is
 * missing it throws, and no instance is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class AutouploadSetupDirectoryBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView autouploadSetupDirectorySelected;

    /**
     * The done control is a LinearLayout, not a Button. Its label and progress bar are bound as
     * separate fields, each by its own id.
     */
    @NonNull
    public final LinearLayout autouploadSetupDoneBtn;

    @NonNull
    public final TextView autouploadSetupDoneBtnLabel;

    @NonNull
    public final ProgressBar autouploadSetupDoneBtnProgress;

    @NonNull
    public final TextView autouploadSetupExplanation;

    @NonNull
    public final TextView autouploadSetupExplanationSelected;

    @NonNull
    public final TextView autouploadSetupHint;

    @NonNull
    public final ImageView autouploadSetupLogo;

    @NonNull
    public final Button autouploadSetupSelectFolderBtn;

    @NonNull
    public final TextView autouploadSetupTitle;

    @NonNull
    public final RelativeLayout contentHolder;

    @NonNull
    public final CoordinatorLayout snackbarContainer;

    private AutouploadSetupDirectoryBinding(
    @NonNull ConstraintLayout rootView, @NonNull TextView autouploadSetupDirectorySelected, @NonNull LinearLayout autouploadSetupDoneBtn, @NonNull TextView autouploadSetupDoneBtnLabel, @NonNull ProgressBar autouploadSetupDoneBtnProgress, @NonNull TextView autouploadSetupExplanation, @NonNull TextView autouploadSetupExplanationSelected, @NonNull TextView autouploadSetupHint, @NonNull ImageView autouploadSetupLogo, @NonNull Button autouploadSetupSelectFolderBtn, @NonNull TextView autouploadSetupTitle, @NonNull RelativeLayout contentHolder, @NonNull CoordinatorLayout snackbarContainer)    {
this.rootView = rootView;
this.autouploadSetupDirectorySelected = autouploadSetupDirectorySelected;
this.autouploadSetupDoneBtn = autouploadSetupDoneBtn;
this.autouploadSetupDoneBtnLabel = autouploadSetupDoneBtnLabel;
this.autouploadSetupDoneBtnProgress = autouploadSetupDoneBtnProgress;
this.autouploadSetupExplanation = autouploadSetupExplanation;
this.autouploadSetupExplanationSelected = autouploadSetupExplanationSelected;
this.autouploadSetupHint = autouploadSetupHint;
this.autouploadSetupLogo = autouploadSetupLogo;
this.autouploadSetupSelectFolderBtn = autouploadSetupSelectFolderBtn;
this.autouploadSetupTitle = autouploadSetupTitle;
this.contentHolder = contentHolder;
this.snackbarContainer = snackbarContainer;
}

    /**
     * Returns the ConstraintLayout type rather than plain View, so callers need no cast to use
     * layout-specific methods.
     */
    @Override
    @NonNull
 public ConstraintLayout getRoot(){
 return rootView;
}

    /**
     * Inflates with no parent and no attachment, so the layout's root layout_* attributes get no
     * parent to resolve against. The caller must add getRoot() to a container itself.
     */
    @NonNull
     public static AutouploadSetupDirectoryBinding inflate(@NonNull LayoutInflater inflater){
     return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so a given parent only supplies
     * layout params, and attaching is done separately by addView. parent must be non-null whenever
     * attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
     public static AutouploadSetupDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent){ View root=inflater.inflate(R.layout.fragment_autoupload_widget_setup_directory, parent,false)
;
      if (attachToParent){
      parent.addView(root);
      }

      // bind runs after addView, so if a view is missing the exception comes after the root is
      // already inside the parent.
      return bind(root);
    }
    /**
     * Any failed lookup breaks out of the labeled block to the throw after it, so the return
     * inside the block is reached only when all twelve lookups produced a view.
     */
    @NonNull
     public static AutouploadSetupDirectoryBinding bind(@NonNull View rootView){ int id;
    missingId:{
     // id is written before each lookup so that after a break it still names the view that was
     // missing. Only the first missing id, in this order, is reported. For example, if
     // autoupload_setup_hint is absent, the six lookups before it succeed, id stays at
     // R.id.autoupload_setup_hint, and the message ends with that entry's name.
     id= R.id.autoupload_setup_directory_selected;
    TextView autouploadSetupDirectorySelected = ViewBindings.findChildViewById(rootView, id);
      if (autouploadSetupDirectorySelected==null){
      break missingId;}

       id= R.id.autoupload_setup_done_btn;
      LinearLayout autouploadSetupDoneBtn = ViewBindings.findChildViewById(rootView, id);
        if (autouploadSetupDoneBtn==null){
        break missingId;}

         id= R.id.autoupload_setup_done_btn_label;
        TextView autouploadSetupDoneBtnLabel = ViewBindings.findChildViewById(rootView, id);
          if (autouploadSetupDoneBtnLabel==null){
          break missingId;}

           id= R.id.autoupload_setup_done_btn_progress;
          ProgressBar autouploadSetupDoneBtnProgress = ViewBindings.findChildViewById(rootView, id);
            if (autouploadSetupDoneBtnProgress==null){
            break missingId;}

             id= R.id.autoupload_setup_explanation;
            TextView autouploadSetupExplanation = ViewBindings.findChildViewById(rootView, id);
              if (autouploadSetupExplanation==null){
              break missingId;}

               id= R.id.autoupload_setup_explanation_selected;
              TextView autouploadSetupExplanationSelected = ViewBindings.findChildViewById(rootView, id);
                if (autouploadSetupExplanationSelected==null){
                break missingId;}

                 id= R.id.autoupload_setup_hint;
                TextView autouploadSetupHint = ViewBindings.findChildViewById(rootView, id);
                  if (autouploadSetupHint==null){
                  break missingId;}

                   id= R.id.autoupload_setup_logo;
                  ImageView autouploadSetupLogo = ViewBindings.findChildViewById(rootView, id);
                    if (autouploadSetupLogo==null){
                    break missingId;}

                     id= R.id.autoupload_setup_select_folder_btn;
                    Button autouploadSetupSelectFolderBtn = ViewBindings.findChildViewById(rootView, id);
                      if (autouploadSetupSelectFolderBtn==null){
                      break missingId;}

                       id= R.id.autoupload_setup_title;
                      TextView autouploadSetupTitle = ViewBindings.findChildViewById(rootView, id);
                        if (autouploadSetupTitle==null){
                        break missingId;}

                         id= R.id.content_holder;
                        RelativeLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
                          if (contentHolder==null){
                          break missingId;}

                           id= R.id.snackbar_container;
                          CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
                            if (snackbarContainer==null){
                            break missingId;}

                             // The cast runs only after every child was found. A root of any type
                             // other than ConstraintLayout therefore fails with
                             // ClassCastException, not with the missing-view message.
                             return new AutouploadSetupDirectoryBinding((ConstraintLayout) rootView,autouploadSetupDirectorySelected,autouploadSetupDoneBtn,autouploadSetupDoneBtnLabel,autouploadSetupDoneBtnProgress,autouploadSetupExplanation,autouploadSetupExplanationSelected,autouploadSetupHint,autouploadSetupLogo,autouploadSetupSelectFolderBtn,autouploadSetupTitle,contentHolder,snackbarContainer);}
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the absent entry instead of a raw number.
    String missingId= rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);}

    }
