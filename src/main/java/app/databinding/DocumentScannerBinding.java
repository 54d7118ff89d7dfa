/*
 * Resolves the container and toolbar under a given root and keeps them, with the root, as final
 * fields for callers. The two inflate methods inflate the layout and funnel into bind, and the
 * private constructor runs only inside bind after both lookups return non-null. A missing view
 * ends in a NullPointerException that carries its resource name.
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

/**
 * Binds activity_document_scanner: a LinearLayout root with a toolbar and a container below it.
 */
public final class DocumentScannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    private DocumentScannerBinding(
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
     public static DocumentScannerBinding inflate(@NonNull LayoutInflater inflater){
     return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then calls addView only when asked. A true attachToParent
     * with a null parent fails at addView.
     */
    @NonNull
     public static DocumentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent){ View root=inflater.inflate(com.welsafen.mobile.R.layout.activity_document_scanner, parent,false)
;
      if (attachToParent){
      parent.addView(root);
      }

      return bind(root);
    }
    @NonNull
     public static DocumentScannerBinding bind(@NonNull View rootView){ int id;
    missingId:{
     // The container is looked up first, so if both views are missing, the reported id is the
     // container's.
     id= R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container==null){
      break missingId;}

       id= com.welsafen.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar==null){
        break missingId;}

         // The LinearLayout cast comes last, after both children were found.
         return new DocumentScannerBinding((LinearLayout) rootView,container,toolbar);}
    String missingId= rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);}

    }
