/*
 * Plain mutable record of one row of famousPlacesDatabase, filled through setters and read back
 * through getters, with no check on any value. The auto location loop reads the coordinates and
 * place name to place the marker and the mock location.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

/**
 * One famous place as read from famousPlacesDatabase.
 */
public class ModelClass {
    /**
     * Field names follow the column names of famousPlacesDatabase.
     */
    private String country_name, country_codes, place_name, image_path, wikipedia_link, description;
    /**
     * Degrees; both stay 0.0 until set, and DelayedMapTask turns them into the LatLng of the
     * place.
     */
    private double latitude, longitude;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_codes() {
        return country_codes;
    }

    public void setCountry_codes(String country_codes) {
        this.country_codes = country_codes;
    }

    /**
     * Used as the marker title when the place is shown.
     */
    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setWikipedia_link(String wikipedia_link) {
        this.wikipedia_link = wikipedia_link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
