package com.welsafen.mobile.actionpanel.view;

import com.welsafen.mobile.actionpanel.selection.SelectionListener;

/**
 * Written for the build from its users (the listing screens' callback dispatchers and
 * ActionPanelFactory): finds, when an action is picked, the listener that carries it out, usually
 * the screen's actions starter fragment.
 */
public interface OnActionSelectedListenerProvider {

    SelectionListener find();
}
