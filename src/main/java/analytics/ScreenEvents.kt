package analytics

/** A tap on a control; [id] is the control's code or menu item id. */
data class ClickEvent(val id: Int)

/** A tap on a home banner. */
data class HomeBannerClickEvent(val title: String)

/** A screen became visible; [screen] is the screen code. */
data class ScreenStarted(val screen: Int, val data: Any?)

/** A screen left the foreground. */
data class ScreenStopped(val screen: Int)

/** A search result was picked: its kind ("preschool" / "childcare"), id and name. */
data class AnnouncementDismissed(val eventLabel: String, val parentId: String, val parentName: String)
