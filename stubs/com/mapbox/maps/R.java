// Stand-in for the Mapbox Maps SDK's resource class com.mapbox.maps.R (not served): the two
// location-puck drawables the app names, pointed at the app's placeholder drawables of the same names.
package com.mapbox.maps;

public final class R {
    public static final class drawable {
        public static final int mapbox_user_puck_icon = com.rentadex.kidsmap.R.drawable.mapbox_user_puck_icon;
        public static final int mapbox_user_icon_shadow = com.rentadex.kidsmap.R.drawable.mapbox_user_icon_shadow;
    }
}
