/*
 * Shows a list of project statuses and returns the one the user taps to the caller. Intent extras
 * written by ChooseStatusContract supply the current selection and whether the screen was opened
 * during creation, and that flag narrows the list. A tap sets RESULT_OK with the chosen status and
 * finishes; the toolbar button leaves through the back dispatcher, so no status is set.
 */
package com.welsafen.project.settings.status

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityChooseStatusBinding
import app.model.address.ProjectStatus
import com.welsafen.commons.ui.extra
import kotlin.LazyThreadSafetyMode

class ChooseStatusActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChooseStatusBinding.inflate(layoutInflater)
    }

    private val selected by extra<ProjectStatus>(ChooseStatusContract.EXTRA_SELECTED_STATUS)
    private val isFromCreate by extra<Boolean>(ChooseStatusContract.EXTRA_IS_FROM_CREATE)

    private val availableStatuses: Array<ProjectStatus>
        get() = when (isFromCreate) {
            // When opened from creation, only these three statuses are offered; any other flag
            // value shows every enum value in declaration order.
            true -> arrayOf(ProjectStatus.PENDING, ProjectStatus.IN_PROGRESS, ProjectStatus.ON_HOLD)
            else -> ProjectStatus.values()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@ChooseStatusActivity)
            adapter = StatusAdapter(
                availableStatuses,
                selected,
                ::onItemClicked
            )
        }
    }

    private fun onItemClicked(status: ProjectStatus) {
        setResult(RESULT_OK, Intent().putExtra(ChooseStatusContract.RESULT_STATUS, status))
        finish()
    }
}
