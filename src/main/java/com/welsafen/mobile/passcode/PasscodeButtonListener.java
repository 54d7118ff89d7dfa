/*
 * Forwards a view click to one PasscodeViewController action, chosen by an id fixed at
 * construction.
 */
package com.welsafen.mobile.passcode;

import android.view.View;

public final class PasscodeButtonListener implements View.OnClickListener {

    public final int buttonId;

    public final PasscodeViewController controller;

    public PasscodeButtonListener(PasscodeViewController controller, int buttonId){
        this.buttonId = buttonId;
        this.controller = controller;
    }

    public final void onClick(View view) {
        // Ids are not the digits themselves. Id 0 is key 0 and id 1 is delete. Ids 2 to 10 map to
        // keys 1 to 9, which is the id minus one. Id 11, or any other value, opens forgot
        // password.
        switch (buttonId){
            case 0:
                controller.pressKey0(view);
                break;
            case 1:
                controller.pressDelete(view);
                break;
            case 2:
                controller.pressKey1(view);
                break;
            case 3:
                controller.pressKey2(view);
                break;
            case 4:
                controller.pressKey3(view);
                break;
            case 5:
                controller.pressKey4(view);
                break;
            case 6:
                controller.pressKey5(view);
                break;
            case 7:
                controller.pressKey6(view);
                break;
            case 8:
                controller.pressKey7(view);
                break;
            case 9:
                controller.pressKey8(view);
                break;
            case 10:
                controller.pressKey9(view);
                break;
            case 11:
            default:
                controller.forgotPasswordClicked(view);
                break;
        }
    }

}
