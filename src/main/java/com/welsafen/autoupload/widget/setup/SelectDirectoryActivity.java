/*
 * Hosts SelectDirectoryFragment for picking a folder and reports the outcome to the caller as a
 * result code. Callers build the start intent with getCallingIntent, and its path extra is passed
 * on to the fragment. The fragment calls onFolderSelected after storing a choice, while the up
 * button ends the screen without one.
 */
package com.welsafen.autoupload.widget.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.welsafen.mobile.R;

public class SelectDirectoryActivity extends AppCompatActivity implements w {
    public static final int RESULT_NOT_SELECTED = 0;
    public static final int RESULT_SELECTED = 1;
    private static final String TAG_PATH = "com.welsafen.autoupload.widget.setup.SelectDirectoryActivity.PATH";

    /**
     * currentPath may be null, in which case the fragment receives null as its starting path.
     */
    public static Intent getCallingIntent(Context context, String currentPath) {
        Intent intent = new Intent(context, SelectDirectoryActivity.class);
        intent.putExtra(TAG_PATH, currentPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_directory);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Adds the fragment only on first creation. After a restore the fragment manager re-adds
        // it itself, and adding it here again would put a second copy in the container.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, SelectDirectoryFragment.newInstance(getIntent().getStringExtra(TAG_PATH)), SelectDirectoryFragment.TAG);
            transaction.commit();
        }
    }

    @Override
    public void onFolderSelected() {
        // 1 equals RESULT_SELECTED, which tells the caller that a folder was stored.
        setResult(1);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up ends the screen with 0, which is RESULT_NOT_SELECTED; other menu items fall
            // through to the default handling.
            setResult(0);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
