/*
 * Slider change listener shared by two radius sliders. Each value change, along with the slider
 * and whether the user made it, goes to the radius handler of either EditLocationFragment (code 0)
 * or MapFragment (any other code). The stored fragment is cast to that class first.
 */
package com.welsafen.project.projectlocation.edit;

import androidx.fragment.app.Fragment;

import com.welsafen.seltaria.ui.map.MapFragment;
import com.google.android.material.slider.Slider;

public final class SliderValueListener implements Slider.OnChangeListener {

    public final Fragment fragment;
    public final int clickType;

    public SliderValueListener(Fragment fragment, int type) {
        clickType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (clickType) {
            case 0:
                EditLocationFragment.onRadiusSliderChanged((EditLocationFragment) fragment, slider, value, fromUser);
                break;
            default:
                MapFragment.onRadiusSliderChanged((MapFragment) fragment, slider, value, fromUser);
                break;
        }
    }
}
