package app.security;

import app.coroutine.Status;

public final class StatusResolver implements StatusFactoryProvider {

  @Override
  public final Status createStatus(Context2 context, String key, String value) {
    return StatusCodes.DEFAULT;
  }
}
