/*
 * Fills its fields once in init and then serves them through getters; before init, or when init
 * gives up, the getters return 0 and empty strings.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

/**
 * Where the device was last known to be: the newest fix of any enabled provider, with its city
 * and address from the geocoder. Without a fix or the location permission it stays at 0, 0 and
 * empty text, and the post goes without a place.
 */
public class LocationInfo {
    private double longitude = 0;
    private double latitude = 0;
    private String city = "";
    private String address = "";

    public void init(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // getProviders(true) lists only enabled providers, and the newest fix by time wins: a
            // network fix one minute old beats a GPS fix ten minutes old.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Without the permission, all four values stay at their defaults.
            return;
        }
        if (location == null) {
            return;
        }
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        try {
            // Blocks until the geocoder answers, and one result is enough. If it throws, the
            // coordinates stay set but city and address remain empty.
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address found = addresses.get(0);
                // A missing locality becomes "" rather than null.
                city = found.getLocality() == null ? "" : found.getLocality();
                // An index of -1 means there are no address lines, so an empty string is used.
                address = found.getMaxAddressLineIndex() < 0 ? "" : found.getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
