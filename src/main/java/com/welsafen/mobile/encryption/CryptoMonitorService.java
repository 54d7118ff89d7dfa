/*
 * Keeps a list of cloud paths whose decrypted copies are open. The list is fed by start intents
 * from the two static helpers, which send nothing unless local-file encryption is on. When the
 * app's task is removed, the decrypted copy of every listed path is deleted and the service stops.
 * It also stops itself whenever the list becomes empty after a command.
 */
package com.welsafen.mobile.encryption;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.welsafen.commons.file.FileOperations;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class CryptoMonitorService extends Service {

	public static final String EXTRA_OPENED_CLOUD_PATH = "opened_cloud_path";
	public static final String ACTION_MONITOR_PATH = "monitor_path";
	public static final String ACTION_CANCEL_MONITOR_PATH = "cancel_monitor_path";

	public static void startMonitoring(String cloudPath, Context context) {

		if (UserSettings.get().getEncryptLocalFiles()) {
			Intent cmsi = new Intent(context, CryptoMonitorService.class);
			cmsi.setAction(ACTION_MONITOR_PATH);
			cmsi.putExtra(EXTRA_OPENED_CLOUD_PATH, cloudPath);
			context.startService(cmsi);
		}
	}

	public static void cancelMonitoring(String cloudPath, Context context) {

		if (UserSettings.get().getEncryptLocalFiles()) {
			Intent cmsi = new Intent(context, CryptoMonitorService.class);
			cmsi.setAction(ACTION_CANCEL_MONITOR_PATH);
			cmsi.putExtra(EXTRA_OPENED_CLOUD_PATH, cloudPath);
			context.startService(cmsi);
		}
	}


	/**
	 * A list, not a set: a path opened twice and cancelled once stays listed, since remove drops
	 * only one matching entry.
	 */
	ArrayList<String> openedCloudPaths = new ArrayList<String>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			if (intent.getAction().equals(ACTION_MONITOR_PATH)) {
				String path = intent.getStringExtra(EXTRA_OPENED_CLOUD_PATH);
				openedCloudPaths.add(path);
			}
			if (intent.getAction().equals(ACTION_CANCEL_MONITOR_PATH)) {
				String path = intent.getStringExtra(EXTRA_OPENED_CLOUD_PATH);
				openedCloudPaths.remove(path);
			}
		}

		// Also reached on a sticky restart, where the intent is null and the new instance's list
		// is empty, so the service stops at once.
		if (openedCloudPaths.isEmpty()) {
			stopSelf();
		}
		return START_STICKY;

	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		for (Iterator<String> it = openedCloudPaths.iterator(); it.hasNext(); ) {
			String openedCloudPath = it.next();
			FileOperations.deleteRecursively(AppUtils.getExternalDecryptedFile(openedCloudPath, this));
			it.remove();
		}

		stopSelf();

	}
}
