/*
 * Callback run to add actions; EMPTY is a shared instance that does nothing.
 */
package com.welsafen.mobile.actionpanel.selection;

public interface LabelProducer {
    void produceLabels();

    static LabelProducer EMPTY = new LabelProducer() {
        @Override
        public void produceLabels() {}
    };
}
