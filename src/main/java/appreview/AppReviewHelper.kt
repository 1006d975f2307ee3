package appreview

/** The owner whose name is logged when an app review completes. */
class AppReviewHelper
