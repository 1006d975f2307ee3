/*
 * Gathers the app's screen launches behind one shared navigator: each opener builds an explicit or
 * implicit intent, usually picks slide or fade transition resources, and funnels into
 * startActivitySafely, which starts the activity, retries once as a new task, then applies the
 * transition only when the context is an activity. The mask argument of the static
 * startWithAnimation can null out either animation before that call. The outer class's static
 * methods just delegate to the single navigator instance, so both forms take the same path.
 */
package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.core.extension.JsonUtils;

import com.rentadex.core.mvvm.view.chrome.ChromeCustomTabActivity;
import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.mvvm.view.fetch.FetchDataActivity;
import com.rentadex.kidsmap.mvvm.view.login.LoginActivity;
import com.rentadex.kidsmap.mvvm.view.main.MainActivity;
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity;
import com.rentadex.kidsmap.mvvm.view.note.PreschoolNoteActivity;
import com.rentadex.kidsmap.mvvm.view.payment.PaymentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Navigation {
	/**
	 * The one navigator that the static helpers below and OpenUrlAction all share; it holds no
	 * state, so sharing it across screens is harmless.
	 */
	public final static Navigation.Navigator navigator = new Navigation.Navigator(null);

	public static final class Navigator {
		/**
		 * The marker argument is never read; callers pass null.
		 */
		public Navigator(DefaultConstructorMarker constructorMarker) {
		}

		public final void openPayment(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intent intent = new Intent(context, PaymentActivity.class);
			int enter = R.anim.anim_right_slide_in;
			int exit = R.anim.anim_right_slide_out;
			Navigation.Navigator.startWithAnimation(this, context, intent, enter, exit, null, 16);
		}

		public final void dialNumber(Context context, String number) {
			Intrinsics.checkNotNullParameter(number, "number");
			final Intent dial = new Intent("android.intent.action.DIAL");
			// A DIAL intent only fills the dialer with the number, for example "tel:5551234", and
			// places no call.
			final Uri build = Uri.parse("tel:" + number);
			dial.setData(build);
			startWithAnimation(this, context, dial, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, null, 16);
		}

		public final void openChromeTab(Context context, String url) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(url, "url");
			Intent intent = new Intent(context, ChromeCustomTabActivity.class);
			intent.putExtra("intent_url", url);
			// Calls startActivitySafely directly so the fallback reaches it; if the custom tab
			// cannot start even as a new task, OpenUrlAction opens the url with a plain view
			// intent.
			startActivitySafely(context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, new OpenUrlAction(context, url));
		}

		public final void openChildcareNote(Context context, int noteIndex) {
			Intent intent = new Intent(context, ChildcareNoteActivity.class);
			intent.putExtra("childcare_note_index", noteIndex);
			Navigation.Navigator.startWithAnimation(this, context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, (Function0) null, 16);
		}

		public final void openPreschoolNote(Context context, int noteIndex) {
			Intent intent = new Intent(context, PreschoolNoteActivity.class);
			intent.putExtra("preschool_note_index", noteIndex);
			Navigation.Navigator.startWithAnimation(this, context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, (Function0) null, 16);
		}

		// Bit 4 drops the enter animation, bit 8 the exit animation.
		public static void startWithAnimation(Navigation.Navigator navigator, Context context, Intent intent, Integer enterAnim, Integer exitAnim, Function0 onException, int mask) {
			// Worked cases: mask 16 sets neither bit 4 nor bit 8, so both animations are kept;
			// mask 28 is 16 plus 8 plus 4, so both are cleared. Callers that need a failure
			// callback call startActivitySafely themselves.
			if ((mask & 4) != 0) {
				enterAnim = null;
			}

			if ((mask & 8) != 0) {
				exitAnim = null;
			}

			navigator.startActivitySafely(context, intent, enterAnim, exitAnim, null);
		}

		public final void shareText(Context context, String content) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(content, "content");
			Intent intent = new Intent();
			intent.setAction("android.intent.action.SEND");
			intent.putExtra("android.intent.extra.TEXT", content);
			intent.setType("text/plain");
			// The share sheet is launched with mask 28, which clears both animations, so no custom
			// transition is applied.
			Intent chooser = Intent.createChooser(intent, null);
			Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(intent, null)");
			Navigation.Navigator.startWithAnimation(this, context, chooser, null, null, null, 28);
		}

		public static void shareImage(Navigation.Navigator navigator, Context context, Uri uri, String mimeType, int mask) {
			Intent sendIntent = new Intent("android.intent.action.SEND");
			sendIntent.putExtra("android.intent.extra.STREAM", uri);
			// Grants read access to the shared uri
			sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The static Navigation.shareImage passes a null type with mask 4, so shared images
			// are always sent as image/png.
			if ((mask & 4) != 0) {
				mimeType = "image/png";
			}
			sendIntent.setType(mimeType);
			Intent chooser = Intent.createChooser(sendIntent, null);
			Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(intent, null)");
			Navigation.Navigator.startWithAnimation(navigator, context, chooser, null, null, null, 28);
		}

		public final void openPlayStore(Context context, String packageName) {
			try {
				// Tries the store app's market scheme first; the catch branch uses the store's web
				// details page for the same package name.
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
				Navigation.Navigator.startWithAnimation(this, context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, (Function0) null, 16);
			} catch (ActivityNotFoundException ex) {
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				Navigation.Navigator.startWithAnimation(this, context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, (Function0) null, 16);
			}
		}

		/**
		 * Starts the intent in up to two attempts, then applies the transition; a failed second
		 * attempt logs, runs onException if given and returns before any transition.
		 */
		public final void startActivitySafely(Context context, Intent intent, Integer enterAnim, Integer exitAnim, Function0<Unit> onException) {
			try {
				context.startActivity(intent);
			} catch (Exception firstError) {
				try {
					// Retry as a new task, needed when the context is not an activity
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception retryError) {
					Log.d(JsonUtils.simpleNameOf(this), "e: " + retryError);
					if (onException != null) {
						onException.invoke();
					}

					return;
				}
			}

			try {
				// Transitions need both resources and an activity context; with an application or
				// service context the method returns quietly after the start has succeeded.
				if (enterAnim != null && exitAnim != null) {
					Activity activity = null;
					if (context instanceof Activity) {
						activity = (Activity) context;
					}

					if (activity == null) {
						return;
					}

					activity.overridePendingTransition(enterAnim.intValue(), exitAnim.intValue());
				}
			} catch (Exception transitionError) {
				Log.d(JsonUtils.simpleNameOf(this), "e: " + transitionError);
				if (onException != null) {
					onException.invoke();
				}
			}

		}

		public final void openMain(Context context) {
			Intent intent = new Intent(context, MainActivity.class);
			// Clear top and single top, so an existing main screen is reused
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// setFlags above replaces any earlier flags, so it must come before this addFlags for
			// both flags to stay set.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startWithAnimation(this, context, intent, android.R.anim.fade_in, android.R.anim.fade_out, null, 16);
		}

		public final void openLogin(Context context) {
			Intent intent = new Intent(context, LoginActivity.class);
			startWithAnimation(this, context, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out, null, 16);
		}

		// Home first fetches the map data; the fetch screen then opens the main screen
		public final void openHome(Context context) {
			Intent intent = new Intent(context, FetchDataActivity.class);
			startWithAnimation(this, context, intent, android.R.anim.fade_in, android.R.anim.fade_out, null, 16);
		}
	}

	// The login screen's way to the main screen: through the fetch screen, which stores the map
	// data the map tab draws
	public static void mainActivity(Context context) {
		navigator.openHome(context);
	}

	// Static forms the note screens call
	public static void shareText(Context context, String content) {
		navigator.shareText(context, content);
	}

	public static void shareImage(Context context, Uri uri) {
		// Passing null with mask 4 makes the navigator substitute image/png as the type.
		Navigator.shareImage(navigator, context, uri, null, 4);
	}

	// The childcare detail's static form of navigator.openPayment
	public static void openPayment(Context context) {
		navigator.openPayment(context);
	}

	// The main, home and note-tab screens' static forms of the navigator's launches
	public static void startActivity(Context context, Intent intent, int enterAnim, int exitAnim) {
		// Unlike the mask form, this goes straight to startActivitySafely with both animations
		// set, so the transition runs whenever the context is an activity.
		navigator.startActivitySafely(context, intent, enterAnim, exitAnim, null);
	}

	public static void startWithAnimation(Context context, Intent intent, int enterAnim, int exitAnim) {
		navigator.startActivitySafely(context, intent, enterAnim, exitAnim, null);
	}

	public static void openBrowser(Context context, String url) {
		navigator.openChromeTab(context, url);
	}

	public static void openStore(Context context, String packageName) {
		navigator.openPlayStore(context, packageName);
	}

	public static void openChildcareNote(Context context, int noteIndex) {
		navigator.openChildcareNote(context, noteIndex);
	}
}
