/*
 * Displays the non-downloadable-file layout with no logic of its own.
 */
package com.welsafen.autocad.state

import androidx.fragment.app.Fragment
import com.welsafen.autocad.R

class AutocadNonDownloadableFileFragment : Fragment(R.layout.fragment_autocad_non_downloadable_file)
