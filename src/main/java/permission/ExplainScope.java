package permission;

/** The scope a denial is explained in (the step's router). */
public interface ExplainScope {
}
