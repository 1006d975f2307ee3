/*
 * Base for primitives that expose a PrimitiveRegistry factory and a KeyHeader.
 */
package app.security;

public abstract class AbstractKeyHandle extends Primitive {

 public abstract PrimitiveRegistry getFactory();

 public abstract KeyHeader getHeader();

 @Override
 public KeyParameters getInfo() {
  throw null;
 }

}
