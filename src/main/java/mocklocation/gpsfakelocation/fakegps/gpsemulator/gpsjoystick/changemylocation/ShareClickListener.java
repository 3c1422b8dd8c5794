/*
 * Shares a plain-text install message through the system chooser when its view is tapped.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final GoActivity activity;

    public ShareClickListener(GoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Share link
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message is the app name, a fixed sentence and a store page address. The address is
        // built from the running package name, so it follows whatever package id the app is built
        // with.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name) + " Is very much useful click here to install " + "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in a chooser shows the app picker on each share, instead of letting
        // a saved default app handle the send.
        activity.startActivity(Intent.createChooser(intent, "Share link using"));
    }

}
