package app.security;

import app.coroutine.Status2;

public final class StatusResolver implements StatusFactoryProvider {

  @Override
  public final Status2 createStatus(StatusContext context, String key, String value) {
    return StatusCodes.DEFAULT;
  }
}
