/*
 * Row wrapper marking a load-more entry; it defaults to an empty Structure.
 */
package com.welsafen.structurenavigator.adapter

import com.welsafen.structurenavigator.navigator.Structure

data class LoadMoreItem(override val value: Structure = Structure.empty()) : AdapterItem
