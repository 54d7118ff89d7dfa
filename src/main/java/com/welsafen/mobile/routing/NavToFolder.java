/*
 * Parceler model holding one group id, put into intents under TAG to name the folder to open.
 */
package com.welsafen.mobile.routing;

import org.parceler.Parcel;

@Parcel
public class NavToFolder {

    public static final String TAG = "NavigateToSharedActivityStream";
    String groupId;


    public NavToFolder(String groupId) {

        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

}
