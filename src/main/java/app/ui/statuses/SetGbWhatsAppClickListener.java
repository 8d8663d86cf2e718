/*
 * Click handler that makes com.gbwhatsapp the chosen package. It stores the name on the fragment
 * and in preferences, rebuilds the options menu, reloads statuses, then dismisses the dialog.
 */
package app.ui.statuses;

import android.app.Dialog;
import android.view.View;

public final class SetGbWhatsAppClickListener implements View.OnClickListener {
  public final StatusesFragment host;

  public final Dialog dialog;

  public SetGbWhatsAppClickListener(StatusesFragment host, Dialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    host.whatsappPackageName = "com.gbwhatsapp";
    // The same preference key is written by each package handler, so the last button pressed wins.
    host.preferences.edit().putString("PREF_KEY_DEFAULT_WHATSAPP_PACKAGE_NAME", host.whatsappPackageName)
        .apply();
    host.f().invalidateOptionsMenu();
    host.loadStatuses();
    dialog.dismiss();
  }
}
