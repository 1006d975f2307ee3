package app.security;

public abstract class AbstractKeyHandle extends Primitive {

 public abstract PrimitiveRegistry getFactory();

 public abstract KeyHeader getHeader();

 @Override
 public androidx.databinding.a_2 getInfo() {
  throw null;
 }

}
