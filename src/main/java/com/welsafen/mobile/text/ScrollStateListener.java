/*
 * Callback that receives a scroll view's vertical offset and content height.
 */
package com.welsafen.mobile.text;

public interface ScrollStateListener {

    void onScrollStateChanged(int y, int viewHeight);

}
