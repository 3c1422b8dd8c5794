package unnamed;

import android.animation.Animator;
import android.location.Address;
import android.os.Handler;
import android.util.Log;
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

/**
 * One listener class for several buttons: id 0 hides the map-type options, 1 opens the second
 * layout, 2 toggles the options, 3 closes search, and any other id opens or runs a search.
 */
public final class ActionClickListener implements View.OnClickListener {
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
        MainActivity mainActivity = this.activity;
        MainActivity.showOut(mainActivity.hybridLayout);
        MainActivity.showOut(mainActivity.roadMapLayout);
        MainActivity.showOut(mainActivity.terrainLayout);
        MainActivity.showOut(mainActivity.satelliteLayout);
        MainActivity.showIn(mainActivity.viewButton);
        MainActivity.showOut(mainActivity.secondLayout);
        break;
      case 1:
        MainActivity mainActivity2 = this.activity;
        // rotate is flipped by rotating the clicked view, then passed unchanged when the view
        // button is rotated below.
        mainActivity2.rotate = MainActivity.rotateFab(v, !mainActivity2.rotate);
        MainActivity.showIn(mainActivity2.secondLayout);
        MainActivity.showIn(mainActivity2.contactCard);
        mainActivity2.rotate = MainActivity.rotateFab(mainActivity2.viewButton, mainActivity2.rotate);
        View mainCard = mainActivity2.mainCard;
        ViewCompat.setTransitionName(mainCard, String.valueOf(mainCard.getId()));
        // Once the layout is open, the view button is rebound to action 2.
        mainActivity2.viewButton.setOnClickListener(new ActionClickListener(mainActivity2, 2));
        mainActivity2.backDrop.setOnClickListener(new BackdropClickListener());
        (new Handler(mainActivity2.getMainLooper())).postDelayed(new MainActivityTask(mainActivity2, 0), (long) 500);
        // 8 is View.GONE.
        mainActivity2.viewButton.setVisibility(8);
        break;
      case 2:
        MainActivity mainActivity3 = this.activity;
        mainActivity3.rotate = MainActivity.rotateFab(mainActivity3.imageView, !mainActivity3.rotate);
        MainActivity mainActivity4 = this.activity;

        // rotate was just flipped above; when true, the options are hidden and DelayedMapTask runs
        // 400 ms later.
        if (mainActivity4.rotate){
          MainActivity.showOut(mainActivity4.hybridLayout);
          MainActivity.showOut(mainActivity4.roadMapLayout);
          MainActivity.showOut(mainActivity4.terrainLayout);
          MainActivity.showOut(mainActivity4.satelliteLayout);

          Handler handler = new Handler();
          DelayedMapTask task = new DelayedMapTask(26, this);
          handler.postDelayed(task, 400);
          mainActivity4.rotate = MainActivity.rotateFab(v, !mainActivity4.rotate);
        }else {
          mainActivity4.rotate = MainActivity.rotateFab(v, !mainActivity4.rotate);

          // Only a flip that leaves rotate true shows the options; otherwise nothing else changes.
          if (mainActivity4.rotate){
            MainActivity.showIn(mainActivity4.hybridLayout);
            MainActivity.showIn(mainActivity4.roadMapLayout);
            MainActivity.showIn(mainActivity4.terrainLayout);
            MainActivity.showIn(mainActivity4.satelliteLayout);

            MainActivity.showIn(mainActivity4.secondLayout);
            MainActivity.showOut(mainActivity4.viewButton);
            mainActivity4.viewButton.setVisibility(8);
            mainActivity4.rotate = MainActivity.rotateFab(v, mainActivity4.rotate);
          }
        }
        break;
      case 3:
        // issearch is true only while the hint and text are reset.
        MainActivity.issearch = true;
        MainActivity mainActivity5 = this.activity;
        mainActivity5.searchEdit.setHint("Search Place");
        mainActivity5.searchEdit.setText("");
        MainActivity.issearch = false;
        // The reveal shrinks from half the larger side to 0, centred on the search button; an
        // 800x400 panel gives radius 400.
        int closeRadius = Math.max(mainActivity5.searchOpenedView.getWidth(), mainActivity5.searchOpenedView.getHeight()) / 2;
        RelativeLayout closeLayout = mainActivity5.searchOpenedView;

        int closeRight = mainActivity5.searchButton.getRight();
        int closeLeft = mainActivity5.searchButton.getLeft();
        int closeCenterX = (closeRight + closeLeft) / 2;
        int closeTop = mainActivity5.searchButton.getTop();
        int closeBottom = mainActivity5.searchButton.getBottom();
        int closeCenterY = (closeTop + closeBottom) / 2;
        Animator closeAnimator = ViewAnimationUtils.createCircularReveal(closeLayout, closeCenterX, closeCenterY, (float)closeRadius, 0.0F);
        closeAnimator.setDuration((long)300);
        closeAnimator.start();
        closeAnimator.addListener(new SearchCloseListener(mainActivity5, closeAnimator));
        break;
      default:
        // The panel must be visible (0 is View.VISIBLE) before the reveal grows it from the button
        // centre.
        if (!MainActivity.issearch) {
          MainActivity.issearch = true;
          this.activity.searchOpenedView.setVisibility(0);

          int openRadius = Math.max(this.activity.searchOpenedView.getWidth(), this.activity.searchOpenedView.getHeight()) / 2;
          RelativeLayout openLayout = this.activity.searchOpenedView;

          int openRight = this.activity.searchButton.getRight();
          int openLeft = this.activity.searchButton.getLeft();
          int openTop = this.activity.searchButton.getTop();
          int openBottom = this.activity.searchButton.getBottom();
          Animator openAnimator = ViewAnimationUtils.createCircularReveal(openLayout, (openRight + openLeft) / 2, (openTop + openBottom) / 2, 0.0F, (float)openRadius);
          openAnimator.setDuration(300L);
          openAnimator.start();
          // Blank or whitespace-only text shows a centred toast (17 is Gravity.CENTER) and skips
          // geocoding.
          if (this.activity.searchEdit.getText().toString().trim().isEmpty()) {
            Toast toast = Toast.makeText(this.activity, "Enter Search Text", 0);
            toast.setGravity(17, 0, 0);
            toast.show();
          } else if (!MainActivity.isMock) {
            String txt_SearchEdit = this.activity.searchEdit.getText().toString();
            List<Address> addresses = new ArrayList<>();
            Log.e("TAG", "get name" + txt_SearchEdit);
            if (txt_SearchEdit != null || !txt_SearchEdit.equals("")) {

              try {
                // Only the first match is requested; an IOException leaves the list empty, which
                // leads to the "valid place" toast.
                addresses = this.activity.geocoder.getFromLocationName(txt_SearchEdit, 1);
              } catch (IOException e) {
                e.printStackTrace();
              }

              if (addresses.size() != 0) {
                Address address = addresses.get(0);
                this.activity.latLng = new LatLng(address.getLatitude(), address.getLongitude());
                // latLng and currentLatLng both take the found position before the camera moves to
                // zoom 10.2.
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
                this.activity.marker = this.activity.map.addMarker(markerOptions);
                this.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.activity.latLng, 10.2F));
                this.activity.setupdata(this.activity.latLng);
              } else {
                Toast toast2 = Toast.makeText(this.activity, "Please enter valid place.", 0);
                toast2.show();
              }
            }
          } else {
            Toast toast = Toast.makeText(this.activity, "Stop Mock Location", 0);
            toast.setGravity(17, 0, 0);
            toast.show();
          }

          // Both search paths end with issearch false.
          MainActivity.issearch = false;
        } else {
          MainActivity.issearch = true;
          if (this.activity.searchEdit.getText().toString().trim().isEmpty()) {
            Toast toast = Toast.makeText(this.activity, "Enter Search Text", 0);
            toast.setGravity(17, 0, 0);
            toast.show();
          } else if (!MainActivity.isMock) {
            Toast toast2 = Toast.makeText(this.activity, "Clicked", 0);
            toast2.show();
            String searchText = this.activity.searchEdit.getText().toString();
            Log.e("TAG", "get name" + searchText);
            if (searchText != null || !searchText.equals("")) {
              List<Address> results;
              try {
                results = this.activity.geocoder.getFromLocationName(searchText, 1);
              } catch (IOException e) {
                e.printStackTrace();
                // An IOException is treated like no result.
                results = null;
              }

              if (results == null || results.isEmpty()) {
                Toast.makeText(this.activity, "Please enter valid place.", 0).show();
              } else {
                Address address = results.get(0);
                LatLng searchLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                this.activity.currentLatLng = searchLatLng;

                this.activity.setupdata(searchLatLng);
                // The previous marker is removed before a new one titled with the search text is
                // added.
                if (this.activity.marker != null) {
                  this.activity.marker.remove();
                }

                this.activity.marker = this.activity.map.addMarker((new MarkerOptions()).position(searchLatLng).title(searchText).visible(true));

                this.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(searchLatLng, 10.2F));
              }
            }
          } else {
            Toast toast = Toast.makeText(this.activity, "Stop Mock Location", 0);
            toast.setGravity(17, 0, 0);
            toast.show();
          }

          MainActivity.issearch = false;
        }
    }
  }
}
