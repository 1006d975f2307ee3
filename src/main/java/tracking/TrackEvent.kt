package tracking

/** Moments of the app's flow that are tracked. */
enum class TrackEvent { MAIN_READY }
