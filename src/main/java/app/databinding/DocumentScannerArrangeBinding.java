/*
 * Binds activity_document_scanner_arrange: a LinearLayout root holding a FrameLayout container and
 * a Toolbar. Both inflate methods produce the layout and pass its root to bind. bind finds the two
 * children before constructing the instance and throws NullPointerException naming the first id it
 * cannot find.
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

public final class DocumentScannerArrangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    private DocumentScannerArrangeBinding(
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
     public static DocumentScannerArrangeBinding inflate(@NonNull LayoutInflater inflater){
     return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. When attachToParent is true it must be
     * non-null for addView.
     */
    @NonNull
     public static DocumentScannerArrangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent){ View root=inflater.inflate(com.welsafen.mobile.R.layout.activity_document_scanner_arrange, parent,false)
;
      if (attachToParent){
      parent.addView(root);
      }

      return bind(root);
    }
    @NonNull
     public static DocumentScannerArrangeBinding bind(@NonNull View rootView){ int id;
    missingId:{
     // The container id is read from the imported R class, while the layout and toolbar ids use
     // the fully qualified R class. Each id must match a view inside the inflated layout, or bind
     // throws.
     id= R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container==null){
      break missingId;}

       id= com.welsafen.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar==null){
        break missingId;}

         // Reached only when both lookups succeed. A root that is not a LinearLayout makes the
         // cast throw ClassCastException.
         return new DocumentScannerArrangeBinding((LinearLayout) rootView,container,toolbar);}
    String missingId= rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);}

    }
