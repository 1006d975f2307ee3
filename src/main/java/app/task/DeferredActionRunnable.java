/*
 * Runs one of three deferred actions on target, chosen by mode: logging a transaction end,
 * resetting a loading view, or capturing a note screen as an image and sharing it. Nothing happens
 * until run is called, and the action then runs on whatever thread calls it. The modes that touch
 * views therefore have to run on the main thread.
 */
package app.task;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.base.BaseActivity;
import app.core.extension.ModuleFactory;
import app.loading.LoadingView;
import util.LayoutInflaterUtils;
import kotlin.jvm.internal.Intrinsics;
import navigation.Navigation;

import com.rentadex.kidsmap.component.application.KidsMapApplication;
import com.rentadex.kidsmap.databinding.ActivityChildcareNoteBinding;
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity;

import java.util.Collections;

/**
 * mode picks the action, and target is cast to the type that action expects; a mismatched pair
 * throws ClassCastException.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int mode;
    public final Object target;


    public DeferredActionRunnable(Object object, int var) {
        this.mode = var;
        this.target = object;
    }

    @Override
    public final void run() {
        // mode selects which deferred action runs on target
        switch (this.mode) {
            case 0: {
                EventLogger owner = (EventLogger) this.target;
                // Calls the delegate directly with an empty attribute list. This skips
                // EventLogger.log and its executor, so the event is logged on the current thread.
                owner.delegate.logEvent("END TRANSACTION", Collections.emptyList());
                return;
            }
            case 1: {
                LoadingView owner = (LoadingView) this.target;
                // Clears pendingTime and hides both progress and content views.
                owner.pendingTime = 0L;
                owner.progressView.setVisibility(View.GONE);
                owner.contentView.setVisibility(View.GONE);
                return;
            }
            // Any mode other than 0 or 1 lands here and needs a ChildcareNoteActivity.
            default: {
                BaseActivity activity = (ChildcareNoteActivity) this.target;
                // Both Intrinsics checks throw NullPointerException on null, and the message names
                // the value that was checked.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LinearLayout llNoteContent = ((ActivityChildcareNoteBinding) activity.getBinding()).llNoteContent;
                Intrinsics.checkNotNullExpressionValue(llNoteContent, "binding.llNoteContent");
                // llNoteContent is captured as a bitmap, saved as screenshot.png under
                // Screenshots, and the resulting Uri is shared.
                Bitmap bitmap = LayoutInflaterUtils.captureView(llNoteContent);
                // The image is saved through the application object rather than through the
                // activity, and a null result is the only failure signal checked here.
                Uri uri = ModuleFactory.saveImage(KidsMapApplication.getApp(), bitmap, "Screenshots", "screenshot.png");
                // A null Uri means the save failed, so the user gets a toast instead of the share.
                if (uri == null) {
                    ModuleFactory.showToast(activity, "發生錯誤", Toast.LENGTH_SHORT, 2);
                } else {
                    // The bitmap was captured before this point, so the shared image shows the
                    // layout as it was at capture time, before llAppInfo is hidden.
                    Navigation.Navigator.shareImage(Navigation.navigator, activity, uri, null, 4);
                }

                // llAppInfo is hidden after the capture on both the success and failure paths.
                View llAppInfo = ((ActivityChildcareNoteBinding) activity.getBinding()).llAppInfo;
                Intrinsics.checkNotNullExpressionValue(llAppInfo, "binding.llAppInfo");
                // GONE takes llAppInfo out of the layout as well as hiding it, so the views around
                // it reflow.
                llAppInfo.setVisibility(View.GONE);
                return;
            }
        }
    }
}
