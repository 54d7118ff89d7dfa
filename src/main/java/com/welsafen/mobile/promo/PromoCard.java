/*
 * Holds one promo card as a string id plus three int resource ids for the feature name,
 * description and large dialog icon. The fields are package-private so PromoCard$$Parcelable can
 * read and set them directly, and they are exposed elsewhere only through getters.
 */
package com.welsafen.mobile.promo;

public class PromoCard {
    public static final String ACTIVITY_STREAM = "activityStream";

    public static final String MENTION = "mention";
    public static final String MSFT_INTEGRATION = "msftIntegration";
    public static final String AUTO_FOLDER_UPDATE = "dafu";
    public static final String PROFILE = "profile";

    String id;
    int featureNameResId;
    int descriptionResId;
    int largeDialogIconResId;

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int getFeatureNameResId() {
        return featureNameResId;
    }

    public String getId() {
        return id;
    }


    public int getLargeDialogIconResId() {
        return largeDialogIconResId;
    }

    /**
     * PromoCard$$Parcelable.read needs this constructor; it creates an empty card and then assigns
     * each field from the parcel.
     */
    public PromoCard() {
    }

    public PromoCard(String id, int featureNameResId, int descriptionResId, int largeDialogIconResId) {
        this.id = id;
        this.featureNameResId = featureNameResId;
        this.descriptionResId = descriptionResId;
        this.largeDialogIconResId = largeDialogIconResId;
    }
}
