package app.di2;

import account.StrapiAccountRemoteDataSource;
import app.di.bindings.NoteRemoteDataSource;
import notes.NoteRepository;

public final class NoteRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final NoteRepositoryFactory INSTANCE = new NoteRepositoryFactory();

   public NoteRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository from two scope entries, NoteRemoteDataSource and
      // StrapiAccountRemoteDataSource. Both must be available or construction cannot proceed.
      return new NoteRepository((NoteRemoteDataSource) $this$factory.a(rj.y_2.a(NoteRemoteDataSource.class), null, null), (StrapiAccountRemoteDataSource) $this$factory.a(rj.y_2.a(StrapiAccountRemoteDataSource.class), null, null));
   }
}
