/*
 * Shows the more menu as a list of tab entries from the shared MasterViewModel and handles taps on
 * them. A tap either opens a screen inside the parent MoreMenuHostFragment or runs the entry's own
 * action. The items stream rebuilds the list and keeps each entry's badges, while the badge stream
 * edits the shown items in place. Everything that reads the binding works only while the view
 * exists.
 */
package com.welsafen.mobile.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.mobile.R
import app.databinding.FragmentMoreMenuBinding
import com.welsafen.mobile.main.MasterTabType
import com.welsafen.mobile.main.MasterViewModel
import com.welsafen.mobile.view.DividerDecoration
import com.welsafen.settings.ui.SettingsActivity
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoreMenuFragment : Fragment(R.layout.fragment_more_menu), MoreItemRepository {

    private val binding by viewBinding(MoreMenuBindingFactory)

    private val masterViewModel: MasterViewModel by sharedViewModel(owner = { requireActivity() })

    /**
     * Made with the fragment rather than its view, so findItem can read it without a view;
     * changeItem is the tap handler.
     */
    private val moreAdapter: MoreTabAdapter = MoreTabAdapter(this::changeItem)

    /**
     * Reads the adapter back from the RecyclerView, so it works only after onViewCreated has
     * attached moreAdapter.
     */
    private val adapter: MoreTabAdapter
        get() = binding.moreRecycler.adapter as MoreTabAdapter

    override fun findItem(masterTabType: MasterTabType): Boolean {
        return moreAdapter.currentList.any { it.tabType == masterTabType }
    }

    /**
     * Types with a fragment class get a new instance in the host and are reported to the view
     * model. Other types run their action on the activity and are not reported. Without a host
     * parent the screen change is skipped, but the report still happens.
     */
    override fun changeItem(masterTabType: MasterTabType) {
        val actionToMasterTabFragment = masterTabType.fragmentClass
        if (actionToMasterTabFragment != null) {
            provideMoreMenuHostFragment()
                ?.changeFragment(actionToMasterTabFragment.newInstance())
            onChangeType(masterTabType)
        } else {
            masterTabType.action.invoke(requireActivity())
        }
    }

    // Builds new items while keeping the badge state of the items currently shown
    private fun mapForAdapter(masterTabTypes: List<MasterTabType>): List<MoreItem> {
        // When the shown list already has an item of the same type, its badge count and visibility
        // carry over to the new item.
        return masterTabTypes.map { type ->
            MoreItem(type).apply {
                adapter.currentList.firstOrNull { it.tabType == type }?.let {
                    indicatorCount = it.indicatorCount
                    indicatorVisibility = it.indicatorVisibility
                }
            }
        }
    }

    /**
     * Badges for types not in the list are ignored. For example, {A to 3, B to 0} shows 3 on A and
     * hides B's badge.
     */
    private fun updateNotifications(indicators: Map<MasterTabType, Int>) {
        indicators.forEach { (tabType, count) ->
            adapter.currentList.firstOrNull { it.tabType == tabType }?.let {
                it.indicatorCount = count
                it.indicatorVisibility = count > 0
            }
        }
        // The items were changed in place, so a full redraw is needed for the new badges to
        // appear.
        adapter.notifyDataSetChanged()
    }

    private fun onChangeType(type: MasterTabType) {
        masterViewModel.onMoreMenuTypeChanged(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            moreRecycler.adapter = moreAdapter
            moreRecycler.layoutManager = LinearLayoutManager(moreRecycler.context)
            val divider = ContextCompat
                .getDrawable(requireContext(), R.drawable.line_divider)
                ?.apply {
                    setTint(ContextCompat.getColor(moreRecycler.context, R.color.colorCardOutline))
                }
            moreRecycler.addItemDecoration(
                DividerDecoration(
                    divider
                )
            )
            customizeButton.setOnClickListener(::onCustomizeClicked)
            layoutSettings.setOnClickListener(::onSettingsClicked)
        }

        masterViewModel.items.observe(viewLifecycleOwner,
            { it?.let { adapter.submitList(mapForAdapter(it.moreMenu)) } })
        masterViewModel.moreMenuBadges.observe(viewLifecycleOwner,
            { it?.let { updateNotifications(it) } })
    }

    /**
     * Opens the customize overlay in the host and records CUSTOMIZE_MENU as the current type.
     */
    fun onCustomizeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        provideMoreMenuHostFragment()?.launchCustomizeMenuFragment()
        onChangeType(MasterTabType.CUSTOMIZE_MENU)
    }

    fun onSettingsClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(Intent(requireActivity(), SettingsActivity::class.java))
    }

    /**
     * Returns null when the parent is absent or of another class, so callers skip the host step.
     */
    private fun provideMoreMenuHostFragment(): MoreMenuHostFragment? {
        return when (val parent = parentFragment) {
            is MoreMenuHostFragment -> parent
            else -> null
        }
    }

    private object MoreMenuBindingFactory : (View) -> FragmentMoreMenuBinding {
        override fun invoke(view: View): FragmentMoreMenuBinding {
            return FragmentMoreMenuBinding.bind(view)
        }
    }
}
