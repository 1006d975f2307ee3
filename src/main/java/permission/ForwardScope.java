package permission;

/** The scope denied permissions are forwarded to the settings from (the step's action). */
public interface ForwardScope {
}
