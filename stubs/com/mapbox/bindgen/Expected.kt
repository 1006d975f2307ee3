// Stand-in for the Mapbox bindgen result type com.mapbox.bindgen.Expected (Mapbox Maps SDK v10,
// not served): either an error or a value.
package com.mapbox.bindgen

class Expected<E, V>(val error: E?, val value: V?)
