/*
 * Reads the device's last known position from Android's LocationManager. The constructor creates
 * the inner myCurrentLocation helper and calls its getLocation right away. getLocation fetches the
 * LocationManager and records whether the GPS and network providers are on, showing a toast if
 * both are off. getMyCoordinates returns null when neither provider has a last known fix;
 * otherwise it returns a LatLng from getLat and getLng, each preferring the GPS fix over the
 * network one.
 */
package com.talvenix.axestrack.Utilities;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

public class FetchMyLoc {
    private myCurrentLocation glocation;
    private Context con;

    public FetchMyLoc(Context con) {
        this.con = con;
        glocation = new myCurrentLocation(con);
        // Must run before getMyCoordinates, because this call is what sets _LocMgr.
        glocation.getLocation();
    }


    public LatLng getMyCoordinates() {
        // Returns null when neither provider has a known fix.
        if (glocation._LocMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null
                && glocation._LocMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) == null) {
            return null;
        }
        // getLat and getLng each query the providers again, and each falls back to the network fix
        // on its own.
        LatLng latlng = new LatLng(glocation.getLat(), glocation.getLng());
        return latlng;

    }

    public class myCurrentLocation {
        boolean ifGPSEnabled = false;
        boolean ifNWEnabled = false;
        LocationManager _LocMgr;
        Context _context;


        /**
         * Leaves _context null, so calling getLocation on such an instance throws a
         * NullPointerException.
         */
        myCurrentLocation() {
        }

        myCurrentLocation(Context context) {

            _context = context;
        }


        /**
         * Returns true if at least one provider is on. A provider check that throws is printed and
         * leaves its flag false. Showing the toast needs a thread with a Looper.
         */
        public boolean getLocation() {
            if (_LocMgr == null)
                _LocMgr = (LocationManager) _context.getSystemService(Context.LOCATION_SERVICE);

            try {
                ifGPSEnabled = _LocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ifNWEnabled = _LocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (ifGPSEnabled || ifNWEnabled)
                return true;
            else
                Toast.makeText(_context,
                        "Track: Please switch on your GPS inorder to use Customised Map View",
                        Toast.LENGTH_LONG).show();
            return false;
        }//getLocation()

        /**
         * Returns 0 when neither provider has a fix; getMyCoordinates rules that case out first.
         */
        double getLat() {
            double lat = 0;

            Location loc;
            loc = _LocMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) {
                loc = _LocMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if (loc != null) {
                lat = loc.getLatitude();
            }

            return lat;
        }


        double getLng() {
            double lng = 0;

            Location loc;
            loc = _LocMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) {
                loc = _LocMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (loc != null) {
                lng = loc.getLongitude();
            }
            return lng;
        }
    }


}
