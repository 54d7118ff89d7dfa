/*
 * Common contract for adapter rows: each wraps one Structure value.
 */
package com.welsafen.structurenavigator.adapter

import com.welsafen.structurenavigator.navigator.Structure

interface AdapterItem {
    val value: Structure
}
