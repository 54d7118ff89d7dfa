package okhttp3.internal.cache

// Exposes the name of the DiskLruCache journal file.
class DiskLruCacheHelper {
  companion object {
    /**
     * The getter reads DiskLruCache.JOURNAL_FILE on each access rather than storing a copy.
     */
    val journalFile: String
      get() = DiskLruCache.JOURNAL_FILE
  }
}
