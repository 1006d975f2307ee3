/*
 * Reads and writes one named file in the application's files directory; read parses the whole file
 * through the given parser.
 */
package inapp;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/** One file in the app's files folder holding a serialized message. */
public class ProtoStorageClient {
    private final Application application;
    private final String fileName;

    public ProtoStorageClient(Application application, String fileName) {
        this.application = application;
        this.fileName = fileName;
    }

    /** The parsed content of the file; empty when there is no file. */
    public <T> Maybe<T> read(Function<byte[], T> parser) {
        return Maybe.fromCallable(() -> {
            File file = new File(application.getFilesDir(), fileName);
            // The existence check and the read happen at each subscription; a parser exception or
            // read error fails the Maybe rather than making it empty.
            return file.exists() ? parser.apply(Files.readAllBytes(file.toPath())) : null;
        });
    }

    public void write(byte[] bytes) throws IOException {
        // FileOutputStream truncates an existing file, and try-with-resources closes it even when
        // the write throws.
        try (FileOutputStream out = new FileOutputStream(new File(application.getFilesDir(), fileName))) {
            out.write(bytes);
        }
    }
}
