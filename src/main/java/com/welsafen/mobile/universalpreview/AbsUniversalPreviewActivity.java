package com.welsafen.mobile.universalpreview;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the two share-link preview screens (fetching the link, showing its content). The up
 * button, when a screen leaves it to this class, closes the screen.
 */
public abstract class AbsUniversalPreviewActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
