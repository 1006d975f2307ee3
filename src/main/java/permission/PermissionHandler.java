package permission;

import java.util.List;

/**
 * Contract that each permission kind implements: check, open settings, or proceed.
 */
public interface PermissionHandler {
    void checkPermission();

    void openSettings(List<String> list);

    void proceed();

    PermissionRouter getBridge();

    PermissionAction getRequester();
}
