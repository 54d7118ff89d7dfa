/*
 * Dagger-generated injector that assigns DialogActivityDetails.dateFormat directly, so that field
 * has to stay non-private and in this package.
 */
package com.welsafen.mobile.activitystream.dialog;

import java.text.DateFormat;

import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class DialogActivityDetails_MembersInjector implements MembersInjector<DialogActivityDetails> {
    private final Provider<DateFormat> dateFormatProvider;

    public DialogActivityDetails_MembersInjector(Provider<DateFormat> provider) {
        this.dateFormatProvider = provider;
    }

    public static MembersInjector<DialogActivityDetails> create(Provider<DateFormat> provider) {
        return new DialogActivityDetails_MembersInjector(provider);
    }

    public static void injectDateFormat(DialogActivityDetails dialogActivityDetails, DateFormat dateFormat) {
        dialogActivityDetails.dateFormat = dateFormat;
    }

    @Override
    public void injectMembers(DialogActivityDetails dialogActivityDetails) {
        // Takes a DateFormat from the provider on every injection; whether it is shared or new
        // depends on the provider's binding.
        injectDateFormat(dialogActivityDetails, this.dateFormatProvider.get());
    }
}
