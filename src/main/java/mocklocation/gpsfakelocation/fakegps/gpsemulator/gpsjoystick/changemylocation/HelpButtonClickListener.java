/*
 * Opens a web video search as help for the wizard, choosing the search by whether developer
 * settings were on when the wizard was created. The chosen query address is stored on the hosting
 * activity first, and then it is launched with a view intent.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class HelpButtonClickListener implements View.OnClickListener {

    public final StepperWizardLight.MyViewPagerAdapter adapter;

    public HelpButtonClickListener(StepperWizardLight.MyViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // devSettingsEnabled is read only once, in the activity's onCreate. A settings change made
        // while the wizard stays open is therefore not seen here. A value of 1 means on, and any
        // other value picks the developer options search.
        if (adapter.wizard.devSettingsEnabled == 1){
        adapter.wizard.videoUrl = "https://www.youtube.com/results?search_query=Allow+Mock+Location+on+Android";
        } else {
            adapter.wizard.videoUrl = "https://www.youtube.com/results?search_query=turn+on+developer+options+android";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(adapter.wizard.videoUrl));
        adapter.wizard.startActivity(intent);
    }

}
