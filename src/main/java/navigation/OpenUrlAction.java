package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rentadex.kidsmap.R;

import dj.Unit;

import rj.Intrinsics;
import rj.Lambda;

// Fallback of openChromeTab: opens the url with a plain view intent.
public final class OpenUrlAction extends Lambda implements qj.Function0 {
	public final Context context;
	public final String url;


	/**
	 * super(0) declares a function that takes no arguments.
	 */
	public OpenUrlAction(Context context, String url) {
		super(0);
		this.context = context;
		this.url = url;
	}

	/**
	 * Runs only after startActivitySafely fails; this launch passes no fallback, so a second
	 * failure cannot loop back here.
	 */
	@Override
	public Object invoke() {
		Navigation.Navigator navigator = Navigation.navigator;
		Context context = this.context;
		String url = this.url;
		Intrinsics.g(context, "context");
		Intrinsics.g(url, "url");
		Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
		Navigation.Navigator.startWithAnimation(navigator, context, i, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, (qj.Function0) null, 16);
		return Unit.a;
	}
}
