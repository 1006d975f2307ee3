/*
 * Receives the ready signal that CoreActivityFlowInitListener sends when its body runs.
 */
package event.flow;

public interface InitCallback {
    void onActivityFlowReady();
}
