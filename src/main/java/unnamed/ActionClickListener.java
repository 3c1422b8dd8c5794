/*
 * Runs one of several MainActivity UI actions on a click, chosen by the id given at construction.
 * Id 0 hides the map-type layouts and shows viewButton. Id 1 opens the card, rebinds viewButton to
 * id 2 and schedules a MainActivityTask. Id 2 toggles the map-type layouts on the activity's
 * rotate flag. Id 3 closes the search panel with a shrinking circular reveal, and any other id
 * opens it and geocodes the typed text. Every branch works through the activity's public fields
 * and the static issearch and isMock flags.
 */
package unnamed;

import android.animation.Animator;
import android.location.Address;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick: 0 to 3 have their own cases, and every other value falls to the
   * search-open default.
   */
  public final int id;
  public final MainActivity activity;

  public ActionClickListener(MainActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (this.id) {
      case 0:
        MainActivity.showOut(activity.hybridLayout);
        MainActivity.showOut(activity.roadMapLayout);
        MainActivity.showOut(activity.terrainLayout);
        MainActivity.showOut(activity.satelliteLayout);
        MainActivity.showIn(activity.viewButton);
        MainActivity.showOut(activity.secondLayout);
        break;
      case 1:
        // The clicked view is rotated with the negated flag, and the returned value is then fed to
        // the viewButton rotation, so both rotations follow one flag.
        activity.rotate = MainActivity.rotateFab(v, !activity.rotate);
        MainActivity.showIn(activity.secondLayout);
        MainActivity.showIn(activity.contactCard);
        activity.rotate = MainActivity.rotateFab(activity.viewButton, activity.rotate);
        View mainCard = activity.mainCard;
        // The transition name is the card's view id as text, so two cards share a name only if
        // they share an id.
        ViewCompat.setTransitionName(mainCard, String.valueOf(mainCard.getId()));
        // Rebinding means the next viewButton click runs case 2 instead of opening the card again.
        activity.viewButton.setOnClickListener(new ActionClickListener(activity, 2));
        activity.backDrop.setOnClickListener(new BackdropClickListener());
        (new Handler(activity.getMainLooper())).postDelayed(new MainActivityTask(activity, 0), 500);
        activity.viewButton.setVisibility(View.GONE);
        break;
      case 2:
        // The flag returned from rotating imageView decides which of the two branches below runs.
        activity.rotate = MainActivity.rotateFab(activity.imageView, !activity.rotate);
        if (activity.rotate){
          MainActivity.showOut(activity.hybridLayout);
          MainActivity.showOut(activity.roadMapLayout);
          MainActivity.showOut(activity.terrainLayout);
          MainActivity.showOut(activity.satelliteLayout);

          Handler handler = new Handler();
          // The task is posted 400 ms later on a Handler built with no looper argument, so it uses
          // the looper of the thread handling the click.
          DelayedMapTask task = new DelayedMapTask(26, this);
          handler.postDelayed(task, 400);
          activity.rotate = MainActivity.rotateFab(v, !activity.rotate);
        }else {
          // In this branch the layouts are shown only if rotating the clicked view with the
          // negated flag leaves rotate true.
          activity.rotate = MainActivity.rotateFab(v, !activity.rotate);

          if (activity.rotate){
            MainActivity.showIn(activity.hybridLayout);
            MainActivity.showIn(activity.roadMapLayout);
            MainActivity.showIn(activity.terrainLayout);
            MainActivity.showIn(activity.satelliteLayout);

            MainActivity.showIn(activity.secondLayout);
            MainActivity.showOut(activity.viewButton);
            activity.viewButton.setVisibility(View.GONE);
            activity.rotate = MainActivity.rotateFab(v, activity.rotate);
          }
        }
        break;
      case 3:
        // issearch stays true only while the text is cleared, so any code that reads it during
        // setText sees true.
        MainActivity.issearch = true;
        activity.searchEdit.setHint("Search Place");
        activity.searchEdit.setText("");
        MainActivity.issearch = false;
        // The reveal shrinks from half the panel's larger side down to 0; an 800 by 200 panel
        // starts at radius 400.
        int closeRadius = Math.max(activity.searchOpenedView.getWidth(), activity.searchOpenedView.getHeight()) / 2;
        RelativeLayout closeLayout = activity.searchOpenedView;

        int closeRight = activity.searchButton.getRight();
        int closeLeft = activity.searchButton.getLeft();
        // The centre uses the search button's edges in its parent's coordinates; left 40 and right
        // 120 give 80.
        int closeCenterX = (closeRight + closeLeft) / 2;
        int closeTop = activity.searchButton.getTop();
        int closeBottom = activity.searchButton.getBottom();
        int closeCenterY = (closeTop + closeBottom) / 2;
        Animator closeAnimator = ViewAnimationUtils.createCircularReveal(closeLayout, closeCenterX, closeCenterY, closeRadius, 0.0F);
        closeAnimator.setDuration(300);
        closeAnimator.start();
        // The listener is attached after start() and is handed the same animator.
        closeAnimator.addListener(new SearchCloseListener(activity, closeAnimator));
        break;
      default:
        // The panel must be visible before the reveal grows it from the button centre.
        if (!MainActivity.issearch) {
          // This branch runs only when issearch is false on entry, and it is reset to false at the
          // end on every path.
          MainActivity.issearch = true;
          this.activity.searchOpenedView.setVisibility(View.VISIBLE);

          // The radius is read after the panel is made visible, and the reveal grows from 0 up to
          // it.
          int openRadius = Math.max(this.activity.searchOpenedView.getWidth(), this.activity.searchOpenedView.getHeight()) / 2;
          RelativeLayout openLayout = this.activity.searchOpenedView;

          int openRight = this.activity.searchButton.getRight();
          int openLeft = this.activity.searchButton.getLeft();
          int openTop = this.activity.searchButton.getTop();
          int openBottom = this.activity.searchButton.getBottom();
          Animator openAnimator = ViewAnimationUtils.createCircularReveal(openLayout, (openRight + openLeft) / 2, (openTop + openBottom) / 2, 0.0F, openRadius);
          openAnimator.setDuration(300L);
          openAnimator.start();
          // Blank or whitespace-only text shows a centred toast and skips geocoding.
          if (this.activity.searchEdit.getText().toString().trim().isEmpty()) {
            Toast toast = Toast.makeText(this.activity, "Enter Search Text", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
          } else if (!MainActivity.isMock) {
            String txt_SearchEdit = this.activity.searchEdit.getText().toString();
            // The list starts empty, so an IOException from the geocoder leaves size 0 and the
            // "valid place" toast is shown.
            List<Address> addresses = new ArrayList<>();
            Log.e("TAG", "get name" + txt_SearchEdit);
            if (txt_SearchEdit != null || !txt_SearchEdit.equals("")) {

              try {
                // At most one match is requested, so only the first result is ever used.
                addresses = this.activity.geocoder.getFromLocationName(txt_SearchEdit, 1);
              } catch (IOException e) {
                e.printStackTrace();
              }

              if (addresses.size() != 0) {
                Address address = addresses.get(0);
                this.activity.latLng = new LatLng(address.getLatitude(), address.getLongitude());
                // latLng and currentLatLng end up holding the same LatLng object.
                this.activity.currentLatLng = this.activity.latLng;
                MarkerOptions markerOptions = (new MarkerOptions()).position(this.activity.latLng).title(" I am Here").visible(true);
                // The previous marker goes first, so one marker shows, and the lat/lon texts follow.
                if (this.activity.marker != null) {
                  this.activity.marker.remove();
                }
                this.activity.lat = address.getLatitude();
                this.activity.lon = address.getLongitude();
                this.activity.tv_lat.setText(String.valueOf(this.activity.lat));
                this.activity.tv_lon.setText(String.valueOf(this.activity.lon));
                // The new marker is stored so the next search can remove it.
                this.activity.marker = this.activity.map.addMarker(markerOptions);
                // The camera jumps to the found point at zoom 10.2 with no animation.
                this.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.activity.latLng, 10.2F));
                this.activity.setupdata(this.activity.latLng);
              } else {
                Toast toast = Toast.makeText(this.activity, "Please enter valid place.", Toast.LENGTH_SHORT);
                toast.show();
              }
            }
          } else {
            Toast toast = Toast.makeText(this.activity, "Stop Mock Location", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
          }

          MainActivity.issearch = false;
        } else {
          MainActivity.issearch = true;
          if (this.activity.searchEdit.getText().toString().trim().isEmpty()) {
            Toast toast = Toast.makeText(this.activity, "Enter Search Text", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
          } else if (!MainActivity.isMock) {
            Toast toast = Toast.makeText(this.activity, "Clicked", Toast.LENGTH_SHORT);
            toast.show();
            String searchText = this.activity.searchEdit.getText().toString();
            Log.e("TAG", "get name" + searchText);
            if (searchText != null || !searchText.equals("")) {
              List<Address> results;
              try {
                results = this.activity.geocoder.getFromLocationName(searchText, 1);
              } catch (IOException e) {
                e.printStackTrace();
                // Setting results to null lets the single check below cover both a failed lookup
                // and an empty result.
                results = null;
              }

              if (results == null || results.isEmpty()) {
                Toast.makeText(this.activity, "Please enter valid place.", Toast.LENGTH_SHORT).show();
              } else {
                Address address = results.get(0);
                LatLng searchLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                this.activity.currentLatLng = searchLatLng;

                // Here setupdata runs before the old marker is replaced, the reverse of the order
                // in the other branch.
                this.activity.setupdata(searchLatLng);
                if (this.activity.marker != null) {
                  this.activity.marker.remove();
                }

                this.activity.marker = this.activity.map.addMarker((new MarkerOptions()).position(searchLatLng).title(searchText).visible(true));

                this.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(searchLatLng, 10.2F));
              }
            }
          } else {
            Toast toast = Toast.makeText(this.activity, "Stop Mock Location", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
          }

          MainActivity.issearch = false;
        }
    }
  }
}
