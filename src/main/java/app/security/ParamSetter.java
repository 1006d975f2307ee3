package app.security;

/**
 * Sets a parameter value from a string.
 *
 * @param <T> the setter type
 */
public interface ParamSetter<T extends ParamSetter<?>> {

  /**
   * Sets the value of the parameter.
   *
   * @param value the value as a string
   * @return the setter
   * @throws SerializationException if the value cannot be set
   */
  ParamSetter withValue(String value) throws SerializationException;
}
