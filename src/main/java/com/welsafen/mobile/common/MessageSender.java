/*
 * Contract with one method that sends any object as a message.
 */
package com.welsafen.mobile.common;

public interface MessageSender {
	void send(Object message);
}
