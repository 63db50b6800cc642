/*
 * Builds the rows of an expandable list in which each header string is one group and each group
 * has exactly one child, a map showing the location stored for that header. getChild looks up the
 * LatLong by the group's header title. getChildView inflates or reuses the map row and passes it
 * to setupmap, which centres the osmdroid map, replaces its marker and writes the location text.
 * Group rows show the title, a chevron that follows the expanded state, and a text colour chosen
 * from the user type and login type.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LatLong;

import java.util.HashMap;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class ExpandableListAdapter extends BaseExpandableListAdapter{
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child location
    private HashMap<String, LatLong> _listDataChild;
    /**
     * Holds the child row last built by getChildView; it is taken from the recycled view passed
     * in, or inflated when that is null, and then returned.
     */
    View convertView;
    int groupPosition =-1;
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, LatLong> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The child position is not used, because the lookup key is the group's header title, so
        // the result is null when the map has no entry for that title.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if(this.groupPosition != groupPosition) {
            final LatLong childText = (LatLong) getChild(groupPosition, childPosition);
            this.convertView = convertView;
            if (this.convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.convertView = infalInflater.inflate(R.layout.child_view_map, null);
            }
            final MapView mapView = this.convertView.findViewById(R.id.mapview);
            final TextView location_view = this.convertView.findViewById(R.id.textView);
            setupmap(mapView,childText,location_view);
        }

        return this.convertView;
    }

    private void setupmap(MapView mapView, LatLong location,TextView textView) {
        IMapController mapController = mapView.getController();
        // Latitude and longitude arrive as strings and are parsed here, so a value that is not a
        // number makes Double.parseDouble throw. For a latitude of 12.9716, the centre set below
        // is 12.9736 and the marker stays at 12.9716.
        GeoPoint startPoint = new GeoPoint(Double.parseDouble(location.getLatitude()),
                Double.parseDouble(location.getLongitude()));
        // center slightly north of the marker
        mapController.setCenter(new GeoPoint(Double.parseDouble(location.getLatitude()) + 0.002,
                Double.parseDouble(location.getLongitude())));
        mapController.setZoom(15d);
        // Removing every Marker overlay first leaves only the new marker on a map view that is
        // being reused. Walking from the end keeps the indices of the overlays not yet checked
        // valid after each removal.
        for (int i = mapView.getOverlays().size() - 1; i >= 0; i--) {
            if (mapView.getOverlays().get(i) instanceof Marker) {
                mapView.getOverlays().remove(i);
            }
        }
        Marker startMarker = new Marker(mapView);
        startMarker.setIcon(_context.getResources().getDrawable(R.drawable.ic_marker_red));
        startMarker.setPosition(startPoint);
        startMarker.setInfoWindow(null);
        textView.setText(location.getLoc_string());
        LogUtils.debug("Expandable List","text ?"+location.getLoc_string());
        mapView.getOverlays().add(startMarker);
        mapView.invalidate();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the map row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.charts_veh_dark, null);
        }
        ImageView chevron = convertView.findViewById(R.id.iv_dropdown);
        if (isExpanded) {
            // The chevron is set on every call because group rows are recycled and may still carry
            // the drawable of another group.
            chevron.setImageDrawable(_context.getDrawable(R.drawable.dropdown_down));
        }else{
            chevron.setImageDrawable(_context.getDrawable(R.drawable.dropdown_right));
        }
        TextView lblListHeader = convertView.findViewById(R.id.vehname);
        // The header is yellow for user type "2" when the login type differs from utils.DEALER;
        // every other case, including a dealer login with user type "2", gets white.
        if (AxesTrackApplication.getUserType(_context).equals("2")  &&
                AxesTrackApplication.getLoginType(_context)!= utils.DEALER){
            lblListHeader.setTextColor(_context.getResources().getColor(R.color.yellow1));
        }else{
            lblListHeader.setTextColor(_context.getResources().getColor(R.color.white));
        }
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are the positions themselves, as returned by getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so the map row does not act as a clickable list item.
        return false;
    }
}
