package bootstrap;

import s9.e_2;

public final class ServiceInitializer implements xb.a_2.a_3 {
	/**
	 * Runs on each call to a(); the result is kept in no field.
	 */
	@Override
	public void a() {
		ac.a_2 logger = FirebasePerformance.f;
		e_2 app = e_2.c();
		app.a();
		// Resolves the performance instance from the app's component container.
		FirebasePerformance performance = (FirebasePerformance) app.d.a(FirebasePerformance.class);
	}
}
