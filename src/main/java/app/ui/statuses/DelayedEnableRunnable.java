/*
 * Runnable that turns on selection mode in the adapter of the owner's fragment, then calls that
 * adapter's e().
 */
package app.ui.statuses;

public final class DelayedEnableRunnable implements Runnable {
  public final StatusesFragment.SelectionListener owner;

  public DelayedEnableRunnable(StatusesFragment.SelectionListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.fragment.adapter.selectionEnabled = true;
    owner.fragment.adapter.e();
  }
}
