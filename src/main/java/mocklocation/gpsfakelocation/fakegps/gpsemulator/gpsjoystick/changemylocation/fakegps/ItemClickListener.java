/*
 * Opens MainActivity for the whole row of a vertical list item, sending the same "lat", "lon" and
 * "isFrom" extras as ButtonClickListener. The item is read at the position captured at
 * construction.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.content.Intent;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final VerticalRecyclerAdapter adapter;
    public final int position;

    public ItemClickListener(VerticalRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, MainActivity.class);
        // The coordinates travel as strings, not doubles, so getDoubleExtra on the receiving side
        // would not find them.
        intent.putExtra("lat", String.valueOf(((ModelClass)adapter.items.get(position)).getLatitude()));
        intent.putExtra("lon", String.valueOf(((ModelClass)adapter.items.get(position)).getLongitude()));
        intent.putExtra("isFrom", "Flag");
        adapter.context.startActivity(intent);
    }
}
