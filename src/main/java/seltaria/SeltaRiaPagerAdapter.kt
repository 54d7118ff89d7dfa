/*
 * Supplies a ViewPager2 with one fragment per SeltaRiaTab, mapping each page position to a tab by
 * its enum ordinal.
 */
package seltaria

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welsafen.seltaria.ui.recentfoldernavigation.RecentFolderNavigationFragment
import com.welsafen.structurenavigator.smartupload.SmartUploadNavigatorFragment

class SeltaRiaPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = SeltaRiaTab.values().size

    override fun createFragment(position: Int): Fragment {
        // Positions follow the enum's declaration order, so reordering SeltaRiaTab changes which
        // fragment each page shows. Any position outside the tab count throws.
        return when (position) {
            SeltaRiaTab.RECENTS.ordinal -> RecentFolderNavigationFragment.create()
            SeltaRiaTab.ALL_FOLDERS.ordinal -> SmartUploadNavigatorFragment.create()
            else -> throw IllegalArgumentException("Unknown fragment")
        }
    }
}
