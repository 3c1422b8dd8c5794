/*
 * Builds the body of a marker's info window from the ModelClass stored as the marker's tag,
 * showing latitude, longitude, country name and place name on separate lines. Because
 * getInfoWindow returns null, the map keeps its default window frame and puts this content inside
 * it.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {
    /**
     * Must be an Activity, because getInfoContents casts it to get a layout inflater.
     */
    public final Context context;

    public CustomInfoWindowGoogleMap(Context context){
        this.context = context;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
    @Override
    public View getInfoContents(Marker marker) {
        View view = ((Activity)context).getLayoutInflater()
                .inflate(R.layout.marker_info_layout_file, null);
        TextView data= view.findViewById(R.id.txtInfo);
        Button set=view.findViewById(R.id.btnSet);
        // Every marker that uses this adapter needs a ModelClass tag. A marker with no tag makes
        // the next line throw a NullPointerException.
        ModelClass model = (ModelClass) marker.getTag();

        data.setText("\n latitude : "+ model.getLatitude() +"\n longitude : "+ model.getLongitude()
                +"\n country : "+ model.getCountry_name() +"\n place name : "+model.getPlace_name());


        return view;
    }
}
