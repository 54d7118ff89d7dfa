/*
 * Two storage kinds, CLOUD and STORAGE.
 */
package com.welsafen.mobile.common;

public enum StorageType {
	CLOUD, STORAGE
}
