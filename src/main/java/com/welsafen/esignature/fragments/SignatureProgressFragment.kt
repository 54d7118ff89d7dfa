/*
 * Shows a fixed progress layout with no logic of its own.
 */
package com.welsafen.esignature.fragments

import androidx.fragment.app.Fragment
import com.welsafen.esignature.LayoutIds

internal class SignatureProgressFragment : Fragment(LayoutIds.fragment_signature_progress)
