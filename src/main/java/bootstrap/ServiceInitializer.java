package bootstrap;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.logging.AndroidLogger;

public final class ServiceInitializer implements AppStateMonitor.AppColdStartCallback {
	/**
	 * Runs on each cold start; the result is kept in no field.
	 */
	@Override
	public void onAppColdStart() {
		AndroidLogger logger = AndroidLogger.getInstance();
		FirebaseApp app = FirebaseApp.getInstance();
		// Resolves the performance instance from the app's component container.
		FirebasePerformance performance = app.get(FirebasePerformance.class);
	}
}
