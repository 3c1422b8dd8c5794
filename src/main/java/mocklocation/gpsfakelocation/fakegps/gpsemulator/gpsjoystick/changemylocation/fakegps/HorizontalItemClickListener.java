/*
 * Opens FlagSearchActivity for one entry of a horizontal list when it is tapped, passing the
 * entry's country name as the "countryName" extra. The entry is read from adapter.places at the
 * position fixed at construction.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.content.Intent;
import android.view.View;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.FlagSearchActivity;

public final class HorizontalItemClickListener implements View.OnClickListener {
    public final HorizontalRecyclerAdapter adapter;
    public final int position;

    public HorizontalItemClickListener(HorizontalRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, FlagSearchActivity.class);
        // The lookup happens at click time, so it reads whatever the list holds at that index
        // then.
        intent.putExtra("countryName", ((ModelClass)this.adapter.places.get(this.position)).getCountry_name());
        this.adapter.context.startActivity(intent);
    }
}
