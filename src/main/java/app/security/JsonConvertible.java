/*
 * A single-method contract whose toJson may throw JSONException when a value cannot be written.
 */
package app.security;

import org.json.JSONException;

/** A request body that writes itself as JSON. */
public interface JsonConvertible {
    String toJson() throws JSONException;
}
