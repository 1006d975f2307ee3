package observers;

import v7.i_2;

public interface ObservableState {
	i_2<String> observeState();

	void addListener(Listener listener);

	String getToken();

	/**
	 * Listener declares no methods, so any object can be registered.
	 */
	interface Listener {
	}
}
