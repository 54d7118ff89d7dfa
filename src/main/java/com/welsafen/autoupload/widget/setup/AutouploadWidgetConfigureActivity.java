/*
 * Widget configuration screen that walks through setup fragments in a non-swipeable pager and
 * returns the widget id to the app widget host when setup completes. The result starts as
 * RESULT_CANCELED, so leaving early leaves the widget unconfigured. On each resume a logged-out
 * user is sent to login once, and triedToLogIn, kept across recreation, makes a second logged-out
 * resume close the screen. Fragments advance the pager through moveToNext and end the flow through
 * completeSetup.
 */
package com.welsafen.autoupload.widget.setup;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class AutouploadWidgetConfigureActivity extends AppCompatActivity implements NextStepListener, SetupCompleteListener {

    private static final String TRIED_TO_LOG_IN_TAG = "TRIED_TO_LOG_IN_TAG";
    private WidgetViewPager pager;
    /**
     * Guards startLogin: false means login has not been offered yet. It is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    private boolean triedToLogIn = false;

    private FragmentStatePagerAdapter getAdapter() {
        return new AutouploadWidgetSetupPagerAdapter(getSupportFragmentManager());
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AutouploadWidgetConfigureActivity.class);
    }

  private boolean isLoggedIn() {
        // Builds a fresh provider on each check instead of using an injected one.
        return new LegacyUserProvider(this).get().isLoggedIn();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(this).getAutouploadComponent().inject(this);

        setContentView(R.layout.activity_autoupload_widget_configure);
        // Default result; only completeSetup replaces it, and only when it has a usable widget id.
        setResult(RESULT_CANCELED);

        pager = (WidgetViewPager) findViewById(R.id.autoupload_setup_pager);
        // With swiping off, only moveToNext changes the page.
        pager.setPagingEnabled(false);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.circle_page_indicator);

        pager.setAdapter(getAdapter());
        indicator.setViewPager(pager);

        if (savedInstanceState != null) {
            triedToLogIn = savedInstanceState.getBoolean(TRIED_TO_LOG_IN_TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pops the fragment back stack, then falls through to the default handling.
            getSupportFragmentManager().popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoggedIn()) {
            startLogin();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(TRIED_TO_LOG_IN_TAG, triedToLogIn);
    }

    private void startLogin() {
        // For example, the first logged-out resume sets the flag and opens login. If the user
        // comes back still logged out, the next resume finds the flag set and finishes.
        if (!triedToLogIn) {
            triedToLogIn = true;
            startActivity(LoginActivity.getWidgetIntent(this));
        } else {
            finish();
        }
    }

    @Override
    public void moveToNext() {
        int currentItem = pager.getCurrentItem();
        pager.setCurrentItem(currentItem + 1, true);
    }

    @Override
    public void completeSetup() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

            // 0 equals AppWidgetManager.INVALID_APPWIDGET_ID, the default above, so a missing id
            // also finishes with the cancelled result.
            if (appWidgetId == 0) {
                finish();
                return;
            }

            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
        }

        // Without extras, the result stays RESULT_CANCELED.
        finish();
    }
}
