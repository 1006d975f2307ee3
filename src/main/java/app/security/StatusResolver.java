/*
 * Ignores the context, key and value and always returns StatusCodes.DEFAULT.
 */
package app.security;

import app.coroutine.Status;

public final class StatusResolver implements StatusFactoryProvider {

  @Override
  public final Status createStatus(StatusContext context, String key, String value) {
    return StatusCodes.DEFAULT;
  }
}
