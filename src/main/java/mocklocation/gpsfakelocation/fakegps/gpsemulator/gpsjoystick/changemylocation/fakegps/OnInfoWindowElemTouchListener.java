package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Touch listener for a view inside a map marker's info window. Info windows are drawn as a static
 * image, so each change of pressed state re-shows the window to redraw it.
 */
public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {
    public final View view;
    public final Drawable bgDrawableNormal;
    public final Drawable bgDrawablePressed;
    public final Handler handler = new Handler();

    public Marker marker;
    public boolean isPressed = false;

    public OnInfoWindowElemTouchListener(View view, Drawable bgDrawableNormal, Drawable bgDrawablePressed) {
        this.view = view;
        this.bgDrawableNormal = bgDrawableNormal;
        this.bgDrawablePressed = bgDrawablePressed;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * Called when a press on the view was released and is still active after a short delay.
     */
    public abstract void onClickConfirmed(View v, Marker marker);

    /**
     * Runs 150 ms after ACTION_UP and fires the click only if the press was not reset in the
     * meantime.
     */
    public final Runnable confirmRunnable = new Runnable() {
        public void run() {
            if (!resetPress()) return;

            onClickConfirmed(view, marker);
        }
    };

    /**
     *
     * @return true if there was a press that was reset, otherwise false (press had already been
     * reset, do not fire click)
     */
    public final boolean resetPress() {
        if (isPressed) {
            isPressed = false;
            handler.removeCallbacks(confirmRunnable);
            view.setBackgroundDrawable(bgDrawableNormal);

            Marker marker = this.marker;
            //force re-rendering of the info window contents
            if(marker != null)
                marker.showInfoWindow();
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View vv, MotionEvent event) {
        // A touch outside the view's bounds cancels the press, so dragging off the view never
        // clicks.
        if (0 > event.getX() || event.getX() > view.getWidth() || 0 > event.getY() || event.getY() > view.getHeight()) {
            resetPress();
            return false;
        }

        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Repeated DOWN events during an active press are ignored.
                if (!isPressed) {
                    isPressed = true;

                    //cancel any pending confirmRunnables
                    handler.removeCallbacks(confirmRunnable);
                    view.setBackgroundDrawable(bgDrawablePressed);

                    Marker marker = this.marker;
                    //force re-rendering of the info window contents
                    if(marker != null)
                        marker.showInfoWindow();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                resetPress();
                break;

            case MotionEvent.ACTION_UP:
                //fire confirm runnable after a short delay; it only clicks if the press was not reset meanwhile
                handler.postDelayed(confirmRunnable, 150);
                break;
        }
        // Returning false leaves the event to other handlers as well.
        return false;
    }
}
