/*
 * Holds four MasterTabType lists: all, pager, navbar and moreMenu.
 */
package com.welsafen.mobile.main

data class MasterItems(
        val all: List<MasterTabType>,
        val pager: List<MasterTabType>,
        val navbar: List<MasterTabType>,
        val moreMenu: List<MasterTabType>)
