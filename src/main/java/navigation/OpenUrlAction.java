/*
 * Runs as the onException callback that openChromeTab hands to startActivitySafely, so it fires
 * when the custom tab cannot be started or its transition throws.
 */
package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rentadex.kidsmap.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Fallback of openChromeTab: opens the url with a plain view intent.
public final class OpenUrlAction extends Lambda implements Function0 {
	public final Context context;
	public final String url;


	public OpenUrlAction(Context context, String url) {
		super(0);
		this.context = context;
		this.url = url;
	}

	@Override
	public Object invoke() {
		Navigation.Navigator navigator = Navigation.navigator;
		Context context = this.context;
		String url = this.url;
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(url, "url");
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		// Passes a null callback, so a failure of this plain view launch is only logged and never
		// loops back into this action.
		Navigation.Navigator.startWithAnimation(navigator, context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, (Function0) null, 16);
		return Unit.INSTANCE;
	}
}
