/*
 * Contract for any object able to hand out an ActionsComponent.
 */
package app.di2;

public interface ComponentProvider {
    ActionsComponent getComponent();
}
