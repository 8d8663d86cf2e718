/*
 * Click handler that chooses the standard com.whatsapp package. It records the name on the
 * fragment and in preferences, rebuilds the options menu, reloads statuses, and closes the dialog.
 */
package app.ui.statuses;

import android.app.Dialog;
import android.view.View;

public final class SetWhatsAppClickListener implements View.OnClickListener {
  public final StatusesFragment host;

  public final Dialog dialog;

  public SetWhatsAppClickListener(StatusesFragment host, Dialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // The same preference key is shared with the other package handlers.
    host.whatsappPackageName = "com.whatsapp";
    host.preferences.edit().putString("PREF_KEY_DEFAULT_WHATSAPP_PACKAGE_NAME", host.whatsappPackageName)
        .apply();
    host.f().invalidateOptionsMenu();
    host.loadStatuses();
    dialog.dismiss();
  }
}
