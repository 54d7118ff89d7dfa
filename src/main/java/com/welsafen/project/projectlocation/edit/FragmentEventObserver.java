/*
 * Map event observer shared by the edit-location fragment and the map fragment. On each notified
 * Event it forwards the fragment, its view binding and the event to that fragment class's
 * camera-moved handler. Both fields are held as general types and cast back in notify, so the code
 * given at construction must match both objects.
 */
package com.welsafen.project.projectlocation.edit;

import androidx.fragment.app.Fragment;

import com.welsafen.seltaria.ui.map.MapFragment;
import com.mapbox.maps.Event;
import com.mapbox.maps.Observer;

import app.binding2.EditProjectLocationBinding;

import app.ui.binding3.MapFragmentBinding;

public final class FragmentEventObserver implements Observer {

    public final Fragment fragment;
    public final androidx.viewbinding.ViewBinding target;
    public final int clickType;

    public FragmentEventObserver(Fragment fragment, androidx.viewbinding.ViewBinding target, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void notify(Event event) {

        // Code 0 expects an EditLocationFragment with an EditProjectLocationBinding; any other
        // code expects a MapFragment with a MapFragmentBinding, and a mismatch throws
        // ClassCastException on the first event.
        switch (clickType) {
            case 0:
                EditLocationFragment.onMapCameraMoved((EditLocationFragment) this.fragment, (EditProjectLocationBinding) this.target, event);
                break;
            default:
                MapFragment.onMapCameraMoved((MapFragment) this.fragment, (MapFragmentBinding) this.target, event);
        }
    }
}
