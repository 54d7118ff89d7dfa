/*
 * Wraps the ConstraintLayout root of fragment_autoupload_widget_setup_info together with typed
 * references to its nine child views. The two inflate methods create the layout and hand its root
 * to bind, and a caller with an existing root calls bind directly. bind resolves the children one
 * by one and builds the instance only when none is missing. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class AutouploadSetupInfoBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot. It holds the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView autouploadInfoImage;

    @NonNull
    public final TextView autouploadSetupDirectorySelected;

    @NonNull
    public final TextView autouploadSetupExplanation;

    @NonNull
    public final TextView autouploadSetupExplanationSelected;

    @NonNull
    public final TextView autouploadSetupHint;

    @NonNull
    public final ImageView autouploadSetupLogo;

    @NonNull
    public final Button autouploadSetupNextBtn;

    @NonNull
    public final Button autouploadSetupSelectFolderBtn;

    @NonNull
    public final TextView autouploadSetupTitle;

    /**
     * Private, so bind is the only caller. Each argument is non-null by the time it arrives,
     * because bind stops at the first null lookup.
     */
    private AutouploadSetupInfoBinding(
    @NonNull ConstraintLayout rootView, @NonNull ImageView autouploadInfoImage, @NonNull TextView autouploadSetupDirectorySelected, @NonNull TextView autouploadSetupExplanation, @NonNull TextView autouploadSetupExplanationSelected, @NonNull TextView autouploadSetupHint, @NonNull ImageView autouploadSetupLogo, @NonNull Button autouploadSetupNextBtn, @NonNull Button autouploadSetupSelectFolderBtn, @NonNull TextView autouploadSetupTitle)    {
this.rootView = rootView;
this.autouploadInfoImage = autouploadInfoImage;
this.autouploadSetupDirectorySelected = autouploadSetupDirectorySelected;
this.autouploadSetupExplanation = autouploadSetupExplanation;
this.autouploadSetupExplanationSelected = autouploadSetupExplanationSelected;
this.autouploadSetupHint = autouploadSetupHint;
this.autouploadSetupLogo = autouploadSetupLogo;
this.autouploadSetupNextBtn = autouploadSetupNextBtn;
this.autouploadSetupSelectFolderBtn = autouploadSetupSelectFolderBtn;
this.autouploadSetupTitle = autouploadSetupTitle;
}

    @Override
    @NonNull
 public ConstraintLayout getRoot(){
 return rootView;
}

    /**
     * With no parent and no attachment, the caller is responsible for placing getRoot() into a
     * view hierarchy.
     */
    @NonNull
     public static AutouploadSetupInfoBinding inflate(@NonNull LayoutInflater inflater){
     return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, even when attachToParent is true. The optional addView does that
     * instead, so with attachToParent true, parent must not be null.
     */
    @NonNull
     public static AutouploadSetupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent){ View root=inflater.inflate(R.layout.fragment_autoupload_widget_setup_info, parent,false)
;
      if (attachToParent){
      parent.addView(root);
      }

      // bind is called after any addView, so a layout missing a view is already attached to parent
      // when the exception is thrown.
      return bind(root);
    }
    /**
     * The labeled block lets every lookup share one error path. A null result breaks to the throw
     * at the end, carrying the id that failed.
     */
    @NonNull
     public static AutouploadSetupInfoBinding bind(@NonNull View rootView){ int id;
    missingId:{
     // Lookups run in this order and id is reassigned before each one. If both
     // autoupload_info_image and autoupload_setup_title were absent, only the image id would be
     // reported.
     id= R.id.autoupload_info_image;
    ImageView autouploadInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (autouploadInfoImage==null){
      break missingId;}

       id= R.id.autoupload_setup_directory_selected;
      TextView autouploadSetupDirectorySelected = ViewBindings.findChildViewById(rootView, id);
        if (autouploadSetupDirectorySelected==null){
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

                 id= R.id.autoupload_setup_next_btn;
                Button autouploadSetupNextBtn = ViewBindings.findChildViewById(rootView, id);
                  if (autouploadSetupNextBtn==null){
                  break missingId;}

                   id= R.id.autoupload_setup_select_folder_btn;
                  Button autouploadSetupSelectFolderBtn = ViewBindings.findChildViewById(rootView, id);
                    if (autouploadSetupSelectFolderBtn==null){
                    break missingId;}

                     id= R.id.autoupload_setup_title;
                    TextView autouploadSetupTitle = ViewBindings.findChildViewById(rootView, id);
                      if (autouploadSetupTitle==null){
                      break missingId;}

                       // The root must be a ConstraintLayout. That cast is checked only here,
                       // after all nine children were found.
                       return new AutouploadSetupInfoBinding((ConstraintLayout) rootView,autouploadInfoImage,autouploadSetupDirectorySelected,autouploadSetupExplanation,autouploadSetupExplanationSelected,autouploadSetupHint,autouploadSetupLogo,autouploadSetupNextBtn,autouploadSetupSelectFolderBtn,autouploadSetupTitle);}
    // Resolves the failing id to its resource name, so the message names the layout entry rather
    // than a number.
    String missingId= rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);}

    }
