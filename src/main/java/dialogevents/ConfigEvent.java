package dialogevents;

/**
 * Written for the build from its user (MasterViewPager, whose handler does nothing with it): a
 * configuration change posted on the EventBus.
 */
public final class ConfigEvent {
}
