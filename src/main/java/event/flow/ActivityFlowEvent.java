/*
 * An ActivityEvent subtype with no payload, passing null to its superclass.
 */
package event.flow;

import event.ActivityEvent;

public final class ActivityFlowEvent extends ActivityEvent {
	
	public static final ActivityFlowEvent instance = new ActivityFlowEvent();
	
	public ActivityFlowEvent() {
		super(null);
	}
	
}
