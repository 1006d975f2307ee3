package shared;

public interface ErrorCallback2 {
    void notifyError(Object target);
}
