package playcore;

/** A finished Play task. */
public class PlayTask {
}
