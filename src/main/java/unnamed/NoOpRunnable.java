/*
 * A Runnable whose run method does nothing.
 */
package unnamed;

final class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
}
