/*
 * It has one abstract method, so a lambda can receive the scope and the denied list.
 */
package callback;

import java.util.List;

import permission.ExplainScope;

/** Told the denied permissions whose reason can be explained, with the scope to explain them in. */
public interface ExplainReasonCallback {
    void onExplainReason(ExplainScope scope, List<String> deniedList);
}
