/*
 * Contract for showing a dialog built from a title and a message.
 */
package app.errors3;

public interface DialogFactory {
    void show(String title, String message);
}
