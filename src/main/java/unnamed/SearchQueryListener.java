/*
 * Hands each submitted toolbar search to MainActivity.searchPlace, with a limit of five results.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * The toolbar search: a submitted query is geocoded, up to five results.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
  public final MainActivity activity;

  public SearchQueryListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onQueryTextSubmit(String query) {
    activity.searchPlace(query, 5);
    // Returning true marks the submit as handled, so SearchView does not launch its own search
    // intent.
    return true;
  }

  @Override
  public final boolean onQueryTextChange(String newText) {
    // False leaves text changes to SearchView's default handling, so nothing is searched while
    // typing.
    return false;
  }
}
