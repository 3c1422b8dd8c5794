// Stand-in for the Google Maps Android SDK class Marker (needs Google Play services, cannot run here):
// a marker made by GoogleMap.addMarker; remove() takes it off its map's marker list. The info window is
// only marked shown (isInfoWindowShown), not drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> owner;
    private final LatLng position;
    private final String title;
    private final boolean visible;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        position = options.getPosition();
        title = options.getTitle();
        visible = options.isVisible();
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    // Like the real map, an invisible or removed marker shows no info window.
    public void showInfoWindow() {
        infoWindowShown = visible && owner.contains(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
