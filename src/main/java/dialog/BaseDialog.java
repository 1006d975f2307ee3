/*
 * It has one no-argument method, so callers can show any such dialog without knowing its type.
 */
package dialog;

/** A dialog that can be shown without further arguments (the app's CoreDialog screens). */
public interface BaseDialog {
    void showDialog();
}
