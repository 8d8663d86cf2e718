/*
 * Click handler that makes com.fmwhatsapp the chosen package. It sets the name on the fragment and
 * saves it to preferences, rebuilds the options menu, reloads statuses, and closes the dialog that
 * owns the button.
 */
package app.ui.statuses;

import android.app.Dialog;
import android.view.View;

public final class SetFmWhatsAppClickListener implements View.OnClickListener {
  public final StatusesFragment host;

  public final Dialog dialog;

  public SetFmWhatsAppClickListener(StatusesFragment host, Dialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    host.whatsappPackageName = "com.fmwhatsapp";
    // apply() saves in the background, but the field set above already holds the new name for the
    // calls that follow.
    host.preferences.edit().putString("PREF_KEY_DEFAULT_WHATSAPP_PACKAGE_NAME", host.whatsappPackageName)
        .apply();
    host.f().invalidateOptionsMenu();
    host.loadStatuses();
    dialog.dismiss();
  }
}
