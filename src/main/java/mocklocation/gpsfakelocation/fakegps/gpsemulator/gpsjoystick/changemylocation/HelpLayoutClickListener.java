/*
 * Handles a tap on the whole watch-video row of the last wizard page, using the same steps as the
 * button listener. It picks a search by the developer settings flag, saves it to the activity's
 * videoUrl and opens it with a view intent.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class HelpLayoutClickListener implements View.OnClickListener {

    public final StepperWizardLight.MyViewPagerAdapter adapter;

    public HelpLayoutClickListener(StepperWizardLight.MyViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 1 falls through to the developer options search. That includes the
        // default 0 used when the setting is absent.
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
