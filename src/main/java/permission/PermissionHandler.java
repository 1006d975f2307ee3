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

    // The step's names in the multiple-permission result (CallbackAdapter): finish is proceed, the
    // explain scope is the bridge and the forward scope the requester
    default void finish() {
        proceed();
    }

    default ExplainScope getExplainScope() {
        return getBridge();
    }

    default ForwardScope getForwardScope() {
        return getRequester();
    }
}
