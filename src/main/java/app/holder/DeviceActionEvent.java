package app.holder;

/**
 * Written for the login part: no declaration was in the sources. The EventBus event that
 * AppUtils.processDeviceActions posts after a device action; LoginContainerFragment clears the
 * login view on it.
 */
public final class DeviceActionEvent {
}
