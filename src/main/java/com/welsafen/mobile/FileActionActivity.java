/*
 * Base activity for file action screens. On creation it sets the transition, registers with the
 * default EventBus and, on tablets, limits the content height. The registration lasts from
 * onCreate to onDestroy, so an ActivityResultEvent sets this activity's result and a
 * FinishActionEvent closes it. Back presses, including the toolbar home item, are offered to
 * RequestCodeProvider fragments before the default handling.
 */
package com.welsafen.mobile;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.mobile.common.AutoUpdateSizeWarningHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import events.ActivityResultEvent;
import actionevents.FinishActionEvent;
import actionhost.RequestCodeProvider;

public abstract class FileActionActivity extends AppCompatActivity implements AutoUpdateSizeWarningHandler {
    /**
     * Called at creation and again in onPause when finishing. On tablets the 0, 0 pair turns the
     * animation off.
     */
    private void setAnimation() {
        if (ExtensionsKt.isTablet(this)) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(R.anim.medium_slide_right_left, R.anim.medium_slide_left_right);
        }
    }

    private void setMaxHeight() {
        final View content = findViewById(android.R.id.content);
        // Waits for the first layout with a nonzero content height, then removes itself so it runs
        // only once. Content at least dialog_max_height tall is capped to it; otherwise the height
        // becomes WRAP_CONTENT.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int contentHeight = content.getHeight();
                if (contentHeight > 0) {
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int maxHeight = getResources().getDimensionPixelSize(R.dimen.dialog_max_height);
                    // With a maxHeight of 600 px, content 800 px tall is fixed at 600, while
                    // content 400 px tall becomes WRAP_CONTENT.
                    int height = contentHeight >= maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;

                    ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                    layoutParams.height = height;

                    content.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void handleAutoUpdateSizeWarning(AutoFolderUpdateWarningInfo warningInfo, ArrayList<FileItem> dialogMessages) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the height cap after a configuration change. Each call adds a new one-shot
        // layout listener.
        setMaxHeightForTablet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimation();
        EventBus.getDefault().register(this);
        setMaxHeightForTablet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ActivityResultEvent activityResultEvent) {
        setResult(activityResultEvent.getResultCode(), activityResultEvent.getResultData());
    }

    @Subscribe
    public void onEvent(FinishActionEvent finishEvent) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The action screen gets the back press first (a permissions screen asks to save its changes). */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The loop stops at the first fragment that reports it consumed the press; only if
            // none does is the default back handling run.
            if (fragment instanceof RequestCodeProvider && ((RequestCodeProvider) fragment).onBackPressed()) return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Applies the transition only when the activity is actually closing; an ordinary pause
        // leaves it alone.
        if (isFinishing()) {
            setAnimation();
        }
    }

    public void setMaxHeightForTablet() {
        if (ExtensionsKt.isTablet(this)) {
            setMaxHeight();
        }
    }
}
