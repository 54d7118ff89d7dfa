/*
 * Shows a rate-the-app prompt with three buttons, inflated into the base dialog's extra content
 * area. Rate opens a store page and then records an opt-out. Later only closes the dialog.
 * No-thanks records the opt-out and closes. The opt-out flag lives in AppRaterPreferences.
 */
package com.welsafen.mobile.apprater;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.utils.DeviceUtils;

/**
 * Dialog asking user to rate the application
 */
public class WelsafenRateDialog extends WelsafenBottomButtonsDialog {

  /**
   * Creates the dialog and attaches the given arguments through setArguments, which keeps them
   * across fragment re-creation.
   */
  public static WelsafenRateDialog getInstance( Bundle args ) {
    final WelsafenRateDialog dialog = new WelsafenRateDialog();
    dialog.setArguments( args );
    return dialog;
  }

  @Override
  public View getAdditionalContent( final LayoutInflater inflater, final ViewGroup dialogLayout ) {
    // Fetched once per inflation and captured by the rate and no-thanks listeners, which both
    // write to it.
    final AppRaterPreferences promoDataManager = AppRaterPreferences.get( getContext() );
    final View view = inflater.inflate( R.layout.dialog_additional_content_app_rater, dialogLayout, false );

    Button appraterRateButton = view.findViewById( R.id.APP_RATER_RATE );
    appraterRateButton.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( View v ) {
        // Picks the store page by device. A manufacturer string match is tried first, then the
        // DeviceUtils check, and otherwise a market: link meant for an installed store app.
        if ( Build.MANUFACTURER.equals( "Barnes&Noble" ) || Build.MANUFACTURER.equals( "bn" ) ) {
          getActivity().startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse(
              "https://www.barnesandnoble.com/w/welsafen-enterprise-welsafen/1108428110?ean=2940043874436&itm=1&usri=welsafen" ) ) );
        } else if ( DeviceUtils.isAmazonDevice() ) {
          getActivity().startActivity( new Intent( Intent.ACTION_VIEW,
              Uri.parse( "https://www.amazon.com/gp/mas/dl/android?p=com.welsafen.mobile" ) ) );
        } else {
          // If no installed app handles this Intent, startActivity throws; the exception is caught
          // so the two lines below still run.
          try {
            getActivity().startActivity(
                new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=com.welsafen.mobile" ) ) );
          } catch ( ActivityNotFoundException e ) {
            // No app can open the store link; nothing to launch.
          }
        }
        // Runs after whichever branch was taken, so the prompt is marked as not to be shown again
        // even when the store link could not be opened.
        promoDataManager.setDontShowAgain( true );
        dismiss();
      }
    } );

    Button appraterLaterButton = view.findViewById( R.id.APP_RATER_LATER );
    appraterLaterButton.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( View v ) {
        // Changes no preference, unlike the other two buttons.
        dismiss();
      }
    } );

    Button appraterNoThanksButton = view.findViewById( R.id.APP_RATER_DONT_SHOW_AGAIN );
    appraterNoThanksButton.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( View v ) {
        promoDataManager.setDontShowAgain( true );
        dismiss();
      }
    } );
    return view;
  }

  @Override
  public void onCreate( final Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
  }

}
