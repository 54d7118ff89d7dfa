/*
 * Builds an OkHttp Cache in the given directory, sized to a fiftieth of the volume's total
 * capacity but never below 5 MiB.
 */
package okhttp3;

import android.os.StatFs;

import java.io.File;

import okhttp3.internal.io.FileSystem;

public class CacheProvider {
    private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;

    public static Cache get(File directory, FileSystem fileSystem) {
        return new Cache(directory, calculateDiskCacheSize(directory), fileSystem);
    }

    private static long calculateDiskCacheSize(File directory) {
        // Use a fiftieth of the total disk space.
        long size = MIN_DISK_CACHE_SIZE;
        // If StatFs throws IllegalArgumentException, size keeps the 5 MiB default.
        try {
            StatFs statFs = new StatFs(directory.getAbsolutePath());
            // Total volume bytes, not free bytes: 1,000,000 blocks of 4096 bytes give
            // 4,096,000,000 bytes and an 81,920,000-byte cache.
            long available = ((long) statFs.getBlockCountLong() * statFs.getBlockSizeLong());
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Never go below the minimum disk cache size.
        return Math.max(size, MIN_DISK_CACHE_SIZE);
    }
}
