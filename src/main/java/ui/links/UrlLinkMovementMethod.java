/*
 * Routes taps on links in a TextView by URL scheme. When a finger lifts, onTouchEvent turns the
 * touch point into a character offset and takes the first URLSpan there. It passes that URL
 * through openLink to the tel, mailto or http handler, and a null handler makes openLink start a
 * VIEW intent instead. Taps on no link and all other touch actions go to LinkMovementMethod.
 */
package ui.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class UrlLinkMovementMethod extends LinkMovementMethod {
    /**
     * A handler may be null, which selects the VIEW intent. The fields are public, so they can be
     * replaced after construction.
     */
    public Function1<? super String, Unit> telHandler;
    public Function1<? super String, Unit> mailHandler;
    public Function1<? super String, Unit> httpHandler;

    public UrlLinkMovementMethod(Function1<? super String, Unit> telHandler, Function1<? super String, Unit> mailHandler,
            Function1<? super String, Unit> httpHandler) {
        this.telHandler = telHandler;
        this.mailHandler = mailHandler;
        this.httpHandler = httpHandler;
    }

    // Passes the link to the handler, or opens it with a VIEW intent when there is none.
    public final void openLink(Context context, Function1<? super String, Unit> handler, String uri) {
        // A null uri is ignored, so neither a handler nor an intent runs.
        if (uri == null) {
            return;
        }
        if (handler != null) {
            handler.invoke(uri);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Padding is subtracted and scroll is added to get layout coordinates. For example, a
            // tap at x 50 with 16 px of left padding and no scroll maps to x 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // A zero-width range returns each span that covers the offset, and only the first of
            // any overlapping spans is used.
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length != 0) {
                String uri = links[0].getURL();
                // The prefix checks are case-sensitive, and "http" also matches https URLs.
                if (uri.startsWith("http")) {
                    openLink(widget.getContext(), httpHandler, uri);
                } else if (uri.startsWith("tel")) {
                    // replace removes every "tel:" in the string, not only the prefix. The handler
                    // gets the bare number; the VIEW intent keeps the scheme.
                    if (telHandler != null) {
                        uri = uri.replace("tel:", "");
                    }
                    openLink(widget.getContext(), telHandler, uri);
                } else if (uri.startsWith("mailto")) {
                    if (mailHandler != null) {
                        uri = uri.replace("mailto:", "");
                    }
                    openLink(widget.getContext(), mailHandler, uri);
                }
                // The tap is consumed once a link is hit, even when its URL starts with none of
                // the three prefixes.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
