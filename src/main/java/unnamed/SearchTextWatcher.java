/*
 * Re-queries the famous places database with the whole current search text after every edit, then
 * rebuilds the vertical list from the result. The two earlier TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.FamousPlaceActivity;

/**
 * Filters the famous places list by place name as the search text changes.
 */
public final class SearchTextWatcher implements TextWatcher {
  public final int id;
  public final FamousPlaceActivity activity;

  public SearchTextWatcher(int id, FamousPlaceActivity activity) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public final void afterTextChanged(Editable s) {
    // A fresh query runs on every change, including when the text is cleared to empty.
    activity.verticalPlaces = activity.databaseAccess.searchData(s.toString());
    activity.setupVerticalList();
  }
}
