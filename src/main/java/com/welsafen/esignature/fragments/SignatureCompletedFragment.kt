/*
 * Static completed-signature screen whose content comes entirely from its layout.
 */
package com.welsafen.esignature.fragments

import androidx.fragment.app.Fragment
import com.welsafen.esignature.LayoutIds

internal class SignatureCompletedFragment :
    Fragment(LayoutIds.fragment_signature_completed)
