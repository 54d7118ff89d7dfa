/*
 * Shows a full-screen page with a coloured background and a timestamp, and its "next" button
 * navigates to a new copy of itself through a self action. Each hop builds a fresh argument bundle
 * with the current time and a random colour. The new instance reads both back in onViewCreated. A
 * fragment opened without arguments falls back to the current time and a random colour.
 */
package com.welsafen.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BlankFragmentBinding
import com.welsafen.mobile.R
import java.util.Calendar
import kotlin.random.Random

class BlankFragment : Fragment(R.layout.fragment_blank) {

    /**
     * Inflated on first access with the fragment's own layoutInflater, not the inflater handed to
     * onCreateView, which returns this root.
     */
    private val binding by lazy { BlankFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { view.setBackgroundColor(provideBackgroundColor(it)) }

        // The date is milliseconds since the epoch as a decimal string, either passed in by the
        // previous page or taken now.
        binding.date.text = arguments?.getString(EXTRA_DATE) ?: time()
        binding.next.setOnClickListener { onNextClicked(it) }
    }

    private fun buildBundle() = Bundle().apply {
        putString(EXTRA_DATE, time())
        putInt(EXTRA_COLOR_RES_ID, randomColorResId())
    }

    private fun provideBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, arguments?.getInt(EXTRA_COLOR_RES_ID) ?: randomColorResId())
    }

    /**
     * Looks the nav host up in the activity's fragment manager. This yields null when detached,
     * when the id is missing, or when the id belongs to another fragment type.
     */
    private fun provideNavController(): NavController? {
        val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        return (navHostFragment as? NavHostFragment)?.navController
    }

    /**
     * Draws an index from 0 up to but excluding the set size, so with five colours any of indices
     * 0 to 4.
     */
    private fun randomColorResId() = COLORS.elementAt(Random.nextInt(0, COLORS.size))

    private fun time() = Calendar.getInstance().time.time.toString()

    /**
     * If no NavController is found, the click does nothing.
     */
    private fun onNextClicked(view: View) {
        provideNavController()
            ?.navigate(R.id.action_blankFragment_self, buildBundle())
    }
}
