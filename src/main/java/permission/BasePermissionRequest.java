/*
 * Base of each step in the chain that PermissionRequest builds. It holds the shared request, a
 * request code equal to the step's index and a link to the next step. getBridge and getRequester
 * wrap the request and this step as the router and the action.
 */
package permission;

/**
 * One step of a permission request: its request, its code for a custom launcher and the step that
 * follows it. The last step ends the request.
 */
public abstract class BasePermissionRequest implements PermissionHandler {
    public final PermissionRequest request;
    public int requestCode;
    public PermissionHandler next;

    public BasePermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public PermissionRouter getBridge() {
        return new PermissionRouter(request, this);
    }

    @Override
    public PermissionAction getRequester() {
        return new PermissionAction(request, this);
    }

    @Override
    public void proceed() {
        // next is null only for the last step that PermissionRequest.request links, so the
        // callback runs after that step proceeds.
        if (next != null) {
            next.checkPermission();
        } else {
            request.finish();
        }
    }
}
