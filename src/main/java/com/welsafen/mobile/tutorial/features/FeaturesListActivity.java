/*
 * Shows a screen listing new app features, with an up button in the toolbar that finishes the
 * activity. OnCreate builds the feature list and binds it to the ListView through FeaturesAdapter.
 * It then records through PromoPreferences that the new features were visited.
 */
package com.welsafen.mobile.tutorial.features;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.l0.AccountSettings;
import com.welsafen.mobile.promo.PromoPreferences;

import java.util.ArrayList;
import java.util.Objects;

public class FeaturesListActivity extends AppCompatActivity {

    @BindView(R.id.new_features_list) ListView newFeaturesListView;

    /**
     * The first two features are always listed. A third "profile" entry is added when either the
     * user or the admin CI setting from AccountSettings is on.
     */
    private ArrayList<Feature> initFeaturesList() {
        ArrayList<Feature> featuresList = new ArrayList<>();
        featuresList.add(new Feature("mention", R.string.new_feature_mention_in_a_comment_title,
                R.string.new_feature_mention_in_a_comment_description, 2131231297, false));
        featuresList.add(new Feature("activityStream", R.string.new_feature_activity_stream_title,
                R.string.new_feature_activity_stream_description, 2131230822, false));
        AccountSettings accountSettings = AccountSettings.get(this);
        boolean profileFeatureEnabled = accountSettings.getUserCiEnabled();
        boolean ciReportsFeatureEnabled = accountSettings.getAdminCiEnabled();
        // The admin setting picks the texts. User on with admin off gives the plain profile title
        // and description. Admin on gives the reports texts whatever the user setting is. Both off
        // leaves two features.
        if (profileFeatureEnabled || ciReportsFeatureEnabled) {
            final Feature item = new Feature("profile",
                    ciReportsFeatureEnabled ? R.string.new_feature_profile_reports_title : R.string.new_feature_profile_title,
                    ciReportsFeatureEnabled ? R.string.new_feature_profile_reports_description : R.string.new_feature_profile_description,
                    2131231336, false);
            featuresList.add(item);
        }
        return featuresList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features_list);
        // Binding must follow setContentView, so that newFeaturesListView is found in the inflated
        // layout before setAdapter uses it.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // RequireNonNull throws if there is no support action bar. The toolbar set just above
        // supplies one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        FeaturesAdapter adapter = new FeaturesAdapter(initFeaturesList(), this);
        newFeaturesListView.setAdapter(adapter);
        PromoPreferences.onNewFeaturesVisited(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
