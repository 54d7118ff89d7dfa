/*
 * Hosts a pager of per-version preview pages for one file. The pages read their data from a
 * VersionsDataManager fragment registered under its tag, which the pager adapter and the page
 * fragments look up. onCreate registers that manager before building the pager, because the
 * adapter reads it in its constructor. Page selection is posted on the EventBus as a
 * PageSelectedEvent so each page can react. The share menu item becomes a SelectionAction that
 * only the current page handles. After a cloud refresh, the manager calls reload or onNoResults,
 * which rebuild the pager or finish with the version list as the result.
 */
package com.welsafen.mobile.versions.preview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.welsafen.commons.CommonExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.ActionDialogHostActivity;
import com.welsafen.mobile.common.utils.FileRowUtils;
import com.welsafen.mobile.actionpanel.selection.SelectionAction;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.send.ShareEvent;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ListUtils;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.uicomponents.SnackbarUtils;
import events.ActivityResultEvent;
import app.holder.ItemChangedEvent;
import app.common.util.NetworkStatus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class VersionPreviewController extends ActionDialogHostActivity implements PreviewFragmentCheck,
        ActionsBarHost {
    private ViewPager mPager;
    private VersionsPagerAdapter mAdapter;
    private boolean mFileActionBarShown;
    private Menu menu;
    private VersionsDataManager versionsDataManager;

    /**
     * Only selection matters; scroll callbacks are ignored. Posting to the bus, rather than
     * calling a page directly, lets every registered page compare the index with its own.
     */
    private ViewPager.OnPageChangeListener mPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            EventBus.getDefault().post(new PageSelectedEvent(position));
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_pager);
        updateRightDrawerTopMargin();

        PreviewTarget previewRequest = (PreviewTarget) getIntent().getParcelableExtra("preview_request");
        ArrayList<VersionItem> data = getIntent().getParcelableArrayListExtra("versions");
        // The intent extras are copied into the manager's arguments, so the manager can restore
        // them by itself.
        versionsDataManager = VersionsDataManager.newInstance(data, previewRequest, (VersionsPreviewExtraData) Parcels.unwrap(getIntent().getParcelableExtra(VersionsPreviewExtraData.TAG)));
        // The manager is added only when none exists under the tag. After recreation the restored
        // instance stays, and that is the one later tag lookups find.
        if (getSupportFragmentManager().findFragmentByTag(VersionsDataManager.TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(versionsDataManager, VersionsDataManager.TAG).commit();
        }
        // Runs the add now, because the adapter built in initPager looks the manager up by tag in
        // its constructor and would get null otherwise.
        getSupportFragmentManager().executePendingTransactions();
        initPager();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title comes from the intent's list at the initial position, so that position must be
        // inside the list.
        getSupportActionBar().setTitle(data.get(previewRequest.getInitialPosition()).getEntryName());
        showInitialPos(previewRequest);
        // Restores the action-bar flag saved in onSaveInstanceState under the same key.
        if (savedInstanceState != null) {
            mFileActionBarShown = savedInstanceState.getBoolean("fileActionsBarShown");
        }
        // Registers for ActivityResultEvent and ItemChangedEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    private void initPager() {
        mPager = (ViewPager) findViewById(R.id.pager);
        mAdapter = new VersionsPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        mPager.setOnPageChangeListener(mPagerListener);
    }

    private void notifyInitialPageSelected() {
        mPagerListener.onPageSelected(mPager.getCurrentItem());
    }

    private void showInitialPos(PreviewTarget previewRequest) {
        int initialPosition = previewRequest.getInitialPosition();
        mPager.setCurrentItem(initialPosition);
        // setCurrentItem does not call onPageSelected when the item is already current, e.g.
        // position 0 on a fresh adapter. Announcing from a posted runnable makes the initial page
        // always hear its selection once the pager is set up.
        mPager.post(this::notifyInitialPageSelected);
    }

    @Override
    public void hideActionsBar() {
        mFileActionBarShown = false;
    }

    /**
     * Pages call this before acting on a broadcast SelectionAction. Every registered page gets the
     * event, and only the one whose position equals the pager's current item proceeds.
     */
    @Override
    public boolean isCurrentFragment(int position) {
        return mPager.getCurrentItem() == position;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRightDrawerTopMargin();
    }

    /**
     * Moves the action_dialog panel below the toolbar by setting its top margin to the theme's
     * actionBarSize in pixels. It runs again on configuration change because that height can
     * change. It does nothing if the attribute does not resolve or the view is absent. The view's
     * layout params must be DrawerLayout params.
     */
    private void updateRightDrawerTopMargin() {
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                    getResources().getDisplayMetrics());
            View actionDialog = findViewById(R.id.action_dialog);
            if (actionDialog != null) {
                ((DrawerLayout.LayoutParams) actionDialog.getLayoutParams()).topMargin = actionBarHeight;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_versions_preview, menu);
        menu.findItem(R.id.versions_share).setVisible(true);
        menu.findItem(R.id.open_with).getIcon().setAlpha(255);
        // open_with is hidden entirely when third-party app access is not allowed; otherwise it
        // stays visible and may only be dimmed.
        if (!AppUtils.isThirdPartyAppAccessAllowed(getContext())) {
            menu.findItem(R.id.open_with).setVisible(false);
        }
        // Kept so that later connectivity checks can restyle the icons.
        this.menu = menu;
        validateMenuWithNetworkConnectivity();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dims icons to alpha 64 instead of hiding them. open_with is dimmed only when offline. Share
     * is dimmed when offline or when canShareFile rejects the FileRow's link access value. It does
     * nothing until the menu has been created.
     */
    private void validateMenuWithNetworkConnectivity() {
        boolean networkAvailable = NetworkStatus.isAvailable(this);
        if (menu != null) {
            MenuItem shareItem = menu.findItem(R.id.versions_share);
            MenuItem openItem = menu.findItem(R.id.open_with);
            // The FileRow comes from the registered manager's extra data, so the manager must
            // already be added.
            FileRow fileRow = ((VersionsDataManager) getSupportFragmentManager().findFragmentByTag(VersionsDataManager.TAG)).getExtraData().getFileRow();
            if (shareItem != null) {
                shareItem.getIcon().setAlpha(networkAvailable && FileRowUtils.canShareFile(
                        ListUtils.just(fileRow.getLinkAccessibleBy()), true, getContext()) ? 255 : 64);
            }

            if (openItem != null) {
                openItem.getIcon().setAlpha(networkAvailable ? 255 : 64);
            }
        }

    }

    @Subscribe
    public void onEvent(ActivityResultEvent event) {
        // Only a LinkSharedEvent shows feedback; any other or missing ShareEvent is ignored.
        final ShareEvent sendEvent = CommonExtensionsKt.unwrapParcelableExtra(event.getResultData(), "ShareEventKey", ShareEvent.class);
        if (sendEvent instanceof ShareEvent.LinkSharedEvent) {
            SnackbarUtils.showMessage(this, ((ShareEvent.LinkSharedEvent) sendEvent).getMessage());
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("fileActionsBarShown", mFileActionBarShown);
    }

    /**
     * Called by the manager after a 403 or 404 refresh error. It has already emptied its list, so
     * the caller gets an empty list with RESULT_OK, and the screen closes.
     */
    public void onNoResults() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("versions", ((VersionsDataManager) getSupportFragmentManager().findFragmentByTag(VersionsDataManager.TAG)).getData());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.versions_share) {
            // Share is routed through the bus. VersionPreviewFragment maps the value 4 to
            // onSendSelected, so only the current page sends.
            EventBus.getDefault().post(new SelectionAction(4));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A fresh adapter makes getCount and getItem read the refreshed list. The pager then jumps to
     * the manager's new target, index 0 after a refresh. The refreshed list is set as the pending
     * result without finishing.
     */
    public void reload() {
        mAdapter = new VersionsPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        VersionsDataManager fragmentByTag = (VersionsDataManager) getSupportFragmentManager().findFragmentByTag(VersionsDataManager.TAG);
        showInitialPos(fragmentByTag.getPreviewRequest());
        Intent resultIntent = new Intent();
        resultIntent.putExtra("versions", fragmentByTag.getData());
        setResult(Activity.RESULT_OK, resultIntent);
    }

    @Subscribe
    public void onEvent(ItemChangedEvent event) {
        validateMenuWithNetworkConnectivity();
    }
}
