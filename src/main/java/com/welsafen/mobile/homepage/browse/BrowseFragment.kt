/*
 * Hosts the browse grid of root folders and the structure navigator shortcut, acting as the
 * BrowseView for its presenter. The root view comes from a lazily inflated binding. onViewCreated
 * has the presenter set up the adapter, and each onResume checks again whether the navigator icon
 * is shown. Folder taps are passed to the parent fragment.
 */
package com.welsafen.mobile.homepage.browse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welsafen.analytics.events.StructureNavigatorEvents
import com.welsafen.commons.ui.hide
import com.welsafen.commons.ui.show
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.PrivateFoldersValidator
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.structurenavigator.NavigatorActivity
import app.databinding.BrowseFragmentBinding
import app.text.empty

class BrowseFragment : Fragment(R.layout.fragment_browse), BrowseView {

    /**
     * Inflated without a parent on first access, which happens in onCreateView.
     */
    private val binding: BrowseFragmentBinding by lazy {
        BrowseFragmentBinding.inflate(layoutInflater)
    }

    private val browseAdapterInteractions = object : BrowseInteractions {
        // The cast throws if there is no parent fragment or if the parent does not implement
        // BrowseInteractions.
        override fun onFolderClicked(item: BrowseItem) {
            (parentFragment as BrowseInteractions).onFolderClicked(item = item)
        }
    }

    /**
     * Built on first use, which needs an attached context. The session provider, database lookup,
     * name mapping and validator all share that context.
     */
    private val presenter: BrowsePresenter by lazy {
        val context = this.context ?: throw NullPointerException("Context cannot be null")
        BrowsePresenter(
            view = this,
            userSettingsProvider = SessionUserProvider(context),
            browseDataCreator = BrowseDataCreator(
                databaseProvider = { WelsafenAppObj.get(context).directoryDbHelper },
                displayNameMapping = DisplayNameMapping(context),
                rootFoldersValidation = PrivateFoldersValidator(context)
            ),
            interactions = browseAdapterInteractions
        )
    }

    /**
     * The inflater and container are not used because the binding supplies the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter setup waits until the view exists, because initAdapter uses the binding's views.
        presenter.onViewCreated()
    }

    /**
     * The presenter calls this back from onViewCreated.
     */
    override fun initAdapter() {
        val context: Context = context ?: throw IllegalStateException("Context cannot be null")
        binding.browseRecyclerView.layoutManager = presenter.getLayoutManager(context = context)
        // Declares that item changes don't alter the RecyclerView's own size.
        binding.browseRecyclerView.setHasFixedSize(true)
        // Each read of browseAdapter builds a new adapter and queries the database again, so it is
        // read once here.
        binding.browseRecyclerView.adapter = presenter.browseAdapter
    }

    override fun validateStructureNavigator(isStructureNavigatorAvailable: Boolean) {
        // Runs on every resume, so the icon follows the current user setting, and each run sets
        // the click listener again.
        if (isStructureNavigatorAvailable) {
            binding.structureNavigatorIconHolder.show()
            binding.structureNavigatorIconHolder.setOnClickListener { v ->
                val context: Context = context ?: return@setOnClickListener
                val intent = NavigatorActivity.Util.callingIntent(context, String.empty())
                // Result is delivered to the hosting activity with request code 49
                activity?.startActivityForResult(intent, 49)
                // The analytics event is logged only after the navigator has been launched.
                StructureNavigatorEvents.show().log()
            }
        } else {
            binding.structureNavigatorIconHolder.hide()
        }
    }

    companion object {

        const val TAG = "BrowseFragment"

        fun newInstance() = BrowseFragment()
    }
}
