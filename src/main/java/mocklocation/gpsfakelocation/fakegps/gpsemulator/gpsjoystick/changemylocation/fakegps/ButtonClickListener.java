/*
 * Opens MainActivity for one list item when its button is tapped, passing that item's latitude and
 * longitude as the string extras "lat" and "lon" and "isFrom" set to "Flag". The item is looked up
 * by the position fixed at construction.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.content.Intent;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final VerticalRecyclerAdapter adapter;
    public final int position;

    public ButtonClickListener(VerticalRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, MainActivity.class);
        // String.valueOf turns the double into text, so a latitude of 48.5 arrives as "48.5" and
        // the receiver must parse it back.
        intent.putExtra("lat", String.valueOf(((ModelClass)adapter.items.get(position)).getLatitude()));
        intent.putExtra("lon", String.valueOf(((ModelClass)adapter.items.get(position)).getLongitude()));
        intent.putExtra("isFrom", "Flag");
        adapter.context.startActivity(intent);
    }
}
