/*
 * Declares a one-method callback interface whose loaded() takes no arguments.
 */
package com.welsafen.mobile.preview.fragment

interface LoadListener {
  fun loaded()
}
