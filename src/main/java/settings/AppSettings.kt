package settings

/**
 * App-wide settings, one instance for the app.
 */
class AppSettings
