/*
 * A task with no arguments whose run may throw any Throwable, including checked exceptions.
 */
package app.functional;

public interface ThrowingRunnable {
    void run() throws Throwable;
}
