// Not a stand-in itself: how the stand-ins find their data files (the back end's seed, Adapty's
// paywalls, Remote Config's values). A key of the kidsmap-lib settings file ($KIDSMAP_LIB_SETTINGS,
// else stubs/server/kidsmap-lib.properties) names each file, relative to the settings file; a system
// property of the same key names another file instead (a test's own).
package com.rentadex.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public final class StubSettings {
    private StubSettings() {
    }

    /** The file that the key names in the settings file named by the environment, or null when none is named. */
    public static Path dataFile(String key) throws IOException {
        return dataFile(StubServer.settingsPath(), key);
    }

    /** The file that the key names in the given settings file, or null when none is named. */
    public static Path dataFile(Path settingsFile, String key) throws IOException {
        String name = System.getProperty(key);
        if (name == null) {
            Properties settings = new Properties();
            try (InputStream in = Files.newInputStream(settingsFile)) {
                settings.load(in);
            }
            name = settings.getProperty(key);
        }
        if (name == null) return null;
        Path file = Paths.get(name.trim());
        return file.isAbsolute() ? file : settingsFile.toAbsolutePath().getParent().resolve(file);
    }
}
