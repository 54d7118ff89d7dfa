/*
 * Collects the passcode screen's views from passcode_view under a LinearLayout root: ten digit
 * buttons, a delete image, a forgot-password text, the keypad, a PasscodeIndicator, label and
 * message views, a username text and a toolbar. bind looks up eighteen children in a fixed order
 * and builds the instance only when all are present. The inflate overloads inflate the layout and
 * then call bind. passcodeBackground is not looked up but taken from the root, so it and getRoot()
 * return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.passcode.PasscodeIndicator;

public final class PasscodeViewBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the same object as passcodeBackground.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The digit buttons are ten separate fields, each bound to its own id from btn_0 to btn_9.
     * There is no array, so code that handles all of them has to name each one.
     */
    @NonNull
    public final Button btn0;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn4;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    @NonNull
    public final ImageView deleteBtn;

    @NonNull
    public final TextView forgotYourPassword;

    @NonNull
    public final LinearLayout keypad;

    /**
     * findChildViewById returns whatever view carries this id, cast to PasscodeIndicator on
     * assignment in bind. A view of another type at that id fails there with ClassCastException.
     */
    @NonNull
    public final PasscodeIndicator newPasscodeIndicator;

    /**
     * Refers to the same LinearLayout as rootView, not to a separate child.
     */
    @NonNull
    public final LinearLayout passcodeBackground;

    @NonNull
    public final LinearLayout passcodeInputLabel;

    @NonNull
    public final TextView passcodeInputMsg;

    @NonNull
    public final TextView passcodeInputUsername;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private and called only from bind, which passes the root twice: once as rootView and once as
     * passcodeBackground.
     */
    private PasscodeViewBinding(
    @NonNull LinearLayout rootView,     @NonNull Button btn0,     @NonNull Button btn1,     @NonNull Button btn2,     @NonNull Button btn3,     @NonNull Button btn4,     @NonNull Button btn5,     @NonNull Button btn6,     @NonNull Button btn7,     @NonNull Button btn8,     @NonNull Button btn9,     @NonNull ImageView deleteBtn,     @NonNull TextView forgotYourPassword,     @NonNull LinearLayout keypad,     @NonNull PasscodeIndicator newPasscodeIndicator,     @NonNull LinearLayout passcodeBackground,     @NonNull LinearLayout passcodeInputLabel,     @NonNull TextView passcodeInputMsg,     @NonNull TextView passcodeInputUsername, @NonNull Toolbar toolbar)     {
this.rootView = rootView;
this.btn0 = btn0;
this.btn1 = btn1;
this.btn2 = btn2;
this.btn3 = btn3;
this.btn4 = btn4;
this.btn5 = btn5;
this.btn6 = btn6;
this.btn7 = btn7;
this.btn8 = btn8;
this.btn9 = btn9;
this.deleteBtn = deleteBtn;
this.forgotYourPassword = forgotYourPassword;
this.keypad = keypad;
this.newPasscodeIndicator = newPasscodeIndicator;
this.passcodeBackground = passcodeBackground;
this.passcodeInputLabel = passcodeInputLabel;
this.passcodeInputMsg = passcodeInputMsg;
this.passcodeInputUsername = passcodeInputUsername;
this.toolbar = toolbar;
}

    @Override
    @NonNull
 public LinearLayout getRoot(){
 return rootView;
}

    /**
     * With no parent and no attachment, the caller must add getRoot() to a container itself.
     */
    @NonNull
     public static PasscodeViewBinding inflate(@NonNull LayoutInflater inflater){
     return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so a given parent only supplies layout params. With attachToParent
     * true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
     public static PasscodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent){ View root=inflater.inflate(R.layout.passcode_view, parent,false)
;
      if (attachToParent){
      parent.addView(root);
      }

      // bind runs after any addView, so a missing view is reported only after the root is already
      // in parent.
      return bind(root);
    }
    /**
     * Each failed lookup breaks out of the labeled block with id still set to the failing id. The
     * constructor is reached only when all eighteen lookups returned a view.
     */
    @NonNull
     public static PasscodeViewBinding bind(@NonNull View rootView){ int id;
    missingId:{
     // The digits are checked first, from btn_0 to btn_9. A layout missing both btn_4 and the
     // toolbar therefore reports btn_4.
     id= R.id.btn_0;
    Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0==null){
      break missingId;}

       id= R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
        if (btn1==null){
        break missingId;}

         id= R.id.btn_2;
        Button btn2 = ViewBindings.findChildViewById(rootView, id);
          if (btn2==null){
          break missingId;}

           id= R.id.btn_3;
          Button btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3==null){
            break missingId;}

             id= R.id.btn_4;
            Button btn4 = ViewBindings.findChildViewById(rootView, id);
              if (btn4==null){
              break missingId;}

               id= R.id.btn_5;
              Button btn5 = ViewBindings.findChildViewById(rootView, id);
                if (btn5==null){
                break missingId;}

                 id= R.id.btn_6;
                Button btn6 = ViewBindings.findChildViewById(rootView, id);
                  if (btn6==null){
                  break missingId;}

                   id= R.id.btn_7;
                  Button btn7 = ViewBindings.findChildViewById(rootView, id);
                    if (btn7==null){
                    break missingId;}

                     id= R.id.btn_8;
                    Button btn8 = ViewBindings.findChildViewById(rootView, id);
                      if (btn8==null){
                      break missingId;}

                       id= R.id.btn_9;
                      Button btn9 = ViewBindings.findChildViewById(rootView, id);
                        if (btn9==null){
                        break missingId;}

                         id= R.id.delete_btn;
                        ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
                          if (deleteBtn==null){
                          break missingId;}

                           id= R.id.forgot_your_password;
                          TextView forgotYourPassword = ViewBindings.findChildViewById(rootView, id);
                            if (forgotYourPassword==null){
                            break missingId;}

                             id= R.id.keypad;
                            LinearLayout keypad = ViewBindings.findChildViewById(rootView, id);
                              if (keypad==null){
                              break missingId;}

                               id= R.id.new_passcode_indicator;
                              PasscodeIndicator newPasscodeIndicator = ViewBindings.findChildViewById(rootView, id);
                                if (newPasscodeIndicator==null){
                                break missingId;}

                                 // The root view itself serves as the passcode background.
                                 LinearLayout passcodeBackground=         (LinearLayout) rootView;
                                 // findChildViewById searches only below the root, so the
                                 // background was taken from the root itself with no lookup. The
                                 // id lookups resume here with the input label.
                                 id= R.id.passcode_input_label;
                                LinearLayout passcodeInputLabel = ViewBindings.findChildViewById(rootView, id);
                                  if (passcodeInputLabel==null){
                                  break missingId;}

                                   id= R.id.passcode_input_msg;
                                  TextView passcodeInputMsg = ViewBindings.findChildViewById(rootView, id);
                                    if (passcodeInputMsg==null){
                                    break missingId;}

                                     id= R.id.passcode_input_username;
                                    TextView passcodeInputUsername = ViewBindings.findChildViewById(rootView, id);
                                      if (passcodeInputUsername==null){
                                      break missingId;}

                                       id= R.id.toolbar;
                                      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar==null){
                                        break missingId;}

                                         // The root was already cast once for passcodeBackground,
                                         // before the label, message, username and toolbar
                                         // lookups. A non-LinearLayout root therefore throws
                                         // ClassCastException at that earlier cast, before any of
                                         // those four views can be reported missing.
                                         return new PasscodeViewBinding((LinearLayout) rootView,btn0,btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,deleteBtn,forgotYourPassword,keypad,newPasscodeIndicator,passcodeBackground,passcodeInputLabel,passcodeInputMsg,passcodeInputUsername,toolbar);}
    // Turns the failing id into its full resource name, so the message names the absent entry, for
    // example one ending in id/delete_btn.
    String missingId= rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);}

    }
