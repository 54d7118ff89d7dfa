/*
 * Binds activity_document_scanner_crop in the same shape as the other scanner bindings: a
 * LinearLayout root, a FrameLayout container and a Toolbar. The inflate methods create the layout
 * and pass its root to bind. bind looks up both children and throws NullPointerException with the
 * first missing id's name before any instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sdk.pendo.io.R;

public final class DocumentScannerCropBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    private DocumentScannerCropBinding(
    @NonNull LinearLayout rootView,     @NonNull FrameLayout container, @NonNull Toolbar toolbar)     {
this.rootView = rootView;
this.container = container;
this.toolbar = toolbar;
}

    @Override
    @NonNull
 public LinearLayout getRoot(){
 return rootView;
}

    @NonNull
     public static DocumentScannerCropBinding inflate(@NonNull LayoutInflater inflater){
     return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view. When attachToParent is true, addView does it and needs a
     * non-null parent.
     */
    @NonNull
     public static DocumentScannerCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent){ View root=inflater.inflate(com.welsafen.mobile.R.layout.activity_document_scanner_crop, parent,false)
;
      if (attachToParent){
      parent.addView(root);
      }

      return bind(root);
    }
    @NonNull
     public static DocumentScannerCropBinding bind(@NonNull View rootView){ int id;
    missingId:{
     // id holds the id currently being looked up, so after a break the message below names the
     // view that was not found.
     id= R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container==null){
      break missingId;}

       id= com.welsafen.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar==null){
        break missingId;}

         // Runs only after both lookups succeed. The root must be a LinearLayout or the cast
         // throws ClassCastException.
         return new DocumentScannerCropBinding((LinearLayout) rootView,container,toolbar);}
    String missingId= rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);}

    }
