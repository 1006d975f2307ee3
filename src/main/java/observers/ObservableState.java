/*
 * Declares a task-based string lookup, a token getter and an empty listener type.
 */
package observers;

import com.google.android.gms.tasks.Task;

public interface ObservableState {
	Task<String> observeState();

	void addListener(Listener listener);

	String getToken();

	interface Listener {
	}
}
