/*
 * Runnable that, when run, makes the fragment held by its StatusFileObserver host reload its
 * statuses.
 */
package app.ui.statuses;

public final class LoadStatusesRunnable implements Runnable {
  public final StatusFileObserver host;

  public LoadStatusesRunnable(StatusFileObserver host) {
    this.host = host;
  }

  @Override
  public final void run() {
    host.fragment.loadStatuses();
  }
}
