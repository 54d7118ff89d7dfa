/*
 * Checks that serialize and deserializeOwner round-trip an Owner whose three fields each contain
 * an ampersand, with and without spaces around it.
 */
package com.welsafen.listing.db.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.welsafen.listing.model.Owner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A file's owner, as the listing database stores it, reads back the same. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OwnerSerializerTest {

    @Test
    public void ownerWithAmpersandsReadsBackTheSame() {
        Owner owner = new Owner("r&d", "Tom & Jerry", "Smith&Sons");
        // The result must equal the original as Owner's equals compares them.
        assertEquals(owner, OwnerSerializerKt.deserializeOwner(OwnerSerializerKt.serialize(owner)));
    }
}
