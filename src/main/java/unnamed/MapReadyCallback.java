/*
 * Forwards the GoogleMap from an async map request to the activity reached through
 * mapResumeTask.activityHolder, so that activity's own onMapReady handles it.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Hands the map MapResumeTask asked for to its activity's onMapReady.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
  public final int id;
  public final MapResumeTask mapResumeTask;

  public MapReadyCallback(int id, MapResumeTask mapResumeTask) {
    this.id = id;
    this.mapResumeTask = mapResumeTask;
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    mapResumeTask.activityHolder.activity.onMapReady(map);
  }
}
