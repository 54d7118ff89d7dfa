/*
 * Action bar operations the upload screens use: height, the up button and the title.
 */
package com.welsafen.mobile.upload;

public interface ActionBarHost
{
    int getHeight();
    void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);
    void setTitle(int resId);
    void setTitle(String title);
}
