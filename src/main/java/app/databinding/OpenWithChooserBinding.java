/*
 * Binds open_with_chooser, a LinearLayout root holding a single RecyclerView, and exposes that
 * list as a typed field. Both inflate methods end in bind. bind looks up the list and, if it is
 * absent, throws NullPointerException with the list's resource name instead of returning an
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class OpenWithChooserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView openWithChooserList;

    private OpenWithChooserBinding(
    @NonNull LinearLayout rootView, @NonNull RecyclerView openWithChooserList)    {
this.rootView = rootView;
this.openWithChooserList = openWithChooserList;
}

    @Override
    @NonNull
 public LinearLayout getRoot(){
 return rootView;
}

    @NonNull
     public static OpenWithChooserBinding inflate(@NonNull LayoutInflater inflater){
     return inflate(inflater, null, false);
    }

    /**
     * parent only provides layout params during inflation. Attaching happens by addView, which
     * requires a non-null parent when attachToParent is true.
     */
    @NonNull
     public static OpenWithChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent){ View root=inflater.inflate(R.layout.open_with_chooser, parent,false)
;
      if (attachToParent){
      parent.addView(root);
      }

      return bind(root);
    }
    @NonNull
     public static OpenWithChooserBinding bind(@NonNull View rootView){ int id;
    missingId:{
     // The list is the only required child, so this is the only id the error message can ever
     // name.
     id= R.id.open_with_chooser_list;
    RecyclerView openWithChooserList = ViewBindings.findChildViewById(rootView, id);
      if (openWithChooserList==null){
      break missingId;}

       // The root cast to LinearLayout is checked only after the list was found.
       return new OpenWithChooserBinding((LinearLayout) rootView,openWithChooserList);}
    String missingId= rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);}

    }
