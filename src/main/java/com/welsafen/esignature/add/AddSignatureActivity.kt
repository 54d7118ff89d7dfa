/*
 * Hosts a three-tab pager for drawing, typing or uploading either a signature or initials, chosen
 * by the mode passed as an intent extra. That mode picks the toolbar title and the save-switch
 * label, and it is handed to both the view model and the tab adapter. Tab selection and the save
 * switch write their state into the view model. The toolbar done item asks the view model to
 * finish. When the view model emits a selected signature, the activity returns it with RESULT_OK
 * and closes.
 */
package com.welsafen.esignature.add

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.esignature.ColorIds
import com.welsafen.esignature.DrawableIds
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.StringResourceIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.core.parameter.parametersOf

/**
 * Result key under which the chosen signature is put in the returned intent.
 */
const val RESULT_EXTRA_SIGNATURE = "RESULT_EXTRA_SIGNATURE"
private const val EXTRA_SIGNATURE_TYPE = "EXTRA_SIGNATURE_TYPE"

class AddSignatureActivity : AppCompatActivity() {

    private val signatureType by this.extra<SignatureMode>(EXTRA_SIGNATURE_TYPE)
    /**
     * Unsynchronized lazy. It is read from onCreate and UI callbacks only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BindingInflater(this)() }
    /**
     * Resolved on first access with signatureType as a parameter, so the mode extra must already
     * be in the launching intent.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory(this, parameters = { parametersOf(signatureType) })() }

    private val pagerAdapter by lazy { SignatureTabAdapter(signatureType, this) }
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions come from the adapter built on SignatureInputMode.entries, so byIndex
            // finds a mode for every page.
            viewModel.selectedTab = SignatureInputMode.byIndex(position)
            binding.root.hideKeyboard()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before the activity is created
        val root = binding.root
        super.onCreate(savedInstanceState)
        setContentView(root)

        binding.toolbar.menu.add(StringResourceIds.done).apply {
            setIcon(DrawableIds.ic_done)
            // Tints the done icon with the on-surface theme color so it matches the toolbar.
            iconTintList = ColorStateList.valueOf(getColor(ColorIds.m3_onSurface))
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                viewModel.onDoneClicked()
                true
            }
        }
        binding.toolbar.run {
            setTitle(
                when (signatureType) {
                    SignatureMode.NORMAL -> StringResourceIds.add_signature
                    SignatureMode.INITIALS -> StringResourceIds.add_initials
                }
            )
            setNavigationOnClickListener { finish() }
        }
        binding.textSaveSignature.run {
            setText(
                when (signatureType) {
                    SignatureMode.NORMAL -> StringResourceIds.save_signature
                    SignatureMode.INITIALS -> StringResourceIds.save_initials
                }
            )
            // Tapping the label toggles the switch. That fires the change listener below, so the
            // view model sees the same update either way.
            setOnClickListener { binding.switchSaveSignature.toggle() }
        }
        binding.switchSaveSignature.setOnCheckedChangeListener { _, isChecked -> viewModel.isSaveChecked = isChecked }
        // Collected only while the lifecycle allows. Each emission finishes the activity, so later
        // emissions are not delivered here.
        viewModel.signatureSelectedEvent.collectWithLifecycle(this) {
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_EXTRA_SIGNATURE, it))
            finish()
        }
        binding.viewPager.run {
            // With three modes this is 2, so both non-visible pages stay attached and are not
            // recreated when switching tabs.
            offscreenPageLimit = SignatureInputMode.entries.size - 1
            adapter = pagerAdapter
        }
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // Disable swiping between pages
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        // Mirrors the pager pages as tabs, titled from each mode's string resource through the
        // adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getTitle(position)
        }.attach()
    }
}
