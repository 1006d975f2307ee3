// Stand-in for the Mapbox Maps SDK's resource class com.mapbox.maps.R (not served): the two
// location-puck drawables the app names, pointed at Android's own drawables.
package com.mapbox.maps;

public final class R {
    public static final class drawable {
        public static final int mapbox_user_puck_icon = android.R.drawable.ic_menu_mylocation;
        public static final int mapbox_user_icon_shadow = android.R.drawable.screen_background_light_transparent;
    }
}
