package app.migration3

import x0.g_2

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: g_2)
}
