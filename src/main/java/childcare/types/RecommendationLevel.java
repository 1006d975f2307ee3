/*
 * Three recommendation levels with no string value and no lookup.
 */
package childcare.types;

public enum RecommendationLevel {
   Recommended,
   Forced,
   None;
}
